// Stand-in for StatusLayoutManager (me.bakumon.statuslayoutmanager.library): shows loading/empty/error views in a content view's place.
package me.bakumon.statuslayoutmanager.library;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class StatusLayoutManager {
    private final View contentLayout;
    private final int loadingLayoutId;
    private final int emptyLayoutId;
    private final int errorLayoutId;
    private View loadingLayout;
    private View emptyLayout;
    private View errorLayout;
    private final OnStatusChildClickListener listener;
    private View current;

    private StatusLayoutManager(Builder b) {
        contentLayout = b.contentLayout;
        loadingLayoutId = b.loadingLayoutId;
        emptyLayoutId = b.emptyLayoutId;
        errorLayoutId = b.errorLayoutId;
        loadingLayout = b.loadingLayout;
        emptyLayout = b.emptyLayout;
        errorLayout = b.errorLayout;
        listener = b.listener;
        current = contentLayout;
    }

    public void showSuccessLayout() {
        replaceWith(contentLayout);
    }

    public void showLoadingLayout() {
        if (loadingLayout == null) {
            loadingLayout = loadingLayoutId != 0 ? inflate(loadingLayoutId) : centred(new ProgressBar(context()));
        }
        replaceWith(loadingLayout);
    }

    public void showEmptyLayout() {
        if (emptyLayout == null) {
            emptyLayout = emptyLayoutId != 0 ? inflate(emptyLayoutId) : centred(text("暂无数据"));
            // Here the whole status view takes the tap, and the same holds for the error view
            // below. StatusLayoutManager hands the listener taps on one clickable child of the
            // view instead, which by default is the retry button of its own built-in layouts.
            emptyLayout.setOnClickListener(v -> {
                if (listener != null) listener.onEmptyChildClick(v);
            });
        }
        replaceWith(emptyLayout);
    }

    public void showErrorLayout() {
        if (errorLayout == null) {
            errorLayout = errorLayoutId != 0 ? inflate(errorLayoutId) : centred(text("加载失败，点击重试"));
            errorLayout.setOnClickListener(v -> {
                if (listener != null) listener.onErrorChildClick(v);
            });
        }
        replaceWith(errorLayout);
    }

    private Context context() {
        return contentLayout.getContext();
    }

    private View inflate(int layoutId) {
        ViewGroup parent = (ViewGroup) contentLayout.getParent();
        return LayoutInflater.from(context()).inflate(layoutId, parent, false);
    }

    private TextView text(String s) {
        TextView tv = new TextView(context());
        tv.setText(s);
        return tv;
    }

    private View centred(View child) {
        FrameLayout box = new FrameLayout(context());
        box.addView(child, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return box;
    }

    /**
     * Shows {@code view} where the content is, with the content's layout params; the content stays in the hierarchy,
     * hidden, so that its callers still find it (and its views) by id while another view shows.
     */
    private void replaceWith(View view) {
        if (view == current) return;
        ViewGroup parent = (ViewGroup) contentLayout.getParent();
        if (parent == null) return;
        if (current != contentLayout) parent.removeView(current);
        contentLayout.setVisibility(view == contentLayout ? View.VISIBLE : View.GONE);
        if (view != contentLayout) {
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            parent.addView(view, parent.indexOfChild(contentLayout) + 1, contentLayout.getLayoutParams());
        }
        current = view;
    }

    public static class Builder {
        private final View contentLayout;
        private int loadingLayoutId;
        private int emptyLayoutId;
        private int errorLayoutId;
        private View loadingLayout;
        private View emptyLayout;
        private View errorLayout;
        private OnStatusChildClickListener listener;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setLoadingLayout(int layoutId) {
            loadingLayoutId = layoutId;
            return this;
        }

        public Builder setLoadingLayout(View view) {
            loadingLayout = view;
            return this;
        }

        public Builder setEmptyLayout(int layoutId) {
            emptyLayoutId = layoutId;
            return this;
        }

        public Builder setEmptyLayout(View view) {
            emptyLayout = view;
            return this;
        }

        public Builder setErrorLayout(int layoutId) {
            errorLayoutId = layoutId;
            return this;
        }

        public Builder setErrorLayout(View view) {
            errorLayout = view;
            return this;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.listener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
