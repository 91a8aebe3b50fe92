/*
 * Holds the six text views of one shipping-address row: name, phone, address and the set-default,
 * delete and edit actions. The views are looked up once when the holder is built, so binding code
 * can reuse them.
 */
package app.shipping;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtenia.shopping.R;

public final class AddressViewHolder extends RecyclerView.ViewHolder {
    public final TextView addressView;
    public final TextView deleteView;
    public final TextView editView;
    public final TextView nameView;
    public final TextView phoneView;
    public final TextView setDefaultView;

    /**
     * Each lookup assumes the row layout contains that id. A missing id leaves its field null.
     */
    public AddressViewHolder(View view) {
        super(view);
        this.nameView = view.findViewById(R.id.shipping_name);
        this.phoneView = view.findViewById(R.id.shipping_phone);
        this.addressView = view.findViewById(R.id.shipping_address);
        this.setDefaultView = view.findViewById(R.id.set_as_default);
        this.deleteView = view.findViewById(R.id.delete);
        this.editView = view.findViewById(R.id.edit);
    }
}
