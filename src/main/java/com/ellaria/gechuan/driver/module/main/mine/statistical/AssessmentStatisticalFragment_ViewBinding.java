/*
 * Binds the fragment's time table and seven text views from an inflated layout, and clears them
 * later. The constructor looks up each id and casts it to the field's type, so a missing or
 * wrongly typed view fails at bind time. unbind() nulls every field and can run only once.
 */
package com.ellaria.gechuan.driver.module.main.mine.statistical;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.widget.TimeTable;

public class AssessmentStatisticalFragment_ViewBinding implements Unbinder {
  private AssessmentStatisticalFragment target;

  public AssessmentStatisticalFragment_ViewBinding(AssessmentStatisticalFragment target,
      View source) {
    this.target = target;

    // Each lookup passes the field's name, so a failure points at the field that could not be
    // bound.
    target.mTimeTable = Utils.findRequiredViewAsType(source, R.id.time_table, "field 'mTimeTable'", TimeTable.class);
    target.mTvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'mTvOrderCount'", TextView.class);
    target.mTvCompleteOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_complete_order_count, "field 'mTvCompleteOrderCount'", TextView.class);
    target.mTvOrderProbability = Utils.findRequiredViewAsType(source, R.id.tv_order_probability, "field 'mTvOrderProbability'", TextView.class);
    target.mTvOrderRecode = Utils.findRequiredViewAsType(source, R.id.tv_order_recode, "field 'mTvOrderRecode'", TextView.class);
    target.mTvIncomeRecode = Utils.findRequiredViewAsType(source, R.id.tv_income_recode, "field 'mTvIncomeRecode'", TextView.class);
    target.mTvAvgScore = Utils.findRequiredViewAsType(source, R.id.tv_avg_score, "field 'mTvAvgScore'", TextView.class);
    target.mTvComplaintsCount = Utils.findRequiredViewAsType(source, R.id.tv_complaints_count, "field 'mTvComplaintsCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AssessmentStatisticalFragment target = this.target;
    // A second unbind() throws IllegalStateException, because the first one already cleared target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the old view tree.
    target.mTimeTable = null;
    target.mTvOrderCount = null;
    target.mTvCompleteOrderCount = null;
    target.mTvOrderProbability = null;
    target.mTvOrderRecode = null;
    target.mTvIncomeRecode = null;
    target.mTvAvgScore = null;
    target.mTvComplaintsCount = null;
  }
}
