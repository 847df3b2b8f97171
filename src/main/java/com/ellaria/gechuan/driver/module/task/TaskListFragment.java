/*
 * Shows the task list for one main order and lets the driver pay from it. newInstance stores the
 * order id and the title text as arguments, onAttach injects the presenter, and each refresh asks
 * the presenter for the tasks, which come back through setList. The presenter's subscriptions
 * start in onResume and are cleared in onStop. Two event buses drive the header: a tagged
 * "update_title" event sets the title and back-arrow visibility, and OrderEvent pushes may speak a
 * report and reload the list.
 */
package com.ellaria.gechuan.driver.module.task;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.config.JoinState;
import com.ellaria.gechuan.driver.data.entity.TaskEntity;
import com.ellaria.gechuan.driver.data.entity.WxpayInfo;
import com.ellaria.gechuan.driver.event.OrderEvent;
import com.ellaria.gechuan.driver.module.pay.AlipayUtils;
import com.ellaria.gechuan.driver.module.pay.WxPayUtils;
import com.ellaria.gechuan.driver.module.task.dagger.DaggerTaskComponent;
import com.ellaria.gechuan.driver.module.task.dagger.TaskModule;
import com.ellaria.gechuan.driver.socket.SocketPushContent;
import com.ellaria.gechuan.driver.util.SpeechUtil;
import com.ellaria.gechuan.driver.widget.dialog.PaymentSheet;
import com.ellaria.gechuan.view.xrecyclerview.IXRecyclerViewListener;
import com.ellaria.gechuan.view.xrecyclerview.XRecyclerView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 任务列表
 */
