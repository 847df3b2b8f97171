/*
 * Shows one row per queued carpool driver: the position counted from 1, the plate number and the
 * driver name. Every text in a row is orange when the row's driver uuid equals the uuid given to
 * setCurrentDriUuid, and white otherwise.
 */
package com.ellaria.gechuan.driver.module.main.home.queuedetail;

import android.content.Context;

import com.ellaria.gechuan.adapter.SuperAdapter;
import com.ellaria.gechuan.adapter.internal.SuperViewHolder;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.module.vo.LineListVO;

import java.util.ArrayList;

public class CarpoolQueueDetailAdapter extends SuperAdapter<LineListVO> {

  /**
   * Starts as an empty string, so equals can be called on it before setCurrentDriUuid runs.
   */
  String uuid = "";

  public CarpoolQueueDetailAdapter(Context context) {
    super(context, new ArrayList<>(), R.layout.item_line_list);
  }

  @Override public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
      LineListVO item) {
    // Position is shown counting from 1: layoutPosition 0 displays "1", and 4 displays "5".
    holder.setText(R.id.tv_line_no, (layoutPosition + 1 )+ "");
    holder.setText(R.id.tv_plate_number, item.getPlateNum());
    holder.setText(R.id.tv_name, item.getDriName());
    // One flag drives all three colours, so a row is either fully highlighted or fully plain.
    boolean selected = this.uuid.equals(item.getDriUuid());
    holder.setTextColor(R.id.tv_line_no,
        selected ? getContext().getResources().getColor(R.color.orange_f99359)
            : getContext().getResources().getColor(R.color.white));
    holder.setTextColor(R.id.tv_plate_number,
        selected ? getContext().getResources().getColor(R.color.orange_f99359)
            : getContext().getResources().getColor(R.color.white));
    holder.setTextColor(R.id.tv_name,
        selected ? getContext().getResources().getColor(R.color.orange_f99359)
            : getContext().getResources().getColor(R.color.white));
  }

  /**
   * Only affects rows bound after the call; nothing here asks the list to redraw.
   */
  public void setCurrentDriUuid(String uuid) {
    this.uuid = uuid;
  }
}
