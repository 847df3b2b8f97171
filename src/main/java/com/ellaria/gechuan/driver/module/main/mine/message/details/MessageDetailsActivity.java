/*
 * Shows one message on its own screen. start packs a MessageVO into the intent under
 * MESSAGE_DETAILS, and onCreate reads it back and puts the title in the header and the body in the
 * text view.
 */
package com.ellaria.gechuan.driver.module.main.mine.message.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;
import com.ellaria.gechuan.driver.module.vo.MessageVO;
import com.ellaria.gechuan.view.HeadView;

public class MessageDetailsActivity extends BaseActivity {

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    public static final String MESSAGE_DETAILS = "MESSAGE_DETAILS";

    // 跳转详情页
    public static void start(Context context, MessageVO msg) {
        Intent intent = new Intent(context, MessageDetailsActivity.class);
        intent.putExtra(MESSAGE_DETAILS, msg);
        context.startActivity(intent);
    }

    private MessageVO msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        ButterKnife.bind(this);
        // The cast relies on start having stored a MessageVO. If the extra is missing, both views
        // keep their layout defaults.
        msg = (MessageVO) getIntent().getSerializableExtra(MESSAGE_DETAILS);
        if (msg != null) {
            // A null or empty title falls back to a fixed system-notice heading, and null or empty
            // content is shown as an empty string.
            mHeadView.setTitle(TextUtils.isEmpty(msg.title) ? "系统通知" : msg.title);
            mTvContent.setText(TextUtils.isEmpty(msg.content) ? "" : msg.content);
        }
    }
}
