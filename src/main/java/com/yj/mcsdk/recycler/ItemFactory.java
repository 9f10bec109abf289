package com.yj.mcsdk.recycler;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps each element of a list in a row that holds it as its data and lays it out and binds it through a template.
 */
public class ItemFactory {
    public static <T> List<ListItem> createItems(List<? extends T> data, final ListItem template) {
        List<ListItem> items = new ArrayList<>();
        // A null list gives an empty, mutable list.
        if (data == null) {
            return items;
        }
        // Each row captures its own element. The same template lays out and binds every row.
        for (final T element : data) {
            items.add(new ListItem() {
                @Override
                public int getLayoutId(int position, Object data, List<ListItem> items) {
                    // The data argument is ignored in favor of the captured element, so the
                    // template always sees this row's value.
                    return template.getLayoutId(position, element, items);
                }

                @Override
                public void bindView(RecyclerAdapter adapter, IHolder holder, Object data, int position, List<ListItem> items) {
                    template.bindView(adapter, holder, element, position, items);
                }

                @Override
                public Object getData() {
                    return element;
                }
            });
        }
        return items;
    }
}
