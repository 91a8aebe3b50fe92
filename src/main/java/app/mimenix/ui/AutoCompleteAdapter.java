/*
 * Backs an autocomplete field with a list of maps and shows each map's "name" string in one row.
 * It keeps two lists. items is what the dropdown shows now. allItems is a copy taken at
 * construction, which the paired AutoCompleteFilter searches and never changes. The filter swaps
 * in a new items list and notifies the adapter, so getCount, getItem and getView always read the
 * latest filtered list.
 */
package app.mimenix.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.obtenia.shopping.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class AutoCompleteAdapter extends BaseAdapter implements Filterable {
    public LayoutInflater inflater;
    public ArrayList allItems;
    public AutoCompleteFilter filter;
    public ArrayList items;

    public AutoCompleteAdapter(Context context, ArrayList items) {
        this.items = items;
        // The copy keeps the searched list whole while filter results replace items again and
        // again.
        this.allItems = new ArrayList(this.items);
        // Each adapter keeps the inflater of its own context.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Filter getFilter() {
        // Created on first request and then reused, so every call returns the same filter bound to
        // this adapter.
        if (this.filter == null) {
            this.filter = new AutoCompleteFilter(this);
        }
        return this.filter;
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position in the current filtered list, so one item can get a different id
        // after each filter run.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.autocomplete_textview, null, true);
        ((TextView) view.findViewById(R.id.tv_name)).setText((CharSequence) ((HashMap) this.items.get(position)).get("name"));
        return view;
    }
}
