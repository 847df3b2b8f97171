/*
 * Lists help-center FAQ entries, inflating item_faq for each row; the adapter starts with an empty
 * list and is filled later through the adapter's own methods.
 */
package com.ellaria.gechuan.driver.module.main.mine.help;

import android.content.Context;

import com.ellaria.gechuan.adapter.SuperAdapter;
import com.ellaria.gechuan.adapter.internal.SuperViewHolder;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.module.vo.FaqVO;

import java.util.ArrayList;

public class FaqAdapter extends SuperAdapter<FaqVO> {
    FaqAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_faq);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, FaqVO item) {
        // Only the title is shown here; the article URL stays on the item and is read by the
        // fragment's click handler.
        holder.setText(R.id.tv_title, item.articleTitle);
    }
}
