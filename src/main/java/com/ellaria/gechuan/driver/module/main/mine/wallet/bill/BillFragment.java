/*
 * Shows a paged bill list under a header that holds a month/week date switcher, a period total and
 * an all/income/spending tab bar. The header controls write dateType, start, end and type, then
 * trigger the list's refresh. The refresh listener passes the current values to the presenter,
 * which answers with setList for the first page and appendList for later ones. Dagger injects the
 * presenter in onAttach, before onCreateView binds the views and starts the first load.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.bill;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.Application;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.module.main.mine.wallet.bill.dagger.BillModule;
import com.ellaria.gechuan.driver.module.main.mine.wallet.bill.dagger.DaggerBillComponent;
import com.ellaria.gechuan.driver.module.vo.BillVO;
import com.ellaria.gechuan.driver.widget.SwitchTable;
import com.ellaria.gechuan.view.xrecyclerview.IXRecyclerViewListener;
import com.ellaria.gechuan.view.xrecyclerview.XRecyclerView;

import javax.inject.Inject;

/**
 * <pre>
 *     @description    : 账单
 * </pre>
 */
public class BillFragment extends BaseFragment implements BillContract.View, SwitchTable.DateListener {
    @BindView(R.id.recycler_view)
    XRecyclerView mXRecyclerView;

    @Inject
    BillPresenter mPresenter;

    private SwitchTable mSwitchTable;
    private TextView mTvSwitch;
    private TabLayout mTab;
    private BillRecordAdapter mAdapter;
    private String start;
    private String end;
    /**
     * MONTH and WEEK are the dateType values sent to the presenter; ALL, INCOME and SPENDING are
     * the type strings that match tab positions 0, 1 and 2.
     */
    private final int MONTH = 0;
    private final int WEEK = 1;
    private final String ALL = "0";
    private final String INCOME = "1";
    private final String SPENDING = "2";
    
    private int dateType = MONTH;
    private String type = ALL;


    public static BillFragment newInstance() {
        Bundle args = new Bundle();
        BillFragment fragment = new BillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_bill, container, false);
        ButterKnife.bind(this, mView);

        initView();
        // Both bounds start at the switcher's current month, so the first request covers a single
        // month. This line must run after initView creates mSwitchTable and before initListener
        // starts the initial load.
        end = start = mSwitchTable.getMonth();
        initListener();
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerBillComponent.builder()
                .appComponent(Application.getAppComponent())
                .billModule(new BillModule(this))
                .build()
                .inject(this);
    }

    private void initView() {
        mAdapter = new BillRecordAdapter(getContext());
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(mAdapter);

        // The header is inflated with the recycler as parent but not attached, so its layout
        // params fit the list, and the adapter then shows it above the bill rows.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.bill_header, mXRecyclerView, false);
        mTab = headerView.findViewById(R.id.tab);
        mTvSwitch = headerView.findViewById(R.id.tv_switch);
        mSwitchTable = headerView.findViewById(R.id.switch_table);

        mAdapter.addHeaderView(headerView);
        initHead();
    }

    private void initHead() {
        // The click only flips dateType and the switcher mode and sets the label to the mode the
        // next click will switch to; in week mode the label reads switch_month. No reload is
        // called from here; loads come through onMonth or onWeek.
        mTvSwitch.setOnClickListener(view -> {
            //0月1周
            if (dateType == MONTH) {
                dateType = WEEK;
                mTvSwitch.setText(getResources().getString(R.string.switch_month));
                mSwitchTable.switchMode(0);
            } else {
                dateType = MONTH;
                mTvSwitch.setText(getResources().getString(R.string.switch_week));
                mSwitchTable.switchMode(1);
            }
        });

        //0全部1收入2支出
        mTab.setTabMode(TabLayout.MODE_SCROLLABLE);

        mTab.addTab(mTab.newTab().setText(getResources().getString(R.string.all)));
        mTab.addTab(mTab.newTab().setText(getResources().getString(R.string.income)));
        mTab.addTab(mTab.newTab().setText(getResources().getString(R.string.spending)));

        mTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, selecting the second tab (position 1) sets type to "1" and
                // refreshes. A position outside 0 to 2 leaves type unchanged but still refreshes.
                switch (tab.getPosition()) {
                    case 0:
                        type = ALL;
                        break;
                    case 1:
                        type = INCOME;
                        break;
                    case 2:
                        type = SPENDING;
                        break;
                    default:
                        break;
                }
                mXRecyclerView.onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The fragment itself receives the switcher's date picks through onMonth and onWeek.
        mSwitchTable.setDateListener(this);
    }

    private void initListener() {
        // Both callbacks read the fields at call time, so a load that follows any header change
        // sends the latest period and filter.
        mXRecyclerView.setXRecyclerViewListener(new IXRecyclerViewListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh(dateType, start, end, type);
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore(dateType, start, end, type);
            }
        });

        // Starts the initial load, using the month period set in onCreateView and the ALL filter.
        mXRecyclerView.onRefresh();
    }

    @Override
    public void onMonth(TextView date, String date1) {
        dateType = MONTH;
        start = date1;
        end = date1;

        mXRecyclerView.onRefresh();
    }

    @Override
    public void onWeek(TextView date, String start, String end) {
        dateType = WEEK;
        this.start = start;
        this.end = end;

        mXRecyclerView.onRefresh();
    }

    @Override
    public void setList(BillVO billVO) {
        // For a first page, zero bills hide the load-more footer, 1 to 9 bills mark loading
        // complete, and 10 or more leave further loading possible, so 10 is treated as the page
        // size. An empty total shows "0.0".
        mXRecyclerView.refreshComplete();

        if (!TextUtils.isEmpty(billVO.total)) {
            mSwitchTable.getTitleView().setText(billVO.total);
        } else {
            mSwitchTable.getTitleView().setText("0.0");
        }

        if (billVO.bills.size() <= 0) {
            mXRecyclerView.setLoadHide();
        } else if (billVO.bills.size() < 10) {
            mXRecyclerView.setLoadComplete(true);
        }

        mAdapter.setAll(billVO.bills);
    }

    @Override
    public void appendList(BillVO billVO) {
        // A later page with fewer than 10 bills is taken as the last one and hides the footer; a
        // full page keeps loading open. bills must not be null.
        if (billVO.bills.size() < 10) {
            mXRecyclerView.setLoadHide();
        } else {
            mXRecyclerView.setLoadComplete(false);
        }

        mAdapter.addAll(billVO.bills);
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
