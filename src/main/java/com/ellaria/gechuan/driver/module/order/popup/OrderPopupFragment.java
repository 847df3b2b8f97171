/*
 * Shows an incoming order as a popup that the driver can grab, accept or ignore, acting as the
 * view half of a presenter pair injected by Dagger. The arguments carry the order uuid, an
 * optional main order uuid and an assign flag. On each resume these go to the presenter, which is
 * asked for the order detail; it answers through setOrderInfo with either an OrderVO or a
 * CarpoolOrderVO plus the driver's location. Those setters fill the addresses, title, mileage and
 * tags, and post MapEvents on the greenrobot EventBus while an AMapFragment sits in the map
 * container. After that the presenter drives the grab button through showBuffering, grabFail,
 * orderInvalid and grabSuccess, and clicks either call back into the presenter or finish the host
 * activity.
 */
package com.ellaria.gechuan.driver.module.order.popup;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.config.TypeTripNew;
import com.ellaria.gechuan.driver.event.MapEvent;
import com.ellaria.gechuan.driver.module.amap.AMapFragment;
import com.ellaria.gechuan.driver.module.order.ongoing.OrderOngoingActivity;
import com.ellaria.gechuan.driver.module.order.popup.dagger.DaggerOrderPopupComponent;
import com.ellaria.gechuan.driver.module.order.popup.dagger.OrderPopupModule;
import com.ellaria.gechuan.driver.module.vo.CarpoolOrderVO;
import com.ellaria.gechuan.driver.module.vo.OrderVO;
import com.ellaria.gechuan.driver.util.SpeechUtil;
import com.ellaria.gechuan.driver.widget.CircleTextView;
import com.ellaria.gechuan.utils.DateUtil;
import com.ellaria.gechuan.utils.GlideUtils;
import com.ellaria.gechuan.utils.SpannableWrap;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * Listens to its own sliding panel so that the panel's settled state drives the arrow and hint
 * text.
 */