public class TaskListFragment extends BaseFragment implements TaskListContract.View {

    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.img_head_left)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;

    /**
     * Filled in onAttach, so it already exists when the listeners in onCreateView and the refresh
     * in onResume use it.
     */
    @Inject
    TaskListPresenter mPresenter;

    /**
     * Captured in onAttach so the back arrow can close the hosting activity.
     */
    private Activity activity;
    /**
     * Read from the arguments in onCreateView and used for every reload, including reloads after
     * paying for a different orderUuid.
     */
    private String mainOrderUuid;

    public static TaskListFragment newInstance(String orderUuid, String orderStatus) {
        TaskListFragment fragment = new TaskListFragment();
        Bundle bundle = new Bundle();
        // 订单id，唯一标识
        bundle.putString("ORDER_UUID", orderUuid);
        // 订单状态（文字，作为标题显示）
        bundle.putString("orderStatus", orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The arrow's visibility follows the order state set by update and onOrderEvent, so this
     * reports whether leaving is allowed right now.
     */
    public boolean isCanBack() {
        return ivBack.getVisibility() == View.VISIBLE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_task_list, container, false);
        ButterKnife.bind(this, mView);
        // Both buses are needed because update uses the simple EventBus @Subscriber annotation and
        // onOrderEvent uses the greenrobot @Subscribe annotation; onDestroy unregisters both.
        EventBus.getDefault().register(this);
        org.simple.eventbus.EventBus.getDefault().register(this);

        // The fragment must be created through newInstance, because getArguments() returns null
        // otherwise and this line would throw.
        mainOrderUuid = getArguments().getString("ORDER_UUID");
        String orderStatus = getArguments().getString("orderStatus");
        tvTitle.setText(orderStatus);

        initView();
        initListener();

        return mView;
    }

    private void initView() {
        ivBack.setOnClickListener(view -> activity.finish());
    }

    private void initListener() {
        mXRecyclerView.setXRecyclerViewListener(new IXRecyclerViewListener() {
            @Override
            public void onRefresh() {
                mPresenter.getTaskList(mainOrderUuid);
            }

            @Override
            public void onLoadMore() {}
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.activity = getActivity();

        // Injection happens here, before onCreateView, so mPresenter is not null when the views
        // are wired.
        DaggerTaskComponent.builder().appComponent(getAppComponent())
                .taskModule(new TaskModule(this)).build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();

        // This runs after subscribe() so the load it starts belongs to the presenter's
        // subscriptions, which onStop clears.
        mXRecyclerView.onRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.unsubscribe();
    }

    @Override
    public void setList(List<TaskEntity> list) {
        // A new adapter and layout manager are built on every result, and the adapter gets the
        // presenter so row actions can reach showPayDialog.
        TaskListAdapter adapter = new TaskListAdapter(getContext(), list, mPresenter);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(adapter);

        if (list.size() > 0) {
            for (TaskEntity entity : list) {
                JoinState joinState = JoinState.Companion.getType(entity.getCloseStatus(), entity.getJoinStatus());
                if (joinState == JoinState.ON_GOING) {
                    break;
                }
            }
        }

        // Stops the refresh indicator and hides the load-more footer, which has nothing to load.
        mXRecyclerView.refreshComplete();
        mXRecyclerView.setLoadHide();

        adapter.setAll(list);
    }

    @Override
    public void onRefresh() {
        // Reloads the main order's tasks, whatever row started the refresh.
        mPresenter.getTaskList(mainOrderUuid);
    }

    @Override
    public void showPayDialog(double price, String orderUuid) {
        new PaymentSheet(getContext()).setPrice(price).setOrderUuid(orderUuid).setOnPayListener(new PaymentSheet.OnPayListener() {
            @Override
            public void paySuccess(int payType, String payInfo) {
                // The list reloads at once, before the payment app opens.
                mPresenter.getTaskList(mainOrderUuid);

                // With payType 1, payInfo is parsed as JSON into WxpayInfo for WeChat Pay. With 2,
                // the raw string goes to Alipay. Any other type only reloads.
                if(payType == 1) {
                    startWechat(JSON.parseObject(payInfo, WxpayInfo.class));
                } else if(payType == 2) {
                    startAlipay(payInfo);
                }

            }

            @Override
            public void payFailed(String message) {
                toast(message);
            }
        }).show();
    }

    private void startAlipay(String payInfo) {
        AlipayUtils.getInstance(getContext()).pay(payInfo);
    }

    private void startWechat(WxpayInfo payInfo) {
        WxPayUtils.getInstance(getContext()).pay(payInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.simple.eventbus.EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "update_title")
    public void update(TaskEntity taskEntity) {
        int joinStatus = taskEntity.getJoinStatus();
        String title;
        switch (joinStatus) {
            case 510:
            case 520:
            case 530:
            case 600:
                title = "订单详情";
                break;
            case 420:
                title = "等待中";
                break;
            case 410:
                title = "去接乘客";
                break;
            case 400:
                title = "待出发";
                break;
            default:
                title = "行程中";
        }
        // Skips the update if an event arrives while the views are not bound.
        if(tvTitle != null) {
            tvTitle.setText(title);
            // The arrow shows for status 400, for any status above 520, or when closeStatus is 1.
            // For example, 530 shows it, while 510 with closeStatus 0 hides it.
            ivBack.setVisibility(joinStatus == 400 || joinStatus > 520 || taskEntity.getCloseStatus() == 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        // Types 2002, 2004 and 3004 show the back arrow, speak the pushed report and reload. Type
        // 2003 does the same without touching the arrow, 6000 only reloads, and other types are
        // ignored.
        switch (event.type) {
            case 2002:
            case 2004:
            case 3004:
                ivBack.setVisibility(View.VISIBLE);
                // With no payload the arrow is still shown, but the return skips both the speech
                // and the reload.
                if (event.obj1 == null) return;
                SocketPushContent socketPushContent = (SocketPushContent) event.obj1;
                SpeechUtil.speech(getContext(), socketPushContent.data.report);
                mXRecyclerView.onRefresh();
                break;
            case 2003:
                if (event.obj1 == null) return;
                SocketPushContent socketPushContent1 = (SocketPushContent) event.obj1;
                SpeechUtil.speech(getContext(), socketPushContent1.data.report);
                mXRecyclerView.onRefresh();
                break;
            case 6000:
                mXRecyclerView.onRefresh();
                break;
        }
    }
}
