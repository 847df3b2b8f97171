/*
 * Shows the withdrawal history as a pull-to-refresh, load-more list and opens a record's details
 * when a row is tapped. onAttach injects the presenter before onCreateView uses it to request page
 * 1. User gestures set MODE and ask the presenter for a page. The presenter answers through
 * showWithdrawRecord, which reads MODE to decide whether to replace or append rows and whether to
 * advance nowPage.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.record;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.Application;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsActivity;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.record.dagger.DaggerWithdrawRecordComponent;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.record.dagger.WithdrawRecordModule;
import com.ellaria.gechuan.driver.module.vo.WithdrawRecordVO;
import com.ellaria.gechuan.view.refreshview.ExRefreshView;
import com.ellaria.gechuan.view.refreshview.RefreshViewListener;

import java.util.List;

import javax.inject.Inject;

public class WithdrawRecordFragment extends BaseFragment implements WithdrawRecordContract.View, RefreshViewListener {

    @BindView(R.id.ex_refresh_view)
    ExRefreshView mExRefreshView;
    @Inject
    WithdrawRecordPresenter mPresenter;

    /**
     * Last page loaded successfully; it starts at 1 because the first request asks for page 1.
     */
    private int nowPage = 1;
    private final int REFRESH = 0; // 刷新
    private final int LOAD_MORE = 1; // 加载更多
    /**
     * Set by onRefresh and onLoadMore before each request and read when the result arrives; the
     * initial page-1 request runs as REFRESH.
     */
    private int MODE = REFRESH;
    private WithdrawRecordAdapter adapter;

    public static WithdrawRecordFragment newInstance() {

        Bundle args = new Bundle();

        WithdrawRecordFragment fragment = new WithdrawRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_withdrawale_record, container, false);
        ButterKnife.bind(this, mView);
        initView();
        mPresenter.withdrawRecord(nowPage);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerWithdrawRecordComponent.builder()
                .appComponent(Application.getAppComponent())
                .withdrawRecordModule(new WithdrawRecordModule(this))
                .build()
                .inject(this);
    }

    private void initView() {
        mExRefreshView.setRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mExRefreshView.setLayoutManager(manager);
        adapter = new WithdrawRecordAdapter(getContext());
        mExRefreshView.setAdapter(adapter);
        adapter.setOnItemClickListener((position, view, item) -> {
            WithdrawDetailsActivity.actionStart(getContext(), item.cashUuid);
        });

    }

    @Override
    public void showWithdrawRecord(List<WithdrawRecordVO> data) {
        mExRefreshView.setRefreshing(false);
        if (MODE == REFRESH) {
            adapter.clear();
            mExRefreshView.hasNoMoreData(false);
        }
        // A null or empty page marks the end of the data and leaves nowPage unchanged, so the next
        // load-more asks for the same page again.
        if (data == null || data.size() <= 0) {
            mExRefreshView.hasNoMoreData(true);
        } else {
            adapter.addAll(data);
            // Only a non-empty load-more advances the page: with nowPage at 2, onLoadMore requests
            // page 3 and this line makes nowPage 3. Refresh results leave it at 1.
            if (MODE == LOAD_MORE) nowPage++;
        }
    }

    @Override
    public void onRefresh() {
        MODE = REFRESH;
        nowPage = 1;
        mPresenter.withdrawRecord(nowPage);
    }

    @Override
    public void onLoadMore() {
        MODE = LOAD_MORE;
        // Requests the next page without changing nowPage yet, so a failed or empty response does
        // not skip a page.
        mPresenter.withdrawRecord(nowPage + 1);
    }

    @Override
    public boolean isActive() {
        return false;
    }

}
