/*
 * Binds bill items to rows that show a remark, a signed amount and a time, and groups the rows by
 * calendar day. Each item's millisecond timestamp is formatted as "yyyy-MM-dd HH:mm:ss". The day
 * header shows only on the first row, or when a row's date differs from the previous item's date.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.bill;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.ellaria.gechuan.adapter.SuperAdapter;
import com.ellaria.gechuan.adapter.internal.SuperViewHolder;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.module.vo.BillItemVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * <pre>
 *     @description    : 账单Adapter
 * </pre>
 */
public class BillRecordAdapter extends SuperAdapter<BillItemVO> {
    /**
     * The format uses the device's default time zone, so day boundaries and grouping follow local
     * time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public BillRecordAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_bill_record);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BillItemVO item) {
        RelativeLayout rl = holder.getView(R.id.rl);

        // The first ten characters of this string are the date part. substring(10) keeps the rest,
        // a leading space followed by the time.
        String initStart = dateFormat.format(new Date(item.time));

        holder.setText(R.id.tv_date, initStart.substring(0, 10));//时间(日期)

        if (layoutPosition == 0) {
            rl.setVisibility(View.VISIBLE);
        } else {
            rl.setVisibility(View.GONE);

            // layoutPosition - 1 is used as the index of the previous item in mList. Two items a
            // few minutes apart on either side of local midnight therefore both get a header.
            String startCompare = dateFormat.format(new Date(mList.get(layoutPosition - 1).time));

            if (!initStart.substring(0, 10).equals(startCompare.substring(0, 10))) {
                rl.setVisibility(View.VISIBLE);
            } else {
                rl.setVisibility(View.GONE);
            }
        }

        holder.setText(R.id.tv_project, item.remark);//项目
        holder.setText(R.id.tv_fee, item.signedMoney);//金额
        holder.setText(R.id.tv_time, initStart.substring(10)); //具体时间
    }
}
