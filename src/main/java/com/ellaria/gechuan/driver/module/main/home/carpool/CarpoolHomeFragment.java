/*
 * Drives the carpool home tab: a paged message list with a header card, plus one banner for
 * network, socket and location problems. The card shows today's date, order count and income, the
 * driver's home orders and an order-pool link. Dagger injects the presenter in onAttach, before
 * onCreateView binds views, starts the presenter and builds the list, header and listeners.
 * initListener runs last and ends by calling the list's onRefresh. The presenter answers through
 * the View callbacks. subscribe and unsubscribe follow onResume and onPause.
 */
package com.ellaria.gechuan.driver.module.main.home.carpool;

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
import com.ellaria.gechuan.driver.config.JoinState;
import com.ellaria.gechuan.driver.data.entity.CarpoolHomeOrderEntity;
import com.ellaria.gechuan.driver.event.MsgEvent;
import com.ellaria.gechuan.driver.module.main.mine.message.details.MessageDetailsActivity;
import com.ellaria.gechuan.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import com.ellaria.gechuan.driver.module.main.mine.wallet.MyWalletActivity;
import com.ellaria.gechuan.driver.module.order.carpoolpool.CarpoolPoolActivity;
import com.ellaria.gechuan.driver.module.order.detail.carpool.CarpoolOrderDetailActivity;
import com.ellaria.gechuan.driver.module.order.ongoing.OrderOngoingActivity;
import com.ellaria.gechuan.driver.module.task.TaskListActivity;
import com.ellaria.gechuan.driver.module.vo.CarpoolOrderVO;
import com.ellaria.gechuan.driver.module.vo.HomePageVO;
import com.ellaria.gechuan.driver.module.vo.MessageVO;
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

