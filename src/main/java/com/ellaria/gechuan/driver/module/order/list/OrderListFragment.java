/*
 * Shows a list of orders filtered by period, with four summary text views above it. onAttach
 * injects the presenter, onCreateView binds views and installs the tab and list listeners, and
 * onResume subscribes the presenter and starts a list refresh. Pull-to-refresh, tab clicks and
 * reassign all pass the current type and businessType, plus the four summary views, to the
 * presenter's refresh; load-more passes only the two filters. Results come back through setList
 * and appendList, and item taps go to reqOrderDetail with the order uuid.
 */
package com.ellaria.gechuan.driver.module.order.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.module.order.detail.OrderDetailActivity;
import com.ellaria.gechuan.driver.module.order.list.dagger.DaggerOrdreListComponent;
import com.ellaria.gechuan.driver.module.order.list.dagger.OrderListModule;
import com.ellaria.gechuan.driver.module.order.ongoing.OrderOngoingActivity;
import com.ellaria.gechuan.driver.module.vo.OrderSummaryVO;
import com.ellaria.gechuan.view.xrecyclerview.IXRecyclerViewListener;
import com.ellaria.gechuan.view.xrecyclerview.XRecyclerView;

import java.util.List;

import javax.inject.Inject;

public class OrderListFragment extends BaseFragment implements OrderListContract.View {

    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;

    @BindView(R.id.fl_today)
    FrameLayout mLayoutToday;
    @BindView(R.id.tv_today)
    TextView mTvToday;
    @BindView(R.id.fl_week)
    FrameLayout mLayoutWeek;
    @BindView(R.id.tv_week)
    TextView mTvWeek;
    @BindView(R.id.fl_month)
    FrameLayout mLayoutMonth;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.fl_all)
    FrameLayout mLayoutAll;
    @BindView(R.id.tv_all)
    TextView mTvAll;

    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_order_amount)
    TextView tv_order_amount;
    @BindView(R.id.tv_unpaid_order_number)
    TextView tv_unpaid_order_number;
    @BindView(R.id.tv_unpaid_order_amount)
    TextView tv_unpaid_order_amount;

    private OrderListAdapter mAdapter;

    @Inject
    OrderListPresenter mPresenter;


    private int type = 1;  //0-全部，1-今日，2-本周，3-本月
    /**
     * Read once when the fragment object is created, so this instance does not see any later
     * change to the driver type.
     */
    private int businessType = AppConfig.getDriverType();

    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // mView is inherited. ButterKnife.bind must follow the inflate and come before initView,
        // because initView dereferences the bound views.
        mView = inflater.inflate(R.layout.fragment_carpool_order_list, container, false);
        ButterKnife.bind(this, mView);

        initView();
        initListener();

        return mView;
    }

    private void initView() {
        mAdapter = new OrderListAdapter(getContext());
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(mAdapter);
        // Forwards only the tapped item's uuid to the presenter.
        mAdapter.setOnItemClickListener((position, view, vo) -> mPresenter.reqOrderDetail(vo.uuid));

        // Each tab sets type before calling refresh, because refresh reads that field. It then
        // enables only its own label, so exactly one of the four labels is enabled after any tab
        // click.
        mLayoutToday.setOnClickListener(view -> {
            type = 1;
            refresh();
            mTvToday.setEnabled(true);
            mTvWeek.setEnabled(false);
            mTvMonth.setEnabled(false);
            mTvAll.setEnabled(false);
        });
        mLayoutWeek.setOnClickListener(view -> {
            type = 2;
            refresh();
            mTvToday.setEnabled(false);
            mTvWeek.setEnabled(true);
            mTvMonth.setEnabled(false);
            mTvAll.setEnabled(false);
        });
        mLayoutMonth.setOnClickListener(view -> {
            type = 3;
            refresh();
            mTvToday.setEnabled(false);
            mTvWeek.setEnabled(false);
            mTvMonth.setEnabled(true);
            mTvAll.setEnabled(false);
        });
        mLayoutAll.setOnClickListener(view -> {
            type = 0;
            refresh();
            mTvToday.setEnabled(false);
            mTvWeek.setEnabled(false);
            mTvMonth.setEnabled(false);
            mTvAll.setEnabled(true);
        });
    }

    private void initListener() {
        // Both callbacks read type and businessType at call time, so load-more continues whichever
        // filter is current.
        mXRecyclerView.setXRecyclerViewListener(new IXRecyclerViewListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh(type, businessType, tv_order_number, tv_order_amount, tv_unpaid_order_number, tv_unpaid_order_amount);
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore(type, businessType);
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here because onAttach runs before onCreateView, so mPresenter is set
        // before any listener installed there can call it. The module receives this fragment as
        // the contract view.
        DaggerOrdreListComponent.builder()
                .appComponent(getAppComponent())
                .orderListModule(new OrderListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume(){
        super.onResume();

        // The presenter is subscribed before the list refresh starts, and this runs on every
        // resume, not only the first.
        mPresenter.subscribe();
        mXRecyclerView.onRefresh();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes the subscribe made in onResume.
        mPresenter.unsubscribe();
    }

    @Override
    public void setList(List<OrderSummaryVO> list) {
        // refreshComplete runs ahead of both branches, so the refresh state ends even for an empty
        // result.
        mXRecyclerView.refreshComplete();
        // An empty result shows the empty label and hides both the list and its load-more footer.
        if (list.size() == 0) {
            mTvEmpty.setVisibility(android.view.View.VISIBLE);
            mXRecyclerView.setVisibility(android.view.View.GONE);
            mXRecyclerView.setLoadHide();
        } else {
            mTvEmpty.setVisibility(android.view.View.GONE);
            mXRecyclerView.setVisibility(android.view.View.VISIBLE);
            mAdapter.setAll(list);
        }
    }

    @Override
    public void appendList(List<OrderSummaryVO> list) {
        // A page with fewer than 10 items marks loading complete: 7 items end paging, while
        // exactly 10 leave load-more enabled. The items are appended in either case.
        if (list.size() < 10) {
            mXRecyclerView.setLoadComplete(true);
        } else {
            mXRecyclerView.setLoadComplete(false);
        }
        mAdapter.addAll(list);
    }

    @Override
    public void openOrderOngoing(String orderId) {
        OrderOngoingActivity.start(getContext(), orderId);
    }

    @Override
    public void openOrderDetail(String orderId) {
        OrderDetailActivity.start(getActivity(), orderId);
    }

    @Override
    public void reassign() {
        // Reloads with the current type and businessType by calling the presenter directly, not
        // through the list view's own refresh.
        refresh();
    }

    private void refresh() {
        mPresenter.refresh(type, businessType, tv_order_number, tv_order_amount, tv_unpaid_order_number, tv_unpaid_order_amount);
    }
}
