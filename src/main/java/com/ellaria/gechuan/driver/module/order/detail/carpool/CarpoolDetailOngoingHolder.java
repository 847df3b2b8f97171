/*
 * Drives the panel of a carpool order detail screen that is in progress. setDetailInfo takes the
 * detail entity and picks the active passenger from the main order status. It then fills the
 * passenger list, the info rows and the status controls. The presenter keeps the active, clicked
 * and closed positions, and the drag rules read them back. A list item can be clicked to show that
 * passenger, or long-pressed and dragged to reorder the list. The new order waits in mNewPasList
 * until the presenter answers sequenceChange through afterSequenceChange and changeSuccess. Taps
 * on the bound views go to the presenter, the fragment or other screens, and one button animates
 * the height of a collapsible section.
 */
package com.ellaria.gechuan.driver.module.order.detail.carpool;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.navi.model.NaviLatLng;
import com.bumptech.glide.Glide;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.data.entity.DetailPasListEntity;
import com.ellaria.gechuan.driver.data.entity.DetailPasListEntity.ListPasInfoBean;
import com.ellaria.gechuan.driver.module.fee.confirm.ConfirmFeeActivity;
import com.ellaria.gechuan.driver.module.heatmap.MapNavigationActivity;
import com.ellaria.gechuan.driver.module.order.complain.OrderComplainActivity;
import com.ellaria.gechuan.driver.module.other.BigImageActivity;
import com.ellaria.gechuan.driver.util.ItemTouchCallBack;
import com.ellaria.gechuan.driver.util.MyItemTouchListener;
import com.ellaria.gechuan.driver.widget.CircleImageView;
import com.ellaria.gechuan.driver.widget.SlideView;
import com.ellaria.gechuan.utils.DateUtil;
import com.ellaria.gechuan.utils.PhoneUtils;
import com.ellaria.gechuan.view.dialog.CustomizeDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CarpoolDetailOngoingHolder {
    private final View mView;
    @BindView(R.id.ll_pas_list)
    LinearLayout mLlPasList;
    @BindView(R.id.rv_pas_list)
    RecyclerView mRvPasList;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_leave)
    TextView mTvLeave;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_end)
    TextView mTvEnd;
    @BindView(R.id.iv_gps)
    ImageView mIvGps;
    @BindView(R.id.iv_phone)
    ImageView mIvCall;
    @BindView(R.id.tv_receipt_confirm)
    TextView mTvReceiptConfirm;
    @BindView(R.id.et_receipt_confirm)
    EditText mEtReceiptConfirm;
    @BindView(R.id.ll_receipt_confirm)
    LinearLayout mLlReceiptConfirm;
    @BindView(R.id.tv_sequence_complete)
    TextView mTvSequenceComplete;
    @BindView(R.id.slide_view)
    SlideView mSlideView;
    @BindView(R.id.tvCash)
    TextView tvCash;
    @BindView(R.id.tvTag1)
    TextView tvTag1;
    @BindView(R.id.tvTag2)
    TextView tvTag2;
    @BindView(R.id.ivParcel)
    CircleImageView ivParcel;
    @BindView(R.id.dividerCash)
    View dividerCash;
    @BindView(R.id.tv_person)
    TextView mTvPerson;
    @BindView(R.id.llCollapse)
    LinearLayout llCollapse;
    @BindView(R.id.ivCollapse)
    ImageView ivCollapse;
    /**
     * The fragment supplies the context, toasts, the payment dialog and map points. The presenter
     * holds the order state this holder reads back, such as the active passenger and its position.
     */
    private final CarpoolOrderDetailFragment mFragment;
    private final CarpoolOrderDetailPresenter mPresenter;
    /**
     * Created once in showPasList and kept, so later setDetailInfo calls reuse the same helper and
     * its drag callback.
     */
    private ItemTouchHelper mTouchHelper;
    private MyItemTouchListener mMyItemTouchListener;
    /**
     * Main order id passed in at construction and used to start ConfirmFeeActivity. orderUuId
     * below is the sub-order of the active or last clicked passenger, and the payment dialog uses
     * it.
     */
    private String mainOrderUuid;
    private final DetailPasAdapter mAdapter;
    private double totalFare;
    private String orderUuId;
    private DetailPasListEntity mDetailPasListEntity;
    /**
     * Replaced by the entity's order list in setDetailInfo. Reassigning this field does not change
     * the list that was passed to the adapter's constructor, so the adapter sees new data through
     * setAll.
     */
    private List<DetailPasListEntity.ListPasInfoBean> mCurPasList = new ArrayList<>();
    /**
     * Holds the order produced by the last drag. changeSuccess copies it into the current list
     * once the presenter accepts it.
     */
    private final List<DetailPasListEntity.ListPasInfoBean> mNewPasList = new ArrayList<>();
    /**
     * Photo of the last passenger shown with a parcel photo, opened full size when ivParcel is
     * tapped.
     */
    private String imagePath;

    CarpoolDetailOngoingHolder(View view, String orderId, CarpoolOrderDetailPresenter presenter, CarpoolOrderDetailFragment fragment) {
        mView = view;
        mPresenter = presenter;
        mFragment = fragment;
        mainOrderUuid = orderId;
        // Must run before any bound view is used below, or those fields are still null.
        ButterKnife.bind(this, view);
        // Swiping the slide control hides the reorder button and asks the presenter to advance the
        // status. It passes null, where the receipt-code button passes the typed code instead.
        mSlideView.setOnSlideListener(() -> {
            mTvSequenceComplete.setVisibility(View.GONE);
            mPresenter.switchBtnStatus(null);
        });


        mAdapter = new DetailPasAdapter(mCurPasList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvPasList.setLayoutManager(layoutManager);
        mRvPasList.setAdapter(mAdapter);
        // A click shows that passenger without changing the active passenger. It also moves the
        // click highlight and tells the presenter which passenger was clicked. orderUuId changes
        // too, so tvCash pays for the clicked sub-order, while totalFare stays that of the active
        // passenger.
        mAdapter.addOnItemClickListener((position, entity) -> {
            orderUuId = entity.getOrderUuid();
            mAdapter.setNewPasDisPlay(entity);//移动一个点，更改状态
            mAdapter.changeClickPosition(position);
            mPresenter.setClickPas(entity);
            setMessage(entity);
            setClickPasStatus(position, entity);
        });
        // The height is read only after layout, because getHeight returns 0 before then. The
        // collapse animator scales this stored value.
        llCollapse.post(() -> collapseHeight = llCollapse.getHeight());
    }

    //点击切换列表动态状态需要
    private void setClickPasStatus(int position, DetailPasListEntity.ListPasInfoBean entity) {
        // Cash controls start hidden, so only statuses 520 and 530 show them again. Statuses not
        // listed in the switch change only the status text.
        tvCash.setVisibility(View.GONE);
        dividerCash.setVisibility(View.GONE);
        String statusStr = null;
        // A closed passenger skips the switch, so the icons keep whatever state the previous
        // passenger left.
        if (entity.getCloseStatus() == 1) {
            statusStr = "已取消";
        } else {
            switch (entity.getJoinStatus()) {
                case 400:
                    mIvGps.setVisibility(View.GONE);
                    statusStr = "即将开始";
                    break;
                case 410:
                    // The GPS icon shows only when the clicked passenger is the active one.
                    // Navigation always targets the presenter's active passenger.
                    if (position == mPresenter.getActivePosition()) {
                        mIvGps.setVisibility(View.VISIBLE);
                    } else {
                        mIvGps.setVisibility(View.GONE);
                    }
                    statusStr = "等待接驾";
                    break;
                case 420:
                    mIvGps.setVisibility(View.GONE);
                    statusStr = "待上车";
                    break;
                case 430:
                    mIvGps.setVisibility(View.GONE);
                    statusStr = "已上车";
                    break;
                case 500:
                    mIvGps.setVisibility(View.VISIBLE);
                    mIvCall.setVisibility(View.VISIBLE);
                    String phone = entity.getPassengerMobile();
                    statusStr = "行程中";
                    // Shows only the last four digits, so a non-empty mobile number must have at
                    // least four characters.
                    String content = "乘客尾号" + (TextUtils.isEmpty(phone) ? "" : phone.substring(phone.length() - 4)) + "已到达目的地";
                    mSlideView.setVisibility(View.VISIBLE);
                    mSlideView.setContent(content);
                    break;
                case 510:
                    mIvGps.setVisibility(View.VISIBLE);
                    mIvCall.setVisibility(View.VISIBLE);
                    statusStr = "确认账单";
                    mSlideView.setVisibility(View.VISIBLE);
                    mSlideView.setContent("确认账单");
                    // Clicking a passenger in status 510 opens the fee confirmation screen
                    // straight away, for that passenger's sub-order under the main order.
                    ConfirmFeeActivity.Companion.start(mIvGps.getContext(), 510, mainOrderUuid, entity.getOrderUuid());
                    break;
                case 520:
                case 530:
                    tvCash.setVisibility(View.VISIBLE);
                    mIvCall.setVisibility(View.VISIBLE);
                    dividerCash.setVisibility(View.VISIBLE);
                    mIvGps.setVisibility(View.GONE);
                    mSlideView.setVisibility(View.GONE);
                    statusStr = "待支付";
                    break;
                case 600:
                case 700:
                    statusStr = entity.getJoinStatus() == 600 ? "已完成" : "已评价";
                    tvCash.setVisibility(View.GONE);
                    dividerCash.setVisibility(View.GONE);
                    mIvCall.setVisibility(View.GONE);
                    mIvGps.setVisibility(View.GONE);
                    mSlideView.setVisibility(View.GONE);
                    break;
            }
        }
        mTvStatus.setText(statusStr);
    }

    private void telephone(String callPhone) {
        // Asks for confirmation before dialing. Only the confirm button calls PhoneUtils.skip with
        // the number shown.
        CustomizeDialog dialog = new CustomizeDialog(mFragment.getContext());
        dialog.builder().setTitle("客服电话").setContent(callPhone)
                .setConfirmListener("拨打电话", customizeDialog -> {
                    customizeDialog.dismiss();
                    PhoneUtils.skip(mFragment.getContext(), callPhone);
                }).setCancelListener("返回", CustomizeDialog::dismiss).show();
    }

    /**
     * Null is ignored, so the panel keeps its last state. The steps run in order: the list must be
     * assigned before getActivePas scans it, and the active passenger found there feeds the
     * presenter, the list, the text rows and the status.
     */
    void setDetailInfo(DetailPasListEntity entity) {
        if (entity == null) {
            return;
        }
        mDetailPasListEntity = entity;
        mCurPasList = mDetailPasListEntity.getOrderInfoList();
        // Fallback returned when no passenger matches the main status rule. An empty list, or a
        // main status other than 400, 410, 500 or 540, ends up with this blank bean.
        ListPasInfoBean entityTemp = new ListPasInfoBean();
        ListPasInfoBean listPasInfoBean = getActivePas(entity, entityTemp);
        mPresenter.setOrderUuid(listPasInfoBean.getOrderUuid());
        showPasList(entity, listPasInfoBean);
        setMessage(listPasInfoBean);
        setOrderStatus(entity, listPasInfoBean);
        totalFare = listPasInfoBean.getTotalFare();
        orderUuId = listPasInfoBean.getOrderUuid();
    }

    //活动节点可表现在新增/取消节点，也可表现在乘客的状态变化
    private ListPasInfoBean getActivePas(DetailPasListEntity detailInfo, ListPasInfoBean entity) {
        //由主订单的状态确定
        for (int i = 0; i < mCurPasList.size(); i++) {
            if (detailInfo.getMainJoinStatus() == 400 || detailInfo.getMainJoinStatus() == 410) {
                if (mCurPasList.get(i).getJoinStatus() < 430) {
                    entity = mCurPasList.get(i);
                    mPresenter.setActivePas(entity);
                    mPresenter.setClickPas(entity);
                    mPresenter.setActivePosition(i);
                    mAdapter.setActivePosition(i);
                    mAdapter.setHighLightPosition(i);
                    mAdapter.changeClickPosition(i);
                    break;
                }
            } else if (detailInfo.getMainJoinStatus() == 500) {
                if (mCurPasList.get(i).getJoinStatus() <= 510) {
                    entity = mCurPasList.get(i);
                    mPresenter.setActivePas(entity);
                    mPresenter.setClickPas(entity);
                    mPresenter.setActivePosition(i);
                    // Only the 500 branch also sends the main status to the presenter.
                    mPresenter.setMainOrderStatus(detailInfo.getMainJoinStatus());
                    mAdapter.setActivePosition(i);
                    mAdapter.setHighLightPosition(i);
                    mAdapter.changeClickPosition(i);
                    break;
                }
            } else if (detailInfo.getMainJoinStatus() == 540) {//待支付
                if (mCurPasList.get(i).getJoinStatus() < 600) {
                    entity = mCurPasList.get(i);
                    mPresenter.setActivePas(entity);
                    mPresenter.setClickPas(entity);
                    mPresenter.setActivePosition(i);
                    mAdapter.setActivePosition(i);
                    mAdapter.setHighLightPosition(i);
                    mAdapter.changeClickPosition(i);
                    break;
                }
            }

        }
        // Close position is the index of the first passenger with a nonzero close status, or the
        // list size if none has one. Example: close statuses 0, 0, 1, 0 give 2. With an empty list
        // neither adapter nor presenter is updated.
        for (int i = 0; i < mCurPasList.size(); i++) {
            if (mCurPasList.get(i).getCloseStatus() != 0) {
                mAdapter.setClosePosition(i);
                mPresenter.setClosePosition(i);
                break;
            } else {
                mAdapter.setClosePosition(mCurPasList.size());
                mPresenter.setClosePosition(mCurPasList.size());
            }
        }
        return entity;
    }

    private void showPasList(DetailPasListEntity entity, ListPasInfoBean activePas) {
        // Type 2 shows a single avatar instead of the list, with GPS while the main status is
        // below 600. Types 1 and 3 show the list, with GPS only at main status 500. Other types
        // leave these views as they were.
        switch (activePas.getTypeJoin()) {
            case 2:
                mLlPasList.setVisibility(View.GONE);
                mIvAvatar.setVisibility(View.VISIBLE);
                if (entity.getMainJoinStatus() < 600) {
                    mIvGps.setVisibility(View.VISIBLE);
                } else {
                    mIvGps.setVisibility(View.GONE);
                }
                break;
            case 1:
            case 3:
                mLlPasList.setVisibility(View.VISIBLE);
                mIvAvatar.setVisibility(View.GONE);
                mAdapter.setAll(mCurPasList);
                if (entity.getMainJoinStatus() == 500) {
                    mIvGps.setVisibility(View.VISIBLE);
                } else {
                    mIvGps.setVisibility(View.GONE);
                }
                break;
        }
        if (null == mTouchHelper) {
            // When the callback reports a reordered list, the reorder button appears and the new
            // order is copied. Nothing is sent until that button is tapped.
            mTouchHelper = new ItemTouchHelper(new ItemTouchCallBack(mAdapter, list -> {
                mTvSequenceComplete.setVisibility(View.VISIBLE);
                mNewPasList.clear();
                mNewPasList.addAll(list);
            }
            ));
        }
        mTouchHelper.attachToRecyclerView(mRvPasList);
        if (null == mMyItemTouchListener) {
            mMyItemTouchListener = new MyItemTouchListener(mRvPasList) {
                @Override
                public void onLongClick(RecyclerView.ViewHolder vh) {
                    int position = vh.getAdapterPosition();
                    if ((mPresenter.getActivePas().getJoinStatus() == 410 || mPresenter.getActivePas().getJoinStatus() == 500)
                                    && position >= mPresenter.getActivePosition() && position < mPresenter.getClosePosition()) {
                        mTouchHelper.startDrag(vh);
                    }
                }

                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {

                }

            };
        }
        // Removing before adding keeps exactly one registration, since RecyclerView would
        // otherwise keep a duplicate for each setDetailInfo call.
        mRvPasList.removeOnItemTouchListener(mMyItemTouchListener);
        mRvPasList.addOnItemTouchListener(mMyItemTouchListener);
    }

    private void setMessage(ListPasInfoBean entity) {
        int typeModule = entity.getTypeModule();
        String phone = entity.getPassengerMobile();
        // The text is cleared when the mobile number is empty. Otherwise it must have at least
        // four characters for the last-four substring.
        mTvInfo.setText(TextUtils.isEmpty(phone) ? "" : "尾号" + phone.substring(phone.length() - 4));
        // Type module 3 lists head counts. Any other type shows the parcel name.
        if (typeModule == 3) {
            String str = getPeople(entity);
            mTvPerson.setText(str);
        } else {
            mTvPerson.setText(entity.getParcelInfoName());
        }
        // Only a non-empty photo updates imagePath. When it is empty the image is hidden and
        // imagePath keeps its earlier value.
        if (!TextUtils.isEmpty(entity.getParcelPhoto())) {
            imagePath=entity.getParcelPhoto();
            ivParcel.setVisibility(View.VISIBLE);
            Glide.with(mView.getContext()).load(entity.getParcelPhoto()).into(ivParcel);
        } else {
            ivParcel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(entity.getRemark())) {
            mTvLeave.setText(entity.getRemark());
        } else {
            // Cleared explicitly so that a previous passenger's remark does not stay on screen.
            mTvLeave.setText("");
        }
        // The departure time is read as epoch milliseconds and shown as hours and minutes.
        mTvTime.setText(DateUtil.formatDate(new Date(entity.getDeparTime()), "HH:mm"));
        mTvStart.setText(entity.getOriginAddress());
        mTvEnd.setText(entity.getDestAddress());
    }

    /**
     * Each positive count adds a segment that starts with a full-width comma, and substring(1)
     * drops the first comma. Example: adults 2, children 0, infants 1 give the adult and infant
     * segments joined by one comma. At least one count must be positive, because with all three
     * zero the string is empty and substring(1) throws.
     */
    private String getPeople(ListPasInfoBean entity) {
        String about = entity.getAdultNum() > 0 ? "，成人" + entity.getAdultNum() + "人" : "";
        String child = entity.getChildrenNum() > 0 ? "，儿童" + entity.getChildrenNum() + "人" : "";
        String baby = entity.getInfantNum() > 0 ? "，幼儿" + entity.getInfantNum() + "人" : "";
        String str = about + child + baby;
        return str.substring(1);
    }

    private void setOrderStatus(DetailPasListEntity detailInfo, ListPasInfoBean activePas) {
        // Main status 0 only shows a toast, so the status text and the slide control keep their
        // previous state.
        if (detailInfo.getMainJoinStatus() == 0) {
            mFragment.toast("订单状态异常");
            return;
        }
        String statusStr = null;
        String tipStr = null;
        String phone;
        switch (detailInfo.getMainJoinStatus()) {
            case 400:
                statusStr = "即将开始";
                mIvGps.setVisibility(View.GONE);
                mSlideView.setContent("行程开始");
                break;
            case 410:
                mIvGps.setVisibility(View.VISIBLE);
                // At main status 410 the slide prompt depends on the active passenger. At 410 it
                // asks the driver to reach the pickup point, and at 420 it confirms boarding or
                // pickup. Type module 3 uses the passenger mobile and other modules use the sender
                // mobile.
                switch (activePas.getJoinStatus()) {
                    case 410:
                        if (activePas.getTypeModule() == 3) {
                            phone = activePas.getPassengerMobile();
                            tipStr = "到达乘客尾号" + phone.substring(phone.length() - 4) + "上车地点";
                        } else {
                            phone = activePas.getSenderMobile();
                            tipStr = "到达乘客尾号" + phone.substring(phone.length() - 4) + "取货地点";
                        }
                        statusStr = "等待接驾";
                        break;
                    case 420:
                        if (activePas.getTypeModule() == 3) {
                            phone = activePas.getPassengerMobile();
                            tipStr = "乘客尾号" + phone.substring(phone.length() - 4) + "已上车";
                        } else {
                            phone = activePas.getSenderMobile();
                            tipStr = "乘客尾号" + phone.substring(phone.length() - 4) + "已取货";
                        }
                        statusStr = "待上车";
                        break;
                    default:
                        statusStr = "行程中";
                        break;
                }
                mSlideView.setContent(tipStr);
                break;
            case 500:
                mIvGps.setVisibility(View.VISIBLE);
                // For type module 3, status 520 shows the cash controls and hides the slide.
                // Statuses 600 and 700 hide everything. Status 510 opens fee confirmation, and any
                // other status prompts the driver to confirm arrival.
                if (activePas.getTypeModule() == 3) {
                    if (activePas.getJoinStatus() == 520) {
                        mIvGps.setVisibility(View.GONE);
                        tvCash.setVisibility(View.VISIBLE);
                        dividerCash.setVisibility(View.VISIBLE);
                        mSlideView.setVisibility(View.GONE);
                        statusStr = "待支付";
                    } else {
                        if (activePas.getJoinStatus() == 600 || activePas.getJoinStatus() == 700) {
                            statusStr = activePas.getJoinStatus() == 600 ? "已完成" : "已评价";
                            mIvGps.setVisibility(View.GONE);
                            tvCash.setVisibility(View.GONE);
                            dividerCash.setVisibility(View.GONE);
                            mSlideView.setVisibility(View.GONE);
                        } else {
                            if (activePas.getJoinStatus() == 510) {
                                mSlideView.setVisibility(View.VISIBLE);
                                tvCash.setVisibility(View.GONE);
                                mLlReceiptConfirm.setVisibility(View.GONE);
                                mSlideView.setContent("确认账单");
                                ConfirmFeeActivity.Companion.start(mSlideView.getContext(), 510, mainOrderUuid, activePas.getOrderUuid());
                            } else {
                                mSlideView.setVisibility(View.VISIBLE);
                                tvCash.setVisibility(View.GONE);
                                mLlReceiptConfirm.setVisibility(View.GONE);
                                phone = activePas.getPassengerMobile();
                                tipStr = "乘客尾号" + phone.substring(phone.length() - 4) + "已到达目的地";
                                mSlideView.setContent(tipStr);
                            }
                            statusStr = "行程中";
                        }

                    }
                } else {
                    // Non-passenger modules finish with a receipt code typed into the edit field
                    // instead of the slide control. The hint names the sender's last four digits.
                    mSlideView.setVisibility(View.GONE);
                    mLlReceiptConfirm.setVisibility(View.VISIBLE);
                    phone = activePas.getSenderMobile();
                    tipStr = "请输入乘客尾号" + phone.substring(phone.length() - 4) + "收件码";
                    mEtReceiptConfirm.setHint(tipStr);
                    statusStr = "行程中";
                }
                break;
            case 540:
                mSlideView.setVisibility(View.GONE);
                mLlReceiptConfirm.setVisibility(View.GONE);
                // At main status 540, the cash button appears only for an active passenger at 520
                // or 530.
                if (activePas.getJoinStatus() == 520 || activePas.getJoinStatus() == 530) {
                    tvCash.setVisibility(View.VISIBLE);
                    dividerCash.setVisibility(View.VISIBLE);
                    statusStr = "待支付";
                } else {
                    statusStr = detailInfo.getMainJoinStatus() == 600 ? "已完成" : detailInfo.getMainJoinStatus() == 700 ? "已评价" : "待支付";
                }
                break;
            case 600:
            case 700:
                mSlideView.setVisibility(View.GONE);
                mLlReceiptConfirm.setVisibility(View.GONE);
                statusStr = detailInfo.getMainJoinStatus() == 600 ? "已完成" : "已评价";
                // INVISIBLE, unlike GONE elsewhere, keeps the space these views take in the
                // layout.
                tvCash.setVisibility(View.INVISIBLE);
                dividerCash.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }

        // Cancellation overrides every label chosen above.
        if (activePas.getCloseStatus() == 1) {
            statusStr = "已取消";
        }
        mTvStatus.setText(statusStr);
        // Resets the slide control after each status change so that it starts from its initial
        // position.
        resetBtnDisplay();
    }


    public void setVisible(boolean isVisible) {
        mView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void resetBtnDisplay() {
        mSlideView.resetView();
    }

    @OnClick({R.id.iv_phone, R.id.iv_gps, R.id.iv_location, R.id.tv_sequence_complete, R.id.tv_receipt_confirm, R.id.tvCash
            , R.id.tvTag1, R.id.tvTag2, R.id.ivParcel, R.id.ivCollapse})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_phone:
                mPresenter.callPassenger();
                break;
            case R.id.iv_gps:
                // Navigation runs from the presenter's current location to the active passenger.
                // It goes to the pickup point at main status 410 and to the destination at 500.
                // Other statuses do nothing.
                switch (mDetailPasListEntity.getMainJoinStatus()) {
                    case 410:
                        double destLat = mPresenter.getActivePas().getDestLat();
                        MapNavigationActivity.start(mFragment.getContext(),
                                new NaviLatLng(mPresenter.getCurrentLatLng().latitude, mPresenter.getCurrentLatLng().longitude),
                                new NaviLatLng(mPresenter.getActivePas().getOriginLat(), mPresenter.getActivePas().getOriginLng()));
                        break;
                    case 500:
                        MapNavigationActivity.start(mFragment.getContext(),
                                new NaviLatLng(mPresenter.getCurrentLatLng().latitude, mPresenter.getCurrentLatLng().longitude),
                                new NaviLatLng(mPresenter.getActivePas().getDestLat(), mPresenter.getActivePas().getDestLng()));
                        break;
                }
                break;
            case R.id.iv_location:
                mFragment.carpoolLocation(mDetailPasListEntity);
                break;
            case R.id.tv_sequence_complete:
                mPresenter.sequenceChange(mNewPasList);
                // The button stays disabled until afterSequenceChange re-enables it, so one
                // reorder is sent only once.
                mTvSequenceComplete.setClickable(false);
                break;
            case R.id.tv_receipt_confirm:
                String inputCode = mEtReceiptConfirm.getText().toString();
                // An empty code stops here with a toast. Only non-empty text reaches the
                // presenter.
                if (TextUtils.isEmpty(inputCode)) {
                    mFragment.toast("请输入正确的收件码");
                    return;
                }
                mPresenter.switchBtnStatus(inputCode);
                break;
            case R.id.tvCash:
                mFragment.showPayment(totalFare, orderUuId);
                break;
            case R.id.tvTag1:
                // Uses the presenter's service number when it has one, and the app's contact_phone
                // string otherwise.
                telephone(TextUtils.isEmpty(mPresenter.getServiceTel()) ? mFragment.getResources().getString(R.string.contact_phone) : mPresenter.getServiceTel());
                break;
            case R.id.tvTag2:
                OrderComplainActivity.actionStart(mFragment.getContext(), mPresenter.getOrderUuid());
                break;
            case R.id.ivParcel:
                BigImageActivity.Companion.start(mFragment.getContext(), imagePath);
                break;
            case R.id.ivCollapse:
                //动画上拉下拉列表
                if (collapseState == 1) {
                    getAnimator().reverse();
                    collapseState = 0;
                    ivCollapse.setImageResource(R.mipmap.icon_pack_up);
                } else {
                    getAnimator().start();
                    collapseState = 1;
                    ivCollapse.setImageResource(R.mipmap.icon_unfold);
                }
                break;
        }
    }

    /**
     * Starts at 1 because the section is laid out at full height before any tap.
     */
    private int collapseState = 1;
    private int collapseHeight;

    private ValueAnimator animator;

    /**
     * Created on first use and reused, so reverse and start act on one animator. The height is
     * collapseHeight times the fraction. Example: with height 300 and fraction 0.5, it is set to
     * 150.
     */
    private ValueAnimator getAnimator() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(animation -> {
                float value = animation.getAnimatedFraction();
                ViewGroup.LayoutParams lp = llCollapse.getLayoutParams();
                lp.height = (int) (collapseHeight * value);
                llCollapse.setLayoutParams(lp);
            });
        }
        return animator;
    }

    /**
     * Called after the reorder request finishes, so the reorder button can be tapped again.
     */
    void afterSequenceChange() {
        mTvSequenceComplete.setClickable(true);
    }

    /**
     * Applies the accepted order. The current list and the entity take mNewPasList, then
     * setDetailInfo recomputes the active and close positions. The fragment then redraws the
     * passenger points.
     */
    void changeSuccess() {
        mTvSequenceComplete.setVisibility(View.GONE);
        mCurPasList.clear();
        mCurPasList.addAll(mNewPasList);
        mDetailPasListEntity.refreshOrderInfoList(mNewPasList);
        setDetailInfo(mDetailPasListEntity);
        mFragment.showPasPoints(mDetailPasListEntity);
    }

    /**
     * Marks the newly added passenger's order in the adapter, which the click handler later passes
     * to setNewPasDisPlay.
     */
    void setNewAddPasId(String orderId) {
        mAdapter.setNewPasUuid(orderId);
    }

}
