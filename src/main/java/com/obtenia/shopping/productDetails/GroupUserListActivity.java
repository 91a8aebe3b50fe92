/*
 * Shows the members of one group. onCreate reads the GroupModel passed as "data", takes its
 * members list and hands it to a MultiTypeAdapter on a vertical RecyclerView. The back icon uses
 * the shared back click listener. Nothing is fetched from the network, so the rows shown are
 * exactly the members the caller serialized into the intent.
 */
package com.obtenia.shopping.productDetails;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.ui.BackClickListener;

import com.obtenia.shopping.R;

import app.base.UserSession;
import app.base.BaseActivity;
import app.base.AppInitializer;

import app.adapter.GroupModel;

import java.util.ArrayList;

import app.adapters.MultiTypeAdapter;

/**
 * Activity show list of group user
 */
public class GroupUserListActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    public ImageView ivBack;
    public TextView tvTitle;
    public RecyclerView recyclerList;
    public GroupModel groupData;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.initialize();
        setContentView(R.layout.activity_group_users);

        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        recyclerList = findViewById(R.id.recycler_list);

        tvTitle.setText(getResources().getString(R.string.group_user));
        new UserSession(GroupUserListActivity.this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The caller must supply this extra: groupData.members is read below without a null
            // check, so a missing "data" extra leaves groupData null at that point.
            groupData = (GroupModel) extras.getSerializable("data");
        }

        ivBack.setOnClickListener(new BackClickListener(this, 10));
        recyclerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        ArrayList members = groupData.members;
        recyclerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        MultiTypeAdapter adapter = new MultiTypeAdapter(5, GroupUserListActivity.this, members);
        recyclerList.setAdapter(adapter);
    }
}
