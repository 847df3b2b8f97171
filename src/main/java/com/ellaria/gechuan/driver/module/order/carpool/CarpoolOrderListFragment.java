/*
 * Shows carpool orders in a pull-to-refresh list, with period tabs; the all tab adds a start and
 * end date picker. Injection happens in onAttach, before onCreateView first calls the presenter.
 * Tab clicks, pull to refresh and reassign go through refresh(), which passes the current type,
 * date range and four summary TextViews to the presenter, while load more sends only type and
 * range. The presenter answers through setList and appendList.
 */
package com.ellaria.gechuan.driver.module.order.carpool;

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
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.data.entity.CarpoolOrderListEntity;
import com.ellaria.gechuan.driver.module.order.detail.carpool.CarpoolOrderDetailActivity;
import com.ellaria.gechuan.driver.module.task.TaskListActivity;
import com.ellaria.gechuan.driver.util.PickerViewHelper;
import com.ellaria.gechuan.driver.util.TimeUtils;
import com.ellaria.gechuan.view.xrecyclerview.IXRecyclerViewListener;
import com.ellaria.gechuan.view.xrecyclerview.XRecyclerView;

import java.util.List;

import javax.inject.Inject;

/**
 * Description : <拼车><br>
 */
public class CarpoolOrderListFragment extends BaseFragment implements CarpoolOrderListContract.View {
    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    @Inject
    CarpoolOrderListPresenter mPresenter;

