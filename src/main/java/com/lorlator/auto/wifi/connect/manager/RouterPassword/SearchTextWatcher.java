/*
 * Filters the router list on each edit. The changed field's text replaces its stored query, both
 * queries are lowercased and matched against every RouterInfo in routerList, and the adapter gets
 * the new list of matches.
 */
package com.lorlator.auto.wifi.connect.manager.RouterPassword;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Search box of the router password list: field 0 is the brand query, 1 the model query. Each
 * change shows the routers whose brand and model contain both queries, ignoring case.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final RouterPasswordActivity activity;
    public final int field;

    public SearchTextWatcher(RouterPasswordActivity activity, int field) {
        this.activity = activity;
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (field == 0) {
            activity.query = s.toString();
        } else {
            activity.secondQuery = s.toString();
        }
        // Both queries apply on every change, so editing the model box keeps the brand filter. An
        // empty query matches every router, because contains of an empty string is true.
        String brand = activity.query.toLowerCase(Locale.ROOT);
        String model = activity.secondQuery.toLowerCase(Locale.ROOT);
        ArrayList<RouterInfo> matches = new ArrayList<>();
        for (Object item : activity.routerList) {
            RouterInfo info = (RouterInfo) item;
            if (info.brand.toLowerCase(Locale.ROOT).contains(brand) && info.model.toLowerCase(Locale.ROOT).contains(model)) {
                matches.add(info);
            }
        }
        // A new list replaces the adapter's items while routerList stays whole, so clearing a
        // query brings its rows back.
        activity.routerAdapter.items = matches;
        activity.routerAdapter.notifyDataSetChanged();
    }
}
