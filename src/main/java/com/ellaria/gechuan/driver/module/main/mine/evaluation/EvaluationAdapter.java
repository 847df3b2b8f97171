/*
 * Binds passenger comments into the item_passengers_evaluation row layout, starting from an empty
 * list that callers fill through the inherited add and clear methods.
 */
package com.ellaria.gechuan.driver.module.main.mine.evaluation;

import android.content.Context;
import android.text.TextUtils;

import com.ellaria.gechuan.adapter.SuperAdapter;
import com.ellaria.gechuan.adapter.internal.SuperViewHolder;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.module.vo.CommentVO;
import com.ellaria.gechuan.driver.util.TimeUtils;

import java.util.ArrayList;

public class EvaluationAdapter extends SuperAdapter<CommentVO> {


    public EvaluationAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_passengers_evaluation);

    }

    @Override
    public void onBind(SuperViewHolder holder, int i, int i1, CommentVO commentVO) {


        // Date text comes from TimeUtils.paseDate applied to createOn.
        holder.setText(R.id.tv_date, TimeUtils.paseDate(commentVO.createOn));

        // Null or empty content falls back to a fixed default text, so the row never shows a blank
        // comment.
        if (TextUtils.isEmpty(commentVO.content)){
            holder.setText(R.id.tv_content,"系统默认评价");

        }else {
            holder.setText(R.id.tv_content, commentVO.content);
        }
    }
}
