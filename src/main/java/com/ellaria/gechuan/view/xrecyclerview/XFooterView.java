/*
 * Footer row that shows a status text and the LinearLoading bars, switching both for each load
 * state it is told about. It starts hidden. initView is the only state method that makes it
 * visible, so loading, loadComplete and loadFailed change the text and spinner without showing a
 * hidden footer.
 */
package com.ellaria.gechuan.view.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellaria.gechuan.base.R;

public class XFooterView extends LinearLayout implements IFooterListener {

    private TextView mTvFooter;

    private LinearLoading mXLoadView;


    public XFooterView(Context context) {
        this(context, null);
    }

    public XFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        // Inflates into this layout and then looks up the text and the spinner, so the layout must
        // contain both ids.
        LayoutInflater.from(context).inflate(R.layout.x_footer_view, this);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTvFooter = findViewById(R.id.tv_footer);
        mXLoadView = findViewById(R.id.x_load_view);
        setVisibility(GONE);
    }

    @Override
    public void hideView() {
        setVisibility(GONE);
    }

    @Override
    public void initView() {
        setVisibility(VISIBLE);
        mTvFooter.setText("上拉加载更多...");
        // Stops any spinner left from a previous load; this also sets the bars to GONE, which is
        // what lets a later showLoading start them.
        mXLoadView.hideLoading();
    }

    @Override
    public void loading() {
        mTvFooter.setText("正在加载...");
        mXLoadView.showLoading();
    }

    @Override
    public void loadComplete() {
        mTvFooter.setText("加载完成");
        mXLoadView.hideLoading();
    }

    @Override
    public void loadFailed() {
        mTvFooter.setText("加载失败");
        mXLoadView.hideLoading();
    }

}
