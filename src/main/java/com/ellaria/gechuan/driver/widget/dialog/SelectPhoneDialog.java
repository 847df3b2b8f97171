/*
 * A screen-sized choice dialog built on ExSweetAlertDialog that lets the user pick the sender's or
 * the receiver's phone. Each choice closes the dialog with its exit animation and reports
 * SENDER_PHONE (1) or RECEIVER_PHONE (2) to the SelectListener. Cancel only closes the dialog.
 */
package com.ellaria.gechuan.driver.widget.dialog;

import android.content.Context;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.utils.DisplayUtil;
import com.ellaria.gechuan.view.dialog.ExSweetAlertDialog;

public class SelectPhoneDialog extends ExSweetAlertDialog {

    public static final int SENDER_PHONE=1;
    public static final int RECEIVER_PHONE=2;

    public SelectPhoneDialog(Context context, SelectListener listener) {
        super(context, R.layout.dialog_phone_selector);
        setCanceledOnTouchOutside(false);
        setAnimIn(R.anim.dialog_selecter_in);
        setAnimOut(R.anim.dialog_selecter_out);
        setWidth(DisplayUtil.getScreenW(getContext()));
        // Height leaves out the status bar, so a 1920 px screen with a 60 px status bar gives 1860
        // px.
        setHeight(DisplayUtil.getScreenH(getContext()) - DisplayUtil.getStatusHeight(getContext()));

        setListener(R.id.cancel_button, new OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog dialog) {
                dialog.dismissWithAnimation();
            }
        });

        setListener(R.id.tv_sender_phone, dialog->{
            dialog.dismissWithAnimation();
            // listener is used without a null check, so a non-null SelectListener is required once
            // either phone option is tapped.
            listener.selected(SENDER_PHONE);
        });

        setListener(R.id.tv_receiver_phone, dialog->{
            dialog.dismissWithAnimation();
            listener.selected(RECEIVER_PHONE);
        });
    }

    public interface SelectListener{
        void selected(int type);
    }
}
