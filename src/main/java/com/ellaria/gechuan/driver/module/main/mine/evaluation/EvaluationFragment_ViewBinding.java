/*
 * Connects an EvaluationFragment's view fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up each view under the given source by resource id,
 * casts it to the field's type and stores it on the fragment. unbind then releases the fragment
 * and sets all those fields back to null. The constructor must run once the layout exists, and
 * unbind may be called only once per binding.
 */
package com.ellaria.gechuan.driver.module.main.mine.evaluation;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.widget.Start;
import com.ellaria.gechuan.driver.widget.XScrollView;
import com.ellaria.gechuan.view.HeadView;

public class EvaluationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private EvaluationFragment target;

  /**
   * source is the root view to search. Every lookup is required, so a layout that lacks one of
   * these ids, or holds a view of another class there, fails here rather than leaving a null
   * field.
   */
  public EvaluationFragment_ViewBinding(EvaluationFragment target, View source) {
    this.target = target;

    // The quoted text names the field for the error message raised when the lookup fails.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mXScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mXScrollView'", XScrollView.class);
    target.mStart = Utils.findRequiredViewAsType(source, R.id.start, "field 'mStart'", Start.class);
    target.mTvAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'mTvAverageScore'", TextView.class);
    target.mTvCumulativeScore = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_score, "field 'mTvCumulativeScore'", TextView.class);
    target.mTvCumulativeOrder = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_order, "field 'mTvCumulativeOrder'", TextView.class);
    // Progress bars and count texts come in pairs for start levels 5 down to 1, and each pair is
    // bound from its own ids.
    target.mProgressBar5 = Utils.findRequiredViewAsType(source, R.id.progress_bar5, "field 'mProgressBar5'", ProgressBar.class);
    target.mTvStartLevel5OrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_start_level_5_order_number, "field 'mTvStartLevel5OrderNumber'", TextView.class);
    target.mProgressBar4 = Utils.findRequiredViewAsType(source, R.id.progress_bar4, "field 'mProgressBar4'", ProgressBar.class);
    target.mTvStartLevel4OrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_start_level_4_order_number, "field 'mTvStartLevel4OrderNumber'", TextView.class);
    target.mProgressBar3 = Utils.findRequiredViewAsType(source, R.id.progress_bar3, "field 'mProgressBar3'", ProgressBar.class);
    target.mTvStartLevel3OrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_start_level_3_order_number, "field 'mTvStartLevel3OrderNumber'", TextView.class);
    target.mProgressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar2, "field 'mProgressBar2'", ProgressBar.class);
    target.mTvStartLevel2OrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_start_level_2_order_number, "field 'mTvStartLevel2OrderNumber'", TextView.class);
    target.mProgressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar1, "field 'mProgressBar1'", ProgressBar.class);
    target.mTvStartLevel1OrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_start_level_1_order_number, "field 'mTvStartLevel1OrderNumber'", TextView.class);
    target.mRvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'mRvTag'", RecyclerView.class);
    target.mRvEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_evaluation, "field 'mRvEvaluation'", RecyclerView.class);
    target.mTvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'mTvEvaluation'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so that the null check and the clearing use one reference.
    EvaluationFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to these views, so they can be released
    // while the fragment object lives on.
    target.mHeadView = null;
    target.mSwipeRefreshLayout = null;
    target.mXScrollView = null;
    target.mStart = null;
    target.mTvAverageScore = null;
    target.mTvCumulativeScore = null;
    target.mTvCumulativeOrder = null;
    target.mProgressBar5 = null;
    target.mTvStartLevel5OrderNumber = null;
    target.mProgressBar4 = null;
    target.mTvStartLevel4OrderNumber = null;
    target.mProgressBar3 = null;
    target.mTvStartLevel3OrderNumber = null;
    target.mProgressBar2 = null;
    target.mTvStartLevel2OrderNumber = null;
    target.mProgressBar1 = null;
    target.mTvStartLevel1OrderNumber = null;
    target.mRvTag = null;
    target.mRvEvaluation = null;
    target.mTvEvaluation = null;
  }
}
