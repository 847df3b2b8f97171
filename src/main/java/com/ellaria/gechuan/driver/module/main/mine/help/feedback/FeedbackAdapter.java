/*
 * Shows each FeedbackVO as a row with its text, an optional reply and a collapsible detail area,
 * and only the row tapped last can be expanded. A tap records the row's position and rebinds every
 * row, or clears it when that row is already open. onBind then expands that row, collapses every other row, and stores the
 * state in the item's isOpen flag.
 */
package com.ellaria.gechuan.driver.module.main.mine.help.feedback;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellaria.gechuan.adapter.SuperAdapter;
import com.ellaria.gechuan.adapter.internal.SuperViewHolder;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.module.vo.FeedbackVO;

import java.util.ArrayList;

public class FeedbackAdapter extends SuperAdapter<FeedbackVO> {

    public FeedbackAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_feedback);
    }

    /**
     * Position of the row tapped last. It is -1 before any tap, so no row starts out expanded.
     */
    private int openIndex = -1;

    @Override
    public void onBind(SuperViewHolder viewHolder, final int viewType, final int layoutPosition, FeedbackVO feedbackVO) {
        viewHolder.setText(R.id.tv_tilte, feedbackVO.content);
        viewHolder.setText(R.id.tv_content, feedbackVO.content);
        viewHolder.setText(R.id.tv_reply, feedbackVO.reply);
        final TextView tvStatus = ((TextView) viewHolder.getView(R.id.tv_statue));
        final TextView tvReply = ((TextView) viewHolder.getView(R.id.tv_reply));
        RelativeLayout rl = ((RelativeLayout) viewHolder.getView(R.id.rl));
        final LinearLayout ll = ((LinearLayout) viewHolder.getView(R.id.ll));
        // A non-empty reply marks the item as answered and shows the reply after its label.
        // Otherwise the status and reply are cleared, which is needed because a reused view may
        // still hold another item's text.
        if (!TextUtils.isEmpty(feedbackVO.reply)) {
            tvStatus.setText(getContext().getResources().getString(R.string.raplyed));
            tvReply.setVisibility(View.VISIBLE);
            tvReply.setText(getContext().getResources().getString(R.string.reply) + feedbackVO.reply);
        } else {
            tvStatus.setText("");
            tvReply.setVisibility(View.GONE);
            tvReply.setText("");
        }

        final ImageView ivNav = ((ImageView) viewHolder.getView(R.id.iv_nav));

        // Only the row at openIndex is expanded. A tap on the open row clears openIndex, so the
        // else branch collapses it and resets isOpen, and the next tap on that row opens it again.
        if (openIndex == layoutPosition) {
            ll.setVisibility(View.VISIBLE);
            ivNav.setRotation(-90);
            feedbackVO.isOpen = true;
        } else {
            ll.setVisibility(View.GONE);
            ivNav.setRotation(90);
            feedbackVO.isOpen = false;
        }

        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openIndex = openIndex == layoutPosition ? -1 : layoutPosition;
                notifyDataSetChanged();
            }
        });
    }
}
