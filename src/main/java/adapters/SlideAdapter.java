/*
 * Shows each layout resource in layouts as one intro page, inflated with context. Binding has
 * nothing to fill in. layouts and context must be set before the list asks for items.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Pages of the intro: one page per layout, each inflated as it is. */
public class SlideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public int[] layouts;
    public Context context;

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so viewType in onCreateViewHolder equals the
        // position: position 2 inflates layouts[2]. Holders are then reused only for the same
        // page.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View page = LayoutInflater.from(context).inflate(layouts[viewType], parent, false);
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return layouts.length;
    }
}
