/*
 * Lets the user write feedback of up to 100 characters and browse earlier feedback in a list with
 * pull-to-refresh and load-more. onAttach injects the presenter, then onCreateView binds the views
 * and requests page 1. Each text edit updates the character counter and the send button, and the
 * send button submits the text through the presenter. Results come back through showFeedbacks,
 * which acts on MODE and nowPage; onRefresh sets both before its request, and onLoadMore sets
 * MODE and asks for the page after nowPage.
 */
package com.ellaria.gechuan.driver.module.main.mine.help.feedback;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.Application;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.module.main.mine.help.feedback.dagger.DaggerFeedbackComponent;
import com.ellaria.gechuan.driver.module.main.mine.help.feedback.dagger.FeedbackModule;
import com.ellaria.gechuan.driver.module.vo.FeedbackVO;
import com.ellaria.gechuan.driver.util.EmojiFilter;
import com.ellaria.gechuan.driver.widget.XScrollView;

import java.util.List;

import javax.inject.Inject;

/**
 * @Desc 反馈
 */
public class FeedbackFragment extends BaseFragment implements FeedbackContract.View,
        TextWatcher, SwipeRefreshLayout.OnRefreshListener, XScrollView.XScrollViewListener {

    /**
     * MODE tells showFeedbacks whether an incoming page replaces the list (REFRESH) or is appended
     * to it (LOADMORE). nowPage is the 1-based page last loaded.
     */
    final int REFRESH = 0;
    final int LOADMORE = 1;
    int MODE = REFRESH;//刷新、加载更多标识
    int nowPage = 1;

    @Inject
    FeedbackPresenter mPresenter;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.scroll_view)
    XScrollView mScrollView;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.btn_push)
    Button mBtnPush;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    FeedbackAdapter adapter;
    LinearLayoutManager linearLayoutManager;

    public static FeedbackFragment newInstance() {
        Bundle args = new Bundle();

        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_feedback, container, false);
        ButterKnife.bind(this, mView);
        initView();
        // mPresenter is non-null here only because the framework calls onAttach, which runs the
        // injection, before onCreateView.
        mPresenter.reqFeedbacks(nowPage);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The module gets this fragment as the view, so the presenter it builds reports to this
        // instance.
        DaggerFeedbackComponent.builder()
                .appComponent(Application.getAppComponent())
                .feedbackModule(new FeedbackModule(this))
                .build()
                .inject(this);
    }

    private void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mScrollView.setXScrollViewListener(this);
        mEtContent.addTextChangedListener(this);
        // Replaces any earlier input filters, leaving the emoji filter as the only one.
        mEtContent.setFilters(new InputFilter[]{new EmojiFilter()});
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new FeedbackAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        // Turning off nested scrolling leaves the scrolling to the enclosing XScrollView instead
        // of the list.
        mRecyclerView.setNestedScrollingEnabled(false);

        if (AppConfig.isTaxi())
            mEtContent.setHint(R.string.feedback_hint);
        else
            mEtContent.setHint(R.string.feedback_hint);
    }

    @OnClick({R.id.btn_push})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_push:
                // Text made only of whitespace counts as empty, but the untrimmed text is what
                // gets sent.
                if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    toast("反馈内容不能为空");
                } else {
                    mPresenter.addFeedback(mEtContent.getText().toString());
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Editable editable = mEtContent.getText();
        // The counter and button state are worked out again from the whole field on every change,
        // so they stay correct after a paste or a setText call.
        int len = editable.length();
        mTvAccount.setText(len + "/100");
        if (len <= 0) {
            mBtnPush.setBackgroundResource(R.drawable.dra_dark_btn_cant_press);
            mBtnPush.setEnabled(false);
        } else {
            mBtnPush.setBackgroundResource(R.drawable.sel_dark_btn);
            mBtnPush.setEnabled(true);
        }
        if (len >= 100)
            mTvAccount.setTextColor(getResources().getColor(R.color.red));
        else
            mTvAccount.setTextColor(getResources().getColor(R.color.text_6b7886));
        // Pasting 120 characters cuts the text back to the first 100. The setText call fires this
        // callback again with length 100, which then only refreshes the counter. The caret keeps
        // its old end position unless that position is past the new end (say 120), in which case
        // it moves to 100.
        if (len > 100) {
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            //截取新字符串
            String newStr = str.substring(0, 100);
            mEtContent.setText(newStr);
            editable = mEtContent.getText();

            //新字符串的长度
            int newLen = editable.length();
            //旧光标位置超过字符串长度
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }
            //设置新光标所在的位置
            Selection.setSelection(editable, selEndIndex);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void showFeedbacks(List<FeedbackVO> feedbackVOS) {

        mSwipeRefreshLayout.setRefreshing(false);
        mScrollView.stopLoadMore();
        // A null or empty page stops the loading indicators and shows the no-more hint, and leaves
        // the current list as it is.
        if (feedbackVOS != null && feedbackVOS.size() > 0) {
            if (MODE == REFRESH)
                adapter.clear();
            adapter.addAll(feedbackVOS);
            if (MODE == LOADMORE)
                nowPage += 1;
        } else
            mScrollView.showNoMoreHint();
    }

    @Override
    public void reqFeedbacksFail() {
        mSwipeRefreshLayout.setRefreshing(false);
        mScrollView.stopLoadMore();
    }

    @Override
    public void addFeedbackSucc() {
        toast(getResources().getString(R.string.push_success));
        // Clearing the field also fires onTextChanged, which disables the send button. The list is
        // then reloaded from page 1.
        mEtContent.setText("");
        adapter.clear();
        nowPage = 1;
        mPresenter.reqFeedbacks(nowPage);
    }

    @Override
    public void addFeedbackFail(int errCode, String errMessage) {
        toast(errMessage);
    }


    @Override
    public boolean isActive() {
        return false;
    }


    @Override
    public void onRefresh() {
        MODE = REFRESH;
        nowPage = 1;
        mPresenter.reqFeedbacks(nowPage);
    }

    @Override
    public void onLoadMore() {
        MODE = LOADMORE;
        // Asks for the next page; nowPage moves on only when that page arrives, so a scroll to
        // the bottom after page 1 requests page 2.
        mPresenter.reqFeedbacks(nowPage + 1);
    }
}
