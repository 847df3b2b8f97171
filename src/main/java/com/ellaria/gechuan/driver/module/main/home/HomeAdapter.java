/*
 * Binds message items to item_home_list rows. It chooses the icon, heading and body by message
 * type and stamps the send time. Once the text view has been laid out, it cuts the body to two
 * lines with a trailing ellipsis.
 */
package com.ellaria.gechuan.driver.module.main.home;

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

public class HomeAdapter extends SuperAdapter<MessageVO> {

    /**
     * One formatter is shared by all rows. It prints month-day and 24-hour time with no year,
     * reading sendTime as milliseconds since the epoch.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    public HomeAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_home_list);
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, MessageVO item) {
        // Only types 1 and 3 set the icon, heading and body. Any other type sets just the time.
        if (item.type == 1) {//系统公告
            viewHolder.setBackgroundResource(R.id.img_message, R.drawable.home_icon_message);
            viewHolder.setText(R.id.tv_type, "系统消息");//系统公告类型不用接口显示，接口为标签类型
            // For system notices, sendType 1 shows the full content, and any other sendType shows
            // only the title.
            if (item.sendType == 1) {
                viewHolder.setText(R.id.tv_content, item.content);
            } else {
                viewHolder.setText(R.id.tv_content, item.title);
            }
        } else if (item.type == 3) {//用户端财务消息
            viewHolder.setBackgroundResource(R.id.img_message, R.drawable.home_icon_pay);
            viewHolder.setText(R.id.tv_type, item.title);//用户端财务标题，接口返回
            viewHolder.setText(R.id.tv_content, item.content);//用户端财务内容，接口返回
        }
        viewHolder.setText(R.id.tv_time, sdf.format(new Date(item.sendTime)));

        TextView tv_content = (TextView) viewHolder.getView(R.id.tv_content);
        setLines(tv_content);
    }

    private void setLines(TextView tv) {
        tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself first so the truncation runs once. Setting the shortened text
                // below then does not re-enter this check.
                tv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //getLineCount()必须在onGlobalLayout中设置才会生效
                if (tv.getLineCount() > 2) {
                    //最多显示2行
                    int lineEnd = tv.getLayout().getLineEnd(1);
                    String normalText = tv.getText().toString();
                    // getLineEnd(1) is the character offset just past the second line, and
                    // dropping 3 characters makes room for "...". For example, lineEnd 40 keeps
                    // characters 0 to 36 and appends "...", 40 characters in all. max(0, ...)
                    // keeps the end from going negative when lineEnd is under 3.
                    int maxWidth = Math.max(0, lineEnd - 3);
                    String showText = normalText.substring(0, maxWidth) + "...";
                    tv.setText(showText);
                }
            }
        });
    }
}
