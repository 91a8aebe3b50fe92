/*
 * Case-insensitive substring filter for AutoCompleteAdapter. Android's Filter runs
 * performFiltering off the main thread; it reads the adapter's allItems and builds a new list of
 * matching maps. publishResults then runs on the main thread, stores that list as the adapter's
 * items and tells the views to refresh. allItems is only read, so each query starts again from the
 * full list.
 */
package app.mimenix.ui;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.HashMap;

public final class AutoCompleteFilter extends Filter {
    public final AutoCompleteAdapter adapter;

    public AutoCompleteFilter(AutoCompleteAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        AutoCompleteAdapter adapter = this.adapter;
        // An empty query matches every item.
        if (constraint == null || constraint.length() == 0) {
            // A copy is handed out, so the adapter's items never shares a list object with
            // allItems.
            filterResults.values = new ArrayList(adapter.allItems);
            filterResults.count = adapter.allItems.size();
            return filterResults;
        }
        String query = constraint.toString().toLowerCase();
        ArrayList allItems = adapter.allItems;
        int size = allItems.size();
        // Capacity is the full list size, the most matches possible.
        ArrayList matches = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            HashMap hashMap = (HashMap) allItems.get(i);
            String name = (String) hashMap.get("name");
            // Matches anywhere in the name: the query "ber" keeps both "Berlin" and "Oberhausen".
            if (name.toLowerCase().contains(query.toLowerCase())) {
                matches.add(hashMap);
            }
        }
        filterResults.values = matches;
        filterResults.count = matches.size();
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults filterResults) {
        AutoCompleteAdapter adapter = this.adapter;
        Object values = filterResults.values;
        // A null result becomes an empty list, so getCount never sees a null items.
        ArrayList items = values != null ? (ArrayList) values : new ArrayList();
        adapter.items = items;
        int count = filterResults.count;
        // With no matches, items is now empty, and observers get an invalidation instead of a
        // change notice.
        if (count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
