package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeAdapter;

import com.obtenia.shopping.R;

import java.util.ArrayList;

/**
 * One tab of the refund screen: a list of refund rows (MultiTypeAdapter's refund kind). Like the
 * order tabs, it shows two placeholder rows; no refund endpoint exists.
 */
public class RefundListFragment extends Fragment {
    /** The MultiTypeAdapter kind that falls through to the refund row. */
    public static final int REFUND_ROWS = 6;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_list, container, false);
        RecyclerView list = view.findViewById(R.id.recycler_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        ArrayList<String> refunds = new ArrayList<>();
        refunds.add("a");
        refunds.add("a");
        list.setAdapter(new MultiTypeAdapter(REFUND_ROWS, requireContext(), refunds));
        return view;
    }
}
