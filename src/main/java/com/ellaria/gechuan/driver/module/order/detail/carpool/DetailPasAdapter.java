/*
 * Binds a list of carpool entries to avatar cells in a RecyclerView. For each cell,
 * onBindViewHolder applies four passes in turn: the base icon and count chosen by entry type and
 * close status, an outline on the clicked position, a highlight or dim mask for open entries whose
 * join status lies in 410–500, and a light mask for the entry whose order uuid equals mNewPasUuid.
 * Selection is held twice, as positions and as the entries last bound at those positions.
 * setPosition uses the held entries to find the positions again by order uuid after the list
 * changes. Clicks go to an OnItemClickListener along with the position and entry.
 */
package com.ellaria.gechuan.driver.module.order.detail.carpool;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.data.entity.DetailPasListEntity;

import java.util.List;
import java.util.Locale;

public class DetailPasAdapter extends RecyclerView.Adapter<DetailPasAdapter.ViewHolder> {

  /**
   * The caller's list is held as given, not copied. getItemCount dereferences it, so it has to be
   * non-null by the time the adapter is attached.
   */
  private List<DetailPasListEntity.ListPasInfoBean> mDetailPasList;
  /**
   * Index of the cell that shows the cardLine outline; starting at 0 outlines the first entry
   * before any click happens.
   */
  private int mClickPosition = 0;
  private int mHighLightPosition = 0;
  /**
   * Stored for callers through setClosePosition and getClosePosition; binding never reads it.
   */
  private int mClosePosition = 100;
  private int mActivePosition = 0;
  private OnItemClickListener mOnItemClickListener;
  /**
   * Entries found at mClickPosition and mHighLightPosition, recorded as a side effect of binding
   * so that setPosition can find them again by order uuid.
   */
  private DetailPasListEntity.ListPasInfoBean mClickPas, mActivePas;
  /**
   * Order uuid of an entry that should show the light mask.
   */
  private String mNewPasUuid = "";

  static class ViewHolder extends RecyclerView.ViewHolder {
    ImageView ivPax;
    TextView tvCount;
    ConstraintLayout clPax;
    CardView card;
    CardView cardLine;
    View mViewMask,mViewMaskLight;

    ViewHolder(View view) {
      super(view);
      ivPax = view.findViewById(R.id.ivPax);
      tvCount = view.findViewById(R.id.tvCount);
      clPax = view.findViewById(R.id.clPax);
      card = view.findViewById(R.id.card);
      cardLine = view.findViewById(R.id.cardLine);
      mViewMask = view.findViewById(R.id.view_mask);
      mViewMaskLight = view.findViewById(R.id.view_mask_light);
    }
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

