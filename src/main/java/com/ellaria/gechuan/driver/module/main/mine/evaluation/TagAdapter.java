/*
 * Shows tags as list rows, each with its title and count, and sets the row background from the
 * count.
 */
package com.ellaria.gechuan.driver.module.main.mine.evaluation;

import android.content.Context;
import android.widget.LinearLayout;

import com.ellaria.gechuan.adapter.SuperAdapter;
import com.ellaria.gechuan.adapter.internal.SuperViewHolder;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.module.vo.TagVO;

import java.util.ArrayList;

public class TagAdapter extends SuperAdapter<TagVO> {

    public TagAdapter(Context context) {
        // Starts with an empty list, and rows are inflated from item_tag.
        super(context, new ArrayList<>(), R.layout.item_tag);
    }

    @Override
    public void onBind(SuperViewHolder holder, int i, int i1, TagVO tagVO) {

        holder.setText(R.id.tv_tilte,tagVO.title);
        // Appending "" turns the int count into a String for setText.
        holder.setText(R.id.tv_number,tagVO.number+"");
        LinearLayout ll = (LinearLayout) holder.getView(R.id.ll);
        // Counts fall into three bands: up to 50 (including zero and negatives), 51 to 100, and
        // over 100. For example, 75 takes the middle branch. Each band sets r3_bg_gray_blue.
        if(tagVO.number <=50){
            ll.setBackgroundResource(R.drawable.r3_bg_gray_blue);
        }else if(tagVO.number>50 &&tagVO.number<=100){
            ll.setBackgroundResource(R.drawable.r3_bg_gray_blue);
        }else if(tagVO.number>100){
            ll.setBackgroundResource(R.drawable.r3_bg_gray_blue);
        }

    }
}
