/*
 * Runs the home screen: a paged message list whose header shows today's work summary, upcoming
 * orders, an order-pool link and a heat-map entry, plus one shared notice bar and order dialogs.
 * The fragment is the view side of HomePresenter. onAttach injects the presenter, onCreateView
 * binds views and wires adapters and listeners, and the presenter then answers through the
 * HomeContract.View methods with results and with network, socket and location states. A pull
 * refresh fans out into four presenter requests, while load-more asks only for the next message
 * page. Order states and socket pushes open dialogs held in one field, so a new dialog first
 * closes any dialog already showing.
 */
package com.ellaria.gechuan.driver.module.main.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.config.H5Type;
import com.ellaria.gechuan.driver.data.entity.OrderHomeStatusEntity;
import com.ellaria.gechuan.driver.event.MsgEvent;
import com.ellaria.gechuan.driver.event.OrderEvent;
import com.ellaria.gechuan.driver.module.heatmap.HeatMapActivity;
import com.ellaria.gechuan.driver.module.main.home.dagger.DaggerHomeComponent;
import com.ellaria.gechuan.driver.module.main.home.dagger.HomeModule;
import com.ellaria.gechuan.driver.module.main.mine.message.details.MessageDetailsActivity;
import com.ellaria.gechuan.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import com.ellaria.gechuan.driver.module.main.mine.wallet.MyWalletActivity;
import com.ellaria.gechuan.driver.module.order.detail.OrderDetailActivity;
import com.ellaria.gechuan.driver.module.order.ongoing.OrderOngoingActivity;
import com.ellaria.gechuan.driver.module.order.pool.PoolActivity;
import com.ellaria.gechuan.driver.module.vo.HomePageVO;
import com.ellaria.gechuan.driver.module.vo.MessageVO;
import com.ellaria.gechuan.driver.module.vo.OrderSummaryVO;
import com.ellaria.gechuan.driver.module.web.H5Activity;
import com.ellaria.gechuan.driver.socket.SocketData;
import com.ellaria.gechuan.utils.DateUtil;
import com.ellaria.gechuan.view.dialog.CustomizeDialog;
import com.ellaria.gechuan.view.loadingview.BallLoading;
import com.ellaria.gechuan.view.xrecyclerview.IXRecyclerViewListener;
import com.ellaria.gechuan.view.xrecyclerview.XRecyclerView;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment implements HomeContract.View {
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.layout_notice)
    LinearLayout mLayoutNotice;
    @BindView(R.id.ball)
    BallLoading mBallLoading;

    /**
     * Holds the header row's views; it is created in initExtend, and every header update goes
     * through it, so those updates must come after onCreateView.
     */
    private ViewHolder mViewHolder;
    private AppointmentAdapter mAppointmentAdapter;

    @Inject
    HomePresenter mPresenter;
    /**
     * Adapter of the outer message list; it also carries the header view added in initExtend.
     */
    private HomeAdapter mAdapter;
    /**
     * The one dialog this fragment tracks; each show method closes it if it is showing before
     * replacing it, and showHomeStatus closes it for statuses it does not handle.
     */
    private CustomizeDialog mCustomizeDialog;
    /**
     * Consecutive failed socket reports counted by showSocketNotice; the first success resets it
     * to 0.
     */
    private int mSocketFailCount = 0;
    /**
     * Consecutive failed location reports counted by showLocationNotice, kept apart from the
     * socket count.
     */
    private int mLocationFailCount = 0;
    /**
     * Last known network and socket states; they decide which notice may take over the shared
     * notice bar.
     */
    private boolean isNet = true, isSocket = true;
    /**
     * Uuid of the last status-1 message tapped, kept until updateSuccess posts it.
     */
    private String mMsgUuid;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_home, container, false);
        // The order matters: views are bound before anything uses them, initView creates mAdapter
        // that initExtend needs for addHeaderView, and initListener sets the listeners that later
        // calls rely on.
        ButterKnife.bind(this, mView);
        mPresenter.onCreate();
        initView();
        initExtend();
        initListener();
        return mView;
    }

    private void initView() {
        mAdapter = new HomeAdapter(getContext());
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(mAdapter);
    }

    private void initExtend() {
        // Inflated with the list as parent but not attached, so it is shown only as the adapter's
        // header below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_top, mXRecyclerView, false);
        mViewHolder = new ViewHolder(view);
        // Shows only the date until showHomePageInfo adds the online time.
        mViewHolder.mTvTopInfo.setText(getCurrentDate());
        mAppointmentAdapter = new AppointmentAdapter(getActivity());
        mViewHolder.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewHolder.mRecyclerView.setAdapter(mAppointmentAdapter);
        mViewHolder.mLayoutTop.setOnClickListener(v -> AssessmentStatisticalActivity.actionStart(getContext()));
        mViewHolder.mTvOrderPool.setOnClickListener(v -> PoolActivity.start(getContext()));
        mViewHolder.mLlHomeHeatMap.setOnClickListener(v -> HeatMapActivity.start(getContext()));
        mAppointmentAdapter.setOnItemClickListener((position, v, vo) -> openOrderDetail(vo.uuid));
        mAdapter.addHeaderView(view);
    }

    private void initListener() {
        mXRecyclerView.setXRecyclerViewListener(new IXRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // A refresh fires four separate presenter requests, while load-more below asks
                // only for the next page.
                mPresenter.reqWorkInfo();
                mPresenter.getAppointmentList();
                mPresenter.canRobOrders();
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        mAdapter.setOnItemClickListener((position, view, vo) -> {
            // Only status-1 messages are reported to the presenter, and their uuid is kept for
            // updateSuccess; the navigation below runs whatever the status.
            if (vo.status == 1) {
                mMsgUuid = vo.uuid;
                mPresenter.updateMsg(vo.uuid, vo.status);
            }
            // Type 1 opens the in-app detail when sendType is 1 or a web page with the message
            // link when sendType is 2; type 3 opens the wallet; any other combination does nothing
            // beyond the status update above.
            if (vo.type == 1) {
                if (vo.sendType == 1) {
                    MessageDetailsActivity.start(getContext(), vo);
                } else if (vo.sendType == 2) {
                    H5Activity.actionStart(getContext(), H5Type.SYSTEM_NOTICE, vo.linkUrl, vo.title);
                }
            } else if (vo.type == 3) {
                MyWalletActivity.actionStart(getContext());
            }
        });
        // Only the delete icon triggers deletion; the row leaves the list later, when the
        // presenter calls deleteSuccess with the same position.
        mAdapter.setOnClickListener(R.id.img_delete, (position, view, vo) -> mPresenter.deleteMsg(position, vo.uuid));
        mXRecyclerView.onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Presenter subscriptions live from onResume to onPause, and each resume also reloads the
        // first message page.
        mPresenter.subscribe();
        mPresenter.refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, before onCreateView calls mPresenter.onCreate; HomeModule is
        // built with this fragment.
        DaggerHomeComponent
                .builder()
                .appComponent(getAppComponent())
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void setList(List<MessageVO> list) {
        // Replaces the whole list with the first page; an empty page also calls setLoadHide.
        mXRecyclerView.refreshComplete();
        mAdapter.setAll(list);
        if (list.size() <= 0) {
            mXRecyclerView.setLoadHide();
        }
    }

    @Override
    public void setListFailed() {
        mXRecyclerView.loadFailed();
    }

    @Override
    public void appendList(List<MessageVO> list) {
        // A page shorter than 10 items, such as 7, ends paging with setLoadHide, while a full page
        // of 10 keeps load-more open.
        if (list.size() < 10) {
            mXRecyclerView.setLoadHide();
        } else {
            mXRecyclerView.setLoadComplete(false);
        }
        mAdapter.addAll(list);
    }

    @Override
    public void deleteSuccess(int position) {
        // Removes by the position from the click, then redraws the whole list.
        mAdapter.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showHomePageInfo(HomePageVO vo) {
        // Null values show "0"; income is formatted to one decimal place, so 12.34 shows "12.3".
        mViewHolder.mTvLeft.setText(vo.orderCount == null ? "0" : "" + vo.orderCount);
        mViewHolder.mTvRight.setText(vo.orderIncome == null ? "0" : String.format("%.01f", vo.orderIncome));

        String strOnlineTime = vo.getStrOnlineTime();
        String strCurrentDate = getCurrentDate();
        StringBuilder builder = new StringBuilder();
        // The top line becomes the current date and weekday, a fixed label, then the online time
        // taken from the VO.
        builder.append(strCurrentDate).append("，已出车");
        builder.append(strOnlineTime);
        mViewHolder.mTvTopInfo.setText(builder.toString());
    }

    @Override
    public void openOrderOngoing(String orderUuid) {
        OrderOngoingActivity.start(getContext(), orderUuid);
    }

    @Override
    public void openOrderDetail(String orderUuid) {
        OrderDetailActivity.start(getActivity(), orderUuid);
    }

    @Override
    public void showNetworkNotice(boolean isNet) {
        // The network notice always controls the bar: it stores isNet, which the socket and
        // location notices check first, and it shows or hides the bar itself.
        this.isNet = isNet;
        mLayoutNotice.setVisibility(isNet ? View.GONE : View.VISIBLE);
        mTvNotice.setText(getString(R.string.network_disconnect));
    }

    @Override
    public void showSocketNotice(boolean isSocket) {
        // While the network is down, socket reports are ignored, so the failure count does not
        // grow and the bar keeps the network text.
        if (!isNet) {
            return;
        }
        this.isSocket = isSocket;
        if (isSocket) {
            mSocketFailCount = 0;
        } else {
            // Each false report adds one; from the 60th report in a row the second text is used,
            // until a true report resets the count to 0, and the text is set even while the bar is
            // hidden.
            mSocketFailCount++;
        }
        mLayoutNotice.setVisibility(isSocket ? View.GONE : View.VISIBLE);
        if (mSocketFailCount < 60) {
            mTvNotice.setText("服务器连接失败，正在重连......");
        } else {
            mTvNotice.setText("服务器多次连接失败，已经离线，请检查网络");
        }
    }

    @Override
    public void showLocationNotice(boolean isLocated) {
        // Location reports reach the bar only when network and socket are both up, giving the
        // order network, then socket, then location.
        if (!isNet) {
            return;
        }
        if (!isSocket) {
            return;
        }
        if (isLocated) {
            mLocationFailCount = 0;
        } else {
            mLocationFailCount++;
        }
        mLayoutNotice.setVisibility(isLocated ? View.GONE : View.VISIBLE);
        // Same 60-report threshold as the socket counter, counted separately.
        if (mLocationFailCount < 60) {
            mTvNotice.setText("定位失败，正在重新定位......");
        } else {
            mTvNotice.setText("多次定位失败，已停止接单，请检测定位服务。");
        }
    }

    @Override
    public void showHomeStatus(OrderHomeStatusEntity entity) {
        String strPayTip = getString(R.string.you_have_the_order_has_been_waiting_for_payment_for_a_long_time);
        // Statuses 1 and 2 post OrderEvent(2, false), and every other status posts OrderEvent(2,
        // true), before the switch below picks a dialog or screen.
        if (entity.status == 1 || entity.status == 2) {
            EventBus.getDefault().post(new OrderEvent(2, false));
        } else {
            EventBus.getDefault().post(new OrderEvent(2, true));
        }
        // 1 shows the appointment dialog, 2 opens the ongoing order, 3 and 4 show the same prompt
        // with different text, and any other value closes the tracked dialog.
        switch (entity.status) {
            case 1:
                showAppointmentDialog(entity.orderUuid);
                break;
            case 2:
                openOrderOngoing(entity.orderUuid);
                break;
            case 3:
                showPromptDialog(entity.orderUuid, strPayTip);
                break;
            case 4:
                String strDate = getString(R.string.you_have_order_is_about_to_begin_please_prepared_to_welcome);
                showPromptDialog(entity.orderUuid, strDate);
                break;
            default:
                if (mCustomizeDialog != null) {
                    mCustomizeDialog.dismiss();
                }
        }
    }

    @Override
    public void appointmentList(List<OrderSummaryVO> list) {
        mAppointmentAdapter.setAll(list);
    }

    @Override
    public void orderCancelled(SocketData data) {
        // Closing the showing dialog first keeps one tracked dialog; cancel only dismisses, and
        // confirm opens the cancelled order's detail.
        if (mCustomizeDialog != null && mCustomizeDialog.isShow()) {
            mCustomizeDialog.dismiss();
        }
        mCustomizeDialog = new CustomizeDialog(getContext()).builder()
                .setTitle(data.title)
                .setContent(data.content)
                .setCancelListener("好的", CustomizeDialog::dismiss)
                .setConfirmListener("查看详情", dialog -> {
                    openOrderDetail(data.orderUuid);
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void orderChangedToOther(SocketData data) {
        // Same replacement rule as orderCancelled, but with a single button that only dismisses.
        if (mCustomizeDialog != null && mCustomizeDialog.isShow()) {
            mCustomizeDialog.dismiss();
        }
        mCustomizeDialog = new CustomizeDialog(getContext()).builder()
                .setTitle(data.title)
                .setContent(data.content)
                .setConfirmListener("好的", CustomizeDialog::dismiss)
                .show();
    }

    @Override
    public void reassign() {
        // A reassignment only reloads the appointment list in the header.
        mPresenter.getAppointmentList();
    }

    @Override
    public void showOrderPool(int count) {
        // Zero hides the pool link and shows the spacer in its place; otherwise the count fills
        // the string, so 3 is inserted into can_grab_orders.
        if (count == 0) {
            mViewHolder.mSpace.setVisibility(View.VISIBLE);
            mViewHolder.mTvOrderPool.setVisibility(View.GONE);
        } else {
            mViewHolder.mSpace.setVisibility(View.GONE);
            mViewHolder.mTvOrderPool.setVisibility(View.VISIBLE);
            mViewHolder.mTvOrderPool.setText(getString(R.string.can_grab_orders, count));
        }
    }

    @Override
    public void showBall(boolean show) {
        mBallLoading.show(show);
    }

    @Override
    public void updateSuccess() {
        // Posts MsgEvent with code 5000 and the uuid stored by the last status-1 tap.
        EventBus.getDefault().post(new MsgEvent(5000, mMsgUuid));
    }

    @Override
    public void openHeatMap() {
        // Shows the heat-map entry; the fragment never hides it.
        mViewHolder.mLlHomeHeatMap.setVisibility(View.VISIBLE);
    }


    /**
     * Title-only dialog whose single button closes it before opening the order detail.
     */
    private void showAppointmentDialog(String orderUuid) {
        if (mCustomizeDialog != null && mCustomizeDialog.isShow()) {
            mCustomizeDialog.dismiss();
        }
        mCustomizeDialog = new CustomizeDialog(getContext()).builder()
                .setTitle(getString(R.string.you_order_has_been_departure_time_please_immediately_processing))
                .setConfirmListener(getString(R.string.order_review), dialog -> {
                    dialog.dismiss();
                    openOrderDetail(orderUuid);
                }).show();
    }

    /**
     * Two-button prompt used for statuses 3 and 4; confirm opens the order detail, and the later
     * button dismisses the tracked dialog.
     */
    private void showPromptDialog(String orderUuid, String content) {
        if (mCustomizeDialog != null && mCustomizeDialog.isShow()) {
            mCustomizeDialog.dismiss();
        }
        mCustomizeDialog = new CustomizeDialog(getContext()).builder()
                .setContent(content)
                .setConfirmListener(getString(R.string.order_review), dialog -> {
                    dialog.dismiss();
                    openOrderDetail(orderUuid);
                })
                .setCancelListener(getString(R.string.later), dialog -> mCustomizeDialog.dismiss()).show();
    }


    private String getCurrentDate() {
        // Reads the clock once so the month-day text and the weekday come from the same instant,
        // joined by a full-width comma.
        long time = System.currentTimeMillis();
        String strDate = DateUtil.transferLongToDate("MM月dd日", time);
        String strWeek = DateUtil.getWeekOfDate(new Date(time));
        StringBuilder builder = new StringBuilder();
        builder.append(strDate).append("，").append(strWeek);
        return builder.toString();
    }

    /**
     * Holds the header layout's views; its constructor binds them through ButterKnife, which fills
     * these fields from the given view.
     */
    class ViewHolder {
        @BindView(R.id.layout_top)
        View mLayoutTop;
        @BindView(R.id.tv_top_info)
        TextView mTvTopInfo;
        @BindView(R.id.tv_left)
        TextView mTvLeft;
        @BindView(R.id.tv_left_tag)
        TextView mTvLeftTag;
        @BindView(R.id.tv_right)
        TextView mTvRight;
        @BindView(R.id.tv_right_tag)
        TextView mTvRightTag;
        @BindView(R.id.space)
        View mSpace;
        @BindView(R.id.tv_order_pool)
        TextView mTvOrderPool;
        @BindView(R.id.recycler_view)
        RecyclerView mRecyclerView;
        @BindView(R.id.home_heatmap)
        LinearLayout mLlHomeHeatMap;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
