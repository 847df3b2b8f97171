/*
 * Shows assessment figures for a chosen date range. onAttach() builds the component and injects
 * the presenter. onCreateView() binds the views, registers as the time table's date listener and
 * makes a first request with the table's current range, and onDate() repeats that request whenever
 * the range changes. The presenter calls back into showAssessmentStatistical(), which formats each
 * field into its text view.
 */
package com.ellaria.gechuan.driver.module.main.mine.statistical;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.Application;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.module.main.mine.statistical.dagger.AssessmentStatisticalModule;
import com.ellaria.gechuan.driver.module.main.mine.statistical.dagger.DaggerAssessmentStatisticalComponent;
import com.ellaria.gechuan.driver.module.vo.AssessmentStatisticalVO;
import com.ellaria.gechuan.driver.widget.TimeTable;
import com.ellaria.gechuan.utils.TypeUtils;

import javax.inject.Inject;

/**
 * 功能：考核统计
 */

public class AssessmentStatisticalFragment extends BaseFragment implements AssessmentStatisticalContract.View, TimeTable.DateListener {

    @Inject
    AssessmentStatisticalPresenter mPresenter;

    @BindView(R.id.time_table)
    TimeTable mTimeTable;
    @BindView(R.id.tv_order_count)
    TextView mTvOrderCount;
    @BindView(R.id.tv_complete_order_count)
    TextView mTvCompleteOrderCount;
    @BindView(R.id.tv_order_probability)
    TextView mTvOrderProbability;
    @BindView(R.id.tv_order_recode)
    TextView mTvOrderRecode;
    @BindView(R.id.tv_income_recode)
    TextView mTvIncomeRecode;
    @BindView(R.id.tv_avg_score)
    TextView mTvAvgScore;
    @BindView(R.id.tv_complaints_count)
    TextView mTvComplaintsCount;

    /**
     * The arguments bundle is left empty, and nothing in this class reads from it.
     */
    public static AssessmentStatisticalFragment newInstance() {
        Bundle args = new Bundle();
        AssessmentStatisticalFragment fragment = new AssessmentStatisticalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_assessment_statistical, container, false);
        // Binding must come before mTimeTable is used just below, because that field is null until
        // bound.
        ButterKnife.bind(this, mView);

        mTimeTable.setDateListener(this);

        // 请求数据
        mPresenter.reqAssessmentStatistical(mTimeTable.getStartDate(), mTimeTable.getEndDate());

        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to happen here, before onCreateView, because onCreateView calls mPresenter
        // right away. The module receives this fragment as the view the presenter calls back.
        DaggerAssessmentStatisticalComponent.builder()
                .appComponent(Application.getAppComponent())
                .assessmentStatisticalModule(new AssessmentStatisticalModule(this))
                .build()
                .inject(this);
    }

    /**
     * Numeric fields are turned into text with + "" and placed into format strings.
     * order_probability is set as it is, and average_score goes through Double.valueOf and then
     * TypeUtils.getValue2.
     */
    @Override
    public void showAssessmentStatistical(AssessmentStatisticalVO assessmentStatistical) {
        // 接单数
        mTvOrderCount.setText(getString(R.string.order_unit, assessmentStatistical.order_count + ""));
        // 完成单数
        mTvCompleteOrderCount.setText(getString(R.string.order_unit, assessmentStatistical.complete_order_count + ""));
        // 准点率
        mTvOrderProbability.setText(assessmentStatistical.order_probability);
        // 总线路添加订单数
        mTvOrderRecode.setText(getString(R.string.yuan, assessmentStatistical.order_recode + ""));
        // 总金额
        mTvIncomeRecode.setText(getString(R.string.yuan, assessmentStatistical.income_recode + ""));
        // 平均评分
        mTvAvgScore.setText(TypeUtils.getValue2(Double.valueOf(assessmentStatistical.average_score)));
        // 被投诉数量
        mTvComplaintsCount.setText(getString(R.string.count, assessmentStatistical.complaints_count + ""));
    }

    /**
     * Called by the time table with the new start and end dates, and each change sends a fresh
     * request through the same presenter.
     */
    @Override
    public void onDate(String sDate, String eDate) {
        // 请求数据
        mPresenter.reqAssessmentStatistical(sDate, eDate);
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
