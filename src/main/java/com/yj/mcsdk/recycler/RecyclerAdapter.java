package com.yj.mcsdk.recycler;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over {@link ListItem}s: each item's layout id is its view type, and the item binds itself.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.Holder> {
    private List<ListItem> items = new ArrayList<>();

    /**
     * This returns the live list. Changes to it must be followed by a notify call on the adapter.
     */
    public List<ListItem> getItems() {
        return items;
    }

    public void setItems(List<ListItem> items) {
        // The given list is kept, not copied. A null list becomes empty. No change notification is
        // sent here.
        this.items = items == null ? new ArrayList<ListItem>() : items;
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = items.get(position);
        // The row's layout id doubles as its view type, so rows with the same layout share
        // recycled holders.
        return item.getLayoutId(position, item.getData(), items);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType, so it is inflated directly.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ListItem item = items.get(position);
        // The item binds itself, with access to the adapter and the whole list for its neighbours.
        item.bindView(this, holder, item.getData(), position, items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder implements IHolder {
        /**
         * A holder keeps one layout for its whole life, so lookups cached here stay valid across
         * rebinds.
         */
        private final SparseArray<View> views = new SparseArray<>();

        Holder(View itemView) {
            super(itemView);
        }

        @Override
        public View getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }

        @Override
        public View getItemView() {
            return itemView;
        }
    }
}
