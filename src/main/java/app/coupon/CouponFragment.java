package app.coupon;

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
 * One tab of the coupon screen: a list of coupon cards (MultiTypeAdapter kind 2). Like the order
 * tabs, it shows two placeholder cards; no coupon endpoint exists.
 */
public class CouponFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_list, container, false);
        RecyclerView list = view.findViewById(R.id.recycler_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        ArrayList<String> coupons = new ArrayList<>();
        coupons.add("a");
        coupons.add("a");
        list.setAdapter(new MultiTypeAdapter(2, requireContext(), coupons));
        return view;
    }
}
