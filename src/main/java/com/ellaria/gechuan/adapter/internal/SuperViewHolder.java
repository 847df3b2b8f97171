/*
 * Wraps one row View and caches findViewById results in a SparseArray keyed by id, so most lookups
 * skip the tree search. Each setter fetches through getView, casts to the widget it needs and
 * returns the holder so calls chain, such as setText(a, t).setVisibility(b, GONE).
 */
package com.ellaria.gechuan.adapter.internal;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用 ViewHolder：按 id 查找并缓存条目中的 View，提供常用的设置方法（可链式调用）
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public SuperViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked: asking for the wrong widget type fails with ClassCastException in the
     * caller.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A missing id stores null, which reads back as absent, so that id is searched again on
        // every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public SuperViewHolder setText(int viewId, CharSequence text) {
        // The id must name a TextView in this row; otherwise getView yields null here.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public SuperViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public SuperViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public SuperViewHolder setBackgroundResource(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public SuperViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }
}
