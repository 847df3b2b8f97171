/*
 * Renders the home message rows. onBind picks an icon, a label and a body text from each MessageVO
 * and stamps the send time. It then hands the body TextView to setLines, which waits for a layout
 * pass and cuts the text to two lines. Only types 1 and 3 set the icon and label, so other types
 * keep what the recycled row last showed.
 */
package com.ellaria.gechuan.driver.module.main.home.carpool;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.ellaria.gechuan.adapter.SuperAdapter;
import com.ellaria.gechuan.adapter.internal.SuperViewHolder;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.module.vo.MessageVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CarpoolHomeAdapter extends SuperAdapter<MessageVO> {

    /**
     * Formats the send time as month-day hour:minute, e.g. 03-07 14:05. One instance is shared by
     * every bind.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    public CarpoolHomeAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_home_list);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MessageVO vo) {
        // Type 1 gets a fixed system-message label. Its body is the content when sendType is 1,
        // and the title otherwise.
        if (vo.type == 1) {
            holder.setBackgroundResource(R.id.img_message, R.drawable.home_icon_message);
            holder.setText(R.id.tv_type, "系统消息");
            if (vo.sendType == 1) {
                holder.setText(R.id.tv_content, vo.content);
            } else {
                holder.setText(R.id.tv_content, vo.title);
            }
        } else if (vo.type == 3) {
            holder.setBackgroundResource(R.id.img_message, R.drawable.home_icon_pay);
            holder.setText(R.id.tv_type, vo.title);
            holder.setText(R.id.tv_content, vo.content);
        }
        holder.setText(R.id.tv_time, sdf.format(new Date(vo.sendTime)));
        setLines((TextView) holder.getView(R.id.tv_content));
    }

    private void setLines(TextView tv) {
        tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so it runs once. The setText below causes another
                // layout, which would otherwise trim again.
                tv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (tv.getLineCount() > 2) {
                    int lineEnd = tv.getLayout().getLineEnd(1);
                    // Ends at line two's end minus three chars, which leaves room for the
                    // ellipsis.
                    String text = tv.getText().toString().substring(0, lineEnd - 3) + "...";
                    tv.setText(text);
                }
            }
        });
    }
}
