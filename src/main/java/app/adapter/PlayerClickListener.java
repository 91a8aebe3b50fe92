/*
 * Click handler for a VideoPlayerActivity. Action 0 finishes the activity. Any other action flips
 * the activity's landscape flag and requests the matching screen orientation.
 */
package app.adapter;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.obtenia.shopping.productDetails.VideoPlayerActivity;

public final class PlayerClickListener implements View.OnClickListener {

    public final VideoPlayerActivity player;
    public final int action;

    public PlayerClickListener(VideoPlayerActivity player, int action) {
        this.action = action;
        this.player = player;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                player.finish();
                break;
            default:
                // Toggle between portrait and landscape
                if (player.landscape) {
                    player.landscape = false;
                    player.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    player.landscape = true;
                    player.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
        }
    }
}