    View view =
        LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_order_all_pas, viewGroup, false);
    return new ViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return mDetailPasList.size();
  }

  DetailPasAdapter(List<DetailPasListEntity.ListPasInfoBean> detailPasInfo) {
    mDetailPasList = detailPasInfo;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    final DetailPasListEntity.ListPasInfoBean detailPasInfo = mDetailPasList.get(position);

    final int typeModel = mDetailPasList.get(position).getTypeModule();
    final int busStatus = mDetailPasList.get(position).getJoinStatus();
    final int closeStatus = mDetailPasList.get(position).getCloseStatus();
    // 显示乘客头像
    showAvatar(holder, detailPasInfo);
    // 显示当前点击乘客描边
    showClickTag(holder, position, detailPasInfo);
    // 显示下一位乘客
    showActiveAvatar(holder, position, detailPasInfo, typeModel, busStatus, closeStatus);

    //刚有乘客转单
    showNewAddAvatar(holder, position);

    holder.clPax.setOnClickListener(v -> {
      if (mOnItemClickListener != null) {
        mOnItemClickListener.onClick(position, detailPasInfo);
      }
    });
  }

  /**
   * Example: an entry with type 3, close status 0, join status 200 and adult count 2 gets card
   * visible, the passenger icon and the text "2人". With join status 530 it shows "待支付" in place of
   * the count.
   */
  private void showAvatar(ViewHolder holder, DetailPasListEntity.ListPasInfoBean detailPasInfo) {
    if (detailPasInfo.getTypeModule() == 3) {
      holder.card.setVisibility(View.VISIBLE);
      if (detailPasInfo.getCloseStatus() == 0) {
        holder.ivPax.setBackgroundResource(R.drawable.icon_passenger);
      } else {
        holder.ivPax.setBackgroundResource(R.drawable.icon_passenger_gray);
      }
      if(530 == detailPasInfo.getJoinStatus()){
        holder.tvCount.setText("待支付");
      }else{
        holder.tvCount.setText(String.format(Locale.CHINA, "%d人", detailPasInfo.getAdultNum()));
      }
    } else {
      holder.card.setVisibility(View.GONE);
      if (detailPasInfo.getCloseStatus() == 0) {
        holder.ivPax.setBackgroundResource(R.drawable.icon_goods);
      } else {
        holder.ivPax.setBackgroundResource(R.drawable.icon_goods_gray);
      }
    }
  }

  private void showClickTag(ViewHolder holder, int position, DetailPasListEntity.ListPasInfoBean detailPasInfo) {
    if (position == mClickPosition) {
      mClickPas = detailPasInfo;
      holder.cardLine.setVisibility(View.VISIBLE);
    } else {
      holder.cardLine.setVisibility(View.GONE);
    }
  }

  /**
   * Example: join statuses 450 at 0 and 420 at 1, with mHighLightPosition 0. Cell 0 has its mask
   * hidden and gets the light icon; cell 1 is masked. Closed entries, and entries outside 410–500,
   * are never masked.
   */
  private void showActiveAvatar(ViewHolder holder,
                                int position,
                                DetailPasListEntity.ListPasInfoBean detailPasInfo,
                                int typeModel,
                                int busStatus,
                                int closeStatus) {
    if (closeStatus == 0) {
      if (busStatus >= 410 && busStatus <= 500) {

        if (position == mHighLightPosition) {
          mActivePas = detailPasInfo;
          holder.mViewMask.setVisibility(View.GONE);
          if (typeModel == 3) {
            holder.ivPax.setBackgroundResource(R.drawable.icon_passenger_light);
          } else {
            holder.ivPax.setBackgroundResource(R.drawable.icon_goods_light);
          }
        } else {
          holder.mViewMask.setVisibility(View.VISIBLE);
        }
      } else {
        holder.mViewMask.setVisibility(View.GONE);
      }
    } else {
      holder.mViewMask.setVisibility(View.GONE);
    }
  }

  private void showNewAddAvatar(ViewHolder holder,
                                int position) {
    if (mDetailPasList != null && mDetailPasList.size() > 0) {
      if (mNewPasUuid.equals(mDetailPasList.get(position).getOrderUuid())) {
        holder.mViewMaskLight.setVisibility(View.VISIBLE);
      } else {
        holder.mViewMaskLight.setVisibility(View.GONE);
      }
    }
  }

  public void setAll(List<DetailPasListEntity.ListPasInfoBean> detailPasInfoList) {
    this.mDetailPasList = detailPasInfoList;
    notifyDataSetChanged();
  }

  public List<DetailPasListEntity.ListPasInfoBean> getDataList() {
    return mDetailPasList;
  }

  /**
   * Expects mClickPas to be set, either by binding the clicked cell or by changeClickPosition. If
   * no order uuid matches, the old index is kept.
   */
  public void setPosition() {
    KLog.e(JSON.toJSONString(mDetailPasList));
    for (int i = 0; i < mDetailPasList.size(); i++) {
      if (mDetailPasList.get(i).getOrderUuid().equals(mClickPas.getOrderUuid())) {
        mClickPosition = i;
        break;
      }
    }

    // The mActivePas null check ends the loop at once when no open entry in range has been bound
    // at the highlight position.
    for (int i = 0; mActivePas != null && i < mDetailPasList.size(); i++) {
      if (mDetailPasList.get(i).getOrderUuid().equals(mActivePas.getOrderUuid())) {
        mHighLightPosition = i;
        break;
      }
    }
    notifyDataSetChanged();
  }

  void setHighLightPosition(int position) {
    mHighLightPosition = position;
    notifyDataSetChanged();
  }


  void addOnItemClickListener(OnItemClickListener listener) {
    this.mOnItemClickListener = listener;
  }

  /**
   * Sets mClickPas right away rather than waiting for a bind, so setPosition works even if the
   * cell was never drawn; clickPosition has to lie within the list.
   */
  void changeClickPosition(int clickPosition) {
    Log.d("ActivePos position:", clickPosition + "");
    mClickPosition = clickPosition;
    if (mDetailPasList != null && mDetailPasList.size() > 0) {
      mClickPas = mDetailPasList.get(clickPosition);
    }
    notifyDataSetChanged();
  }

  interface OnItemClickListener {
    void onClick(int position, DetailPasListEntity.ListPasInfoBean detailPasInfo);
  }

  public void setNewPasUuid(String newPasUuid) {
    this.mNewPasUuid = newPasUuid;
  }

  /**
   * Clears mNewPasUuid unless the given entry is the new one. There is no notify call, so the
   * light mask disappears on the next bind.
   */
  void setNewPasDisPlay(DetailPasListEntity.ListPasInfoBean detailPasInfo) {
    if (!mNewPasUuid.equals(detailPasInfo.getOrderUuid())) {
      setNewPasUuid("");
    }
  }

  void setClosePosition(int position) {
    this.mClosePosition = position;
  }

  public int getClosePosition() {
    return mClosePosition;
  }

  /**
   * Stored for callers; binding uses mHighLightPosition, not this value.
   */
  void setActivePosition(int position) {
    this.mActivePosition = position;
  }

  public int getActivePosition() {
    return mActivePosition;
  }
}
