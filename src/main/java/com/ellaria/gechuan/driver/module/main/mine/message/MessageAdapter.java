/*
 * Binds message items into rows of the refreshable list: each row shows an unread marker, a type
 * label and icon, the formatted send time and a body, then trims the body to two lines after
 * layout. setRead stores the uuid of a message just marked read; the next bind of that item sets
 * its status to 2, which hides the marker.
 */
package com.ellaria.gechuan.driver.module.main.mine.message;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.ellaria.gechuan.adapter.internal.SuperViewHolder;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.module.vo.MessageVO;
import com.ellaria.gechuan.driver.util.TimeUtils;
import com.ellaria.gechuan.view.refreshview.RefreshAdapter;

import java.util.ArrayList;

public class MessageAdapter extends RefreshAdapter<MessageVO> {
    /**
     * Uuid of the last message reported as read; null until setRead is called.
     */
    private String uuid;

    public MessageAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_message);
    }

    @Override
    public void onBind(SuperViewHolder holder, int position, int viewType, MessageVO message) {
        // This changes the bound item itself, so status 2 stays on it for later binds even after
        // uuid is replaced.
        if (uuid != null && uuid.equals(message.uuid)) {
            message.status = 2;
        }
        // Status 1 or 4 shows the status image; every other status, including the 2 set above,
        // hides it.
        if (message.status == 1 || message.status == 4) {
            holder.setVisibility(R.id.img_status, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.img_status, View.GONE);
        }
        holder.setText(R.id.tv_type, message.type == 1 ? "系统消息" : message.title);
        holder.setBackgroundResource(R.id.img_system, message.type == 1 ? R.drawable.system_icon_notice : R.drawable.system_icon_pay);
        holder.setText(R.id.tv_time, TimeUtils.paseDateAndTime(message.sendTime));
        // sendType 1 shows the full content as the body; any other value shows the title.
        if (message.sendType == 1) {
            holder.setText(R.id.tv_content, message.content);
        } else {
            holder.setText(R.id.tv_content, message.title);
        }

        setLines((TextView) holder.getView(R.id.tv_content));
    }

    /**
     * The line count is only known after layout, so a one-shot global layout listener checks it
     * and removes itself on its first run.
     */
    private void setLines(final TextView textView) {
        ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = textView.getViewTreeObserver();
                obs.removeGlobalOnLayoutListener(this);
                if (textView.getLineCount() > 2) {
                    // getLineEnd(1) is the character offset where the second line ends; three
                    // characters are dropped to make room for the ellipsis, e.g. offset 40 keeps
                    // characters 0 to 36 plus "...".
                    int lineEndIndex = textView.getLayout().getLineEnd(1);
                    String text = textView.getText().toString().substring(0, lineEndIndex - 3) + "...";
                    textView.setText(text);
                }
            }
        });
    }

    void setRead(String uuid) {
        this.uuid = uuid;
    }
}
