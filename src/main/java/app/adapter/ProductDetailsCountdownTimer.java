/*
 * Drives the group offer countdown on the product details screen and writes the remaining time
 * into the timer text on each tick. Both actions subtract the activity's clockMillis counter from
 * the remaining milliseconds before converting to seconds. The counter lives on the activity and
 * every tick of every running timer lowers it. When the adjusted time runs out during a tick,
 * action 0 hides the group views, cancels the activity's countDownTimer and reloads the product
 * details. When the timer itself finishes, any other action defers to the activity's onTimeOver.
 */
package app.adapter;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.obtenia.shopping.R;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;

/**
 * Counts down over millisInFuture milliseconds, ticking once every 1000 ms.
 */
public final class ProductDetailsCountdownTimer extends CountDownTimer {
    private final int action;
    private final ProductDetailsActivity activity;

    public ProductDetailsCountdownTimer(ProductDetailsActivity activity, long millisInFuture, int action) {
        super(millisInFuture, 1000L);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        switch (action) {
            case 0:
                // This runs when the full countdown elapses. Action 0 only sets the text and hides
                // the group timer, join button and offer views here, without the reload the tick
                // path does.
                activity.timerText.setText(activity.getResources().getString(R.string.time_over));
                activity.timerLayout.setVisibility(View.GONE);
                activity.joinGroupButton.setVisibility(View.GONE);
                activity.groupInfoLayout.setVisibility(View.GONE);
                activity.groupOfferLayout.setVisibility(View.GONE);
                return;

            default:
                // onTimeOver runs first and the time-over text is set afterwards, so that text is
                // written last.
                activity.onTimeOver();
                activity.timerText.setText(activity.getResources().getString(R.string.time_over));
                return;

        }

    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (action) {
            case 0:
                // clockMillis goes down by 1 on each tick, so subtracting it adds 1 ms per tick
                // elapsed. With millisUntilFinished = 5000 and clockMillis at -3, (5000 + 3) / 1000
                // gives 5 s.
                activity.clockMillis -= 1;
                // Remaining time in seconds
                Long remainingSeconds = (millisUntilFinished - activity.clockMillis) / 1000;
                Log.d("serverUptimeSeconds1 ", String.valueOf(remainingSeconds));
                // Integer division truncates, so less than one adjusted second already counts as
                // over. For example, 900 ms left with clockMillis at -10 gives 910 / 1000 = 0.
                if (remainingSeconds > 0) {
                    // The remaining seconds are split into days, hours, minutes and seconds. 90061
                    // s gives 1 day, 01, 01, 01. Leading zero hour and minute parts are left out, so
                    // 65 s prints "01:05" and 3605 s "01:00:05".
                    String days = String.format("%d",
                            remainingSeconds / 86400);
                    String hours = String.format("%02d",
                            remainingSeconds % 86400 / 3600);
                    String minutes = String.format("%02d",
                            remainingSeconds % 86400 % 3600 / 60);
                    String seconds = String.format("%02d",
                            remainingSeconds % 86400 % 3600 % 60);
                    String timeText = "";
                    // Once a larger part has been written, each smaller part is written even when
                    // it is zero. For example, 86405 s prints the day count and the R.string.g
                    // text, then "00:00:05".
                    if (Integer.parseInt(days) > 0) {

                        timeText = timeText + days + " " + activity.getString(R.string.g) + " ";
                    }

                    if (Integer.parseInt(hours) > 0 || !timeText.isEmpty()) {

                        timeText = timeText + hours + ":";
                    }

                    if (Integer.parseInt(minutes) > 0 || !timeText.isEmpty()) {

                        timeText = timeText + minutes + ":";
                    }

                    activity.timerText.setText(timeText + seconds);
                    return;

                }

                // Cancelling activity.countDownTimer stops later ticks, and a cancelled
                // CountDownTimer does not call onFinish. The reload below is then this path's only
                // follow-up.
                activity.joinGroupButton.setEnabled(false);
                activity.timerText.setText(activity.getResources().getString(R.string.time_over));
                activity.timerLayout.setVisibility(View.GONE);
                activity.joinGroupButton.setVisibility(View.GONE);
                activity.groupInfoLayout.setVisibility(View.GONE);
                activity.groupOfferLayout.setVisibility(View.GONE);
                activity.countDownTimer.cancel();
                activity.loadProductDetails(activity.productId);
                return;

            default:
                activity.clockMillis -= 1;
                // Same adjustment and formatting as action 0. With 1500 ms left and clockMillis at
                // -10, (1500 + 10) / 1000 gives 1, and the text reads "01".
                Long remainingSeconds2 = (millisUntilFinished - activity.clockMillis) / 1000;
                Log.d("serverUptimeSeconds2 ", String.valueOf(remainingSeconds2));
                if (remainingSeconds2 > 0) {
                    String days2 = String.format("%d",
                            remainingSeconds2 / 86400);
                    String hours2 = String.format("%02d",
                            remainingSeconds2 % 86400 / 3600);
                    String minutes2 = String.format("%02d",
                            remainingSeconds2 % 86400 % 3600 / 60);
                    String seconds2 = String.format("%02d",
                            remainingSeconds2 % 86400 % 3600 % 60);
                    String timeText2 = "";
                    if (Integer.parseInt(days2) > 0) {
                        timeText2 = timeText2 + days2 + " " + activity.getString(R.string.g) + " ";
                    }

                    if (Integer.parseInt(hours2) > 0 || !timeText2.isEmpty()) {
                        timeText2 = timeText2 + hours2 + ":";
                    }

                    if (Integer.parseInt(minutes2) > 0 || !timeText2.isEmpty()) {
                        timeText2 = timeText2 + minutes2 + ":";
                    }
                    activity.timerText.setText(timeText2 + seconds2);
                    try {
                        if (remainingSeconds2 == 0) {
                            activity.loadProductDetails(activity.productId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // On every tick with time left, the join button's click listener is cleared,
                    // so the button does nothing while the countdown runs.
                    activity.joinGroupButton.setOnClickListener(null);
                    return;
                }

                // At zero or below, the activity's timer is cancelled. An adjusted remainder of
                // exactly 0 also reloads details and reattaches the join-group listener with code
                // 12. A negative one leaves the button without a listener.
                activity.countDownTimer.cancel();
                if (remainingSeconds2 != 0) {
                    return;
                }
                activity.loadProductDetails(activity.productId);
                activity.joinGroupButton.setOnClickListener(new ProductDetailsClickListener(activity, 12));

        }

    }
}
