/*
 * Binds each WithdrawRecordVO to a row that shows the amount, the time and a status label whose
 * text and color depend on two status fields.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.record;

import android.content.Context;
import android.widget.TextView;

import com.ellaria.gechuan.adapter.internal.SuperViewHolder;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.module.vo.WithdrawRecordVO;
import com.ellaria.gechuan.view.refreshview.RefreshAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class WithdrawRecordAdapter extends RefreshAdapter<WithdrawRecordVO> {

    /**
     * One formatter serves every row of this adapter; SimpleDateFormat built from a pattern alone
     * uses the device's default locale and time zone.
     */
    private SimpleDateFormat sf;

    public WithdrawRecordAdapter(Context context) {
        super(context, new ArrayList<WithdrawRecordVO>(), R.layout.item_withdrawal_record);
        sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, WithdrawRecordVO item) {
        TextView tv_tilte = (TextView) holder.getView(R.id.tv_tilte);
        // Shows only the magnitude, so a money of -50 and a money of 50 produce the same text in
        // the withdraw_fee string.
        tv_tilte.setText(getContext().getResources().getString(R.string.withdraw_fee, "" + Math.abs(item.money)));
        // date is read as epoch milliseconds; for example, 0 formats as 1970-01-01 00:00 when the
        // device is on UTC.
        holder.setText(R.id.tv_date, sf.format(new Date(item.date)));
        // statue chooses the branch: 1 and 3 set fixed labels, and 2 defers to withdrawalStatus.
        // Any other value sets nothing, so a reused row keeps its previous status text and color.
        switch (item.statue) {
            case 1:
                holder.setText(R.id.tv_statue, "待审核");
                holder.setTextColor(R.id.tv_statue, getContext().getResources().getColor(R.color.withdraw_pending_review));
                break;
            case 2:
                if (item.withdrawalStatus == 1) {
                    holder.setText(R.id.tv_statue, "提现中");
                    holder.setTextColor(R.id.tv_statue, getContext().getResources().getColor(R.color.withdraw_pending_review));
                } else if (item.withdrawalStatus == 2) {
                    holder.setText(R.id.tv_statue, "提现成功");
                    holder.setTextColor(R.id.tv_statue, getContext().getResources().getColor(R.color.withdraw_success));
                } else {
                    holder.setText(R.id.tv_statue, "提现失败");
                    holder.setTextColor(R.id.tv_statue, getContext().getResources().getColor(R.color.withdraw_failure));
                }
                break;
            case 3:
                holder.setText(R.id.tv_statue, "审核失败");
                holder.setTextColor(R.id.tv_statue, getContext().getResources().getColor(R.color.withdraw_failure));
                break;
        }
    }
}