public class CarpoolHomeFragment extends BaseFragment implements CarpoolHomeContract.View {

    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.layout_notice)
    LinearLayout mLayoutNotice;
    @BindView(R.id.ball)
    BallLoading mBallLoading;

    /**
     * The message list. Its only header view holds the summary card and the home-order list.
     */
    private CarpoolHomeAdapter mAdapter;
    private HomeOrderAdapter mHomeOrderAdapter;
    /**
     * The header's views, bound once in initExtend. Every header update goes through this holder.
     */
    private ViewHolder mViewHolder;


    /**
     * Holds the dialog from the latest cancel or change event, so the next event can dismiss it.
     */
    private CustomizeDialog mOngoingDialog;
    /**
     * Counts consecutive failures. At 60 the banner switches to its offline text, and the next
     * success resets the count to 0.
     */
    private int mSocketFailCount = 0;
    private int mLocationFailCount = 0;
    /**
     * The last reported network and socket states. Lower-ranked notices are skipped while either
     * is false.
     */
    private boolean isNet = true;
    private boolean isSocket = true;
    /**
     * Uuid of the last unread message tapped. It is sent in the MsgEvent when updateSuccess
     * arrives.
     */
    private String mMsgUuid;
    @Inject
    CarpoolHomePresenter mPresenter;

    public static CarpoolHomeFragment newInstance() {
        return new CarpoolHomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_carpool_home, container, false);
        ButterKnife.bind(this, mView);
        // The presenter already exists, since onAttach ran first. It starts before the lists are
        // built.
        mPresenter.onCreate();
        initView();
        initExtend();
        initListener();
        return mView;
    }

    private void initView() {
        mAdapter = new CarpoolHomeAdapter(getContext());
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(mAdapter);
    }

    private void initExtend() {
        // Inflated with the list as parent only for layout params. addHeaderView at the end of
        // this method puts it in the list.
        final View viewHead = LayoutInflater.from(getContext()).inflate(R.layout.fragment_carpool_home_top, mXRecyclerView, false);
        mViewHolder = new ViewHolder(viewHead);
        // The date is set again in showHomePageInfo, so it stays current after each refresh.
        mViewHolder.mTvTopInfo.setText(getCurrentDate());

        mHomeOrderAdapter = new HomeOrderAdapter(getActivity());
        mViewHolder.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewHolder.mRecyclerView.setAdapter(mHomeOrderAdapter);

        mViewHolder.mLayoutTop.setOnClickListener(view -> AssessmentStatisticalActivity.actionStart(getContext()));

        mViewHolder.mTvOrderPool.setOnClickListener(view -> CarpoolPoolActivity.start(getContext()));

        mHomeOrderAdapter.addItemOnClickListener(new HomeOrderAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String uuid) {
                openDetailOrder(uuid);
            }

            @Override
            public void onTaskClick(String orderFid, String mainOrderUuid) {
                TaskListActivity.start(getActivity(), orderFid, mainOrderUuid);
            }
        });

        mAdapter.addHeaderView(viewHead);
    }

    private void initListener() {
        mXRecyclerView.setXRecyclerViewListener(new IXRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads the work summary, home orders, order-pool count and the first
                // message page.
                mPresenter.reqWorkInfo();
                mPresenter.reqHomeOrder();
                mPresenter.canRobOrders();
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });

        // An unread message (status 1) is first marked read. Then type 1 opens the message detail
        // for sendType 1 or a web page at linkUrl for sendType 2, and type 3 opens the wallet.
        mAdapter.setOnItemClickListener((adapterPosition, layoutPosition, vo) -> {
            if (vo.status == 1) {
                mMsgUuid = vo.uuid;
                mPresenter.updateMsg(vo.uuid, vo.status);
            }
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

        // Passes the adapter position, which deleteSuccess later removes from mAdapter.
        mAdapter.setOnClickListener(R.id.img_delete, (position, layoutPosition, vo) -> mPresenter.deleteMsg(position, vo.uuid));

        // Called only after both list listeners are set.
        mXRecyclerView.onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
        // The message list reloads on each resume as well as on pull to refresh.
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
        mPresenter.onDestory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before onCreateView, which calls mPresenter at once. The module hands this
        // fragment to the presenter as its view.
        DaggerCarpoolHomeComponent.builder().appComponent(getAppComponent())
                .carpoolHomeModule(new CarpoolHomeModule(this))
                .build().inject(this);
    }

    @Override
    public void setList(List<MessageVO> list) {
        mXRecyclerView.refreshComplete();
        mAdapter.setAll(list);
        // An empty first page hides the load-more footer.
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
        // A page under 10 items is treated as the last one. E.g. 7 items hide the footer, while 10
        // allow another loadMore.
        if (list.size() < 10) {
            mXRecyclerView.setLoadHide();
        } else {
            mXRecyclerView.setLoadComplete(false);
        }
        mAdapter.addAll(list);
    }

    @Override
    public void deleteSuccess(int position) {
        mAdapter.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showHomePageInfo(HomePageVO vo) {
        // A null count or income shows 0. Income keeps one decimal, e.g. 12.36 becomes 12.4.
        mViewHolder.mTvLeft.setText(vo.orderCount == null ? "0" : ("" + vo.orderCount));
        mViewHolder.mTvRight.setText(vo.orderIncome != null ? String.format("%.01f", vo.orderIncome) : "0");
        mViewHolder.mTvTopInfo.setText(getCurrentDate());
    }

    @Override
    public void openOrderOngoing(String uuid) {
        OrderOngoingActivity.start(getContext(), uuid);
    }

    @Override
    public void openDetailOrder(String uuid) {
        CarpoolOrderDetailActivity.start(getActivity(), uuid);
    }

    @Override
    public void showNetworkNotice(boolean isNet) {
        this.isNet = isNet;
        // The network notice is never suppressed. Its text is set even when the banner is hidden.
        mLayoutNotice.setVisibility(isNet ? View.GONE : View.VISIBLE);
        mTvNotice.setText(getString(R.string.network_disconnect));
    }

    @Override
    public void showSocketNotice(boolean isSocket) {
        // With the network down, socket updates are dropped whole: the count stays put and the
        // network text remains.
        if (!isNet) {
            return;
        }
        this.isSocket = isSocket;
        if (isSocket) {
            mSocketFailCount = 0;
        } else {
            mSocketFailCount++;
        }
        mLayoutNotice.setVisibility(isSocket ? View.GONE : View.VISIBLE);
        // Failures 1 to 59 show the reconnecting text. From the 60th failure in a row the offline
        // text shows.
        if (mSocketFailCount < 60) {
            mTvNotice.setText("服务器连接失败，正在重连......");
        } else {
            mTvNotice.setText("服务器多次连接失败，已经离线，请检查网络");
        }
    }

    @Override
    public void showLocationNotice(boolean isLocation) {
        // Location ranks lowest and is ignored while the network or socket is down.
        if (!isNet || !isSocket) {
            return;
        }
        if (isLocation) {
            mLocationFailCount = 0;
        } else {
            mLocationFailCount++;
        }
        mLayoutNotice.setVisibility(isLocation ? View.GONE : View.VISIBLE);
        if (mLocationFailCount < 60) {
            mTvNotice.setText("定位失败，正在重新定位......");
        } else {
            mTvNotice.setText("多次定位失败，已停止接单，请检测定位服务。");
        }
    }

    @Override
    public void orderCancelled(SocketData data) {
        // Dismisses any dialog still open, so only the newest event shows.
        if (mOngoingDialog != null && mOngoingDialog.isShow()) {
            mOngoingDialog.dismiss();
        }
        mOngoingDialog = new CustomizeDialog(getContext())
                .builder()
                .setContent(data.title)
                .setConfirmListener("好的", customizeDialog -> customizeDialog.dismiss())
                .show();
    }

    @Override
    public void orderChangedToOther(SocketData data) {
        if (mOngoingDialog != null && mOngoingDialog.isShow()) {
            mOngoingDialog.dismiss();
        }
        mOngoingDialog = new CustomizeDialog(getContext())
                .builder()
                .setTitle(data.title)
                .setContent(data.content)
                .setConfirmListener("好的", customizeDialog -> customizeDialog.dismiss())
                .show();
    }

    @Override
    public void reassign() {
        // A reassignment only reloads the home orders.
        mPresenter.reqHomeOrder();
    }

    @Override
    public void showBall(boolean show) {
        mBallLoading.show(show);
    }

    @Override
    public void homeOrderList(List<CarpoolOrderVO> list) {
    }

    @Override
    public void onduty() {
        mPresenter.reqCarpoolOnDuty();
    }

    @Override
    public void updateSuccess() {
        // Posts a MsgEvent with 5000 and the uuid saved on tap to EventBus subscribers.
        EventBus.getDefault().post(new MsgEvent(5000, mMsgUuid));
    }

    @Override
    public void setHomeOrder(List<CarpoolHomeOrderEntity> listOrder) {
        // A null list keeps the orders already shown.
        if (listOrder != null)
            mHomeOrderAdapter.setAll(listOrder);
    }

    @Override
    public void showUnderWay(CarpoolHomeOrderEntity entity) {
        // Nothing opens without a main order uuid. taskModel 1 opens the order detail. Any other
        // value opens the task list, with a state string built from the close and join status.
        if (entity == null || entity.getMainOrderUuid().isEmpty()) return;
        if (entity.getTaskModel() == 1) {
            CarpoolOrderDetailActivity.start(getContext(), entity.getMainOrderUuid());
            return;
        }
        TaskListActivity.start(getActivity(), entity.getMainOrderUuid(),
                JoinState.Companion.getType(entity.getCloseStatus(),
                        entity.getJoinStatus()).toString());
    }

    @Override
    public void showOrderPool(int num) {
        // With zero orders a spacer takes the label's place. Otherwise the label shows the count
        // through can_grab_orders.
        if (num == 0) {
            mViewHolder.mSpace.setVisibility(View.VISIBLE);
            mViewHolder.mTvOrderPool.setVisibility(View.GONE);
        } else {
            mViewHolder.mSpace.setVisibility(View.GONE);
            mViewHolder.mTvOrderPool.setVisibility(View.VISIBLE);
            mViewHolder.mTvOrderPool.setText(getString(R.string.can_grab_orders, num));
        }
    }

    /**
     * Builds the header date from the MM月dd日 pattern, a full-width comma and DateUtil's weekday
     * text for the same moment.
     */
    private String getCurrentDate() {
        long currentTimeMillis = System.currentTimeMillis();
        String day = DateUtil.transferLongToDate("MM月dd日", currentTimeMillis);
        String week = DateUtil.getWeekOfDate(new Date(currentTimeMillis));
        return day + "，" + week;
    }

    /**
     * Binds the header's views. It is kept as a field so later callbacks can update the header.
     */
    static class ViewHolder {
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
        @BindView(R.id.layout_top)
        View mLayoutTop;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
