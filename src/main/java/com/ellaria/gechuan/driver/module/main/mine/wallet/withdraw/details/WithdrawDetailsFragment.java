/*
 * Shows one withdrawal record. newInstance stores the cashUuid in the arguments, and onAttach
 * builds the details component so that mPresenter is injected before onCreateView runs.
 * onCreateView binds the text views and asks the presenter to load the record, which comes back
 * through showWithdrawDetails. onDestroyView calls unsubscribe on the presenter.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.details;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.Application;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.details.dagger.DaggerWithdrawDetailsComponent;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.details.dagger.WithdrawDetailsModule;
import com.ellaria.gechuan.driver.module.vo.WithdrawDetailVO;
import com.ellaria.gechuan.driver.util.TimeUtils;

import javax.inject.Inject;

public class WithdrawDetailsFragment extends BaseFragment implements WithdrawDetailsContract.View {

    @Inject
    WithdrawDetailsPresenter mPresenter;

    @BindView(R.id.tv_withdraw_fee)
    TextView mTvWithDrawFee;
    @BindView(R.id.tv_withdraw_way)
    TextView mTvWithDrawWay;
    @BindView(R.id.tv_withdraw_account_name)
    TextView mTvWithdrawAccountName;
    @BindView(R.id.tv_withdraw_account)
    TextView mTvWithdrawAccount;
    @BindView(R.id.tv_poundage)
    TextView mTvPoundage;
    @BindView(R.id.tv_apply_time)
    TextView mTvApplyTime;
    @BindView(R.id.tv_audit_time)
    TextView mTvAuditTime;
    @BindView(R.id.tv_audit_result)
    TextView mTvAuditResult;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;

    private String cashUuid;

    public WithdrawDetailsFragment() {
    }

    /**
     * The id travels in the arguments bundle under the same key onCreateView reads.
     */
    public static WithdrawDetailsFragment newInstance(String cashUuid) {
        Bundle args = new Bundle();
        args.putString("cashUuid",cashUuid);
        WithdrawDetailsFragment fragment = new WithdrawDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binding must happen before the load request, because the result is written into the bound
     * text views; the id comes from the arguments set by newInstance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_withdraw_details, container, false);
        ButterKnife.bind(this, mView);

        String cashUuid=getArguments().getString("cashUuid");
        mPresenter.withdrawDetails(cashUuid);
        return mView;
    }

    /**
     * Injection runs here, before onCreateView first uses mPresenter; the module is given this
     * fragment, which becomes the presenter's view.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerWithdrawDetailsComponent.builder().appComponent(Application.getAppComponent())
                .withdrawDetailsModule(new WithdrawDetailsModule(this)).build().inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.unsubscribe();
    }

    /**
     * The fee is turned into text by string concatenation before it is formatted into the
     * withdraw_fee string.
     */
    @Override
    public void showWithdrawDetails(WithdrawDetailVO withdrawDetails) {
        mTvWithDrawFee.setText(getString(R.string.withdraw_fee, withdrawDetails.withdrawalFee + ""));
        // Way codes 1, 2 and 3 each pick a way label and show the poundage with the yuan format;
        // any other code leaves both views as they were. For example, way 2 shows the weixin
        // label, while way 4 changes neither view.
        if (withdrawDetails.withrawalWay == 1) {
            mTvWithDrawWay.setText(getResources().getString(R.string.withdrawal_to_card));
            mTvPoundage.setText(getString(R.string.yuan, withdrawDetails.poundage + ""));
        } else if (withdrawDetails.withrawalWay == 2) {
            mTvWithDrawWay.setText(getResources().getString(R.string.withdrawal_to_weixin));
            mTvPoundage.setText(getString(R.string.yuan, withdrawDetails.poundage + ""));
        }else if (withdrawDetails.withrawalWay == 3) {
            mTvWithDrawWay.setText(getResources().getString(R.string.withdrawal_to_zhifubao));
            mTvPoundage.setText(getString(R.string.yuan, withdrawDetails.poundage + ""));
        }
        mTvWithdrawAccountName.setText(withdrawDetails.withdrawalAccountName);
        mTvWithdrawAccount.setText(withdrawDetails.withdrawalAccount);
        mTvApplyTime.setText(TimeUtils.paseDateAndTime(withdrawDetails.applyTime));


        // A zero auditTime shows as empty text; any other value is formatted by
        // TimeUtils.paseDateAndTime, like applyTime.
        mTvAuditTime.setText(withdrawDetails.auditTime==0?"":TimeUtils.paseDateAndTime(withdrawDetails.auditTime));
        // auditResult 1 and 3 map straight to fixed labels. For 2 the label depends on
        // withdrawalStatus: statuses 1 and 2 have their own labels, and every other status, such
        // as 3, gets the third label. Any other auditResult leaves the view unchanged.
        if (withdrawDetails.auditResult == 1) {
            mTvAuditResult.setText("待审核");
        } else if(withdrawDetails.auditResult == 2) {
            if(withdrawDetails.withdrawalStatus == 1){
                mTvAuditResult.setText("提现中");
            }else if(withdrawDetails.withdrawalStatus == 2){
                mTvAuditResult.setText("提现成功");
            }else {
                mTvAuditResult.setText("提现失败");
            }
        }   else if (withdrawDetails.auditResult == 3) {
            mTvAuditResult.setText("审核失败");
        }
        // A null or empty remark shows the none string instead.
        mTvRemark.setText(TextUtils.isEmpty(withdrawDetails.remark) ? getString(R.string.none) : withdrawDetails.remark);

    }

    @Override
    public boolean isActive() {
        return false;

    }
}
