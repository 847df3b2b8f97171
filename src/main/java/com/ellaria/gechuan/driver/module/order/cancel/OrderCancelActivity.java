/*
 * Cancel-order screen. The order id arrives in the ORDER_UUID extra set by actionStart and is
 * handed to the injected presenter. A RecyclerView lists the reasons, with a header for the
 * description texts and a footer submit button. The presenter fills the screen through
 * showCancelDes and showCancelMsg; submit sends the adapter's chosen content, and on success the
 * screen posts order events on EventBus and closes. The presenter is subscribed in onResume and
 * unsubscribed in onStop.
 */
package com.ellaria.gechuan.driver.module.order.cancel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;
import com.ellaria.gechuan.driver.event.OrderEvent;
import com.ellaria.gechuan.driver.module.order.cancel.dagger.DaggerOrderCancelComponent;
import com.ellaria.gechuan.driver.module.order.cancel.dagger.OrderCancelModule;
import com.ellaria.gechuan.driver.module.vo.CancelDesVO;
import com.ellaria.gechuan.driver.module.vo.CancelReasonVO;
import com.ellaria.gechuan.driver.socket.SocketEvent;
import com.ellaria.gechuan.view.HeadView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 取消订单：展示取消说明，选择取消原因后提交
 */
public class OrderCancelActivity extends BaseActivity implements OrderCancelContract.View {

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    OrderCancelPresenter mPresenter;

    private OrderCancelAdapter mAdapter;
    private TextView mTvDescription;
    private TextView mTvDetails;

    public static void actionStart(Context context, String orderUuid) {
        Intent intent = new Intent(context, OrderCancelActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cancel);
        ButterKnife.bind(this);

        // Injection must come before setOrderUuid, which is the first use of mPresenter.
        DaggerOrderCancelComponent.builder()
                .appComponent(getAppComponent())
                .orderCancelModule(new OrderCancelModule(this))
                .build()
                .inject(this);

        mPresenter.setOrderUuid(getIntent().getStringExtra("ORDER_UUID"));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderCancelAdapter(this, R.layout.item_order_cancel);

        // Header and footer are inflated with the RecyclerView as parent but not attached to it,
        // so the adapter adds them itself. Their TextViews are kept for showCancelDes.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_cancel_des, mRecyclerView, false);
        mTvDescription = headerView.findViewById(R.id.tv_description);
        mTvDetails = headerView.findViewById(R.id.tv_details);

        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_btn_view, mRecyclerView, false);
        TextView tvSubmit = footerView.findViewById(R.id.tv_submit);
        tvSubmit.setText(R.string.order_cancel_submit);
        // Submits whatever mAdapter.getContent returns for the current selection, and the
        // presenter takes it as the cancel reason.
        tvSubmit.setOnClickListener(view -> mPresenter.submitCancel(mAdapter.getContent()));

        mAdapter.addHeaderView(headerView);
        mAdapter.addFooterView(footerView);
        mRecyclerView.setAdapter(mAdapter);

        // A row tap only changes the adapter's selection; nothing is sent until submit.
        mAdapter.setOnItemClickListener((position, view, item) -> mAdapter.select(position));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.unsubscribe();
    }

    @Override
    public void showCancelDes(CancelDesVO vo) {
        // A null or empty text hides its view. For example, an empty details string leaves only
        // the description visible.
        mTvDescription.setVisibility(TextUtils.isEmpty(vo.description) ? View.GONE : View.VISIBLE);
        mTvDescription.setText(vo.description);
        mTvDetails.setVisibility(TextUtils.isEmpty(vo.details) ? View.GONE : View.VISIBLE);
        mTvDetails.setText(vo.details);
    }

    @Override
    public void showCancelMsg(List<CancelReasonVO> list) {
        mAdapter.setAll(list);
    }

    @Override
    public void cancelSuccess(String orderUuid) {
        toast(R.string.order_cancel_success);
        //订单已不在进行中
        EventBus.getDefault().post(new SocketEvent(106, 3));
        // The second event tells listeners the driver cancelled this order. Both events are posted
        // before finish closes the screen.
        EventBus.getDefault().post(new OrderEvent(OrderEvent.ORDER_DRIVER_CANCEL, orderUuid));
        finish();
    }

    @Override
    public boolean isActive() {
        // Reports the screen inactive once finish has been called, as after cancelSuccess.
        return !isFinishing();
    }
}
