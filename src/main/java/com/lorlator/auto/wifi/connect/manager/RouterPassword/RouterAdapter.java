/*
 * Shows RouterInfo rows in a RecyclerView. Each row inflates row_router_password, and RouterHolder
 * looks up its four text views once. Binding copies brand, model, username and password from the
 * item at that position. items is a public raw list that other code may replace, after which the
 * adapter has to be notified.
 */
package com.lorlator.auto.wifi.connect.manager.RouterPassword;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlator.auto.wifi.connect.R;

import java.util.ArrayList;

/**
 * Rows of the router password list. SearchTextWatcher swaps items for the filtered list.
 */
public final class RouterAdapter extends RecyclerView.Adapter<RouterAdapter.RouterHolder> {
    /**
     * Raw list whose elements must all be RouterInfo, since binding casts each one.
     */
    public ArrayList items;

    public RouterAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RouterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        return new RouterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_router_password, parent, false));
    }

    @Override
    public void onBindViewHolder(RouterHolder holder, int position) {
        RouterInfo info = (RouterInfo) items.get(position);
        holder.brandView.setText(info.brand);
        holder.modelView.setText(info.model);
        holder.usernameView.setText(info.username);
        holder.passwordView.setText(info.password);
    }

    /**
     * Views of one row_router_password row.
     */
    public static final class RouterHolder extends RecyclerView.ViewHolder {
        public final TextView brandView, modelView, usernameView, passwordView;

        /**
         * The lookups run once per holder rather than on every bind, so recycled rows reuse these
         * views.
         */
        public RouterHolder(View itemView) {
            super(itemView);
            brandView = itemView.findViewById(R.id.routerBrand);
            modelView = itemView.findViewById(R.id.routerModel);
            usernameView = itemView.findViewById(R.id.routerUsername);
            passwordView = itemView.findViewById(R.id.routerPassword);
        }
    }
}
