/*
 * Fills a completed carpool order detail panel from a DetailPasListEntity and handles its help,
 * complaint and parcel-photo taps. setDetailInfo makes the first passenger the active order in the
 * presenter. It then shows either a single avatar or a horizontal passenger list, and fills the
 * info fields and the status. Tapping a passenger in the list refills the same fields from that
 * passenger and recomputes the status. showMessage stores imagePath, and the parcel-photo tap
 * later reads it.
 */
package com.ellaria.gechuan.driver.module.order.detail.carpool;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.data.entity.DetailPasListEntity;
import com.ellaria.gechuan.driver.module.order.complain.OrderComplainActivity;
import com.ellaria.gechuan.driver.module.other.BigImageActivity;
import com.ellaria.gechuan.driver.widget.CircleImageView;
import com.ellaria.gechuan.utils.DateUtil;
import com.ellaria.gechuan.utils.PhoneUtils;
import com.ellaria.gechuan.utils.ToastUtil;
import com.ellaria.gechuan.view.dialog.CustomizeDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CarpoolDetailCompletedHolder {

    private final View mView;
    private final CarpoolOrderDetailPresenter mPresenter;
    private final CarpoolOrderDetailFragment mFragment;
    /**
     * Set only when the shown passenger has a parcel photo; the parcel image is hidden otherwise,
     * so its tap cannot open a path left over from another passenger.
     */
    private String imagePath;
    @BindView(R.id.tv_order_no) TextView mTvOrderNo;
    @BindView(R.id.iv_avatar) CircleImageView mIvAvatar;
    @BindView(R.id.tv_info) TextView mTvInfo;
    @BindView(R.id.tv_person) TextView mTvPerson;
    @BindView(R.id.tv_leave) TextView mTvLeave;
    @BindView(R.id.tv_time) TextView mTvTime;
    @BindView(R.id.tv_status) TextView mTvStatus;
    @BindView(R.id.tv_start) TextView mTvStart;
    @BindView(R.id.tv_end) TextView mTvEnd;
    @BindView(R.id.tv_price) TextView mTvPrice;
    @BindView(R.id.ll_price) LinearLayout mLlPrice;
    @BindView(R.id.ll_cancel) LinearLayout mLlCancel;
    @BindView(R.id.tvTag1) TextView tvTag1;
    @BindView(R.id.tvTag2) TextView tvTag2;
    @BindView(R.id.ll_pas_list) LinearLayout mLlPasList;
    @BindView(R.id.rv_pas_list) RecyclerView mRvPasList;
    @BindView(R.id.ivParcel) CircleImageView ivParcel;
    private DetailPasAdapter mAdapter;
    /**
     * Starts as the adapter's initial list but is reassigned to the entity's list in
     * setDetailInfo, so the adapter gets rows only through setAll.
     */
    private List<DetailPasListEntity.ListPasInfoBean> mPasList = new ArrayList<>();

    public CarpoolDetailCompletedHolder(View view,
            CarpoolOrderDetailPresenter presenter,
            CarpoolOrderDetailFragment fragment) {
        mView = view;
        mPresenter = presenter;
        mFragment = fragment;
        // Must run before any bound field is used in the lines below.
        ButterKnife.bind(this, view);
        tvTag1.setText(R.string.order_detail_btn_help);
        tvTag2.setText(R.string.order_detail_btn_complain);
        mAdapter = new DetailPasAdapter(mPasList);
        LinearLayoutManager manager = new LinearLayoutManager(fragment.getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvPasList.setLayoutManager(manager);
        mRvPasList.setAdapter(mAdapter);
        // The status is taken from the tapped passenger: with mainCloseStatus 0, joinStatus 600 or
        // 700 picks a label and any other value leaves it null, which shows empty text; a nonzero
        // mainCloseStatus gives the cancelled label.
        mAdapter.addOnItemClickListener((position, entity) -> {
            mAdapter.changeClickPosition(position);
            showMessage(entity);
            String orderStatus = null;
            if (0 == entity.getMainCloseStatus()) {
                if (600 == entity.getJoinStatus()) {
                    orderStatus = "已完成";
                }
                if (700 == entity.getJoinStatus()) {
                    orderStatus = "已评价";
                }
            } else {
                orderStatus = "已取消";
            }
            mTvStatus.setText(orderStatus);
        });
    }


    @OnClick({R.id.ivParcel, R.id.tvTag1, R.id.tvTag2, R.id.tv_price_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivParcel:
                BigImageActivity.Companion.start(mFragment.getContext(), imagePath);
                break;
            case R.id.tvTag1:
                // Uses the contact_phone string resource when the presenter has no service number.
                String servieTel = TextUtils.isEmpty(mPresenter.getServiceTel()) ? mFragment.getResources()
                        .getString(R.string.contact_phone) : mPresenter.getServiceTel();
                telephone(servieTel);
                break;
            case R.id.tvTag2:
                OrderComplainActivity.actionStart(mFragment.getContext(), mPresenter.getOrderUuid());
                break;
            case R.id.tv_price_detail:
                break;
        }
    }

    /**
     * Dials only after the driver confirms in the dialog; the cancel button just dismisses it.
     */
    private void telephone(String tel) {
        new CustomizeDialog(mFragment.getContext()).builder()
                .setTitle("客服电话")
                .setContent(tel)
                .setConfirmListener("拨打电话", v1 -> {
                    v1.dismiss();
                    PhoneUtils.skip(mFragment.getContext(), tel);
                })
                .setCancelListener("返回", CustomizeDialog::dismiss)
                .show();
    }

    /**
     * Expects the entity's order list to hold at least one passenger, since element 0 is read
     * without a check.
     */
    void setDetailInfo(DetailPasListEntity entity) {
        if (null == entity) {
            return;
        }
        mTvOrderNo.setVisibility(View.GONE);
        mPasList = entity.getOrderInfoList();
        DetailPasListEntity.ListPasInfoBean entity1 = mPasList.get(0);
        mPresenter.setOrderUuid(entity1.getOrderUuid());
        mPresenter.setActivePas(entity1);
        // typeJoin 2 shows only the avatar and hides the list; other values fill the list through
        // the adapter.
        if (entity1.getTypeJoin() == 2) {
            mLlPasList.setVisibility(View.GONE);
            mIvAvatar.setVisibility(View.VISIBLE);
        } else {
            mLlPasList.setVisibility(View.VISIBLE);
            mIvAvatar.setVisibility(View.GONE);
            mAdapter.setAll(mPasList);
        }
        showMessage(entity1);
        setOrderStatus(entity);
    }

    private void showMessage(DetailPasListEntity.ListPasInfoBean entity) {
        int type = entity.getTypeModule();
        String mobile = entity.getPassengerMobile();
        // Keeps the last four characters of the mobile after a fixed prefix, so a number ending
        // 1234 shows that prefix plus 1234; an empty or null number gives empty text.
        String tailNumber = TextUtils.isEmpty(mobile) ? "" : "尾号" + mobile.substring(mobile.length() - 4);
        mTvInfo.setText(tailNumber);
        // typeModule 3 shows passenger counts; other types show the parcel name.
        if (type == 3) {
            String adultName = getPeople(entity);
            mTvPerson.setText(adultName);
        } else {
            mTvPerson.setText(entity.getParcelInfoName());
        }
        if (!TextUtils.isEmpty(entity.getParcelPhoto())) {
            imagePath = entity.getParcelPhoto();
            ivParcel.setVisibility(View.VISIBLE);
            Glide.with(mView.getContext())
                    .load(entity.getParcelPhoto())
                    .into(ivParcel);
        } else {
            ivParcel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(entity.getRemark())) {
            mTvLeave.setText(entity.getRemark());
        } else {
            mTvLeave.setText("");
        }
        // Treats the departure time as epoch milliseconds and shows only hour and minute.
        String date = DateUtil.formatDate(new Date(entity.getDeparTime()), "HH:mm");
        mTvTime.setText(date);
        mTvStart.setText(entity.getOriginAddress());
        mTvEnd.setText(entity.getDestAddress());
        // With closeStatus 0 the cancel row is hidden, and the price is shown only if the fare is
        // above zero and mainCloseStatus is not 1; otherwise the cancel row replaces the price.
        if (0 == entity.getCloseStatus()) {
            mLlCancel.setVisibility(View.GONE);
            if (entity.getTotalFare() <= 0 || 1 == entity.getMainCloseStatus()) {
                mLlPrice.setVisibility(View.GONE);
            } else {
                showTotalFare(entity.getTotalFare());
            }
        } else {
            mLlPrice.setVisibility(View.GONE);
            mLlCancel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each nonzero count adds a comma-led segment, and the first comma is dropped; for example 2
     * adults and 1 infant give two segments joined by a comma, while all zero counts give an empty
     * string.
     */
    private String getPeople(DetailPasListEntity.ListPasInfoBean entity) {
        String adult = entity.getAdultNum() > 0 ? ",成人" + entity.getAdultNum() + "人" : "";
        String children = entity.getChildrenNum() > 0 ? ",儿童" + entity.getChildrenNum() + "人" : "";
        String baby = entity.getInfantNum() > 0 ? ",幼儿" + entity.getInfantNum() + "人" : "";
        String people = adult + children + baby;
        return people.isEmpty() ? "" : people.substring(1);
    }

    /**
     * A mainJoinStatus of 0 only shows a toast and leaves the previous status text; unlike the
     * item tap, mainCloseStatus here comes from the whole entity while joinStatus comes from the
     * first passenger.
     */
    private void setOrderStatus(DetailPasListEntity entity) {
        if (0 == entity.getMainJoinStatus()) {
            ToastUtil.getInstance().toast("订单状态异常");
            return;
        }
        DetailPasListEntity.ListPasInfoBean entity3 = mPasList.get(0);
        String orderStatus = null;
        if (0 == entity.getMainCloseStatus()) {
            if (600 == entity3.getJoinStatus()) {
                orderStatus = "已完成";
            }
            if (700 == entity3.getJoinStatus()) {
                orderStatus = "已评价";
            }
        } else {
            orderStatus = "已取消";
        }
        mTvStatus.setText(orderStatus);
    }

    private void showTotalFare(double totalFare) {
        mLlPrice.setVisibility(View.VISIBLE);
        // One decimal place in the default locale, for example 12.345 becomes 12.3, followed by
        // the currency suffix.
        mTvPrice.setText(String.format("%.01f", totalFare) + "元");
    }

    public void setVisible(boolean visible) {
        mView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
