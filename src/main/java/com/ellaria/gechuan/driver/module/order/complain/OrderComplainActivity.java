/*
 * Shows the complaint reasons for one order, lets the driver pick one and submit it, then switches
 * to a read-only view of the complaint and its handling state. onCreate injects the presenter,
 * passes it the order id from the intent, and builds the list with a header label and a footer
 * holding the submit button and result texts. The presenter reports back through showComplainMsg,
 * complainSuccess or complained. The last two go through setComplainDisplay, which sets
 * mIsComplainSuccess and from then on blocks selection and further list updates. The presenter
 * subscribes in onResume and unsubscribes in onStop.
 */
package com.ellaria.gechuan.driver.module.order.complain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;
import com.ellaria.gechuan.driver.module.order.complain.dagger.DaggerOrderComplainComponent;
import com.ellaria.gechuan.driver.module.order.complain.dagger.OrderComplainModule;
import com.ellaria.gechuan.driver.module.vo.ComplainVO;
import com.ellaria.gechuan.utils.TypeUtils;
import com.ellaria.gechuan.view.dialog.CustomizeDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderComplainActivity extends BaseActivity implements OrderComplainContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    OrderComplainPresenter mPresenter;

    private OrderComplainAdapter mAdapter;

    private TextView mTvTag;
    private ViewHolder mHolder;

    /**
     * Set once a complaint exists, after which later reason lists and item taps are ignored so the
     * shown complaint is not replaced.
     */
    private boolean mIsComplainSuccess;

    /**
     * Starts the screen for one order; the id travels under the ORDER_UUID extra that onCreate
     * reads back.
     */
    public static void actionStart(Context context, String orderUuid) {
        Intent intent = new Intent(context, OrderComplainActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_complain);
        ButterKnife.bind(this);

        // Injection must come before the next line, because mPresenter stays null until inject
        // runs.
        DaggerOrderComplainComponent.builder()
                .appComponent(getAppComponent())
                .orderComplainModule(new OrderComplainModule(this))
                .build()
                .inject(this);

        mPresenter.setOrderUuid(getIntent().getStringExtra("ORDER_UUID"));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderComplainAdapter(this, R.layout.item_order_complain);

        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_tv_view, mRecyclerView, false);
        mTvTag = headerView.findViewById(R.id.tv_tag);
        mTvTag.setText(R.string.order_complain_reason);

        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_btn_view, mRecyclerView, false);
        mHolder = new ViewHolder(footerView);
        // Submitting first opens a dialog. Confirming submits the selected reason with flag 1 and
        // cancelling submits it with flag 0, so both buttons send the complaint. If no reason is
        // selected, an empty string is sent.
        mHolder.mTvSubmit.findViewById(R.id.tv_submit).setOnClickListener(view ->
                new CustomizeDialog(this).builder()
                        .setTitle("是否同意调取录音？")
                        .setContent("为了更好的判定责任，客服人员需要您授权听取本次行程的录音，是否同意？")
                        .setConfirmListener("同意", dialog -> {
                            mPresenter.submitComplain(mAdapter.getContent(), 1);
                            dialog.dismiss();
                        })
                        .setCancelListener("不同意", dialog -> {
                            mPresenter.submitComplain(mAdapter.getContent(), 0);
                            dialog.dismiss();
                        })
                        .show());

        mAdapter.addHeaderView(headerView);
        mAdapter.addFooterView(footerView);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnClickListener(androidx.constraintlayout.widget.R.id.layout, (position, view, value) -> {
            if (mIsComplainSuccess) {
                return;
            }
            mAdapter.select(position);
        });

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
    public void showComplainMsg(List<ComplainVO> selectList) {
        if (mIsComplainSuccess) {
            return;
        }
        mAdapter.setAll(selectList);
    }

    /**
     * Shows the just-submitted reason in the in-progress state.
     */
    @Override
    public void complainSuccess(String tagCode, String content) {
        setComplainDisplay(content,
                getResources().getString(R.string.order_complain_dealing),
                true);
    }

    @Override
    public void complained(String tagCode, String content, String dealContent, boolean isDealing) {
        setComplainDisplay(content, dealContent, isDealing);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Replaces the list with a single entry holding the complained reason, hides the submit button
     * and shows the result row. With isDealing true the result text is always the in-progress
     * string and result is ignored; otherwise result is shown through TypeUtils.getValue.
     */
    private void setComplainDisplay(String content, String result, boolean isDealing) {
        mIsComplainSuccess = true;
        mTvTag.setText(R.string.order_complain_yours);
        mAdapter.setAll(getSelectList(content));
        mHolder.mTvSubmit.setVisibility(View.GONE);
        visible(mHolder.mTvResultTag, mHolder.mTvResult);
        mHolder.mTvResultTag.setText(isDealing ? R.string.order_complain_ing : R.string.order_complain_result);
        mHolder.mTvResult.setText(isDealing ? getResources().getString(R.string.order_complain_dealing) : TypeUtils.getValue(result));
    }

    /**
     * Wraps the complained reason text in a one-item list so the adapter can show it like a reason
     * choice.
     */
    private List<ComplainVO> getSelectList(String content) {
        List<ComplainVO> list = new ArrayList<>();
        list.add(new ComplainVO(content));
        return list;
    }

    /**
     * Holds the footer views; the activity keeps it in mHolder to toggle them after submission.
     */
    static class ViewHolder {

        @BindView(R.id.tv_submit)
        TextView mTvSubmit;

        @BindView(R.id.tv_result_tag)
        TextView mTvResultTag;

        @BindView(R.id.tv_result)
        TextView mTvResult;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
