/*
 * Builds the home screen: a two-column grid of categories, a separate row for a leftover last
 * category, a search bar and a cart badge. onCreateView wires the views and tap listeners, asks
 * Firebase Messaging for a token, and asks for notification permission on newer Android. It then
 * requests the category list, which HomeResponseHandler turns into the grid. onResume requests the
 * cart list each time, so the badge count is refreshed. HomeClickListener, HomeResponseHandler and
 * the adapter reach back into this fragment through its public fields.
 */
package app.category;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.PhotoCategoryAdapter;
import app.base.UserSession;
import app.decoration.GridSpacingDecoration;
import androidx.core.app.ActivityCompat;
import app.tasks.TaskCallback;

import app.network.PostRequest;
import com.google.firebase.messaging.FirebaseMessaging;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obtenia.shopping.R;

import java.util.ArrayList;
import java.util.HashMap;

import ru.nikartm.support.ImageBadgeView;

public class HomeFragment extends Fragment implements CategorySelectionListener {
    public static final int DEFAULT_POSITION = 0;

    public RecyclerView mainCategoryRecycler;
    public ImageView cartIcon;
    public ImageBadgeView cartBadgeIcon;
    public LinearLayoutCompat searchLayout;
    /**
     * HomeResponseHandler fills this list. When the count is odd, it removes the last item and
     * shows it in lastCategoryLayout.
     */
    public ArrayList categories;
    public PhotoCategoryAdapter adapter;
    public UserSession userSession;
    /**
     * The category response hides or shows this row depending on whether the count is odd.
     */
    public RelativeLayout lastCategoryLayout;
    public TextView categoryName;
    public RoundedImageView productImage;

    public HomeFragment() {}

    @Override
    public final void onResume() {
        HashMap map = new HashMap();
        // Throws if onResume runs before onCreateView has created userSession.
        userSession.getClass();
        map.put("user_id", UserSession.getUserId());
        map.put("is_group_purchase", "0");
        new PostRequest(requireActivity(), "https://store.example/Api/cart_list", map, false, new HomeResponseHandler(this, 0));
        super.onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The keyboard stays closed when this screen opens.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        this.mainCategoryRecycler = view.findViewById(R.id.recycler_main_cat);
        this.cartIcon = view.findViewById(R.id.icon_cart);
        this.cartBadgeIcon = view.findViewById(R.id.icon_cart2);
        this.searchLayout = view.findViewById(R.id.linear_search);
        this.productImage = view.findViewById(R.id.product_image);
        this.categoryName = view.findViewById(R.id.tv_cat_name);
        this.lastCategoryLayout = view.findViewById(R.id.rel_last_cat);
        FragmentActivity activity = requireActivity();
        this.userSession = new UserSession(activity);
        // The grid has two columns, which is why an odd count leaves one category for the separate
        // row.
        this.mainCategoryRecycler.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        this.mainCategoryRecycler.addItemDecoration(new GridSpacingDecoration(2, 10, false));
        this.categories = new ArrayList();

        // Types 0 and 1 both open the cart or the login screen. Type 2 opens search.
        this.cartIcon.setOnClickListener(new HomeClickListener(this, 0));
        this.cartBadgeIcon.setOnClickListener(new HomeClickListener(this, 1));
        this.searchLayout.setOnClickListener(new HomeClickListener(this, 2));

        // Request the messaging token in the background; the callback receives the result
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        messaging.getClass();
        // TaskCallback type 10 receives the token task when it completes. Nothing here waits for
        // it.
        messaging.getToken().addOnCompleteListener(new TaskCallback(this, 10));
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ArrayList permissions = new ArrayList();
            // Request code 1001 identifies this request when its result comes back.
            if (ActivityCompat.checkSelfPermission(requireActivity(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                permissions.add("android.permission.POST_NOTIFICATIONS");
            }
            // The request is made only while the permission is still missing, so a granted
            // permission brings up no dialog.
            if (permissions.size() > 0) {
                ActivityCompat.requestPermissions(requireActivity(), (String[]) permissions.toArray(new String[permissions.size()]), 1001);
            }
        }
        HashMap map = new HashMap();
        // This request sends "0" as parent_id, whereas the child screen sends the chosen
        // category's own id.
        map.put("parent_id", "0");
        new PostRequest(requireActivity(), "https://store.example/Api/product_categories", map, true, new HomeResponseHandler(this, 1));
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
