/*
 * Binds MessageFragment's views from an inflated layout: it looks up the recycler view into the
 * fragment's field and sends the header right view's clicks to onClick through a debouncing
 * listener. unbind reverses both and may run only once; a second call throws
 * IllegalStateException.
 */
package com.ellaria.gechuan.driver.module.main.mine.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.view.xrecyclerview.XRecyclerView;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View view7f090121;

    public MessageFragment_ViewBinding(final MessageFragment target, View source) {
        this.target = target;

        View view;
        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tx_head_right, "method 'onClick'");
        view7f090121 = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
        // does not open two confirm dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mXRecyclerView = null;

        view7f090121.setOnClickListener(null);
        view7f090121 = null;
    }
}
