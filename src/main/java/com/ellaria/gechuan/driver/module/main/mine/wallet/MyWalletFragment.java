/*
 * Shows the driver's wallet balance and withdrawable amount and opens the bill, withdrawal, record
 * and rule screens. Injection in onAttach supplies the presenter before onCreateView uses it to
 * hide withdrawal controls. Each resume and each pull-to-refresh asks the presenter to reload; the
 * presenter then calls showDriverInfo, which fills the texts, stops the refresh spinner and
 * enables the withdraw button only on a configured weekday.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.api.ApiConfig;
import com.ellaria.gechuan.driver.common.Application;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.config.H5Type;
import com.ellaria.gechuan.driver.module.main.mine.wallet.bill.BillActivity;
import com.ellaria.gechuan.driver.module.main.mine.wallet.dagger.DaggerMyWalletComponent;
import com.ellaria.gechuan.driver.module.main.mine.wallet.dagger.MyWalletModule;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.WithdrawActivity;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordActivity;
import com.ellaria.gechuan.driver.module.vo.MyWalletVO;
import com.ellaria.gechuan.driver.module.web.H5Activity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的钱包.
 */
public class MyWalletFragment extends BaseFragment implements MyWalletContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onAttach by the Dagger component; the lifecycle and click methods below rely on it
     * being present.
     */
    @Inject
    MyWalletPresenter mPresenter;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.tv_balance)
    TextView mTvBalance;

    @BindView(R.id.tv_poundage_title)
    TextView mTvPoundageTitle;

    @BindView(R.id.btn_withdrawal)
    Button mBtnWithdrawal;

    @BindView(R.id.rl_bill)
    RelativeLayout mRlBill;

    @BindView(R.id.rl_withdrawal_record)
    RelativeLayout mRlWithdrawalRecord;

    @BindView(R.id.rl_specification)
    RelativeLayout mRlSpecification;


    public static MyWalletFragment newInstance() {
        Bundle args = new Bundle();
        MyWalletFragment fragment = new MyWalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_my_wallet, container, false);
        // Binding must happen before the fields below are touched; until then every @BindView
        // field is null.
        ButterKnife.bind(this, mView);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        //未开启司机提现时隐藏提现功能
        if (!mPresenter.isDriverWithdrawal()) {
            mBtnWithdrawal.setVisibility(View.GONE);
            mBtnWithdrawal.setEnabled(false);
            mTvPoundageTitle.setVisibility(View.GONE);
            mTvPoundageTitle.setEnabled(false);
            mRlWithdrawalRecord.setVisibility(View.GONE);
            mRlWithdrawalRecord.setEnabled(false);
            mRlSpecification.setVisibility(View.GONE);
        }
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds a fresh component on each attach, passing this fragment into the module as the
        // view the presenter reports to.
        DaggerMyWalletComponent.builder()
                .appComponent(Application.getAppComponent())
                .myWalletModule(new MyWalletModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from any screen opened here triggers a new load.
        mPresenter.reqDriverInfo();
    }

    @OnClick({R.id.rl_bill, R.id.btn_withdrawal, R.id.rl_withdrawal_record, R.id.rl_specification, R.id.img_head_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_bill:
                BillActivity.actionStart(getContext());
                break;
            case R.id.btn_withdrawal:
                WithdrawActivity.actionStart(getContext());
                break;
            case R.id.img_head_left:
                // The header's back image has no bound field, only this click case; it closes the
                // host activity.
                getActivity().finish();
                break;
            case R.id.rl_withdrawal_record:
                WithdrawRecordActivity.actionStart(getContext());
                break;
            case R.id.rl_specification:
                String rulePath = mPresenter.getRuleExplain();
                // An empty or null path stops here with a toast instead of opening a page at the
                // bare domain.
                if (TextUtils.isEmpty(rulePath)) {
                    toast("未获取到规则说明");
                    return;
                }
                // The configured path is appended to the app domain before the web screen opens it
                // as the rule explanation page.
                String ruleExplain = ApiConfig.APP_DOMAIN + rulePath;
                H5Activity.actionStart(getContext(), H5Type.EXPLAIN_RULE, ruleExplain);

                break;
            default:
                break;
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh uses the same load as onResume; the spinner is cleared in
        // showDriverInfo.
        mPresenter.reqDriverInfo();
    }

    @Override
    public void showDriverInfo(MyWalletVO myWalletVO) {
        List<Integer> withdrawalPeriod = mPresenter.getWithdrawalPeriod();
        mSwipeRefreshLayout.setRefreshing(false);
        // %.01f rounds to one decimal, so a total of 12.36 shows as 12.4; the withdrawable balance
        // below uses the same format.
        mTvBalance.setText(String.format("%.01f", myWalletVO.totalBlance));
        mBtnWithdrawal.setText("可提现" + String.format("%.01f", myWalletVO.balance));
        mTvPoundageTitle.setText(myWalletVO.poundageTitle);
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // 转换为周一=1 ... 周日=7
        int w = cal.get(Calendar.DAY_OF_WEEK);
        if (w == 1) {
            w = 7;
        } else {
            w -= 1;
        }
        // Each non-matching entry disables the button until a match enables it and stops the loop;
        // with periods [1, 3] on Wednesday, the first pass disables and the second enables.
        if (withdrawalPeriod != null && withdrawalPeriod.size() > 0) {
            for (int i = 0; i < withdrawalPeriod.size(); i++) {
                if (w == withdrawalPeriod.get(i)) {
                    mBtnWithdrawal.setEnabled(true);
                    mBtnWithdrawal.setBackgroundResource(R.drawable.sel_dark_btn);
                    break;
                } else {
                    mBtnWithdrawal.setEnabled(false);
                    mBtnWithdrawal.setBackgroundResource(R.drawable.dra_dark_btn_cant_press);
                }
            }
        } else {
            // A null or empty period list means withdrawal is never open, so the button stays
            // disabled.
            mBtnWithdrawal.setEnabled(false);
            mBtnWithdrawal.setBackgroundResource(R.drawable.dra_dark_btn_cant_press);
        }
    }
}