    private CarpoolOrderListAdapter mAdapter;
    @BindView(R.id.tv_today)
    TextView mTvToday;
    @BindView(R.id.tv_week)
    TextView mTvWeek;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.fl_today)
    FrameLayout mLayoutToday;
    @BindView(R.id.fl_week)
    FrameLayout mLayoutWeek;
    @BindView(R.id.fl_month)
    FrameLayout mLayoutMonth;
    @BindView(R.id.fl_all)
    FrameLayout mLayoutAll;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_order_amount)
    TextView tv_order_amount;
    @BindView(R.id.tv_unpaid_order_number)
    TextView tv_unpaid_order_number;
    @BindView(R.id.tv_unpaid_order_amount)
    TextView tv_unpaid_order_amount;
    @BindView(R.id.tv_select_date)
    TextView tv_select_date;


    /**
     * 0-全部 1-今日 2-本周 3-本月
     */
    private int type = 1;


    /**
     * Empty unless a range has been picked on the all tab; the today, week and month tabs set both
     * back to empty.
     */
    private String startTime = "";
    private String endTime = "";

    public static CarpoolOrderListFragment newInstance() {
        return new CarpoolOrderListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mPresenter must already be injected at this point, which onAttach does before the view
        // is created.
        mView = inflater.inflate(R.layout.fragment_carpool_order_list, container, false);
        ButterKnife.bind(this, mView);
        mPresenter.onCreate();

        initView();
        initListener();
        return mView;
    }

    private void initView() {
        mAdapter = new CarpoolOrderListAdapter();
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(mAdapter);


        // Row clicks go through the presenter's detail request; task clicks open TaskListActivity
        // directly with the UUID and the row's status text.
        mAdapter.addItemOnClickListener(new CarpoolOrderListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String orderUUID) {
                mPresenter.reqOrderDetail(orderUUID);
            }

            @Override
            public void onTaskClick(String orderUUID, String status) {
                TaskListActivity.start(getActivity(), orderUUID, status);
            }
        });

        //今日
        mLayoutToday.setOnClickListener(v -> {
            type = 1;
            refresh();
            mTvToday.setEnabled(true);
            mTvWeek.setEnabled(false);
            mTvMonth.setEnabled(false);
            mTvAll.setEnabled(false);
            startTime="";
            endTime="";
            tv_select_date.setText("请选择起止日期");
            tv_select_date.setVisibility(View.GONE);
        });
        //本周
        mLayoutWeek.setOnClickListener(v -> {
            type = 2;
            refresh();

            mTvToday.setEnabled(false);
            mTvWeek.setEnabled(true);
            mTvMonth.setEnabled(false);
            mTvAll.setEnabled(false);
            startTime="";
            endTime="";
            tv_select_date.setText("请选择起止日期");
            tv_select_date.setVisibility(View.GONE);
        });
        //本月
        mLayoutMonth.setOnClickListener(v -> {
            type = 3;
            refresh();

            mTvToday.setEnabled(false);
            mTvWeek.setEnabled(false);
            mTvMonth.setEnabled(true);
            mTvAll.setEnabled(false);
            startTime="";
            endTime="";
            tv_select_date.setText("请选择起止日期");
            tv_select_date.setVisibility(View.GONE);
        });
        //全部
        mLayoutAll.setOnClickListener(v -> {
            type = 0;
            refresh();

            mTvToday.setEnabled(false);
            mTvWeek.setEnabled(false);
            mTvMonth.setEnabled(false);
            mTvAll.setEnabled(true);
            tv_select_date.setVisibility(View.VISIBLE);
            // Rebinds the date field's listener on each all-tab click, replacing the earlier one.
            // The range is stored and the list refreshed only in the innermost callback, after
            // both a start and an end date are picked; the chosen start millis is passed to the
            // end picker.
            tv_select_date.setOnClickListener(v1 -> {
                PickerViewHelper.Companion.showTimePickerView(getContext(), "请选择开始日期", 0L, (startMillis) -> {
                    PickerViewHelper.Companion.showTimePickerView(getContext(), "请选择截止日期", startMillis, (endMillis) -> {
                        startTime= TimeUtils.millToDate(startMillis);
                        endTime=TimeUtils.millToDate(endMillis);
                        tv_select_date.setText(startTime+" 至 "+endTime);
                        refresh();
                    });
                });
            });
        });
    }

    private void initListener() {
        mXRecyclerView.setXRecyclerViewListener(new IXRecyclerViewListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                // Paging keeps the type and date range of the last refresh but does not send the
                // summary TextViews.
                mPresenter.loadMore(type, startTime, endTime);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before onCreateView, which calls mPresenter; the module receives this fragment
        // as the contract view.
        DaggerCarpoolOrdreListComponent
                .builder()
                .appComponent(getAppComponent())
                .carpoolOrderListModule(new CarpoolOrderListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes on every resume and asks the list to refresh; unsubscribe in onStop pairs
        // with it.
        mPresenter.subscribe();
        mXRecyclerView.onRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.unsubscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDestory();
    }

    @Override
    public void setList(List<CarpoolOrderListEntity> list) {
        // Ends the refresh indicator first so it stops in both the empty and the filled case.
        mXRecyclerView.refreshComplete();

        // An empty result shows the empty text and hides the list and its load-more footer. The
        // adapter keeps its old rows, since setAll ignores empty lists.
        if (null == list || list.size() == 0) {
            mTvEmpty.setVisibility(View.VISIBLE);
            mXRecyclerView.setVisibility(View.GONE);
            mXRecyclerView.setLoadHide();
            return;
        }
        mTvEmpty.setVisibility(View.GONE);
        mXRecyclerView.setVisibility(View.VISIBLE);

        mAdapter.setAll(list);
    }

    @Override
    public void appendList(List<CarpoolOrderListEntity> list) {
        // A page shorter than 10 items marks loading as complete: 7 items give true, while 10
        // items or a null list give false.
        mXRecyclerView.setLoadComplete(list != null && list.size() < 10);
        mAdapter.addAll(list);
    }

    @Override
    public void openOrderOngoing(String orderUuid) {
        CarpoolOrderDetailActivity.start(getContext(), orderUuid);
    }

    @Override
    public void reassign() {
        // Reloads with the current tab and date range.
        refresh();
    }

    private void refresh() {
        mPresenter.refresh(type, tv_order_number, tv_order_amount, tv_unpaid_order_number, tv_unpaid_order_amount,startTime, endTime);
    }
}