public class OrderPopupFragment extends BaseFragment
        implements OrderPopupContract.View, SlidingUpPanelLayout.PanelSlideListener {
    /**
     * Argument keys shared by both newInstance factories and read back in onAttach and onResume.
     */
    private static final String KEY_ORDER_UUID = "ORDER_UUID";
    private static final String KEY_ASSIGN = "ASSIGN";
    private static final String KEY_MAIN_ORDER_UUID = "KEY_MAIN_ORDER_UUID";
    @Inject
    OrderPopupPresenter mPresenter;
    @BindView(R.id.ll_large)
    LinearLayout mLlLarge;
    @BindView(R.id.img_background)
    ImageView mImgBackground;
    @BindView(R.id.layout_map)
    FrameLayout mLayoutMap;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_start_detail)
    TextView mTvStartDetail;
    @BindView(R.id.tv_title_start_point)
    CircleTextView tvStartPoint;
    @BindView(R.id.tv_title_start_special)
    CircleTextView tvStartSpecial;
    @BindView(R.id.tv_title_end_point)
    CircleTextView tvEndPoint;
    @BindView(R.id.tv_title_end_special)
    CircleTextView tvEndSpecial;
    @BindView(R.id.tv_end)
    TextView mTvEnd;
    @BindView(R.id.tv_end_detail)
    TextView mTvEndDetail;
    @BindView(R.id.tv_mile)
    TextView mTvMile;
    @BindView(R.id.layout_more)
    LinearLayout mLayoutMore;
    @BindView(R.id.tv_tag_price)
    TextView mTvTagPrice;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.tv_ignore)
    TextView mTvIgnore;
    @BindView(R.id.sliding)
    SlidingUpPanelLayout mSliding;
    @BindView(R.id.img_panel)
    ImageView mImgPanel;
    @BindView(R.id.tv_panel)
    TextView mTvPanel;
    @BindView(R.id.tv_grab)
    TextView mTvGrab;
    @BindView(R.id.layout_fail)
    LinearLayout mLayoutFail;
    @BindView(R.id.tv_fail)
    TextView mTvFail;
    @BindView(R.id.img_triangle)
    ImageView mImgTriangle;
    @BindView(R.id.tv_fail_title)
    TextView mTvFailTitle;
    @BindView(R.id.tv_tag_type)
    TextView mTvTagType;
    @BindView(R.id.tv_tag_volume)
    TextView mTvTagVolume;
    @BindView(R.id.tv_tag_weight)
    TextView mTvTagWeight;
    @BindView(R.id.tv_tag_others)
    TextView mTvTagOthers;
    @BindView(R.id.iv_goods_small)
    ImageView mIvGoodsSmall;
    @BindView(R.id.iv_goods_large)
    ImageView mIvGoodsLarge;
    @BindView(R.id.tv_seatNum)
    TextView mTvSeatNum;
    @BindView(R.id.iv_popup_title_icon)
    ImageView mIvTitleIcon;
    /**
     * Read from the arguments in onAttach and switched on later by setAssign; it hides the ignore
     * button and changes both the grab label and what a grab click does.
     */
    private boolean mIsAssign;
    /**
     * Filled only by the OrderVO overload of setOrderInfo; click handlers read it when
     * AppConfig.isCarpool() is false, so it must be loaded before grab or location is tapped in
     * that mode.
     */
    private OrderVO mVO;
    /**
     * Carpool-mode counterpart of mVO, filled by the CarpoolOrderVO overload and read by the
     * location click.
     */
    private CarpoolOrderVO mCarpoolOrderVO;
    /**
     * Driver position from the latest setOrderInfo; used as the route start for rent trips.
     */
    private LatLng mCurrentLatLng;
    /**
     * Recorded by onAttachFragment when the child map attaches; onCreateView adds a new map only
     * while this is null.
     */
    private AMapFragment mAMapFragment;

    public static OrderPopupFragment newInstance(String orderUuid, boolean isAssign) {
        OrderPopupFragment fragment = new OrderPopupFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ORDER_UUID, orderUuid);
        args.putBoolean(KEY_ASSIGN, isAssign);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for orders linked to a main order; the two-argument factory leaves that key absent,
     * so onResume then passes null to setMainOrderUuid.
     */
    public static OrderPopupFragment newInstance(String orderUuid, String mainOrderUuid, boolean isAssign) {
        OrderPopupFragment fragment = new OrderPopupFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ORDER_UUID, orderUuid);
        args.putBoolean(KEY_ASSIGN, isAssign);
        args.putString(KEY_MAIN_ORDER_UUID, mainOrderUuid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_popup, container, false);
        ButterKnife.bind(this, mView);
        mSliding.addPanelSlideListener(this);
        // The panel starts expanded; from then on onPanelStateChanged keeps the arrow and hint
        // text in step with later slides.
        mSliding.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        // mIsAssign is already set here because onAttach runs before onCreateView.
        if (mIsAssign) {
            mTvIgnore.setVisibility(View.GONE);
        } else {
            mTvIgnore.setVisibility(View.VISIBLE);
        }
        // The grab label stays blank until the presenter reports a countdown or a failure.
        mTvGrab.setText("");
        // This is the simple EventBus, not the greenrobot one used for MapEvent; it is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Skips adding a second map when an AMapFragment child has already attached and been
        // recorded.
        if (null == mAMapFragment) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.layout_map, AMapFragment.newInstance());
            fragmentTransaction.commit();
        }
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before any callback that uses mPresenter.
        DaggerOrderPopupComponent.builder().appComponent(getAppComponent())
                .orderPopupModule(new OrderPopupModule(this))
                .build().inject(this);
        // getArguments() must be non-null, so the fragment is expected to come from newInstance.
        mIsAssign = getArguments().getBoolean(KEY_ASSIGN, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes first, then supplies both uuids before orderDetail needs them. This repeats
        // on every resume, so coming back to the screen reloads the order.
        mPresenter.subscribe();
        mPresenter.setOrderUuid(getArguments().getString(OrderPopupFragment.KEY_ORDER_UUID));
        mPresenter.setMainOrderUuid(getArguments().getString(OrderPopupFragment.KEY_MAIN_ORDER_UUID));
        mPresenter.orderDetail();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with subscribe in onResume.
        mPresenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
    }

    @Override
    public void setOrderInfo(OrderVO orderVO, LatLng currentLatLng) {
        mVO = orderVO;
        LatLng originLatLng = orderVO.getOriginLatLng();
        LatLng destLatLng = orderVO.getDestLatLng();
        mCurrentLatLng = currentLatLng;
        mTvStart.setText(orderVO.originAddress);
        mTvStartDetail.setText(orderVO.originDetailAddress);
        if (null != orderVO.typeTrip && null != orderVO.typeTime) {
            // Rent trips have no destination, so the end rows and mileage are hidden and the map
            // event runs from the driver's current position to the pickup point.
            if (TypeTripNew.isRent(orderVO.typeTrip)) {
                mTvEnd.setVisibility(View.GONE);
                tvEndPoint.setVisibility(View.GONE);
                mTvEndDetail.setVisibility(View.GONE);
                mTvMile.setVisibility(View.GONE);
                org.greenrobot.eventbus.EventBus.getDefault().post(new MapEvent(3, mCurrentLatLng, originLatLng, orderVO.typeTime, AppConfig.getDriverType()));
            } else {
                mTvEnd.setVisibility(View.VISIBLE);
                tvEndPoint.setVisibility(View.VISIBLE);
                mTvEndDetail.setVisibility(View.VISIBLE);
                mTvEnd.setText(orderVO.destAddress);
                mTvEndDetail.setText(orderVO.destDetailAddress);
                // typeTime 1 hides the mileage. Otherwise planTrip must parse as a number, and a
                // value such as "0" or "0.0" hides the row as well.
                if (orderVO.typeTime == 1) {
                    mTvMile.setVisibility(View.GONE);
                } else {
                    if (0 == Double.parseDouble(orderVO.planTrip)) {
                        mTvMile.setVisibility(View.GONE);
                    } else {
                        mTvMile.setVisibility(View.VISIBLE);
                        mTvMile.setText(getString(R.string.estimated_mileage, orderVO.planTrip));
                    }
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new MapEvent(3, originLatLng, destLatLng, orderVO.typeTime, AppConfig.getDriverType()));
            }
            // report splits on '#': for "abc#3.2" the realtime title is formatted with "3.2", and
            // with no '#' the whole report is shown as the title.
            if (orderVO.typeTime == 1) {
                String[] split = orderVO.report.split("#");
                if (split.length > 1) {
                    String distance = split[1];
                    mTvTitle.setText(String.format(getString(R.string.order_popup_title_realtime), distance));
                } else {
                    mTvTitle.setText(split[0]);
                }
            } else {
                // Non-realtime orders show "type | date". typeTrip 2 or 3 uses the order title
                // when it is present and the rent label otherwise, 4 and 5 use the airport labels,
                // and any other value keeps the appointment label. The switch unboxes typeTrip,
                // which the enclosing check has already shown to be non-null.
                String date = DateUtil.getTodayOrTomorrow(orderVO.deparTime);
                String type = getString(R.string.tag_appintment);
                switch (orderVO.typeTrip) {
                    case 2:
                    case 3:
                        type = getString(R.string.tag_rent);
                        if (!TextUtils.isEmpty(orderVO.title)) {
                            type = orderVO.title;
                        }
                        break;
                    case 4:
                        type = getString(R.string.tag_airport_drop_off);
                        break;
                    case 5:
                        type = getString(R.string.tag_airport_pickup);
                        break;
                }
                mTvTitle.setText(String.format("%s | %s", type, date));
            }
            setServicePriceAndComment(orderVO);
        }
    }

    @Override
    public void setOrderInfo(CarpoolOrderVO orderVO, LatLng currentLatLng) {
        //判断是否是物品订单
        if (orderVO.typeModule == 5) {
            mIvTitleIcon.setBackgroundResource(R.drawable.tag_icon_commodity);
            mIvTitleIcon.setVisibility(View.VISIBLE);
            //设置物品类型、重量、体积展示的 UI 控件
            mTvTagType.setText(orderVO.getParcelTypeName());
            mTvTagType.setVisibility(View.VISIBLE);
            mTvTagWeight.setText(orderVO.getParcelWeightName());
            mTvTagWeight.setVisibility(View.VISIBLE);
            //有额外加价时，在体积后以不同颜色追加加价金额
            if (orderVO.getParcelRaisePrice() > 0) {
                SpannableWrap.setText(orderVO.getParcelVolumeName())
                        .textColor(getResources().getColor(R.color.order_popup_text))
                        .append("+" + orderVO.getParcelRaisePrice())
                        .textColor(getResources().getColor(R.color.order_popup_end))
                        .into(mTvTagVolume);
                mTvTagVolume.setVisibility(View.VISIBLE);
            } else {
                mTvTagVolume.setText(orderVO.getParcelVolumeName());
                mTvTagVolume.setVisibility(View.VISIBLE);
            }
            // The same photo goes into the small thumbnail and the large view; the goods clicks
            // toggle the large view's container, mLlLarge.
            GlideUtils.getInstance().with(this).load(orderVO.getParcelPhoto()).into(mIvGoodsSmall);
            mIvGoodsSmall.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().with(this).load(orderVO.getParcelPhoto()).into(mIvGoodsLarge);
            mTvSeatNum.setVisibility(View.GONE);
        } else {
            mTvSeatNum.setText(orderVO.getSetNum());
            mTvSeatNum.setVisibility(View.VISIBLE);
            mIvTitleIcon.setVisibility(View.GONE);
        }
        switch (orderVO.typeJoin) {
            case 1:
                mIvTitleIcon.setBackgroundResource(orderVO.orderDemand == 1 ? R.drawable.tag_carpool : R.drawable.tag_airport_carpool);
                mIvTitleIcon.setVisibility(View.VISIBLE);
                break;
            case 2:
                mIvTitleIcon.setBackgroundResource(orderVO.orderDemand == 1 ? R.drawable.tag_chartered : R.drawable.tag_airport_chartered);
                mIvTitleIcon.setVisibility(View.VISIBLE);
                break;
            case 4:
                mIvTitleIcon.setBackgroundResource(orderVO.orderDemand == 1 ? R.drawable.tag_towpeople : R.drawable.tag_airport_towpeople);
                mIvTitleIcon.setVisibility(View.VISIBLE);
                break;
            default:
                mIvTitleIcon.setVisibility(View.GONE);
                break;
        }
        mCarpoolOrderVO = orderVO;
        LatLng originLatLng = mCarpoolOrderVO.getOriginLatLng();
        LatLng destLatLng = mCarpoolOrderVO.getDestLatLng();
        mCurrentLatLng = currentLatLng;
        mTvStart.setText(orderVO.originAddress);
        mTvStartDetail.setText(orderVO.originDetailAddress);
        // A special-zone origin swaps the plain start marker for the special one; the destination
        // is handled the same way below.
        if (orderVO.isOriginSpecialZone()) {
            tvStartPoint.setVisibility(View.GONE);
            tvStartSpecial.setVisibility(View.VISIBLE);
        } else {
            tvStartPoint.setVisibility(View.VISIBLE);
            tvStartSpecial.setVisibility(View.GONE);
        }
        if (null != orderVO.typeTrip && null != orderVO.typeTime) {
            // As in the regular overload, rent trips route from the driver's location to the
            // pickup point. In this overload the end markers keep whatever visibility they had
            // before.
            if (TypeTripNew.isRent(orderVO.typeTrip)) {
                mTvEnd.setVisibility(View.GONE);
                mTvEndDetail.setVisibility(View.GONE);
                mTvMile.setVisibility(View.GONE);
                org.greenrobot.eventbus.EventBus.getDefault().post(new MapEvent(3, mCurrentLatLng, originLatLng, orderVO.typeTime, AppConfig.getDriverType()));
            } else {
                mTvEnd.setVisibility(View.VISIBLE);
                mTvEndDetail.setVisibility(View.VISIBLE);
                if (orderVO.isDestSpecialZone()) {
                    tvEndPoint.setVisibility(View.GONE);
                    tvEndSpecial.setVisibility(View.VISIBLE);
                } else {
                    tvEndPoint.setVisibility(View.VISIBLE);
                    tvEndSpecial.setVisibility(View.GONE);
                }
                mTvEnd.setText(orderVO.destAddress);
                mTvEndDetail.setText(orderVO.destDetailAddress);
                if (orderVO.typeTime == 1) {
                    mTvMile.setVisibility(View.GONE);
                } else {
                    if (0 == Double.parseDouble(orderVO.planTrip)) {
                        mTvMile.setVisibility(View.GONE);
                    } else {
                        mTvMile.setVisibility(View.VISIBLE);
                        mTvMile.setText(getString(R.string.estimated_mileage, orderVO.planTrip));
                    }
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new MapEvent(3, originLatLng, destLatLng, orderVO.typeTime, AppConfig.getDriverType()));
            }

            // Unlike the regular overload, the realtime title needs typeTrip 1 as well as typeTime
            // 1; any other combination falls through to the "type | date" title.
            if (orderVO.typeTrip == 1 && orderVO.typeTime == 1) {
                String[] split = orderVO.report.split("#");
                if (split.length > 1) {
                    String distance = split[1];
                    mTvTitle.setText(String.format(getContext().getString(R.string.order_popup_title_realtime), distance));
                } else {
                    mTvTitle.setText(split[0]);
                }
            } else {
                String date = DateUtil.getTodayOrTomorrow(orderVO.deparTime);
                String type = getString(R.string.tag_appintment);
                switch (orderVO.typeTrip) {
                    case 2:
                    case 3:
                        type = getString(R.string.tag_rent);
                        if (!TextUtils.isEmpty(orderVO.title)) {
                            type = orderVO.title;
                        }
                        break;
                    case 4:
                        type = getString(R.string.tag_airport_drop_off);
                        break;
                    case 5:
                        type = getString(R.string.tag_airport_pickup);
                        break;
                }
                mTvTitle.setText(String.format("%s | %s", type, date));
            }
            setServicePriceAndComment(orderVO);
        }
    }

    /**
     * The tip text decides whether the extras row shows at all, and the remark line shows only
     * when the remark is non-empty. The carpool overload below does the same for its own VO type.
     */
    private void setServicePriceAndComment(OrderVO orderVO) {
        String servicePrice = orderVO.getStrTip();
        if (TextUtils.isEmpty(servicePrice)) {
            mLayoutMore.setVisibility(View.GONE);
        } else {
            mLayoutMore.setVisibility(View.VISIBLE);
            mTvTagPrice.setText(getString(R.string.order_popup_service_price, servicePrice));
        }
        if (TextUtils.isEmpty(orderVO.remark)) {
            mTvMessage.setVisibility(View.GONE);
        } else {
            mTvMessage.setVisibility(View.VISIBLE);
            mTvMessage.setText(orderVO.remark);
        }
    }

    private void setServicePriceAndComment(CarpoolOrderVO orderVO) {
        String servicePrice = orderVO.getStrTip();
        if (TextUtils.isEmpty(servicePrice)) {
            mLayoutMore.setVisibility(View.GONE);
        } else {
            mLayoutMore.setVisibility(View.VISIBLE);
            mTvTagPrice.setText(getString(R.string.order_popup_service_price, servicePrice));
        }
        if (TextUtils.isEmpty(orderVO.remark)) {
            mTvMessage.setVisibility(View.GONE);
        } else {
            mTvMessage.setVisibility(View.VISIBLE);
            mTvMessage.setText(orderVO.remark);
        }
    }

    @Override
    public void setSlidingExpanded() {
        mImgPanel.setSelected(false);
        mTvPanel.setText(R.string.order_popup_slide_up);
    }

    @Override
    public void setSlidingCollapsed() {
        mImgPanel.setSelected(true);
        mTvPanel.setText(R.string.order_popup_slide_down);
    }

    @Override
    public void grabSuccess(String orderUuid) {
        if (AppConfig.isCarpool()) {
            getActivity().finish();
        } else {
            OrderOngoingActivity.start(getContext(), orderUuid);
            getActivity().finish();
        }
    }

    @Override
    public void grabFail(int second, String title, String msg) {
        mTvGrab.setBackground(getResources().getDrawable(R.drawable.sel_grap_failed));
        mTvGrab.setEnabled(false);
        mTvGrab.setText("关闭\n" + second);
        mTvFailTitle.setEnabled(false);
        mTvFailTitle.setText(title);
        mTvFail.setText(msg);
        mImgTriangle.setSelected(true);
        mLayoutFail.setVisibility(View.VISIBLE);
        mTvIgnore.setVisibility(View.GONE);
    }

    @Override
    public void orderInvalid(int second, String message) {
        mTvGrab.setBackground(getResources().getDrawable(R.drawable.sel_grap_failed));
        mTvGrab.setEnabled(false);
        mTvGrab.setText(String.format("关闭\n%s", String.valueOf(second)));
        mTvFailTitle.setEnabled(false);
        mTvFailTitle.setText("订单失效");
        mTvFail.setText(message);
        mImgTriangle.setSelected(true);
        mLayoutFail.setVisibility(View.VISIBLE);
        mTvIgnore.setVisibility(View.GONE);
    }

    @Override
    public void showBuffering(int second, int type) {
        mTvGrab.setEnabled(1 == type);
        switch (type) {
            case 0:
                mTvGrab.setText(String.valueOf(second));
                break;
            case 1:
                if (mIsAssign) {
                    mTvGrab.setText("收到派单\n" + second);
                } else {
                    mTvGrab.setText("抢单\n" + second);
                }
                break;
            default:
                mTvGrab.setText("关闭\n" + second);
                break;
        }
    }

    @Override
    public void closeActivity() {
        getActivity().finish();
    }

    @Override
    public void hideIgnore() {
        mTvIgnore.setVisibility(View.GONE);
    }

    @Override
    public void setAssign() {
        mIsAssign = true;
        mTvIgnore.setVisibility(View.GONE);
    }

    @Override
    public void setDistance(double distance) {
        int resId;
        if (distance > 1000) {
            distance /= 1000;
            resId = R.string.order_popup_title_realtime_km;
        } else {
            resId = R.string.order_popup_title_realtime_m;
        }
        BigDecimal bigDecimal = new BigDecimal(Double.toString(distance)).setScale(2, RoundingMode.HALF_UP);
        mTvTitle.setText(getString(resId, bigDecimal));
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // Intermediate states such as dragging leave the labels unchanged.
        switch (newState) {
            case EXPANDED:
                setSlidingExpanded();
                break;
            case COLLAPSED:
                setSlidingCollapsed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof AMapFragment) {
            mAMapFragment = (AMapFragment) childFragment;
        }
    }

    @OnClick({R.id.iv_location, R.id.tv_ignore, R.id.tv_grab, R.id.img_close, R.id.iv_goods_small, R.id.iv_goods_large})
    public void onClick(View view) {
        LatLng start;
        LatLng end;
        switch (view.getId()) {
            // Tells the presenter, stops any speech and closes the popup.
            case R.id.tv_ignore:
                mPresenter.ignoringOrder();
                SpeechUtil.stop(getContext());
                getActivity().finish();
                break;
            case R.id.tv_grab:
                // In carpool mode, an unassigned order is grabbed through the presenter, and an
                // assigned one is accepted by posting the "take_order_success" tag with an empty
                // payload before closing. Outside carpool, typeInteractive 2 means grab through
                // the presenter; any other value opens the ongoing-order screen straight away.
                if (AppConfig.isCarpool()) {
                    if (!mIsAssign) {
                        mPresenter.grabOrder();
                    } else {
                        EventBus.getDefault().post("", "take_order_success");
                        getActivity().finish();
                    }
                } else {
                    if (mVO.typeInteractive == 2) {
                        mPresenter.grabOrder();
                    } else {
                        OrderOngoingActivity.start(getContext(), mPresenter.getOrderUuid());
                        getActivity().finish();
                    }
                }
                break;
            case R.id.img_close:
                SpeechUtil.stop(getContext());
                getActivity().finish();
                break;
            case R.id.iv_location:
                //租车类：从司机当前位置到出发点；其余：从出发点到终点
                if (AppConfig.isCarpool()) {
                    if (TypeTripNew.isRent(mCarpoolOrderVO.typeTrip)) {
                        start = mCurrentLatLng;
                        end = mCarpoolOrderVO.getOriginLatLng();
                    } else {
                        start = mCarpoolOrderVO.getOriginLatLng();
                        end = mCarpoolOrderVO.getDestLatLng();
                    }
                } else {
                    if (TypeTripNew.isRent(mVO.typeTrip)) {
                        start = mCurrentLatLng;
                        end = mVO.getOriginLatLng();
                    } else {
                        start = mVO.getOriginLatLng();
                        end = mVO.getDestLatLng();
                    }
                }
                // Needs the VO for the current mode to be loaded already; this type 1 event
                // carries only the two points.
                org.greenrobot.eventbus.EventBus.getDefault().post(new MapEvent(1, start, end));
                break;
            // Tapping the large photo hides its overlay, and tapping the small thumbnail shows it
            // again.
            case R.id.iv_goods_large:
                mLlLarge.setVisibility(View.GONE);
                break;
            case R.id.iv_goods_small:
                mLlLarge.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call made in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
