/*
 * Displays a searchable list of router brands and models with their default usernames and
 * passwords, built from a nested string-array resource. Each entry becomes a RouterInfo, and the
 * list feeds a RouterAdapter shown in a vertical RecyclerView. Two search fields each get a
 * SearchTextWatcher, created with index 0 or 1 so that each watcher is tied to its own field. The
 * back button simply finishes the activity.
 */
package com.lorlator.auto.wifi.connect.manager.RouterPassword;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlator.auto.wifi.connect.R;

import androidx.appcompat.app.AppCompatActivity;

import base.ActivityClickListener;

import java.util.ArrayList;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class RouterPasswordActivity extends AppCompatActivity {

    public EditText searchView;

    public EditText secondSearchView;

    public RecyclerView recyclerView;

    public RouterAdapter routerAdapter;

    /**
     * RouterInfo entries in resource order, handed to the adapter.
     */
    public ArrayList routerList;

    /**
     * Start empty, so no filter text is set before typing.
     */
    public String query = "";

    public String secondQuery = "";

    @Override
    public final void onBackPressed() {
        // Closes the screen directly instead of using the default back handling.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_router_password);
        ((ImageView) findViewById(R.id.toolbar_img)).setOnClickListener(new ActivityClickListener(5, this));
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        this.recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        new ArrayList();
        this.routerList = new ArrayList();
        // Each item of routersData is the id of a string array whose items 0 to 3 are brand,
        // model, username and password.
        TypedArray typedArray = getResources().obtainTypedArray(R.array.routersData);
        int length = typedArray.length();
        String[][] routerData = new String[length][];
        for (int i = 0; i < length; i++) {
            int resourceId = typedArray.getResourceId(i, 0);
            // Items whose id is 0 or less are skipped and leave their routerData slot null.
            if (resourceId > 0) {
                routerData[i] = getResources().getStringArray(resourceId);
                RouterInfo routerInfo = new RouterInfo();
                routerInfo.brand = routerData[i][0];
                routerInfo.model = routerData[i][1];
                // Null or empty credentials become "" and others are trimmed, so " admin " is
                // stored as "admin".
                routerInfo.username = TextUtils.isEmpty(routerData[i][2]) ? "" : routerData[i][2].trim();
                routerInfo.password = TextUtils.isEmpty(routerData[i][3]) ? "" : routerData[i][3].trim();
                this.routerList.add(routerInfo);
            }
        }
        // The TypedArray is recycled only after every resource id has been read from it.
        typedArray.recycle();
        RouterAdapter routerAdapter = new RouterAdapter(this.routerList);
        this.routerAdapter = routerAdapter;
        this.recyclerView.setAdapter(routerAdapter);
        this.searchView = (EditText) findViewById(R.id.simpleSearchView);
        this.secondSearchView = (EditText) findViewById(R.id.simpleSearchView1);
        this.searchView.addTextChangedListener(new SearchTextWatcher(this, 0));
        this.secondSearchView.addTextChangedListener(new SearchTextWatcher(this, 1));
    }
}
