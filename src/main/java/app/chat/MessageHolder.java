/*
 * Row view holder for a message row, holding two parallel sets of views, each a text, a date and a
 * RelativeLayout, all resolved once in the constructor.
 */
package app.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtenia.shopping.R;

public final class MessageHolder extends RecyclerView.ViewHolder {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView firstDate;
    public final TextView secondDate;
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;

    /**
     * Each field expects its id to have that widget type in the row layout. A different type
     * throws ClassCastException here.
     */
    public MessageHolder(View view) {
        super(view);
        // The ids ending in 1 go to the first set and those ending in 2 to the second; keep that
        // pairing when renaming ids in the row layout.
        firstText = view.findViewById(R.id.textView1);
        secondText = view.findViewById(R.id.textView2);
        firstDate = view.findViewById(R.id.textView1Date);
        secondDate = view.findViewById(R.id.textView2Date);
        firstLayout = view.findViewById(R.id.relMy1);
        secondLayout = view.findViewById(R.id.relMy2);
        LinearLayout layout = view.findViewById(R.id.linMsg1);
        LinearLayout layout2 = view.findViewById(R.id.linMsg2);
    }
}
