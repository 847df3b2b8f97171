/*
 * Shows the driver's rating summary and a paged list of yesterday's passenger comments. Injection
 * runs in onAttach, then onCreateView binds views, sets up a tag grid and a comment list, and
 * requests both the summary and page 1. Pull-to-refresh resets to page 1 and asks for both again;
 * scrolling to the bottom asks only for the next comment page. The shared nowPage and MODEL fields
 * record which kind of request was made last, so the callbacks know whether to replace or append
 * comments and whether to roll the page back on failure.
 */
package com.ellaria.gechuan.driver.module.main.mine.evaluation;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.Application;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.module.main.mine.evaluation.dagger.DaggerEvaluationComponent;
import com.ellaria.gechuan.driver.module.main.mine.evaluation.dagger.EvaluationModule;
import com.ellaria.gechuan.driver.module.vo.CommentVO;
import com.ellaria.gechuan.driver.module.vo.EvaluationVO;
import com.ellaria.gechuan.driver.widget.Start;
import com.ellaria.gechuan.driver.widget.XScrollView;
import com.ellaria.gechuan.view.HeadView;

import java.util.List;

import javax.inject.Inject;

public class EvaluationFragment extends BaseFragment implements EvaluationContract.View, XScrollView.XScrollViewListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.head_view)
    HeadView mHeadView;

    @Inject
    EvaluationPresenter mPresenter;

    @BindView(R.id.tv_average_score)
    TextView mTvAverageScore;

    @BindView(R.id.tv_cumulative_score)
    TextView mTvCumulativeScore;

    @BindView(R.id.tv_cumulative_order)
    TextView mTvCumulativeOrder;

    @BindView(R.id.start)
    Start mStart;

    @BindView(R.id.progress_bar1)
    ProgressBar mProgressBar1;

    @BindView(R.id.progress_bar2)
    ProgressBar mProgressBar2;

    @BindView(R.id.progress_bar3)
    ProgressBar mProgressBar3;

    @BindView(R.id.progress_bar4)
    ProgressBar mProgressBar4;

    @BindView(R.id.progress_bar5)
    ProgressBar mProgressBar5;

    @BindView(R.id.tv_evaluation)
    TextView mTvEvaluation;

    @BindView(R.id.rv_tag)
    RecyclerView mRvTag;

    @BindView(R.id.rv_evaluation)
    RecyclerView mRvEvaluation;

    TagAdapter tagAdapter;

    EvaluationAdapter evaluationAdapter;

    GridLayoutManager gridLayoutManager;

    @BindView(R.id.tv_start_level_1_order_number)
    TextView mTvStartLevel1OrderNumber;

    @BindView(R.id.tv_start_level_2_order_number)
    TextView mTvStartLevel2OrderNumber;

    @BindView(R.id.tv_start_level_3_order_number)
    TextView mTvStartLevel3OrderNumber;

    @BindView(R.id.tv_start_level_4_order_number)
    TextView mTvStartLevel4OrderNumber;

    @BindView(R.id.tv_start_level_5_order_number)
    TextView mTvStartLevel5OrderNumber;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.scrollView)
    XScrollView mXScrollView;

    LinearLayoutManager linearLayoutManager;

    /**
     * Page of the latest comment request; it starts at 1 and is raised before each load-more
     * request.
     */
    int nowPage=1;

    final int REFRESH = 0;
    final int LOADMORE = 1;
    /**
     * Mode of the latest comment request: REFRESH clears the list on success, while LOADMORE
     * appends and undoes the page increment on failure.
     */
    int MODEL = REFRESH;



    public static EvaluationFragment newInstance(){
        // No arguments are passed; the bundle is empty.
        Bundle args = new Bundle();

        EvaluationFragment fragment = new EvaluationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_evaluation,container,false);
        // Views must be bound before initView, which touches the lists, the scroll view and the
        // swipe layout.
        ButterKnife.bind(this,mView);

        initView();

        // The presenter was injected in onAttach, which runs before onCreateView, so it is ready
        // here.
        mPresenter.reqEvaluation();
        mPresenter.reqYesterdayEvaluates(nowPage);

        return mView;
    }

    public void initView(){

        // Tags are laid out three per row.
        gridLayoutManager = new GridLayoutManager(getContext(),3);

        mRvTag.setLayoutManager(gridLayoutManager);

        tagAdapter = new TagAdapter(getContext());

        mRvTag.setAdapter(tagAdapter);

        // Nested scrolling is disabled, the usual setup for a RecyclerView placed within a
        // scrolling parent such as mXScrollView.
        mRvTag.setFocusable(false);
        mRvTag.setNestedScrollingEnabled(false);

        linearLayoutManager = new LinearLayoutManager(getContext());

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRvEvaluation.setLayoutManager(linearLayoutManager);

        evaluationAdapter = new EvaluationAdapter(getContext());

        mRvEvaluation.setAdapter(evaluationAdapter);

        mRvEvaluation.setFocusable(false);

        mRvEvaluation.setNestedScrollingEnabled(false);

        // The fragment itself handles load-more from the scroll view and refresh from the swipe
        // layout.
        mXScrollView.setXScrollViewListener(this);

        mSwipeRefreshLayout.setOnRefreshListener(this);

    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Builds the component with this fragment as the view; inject then sets mPresenter.
        DaggerEvaluationComponent.builder().appComponent(Application.getAppComponent())
                .evaluationModule(new EvaluationModule(this))
                .build()
                .inject(this);

    }

    @Override
    public void showEvaluation(EvaluationVO evaluationVO) {
        // Any summary response ends both the refresh spinner and the load-more state.
        mSwipeRefreshLayout.setRefreshing(false);
        mXScrollView.stopLoadMore();
        // Concatenating with an empty string turns the number into text.
        mTvAverageScore.setText(""+evaluationVO.averageScore);

        mTvCumulativeScore.setText(""+evaluationVO.cumulativeScore);

        mTvCumulativeOrder.setText(""+evaluationVO.cumulativeOrder);

        mStart.setLevel(evaluationVO.averageScore);

        // Each star bar is scaled to the total order count, so a bar shows its star's share; for
        // example, 40 orders with 10 five-star ratings fill a quarter of bar 5.
        mProgressBar5.setMax(evaluationVO.cumulativeOrder);
        mProgressBar4.setMax(evaluationVO.cumulativeOrder);
        mProgressBar3.setMax(evaluationVO.cumulativeOrder);
        mProgressBar2.setMax(evaluationVO.cumulativeOrder);
        mProgressBar1.setMax(evaluationVO.cumulativeOrder);


        // Without star counts, the bars keep their previous progress and only the labels reset to
        // 0.
        if (evaluationVO.commonStarCountDto!=null) {

            mProgressBar1.setProgress(evaluationVO.commonStarCountDto.starOne);
            mProgressBar2.setProgress(evaluationVO.commonStarCountDto.starTwo);
            mProgressBar3.setProgress(evaluationVO.commonStarCountDto.starThree);
            mProgressBar4.setProgress(evaluationVO.commonStarCountDto.starFour);
            mProgressBar5.setProgress(evaluationVO.commonStarCountDto.starFive);

            mTvStartLevel1OrderNumber.setText(getString(R.string.order_unit,""+evaluationVO.commonStarCountDto.starOne));
            mTvStartLevel2OrderNumber.setText(getString(R.string.order_unit,""+evaluationVO.commonStarCountDto.starTwo));
            mTvStartLevel3OrderNumber.setText(getString(R.string.order_unit,""+evaluationVO.commonStarCountDto.starThree));
            mTvStartLevel4OrderNumber.setText(getString(R.string.order_unit,""+evaluationVO.commonStarCountDto.starFour));
            mTvStartLevel5OrderNumber.setText(getString(R.string.order_unit,""+evaluationVO.commonStarCountDto.starFive));
        }else {
            mTvStartLevel1OrderNumber.setText(getString(R.string.order_unit,"0"));
            mTvStartLevel2OrderNumber.setText(getString(R.string.order_unit,"0"));
            mTvStartLevel3OrderNumber.setText(getString(R.string.order_unit,"0"));
            mTvStartLevel4OrderNumber.setText(getString(R.string.order_unit,"0"));
            mTvStartLevel5OrderNumber.setText(getString(R.string.order_unit,"0"));
        }


        // A missing or empty tag list leaves the tags shown earlier in place.
        if (evaluationVO.tags != null && evaluationVO.tags.size() > 0 ) {
            tagAdapter.clear();
            tagAdapter.addAll(evaluationVO.tags);
        }



    }

    @Override
    public void reqFail(int code, String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A failed load-more gives back the page it claimed, so the next attempt asks for the same
        // page; for example, if page 3 fails, nowPage returns to 2 and the next onLoadMore asks
        // for 3 again.
        if (MODEL == LOADMORE) nowPage--;

        mXScrollView.stopLoadMore();
        // A message is shown as a toast; with no message, the failure is shown as the end of the
        // list.
        if (!TextUtils.isEmpty(msg)) {
            toast(msg);
        }else {
            mXScrollView.showNoMoreHint();
        }


    }

    @Override
    public void showYesterdayEvaluates(List<CommentVO> data) {

        mSwipeRefreshLayout.setRefreshing(false);
        mXScrollView.stopLoadMore();

        // A refresh replaces the list; a load-more keeps the existing rows and appends.
        if (MODEL == REFRESH)  evaluationAdapter.clear();

        if (data!=null && data.size() > 0) {

            evaluationAdapter.addAll(data);
        }else {

            // An empty or missing page is shown as the end of the comments.
            mXScrollView.showNoMoreHint();
        }


    }

    @Override
    public void onRefresh() {
        // Resets paging first; comments are requested before the summary.
        MODEL = REFRESH;
        nowPage = 1;
        mPresenter.reqYesterdayEvaluates(nowPage);
        mPresenter.reqEvaluation();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onLoadMore() {
        MODEL=LOADMORE;
        // The pre-increment means the request carries the new page; from page 1 it sends 2.
        mPresenter.reqYesterdayEvaluates(++nowPage);
    }
}
