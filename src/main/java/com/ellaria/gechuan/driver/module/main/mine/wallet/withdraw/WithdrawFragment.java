/*
 * Runs a wallet withdrawal screen. On view creation it binds widgets, shows zero placeholders,
 * asks the presenter for driver info and may block screenshots. When showDriverInfo delivers a
 * WithdrawalVO, the fragment keeps it in vo, and later calculations use its balance and fee
 * settings. Tapping one of three destination rows sets collectType and the checkmark, and the
 * amount watcher recomputes "actual to account" as amount minus fee; only the card destination
 * charges a fee. The submit button runs withdrawal()'s checks and hands the values to the
 * presenter, which reports back through withdrawSuccess or withdrawFail.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.Application;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.dagger.DaggerWithdrawComponent;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.dagger.WithdrawModule;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordActivity;
import com.ellaria.gechuan.driver.module.vo.WithdrawalVO;
import com.ellaria.gechuan.view.HeadView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * @description: 提现
 */

public class WithdrawFragment extends BaseFragment implements WithdrawContract.View {

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_withdrawal_to_the_card)
    TextView mTvWithdrawalToTheCard;
    @BindView(R.id.tv_withdrawal_to_the_weixin)
    TextView mTvWithdrawalToTheWeixin;
    @BindView(R.id.tv_withdrawal_to_the_zhifubao)
    TextView mTvWithdrawalToTheZhifubao;
    @BindView(R.id.iv_hook1)
    ImageView mIvHook1;
    @BindView(R.id.iv_hook2)
    ImageView mIvHook2;
    @BindView(R.id.iv_hook3)
    ImageView mIvHook3;
    @BindView(R.id.tv_can_be_withdrawal_amount)
    TextView mTvCanBeWithdrawalAmount;
    @BindView(R.id.tv_the_actual_to_account)
    TextView mTvTheActualToAccount;
    @BindView(R.id.tv_account_name)
    TextView mTvAccountName;
    @BindView(R.id.btn_withdrawal)
    Button mBtnWithdrawal;
    @BindView(R.id.et_withdrawal_account)
    EditText mEtWithdrawalAccount;
    @BindView(R.id.et_withdrawal_money)
    EditText mEtWithdrawalMoney;
    @BindView(R.id.et_login_password)
    EditText mEtLoginPassword;
    @BindView(R.id.rl_withdrawal_to_the_card)
    RelativeLayout mRlWithDrawalToCard;
    @BindView(R.id.rl_withdrawal_to_the_weixin)
    RelativeLayout mRlWithDrawalToWeiXin;
    @BindView(R.id.rl_withdrawal_to_the_zhifubao)
    RelativeLayout mRlWithDrawalToZhiFuBao;

    /**
     * Destination codes kept in collectType and passed unchanged to mPresenter.withdrawal; only
     * WITHDRAWAL_TO_CARD is charged a fee and must pass checkAccount.
     */
    private static final int WITHDRAWAL_TO_CARD = 1;
    private static final int WITHDRAWAL_TO_WEIXIN = 2;
    private static final int WITHDRAWAL_TO_ZHIFUBAO = 3;

    /**
     * Stays null until showDriverInfo runs; the card-row click and onTextChanged treat a null vo
     * as no fee.
     */
    private WithdrawalVO vo;
    /**
     * Starts at the card destination, so the card fee applies to amounts typed before any row is
     * tapped.
     */
    private int collectType = WITHDRAWAL_TO_CARD;

    /**
     * 保留一位小数
     */
    private static final int DECIMAL_DIGITS = 1;

    /**
     * Assigned by the Dagger inject call in onAttach, which the fragment lifecycle runs before
     * onCreateView uses it.
     */
    @Inject
    WithdrawPresenter mPresenter;

    /**
     * The arguments Bundle is empty; the screen loads its data through the presenter, not from
     * arguments.
     */
    public static WithdrawFragment newInstance() {

        Bundle args = new Bundle();

        WithdrawFragment fragment = new WithdrawFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_withdraw, container, false);
        // Binding must come before the setText calls below, because every @BindView field is null
        // until this line.
        ButterKnife.bind(this, mView);
        mTvCanBeWithdrawalAmount.setText(getString(R.string.can_be_withdrawal_amount, "0.0"));
        mTvTheActualToAccount.setText(getString(R.string.the_actual_to_account, "0.0"));
        mTvWithdrawalToTheCard.setText(R.string.withdrawal_to_the_card3);
        mTvWithdrawalToTheWeixin.setText(R.string.withdrawal_to_the_weixin2);
        mTvWithdrawalToTheZhifubao.setText(R.string.withdrawal_to_the_zhifubao2);
        // The reply arrives asynchronously through showDriverInfo, so vo may still be null while
        // the user starts typing.
        mPresenter.reqDriverInfo();
        // When the cached common config's isScreenshots() is true, FLAG_SECURE on the host window
        // stops screenshots and screen recording of this screen.
        if (mPresenter.getCommonConfig().isScreenshots()) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        return mView;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Builds the component from the app-wide component plus a module wrapping this view, then
        // injects mPresenter.
        DaggerWithdrawComponent.builder()
                .appComponent(Application.getAppComponent())
                .withdrawModule(new WithdrawModule(this))
                .build().inject(this);
    }

    @OnClick({R.id.btn_withdrawal, R.id.rl_withdrawal_to_the_card, R.id.rl_withdrawal_to_the_weixin, R.id.rl_withdrawal_to_the_zhifubao, R.id.rl_account_name})
    public void onClick(View view) {
        // Only the card branch computes this value; the wallet branches display the typed text
        // directly.
        double actualAccount = 0;
        switch (view.getId()) {
            case R.id.btn_withdrawal:
                withdrawal();
                break;
            case R.id.rl_withdrawal_to_the_card:
                collectType = WITHDRAWAL_TO_CARD;
                String money = TextUtils.isEmpty(mEtWithdrawalMoney.getText().toString())
                        ? "0.0" : mEtWithdrawalMoney.getText().toString();
                // Flat fee when poundageType is 1, otherwise a percentage. Example: for an amount
                // of 100, poundageMoney 2 gives 98, and percent 0.6 gives 100 - 0.6 = 99.4.
                double actual = Double.parseDouble(money) - (vo == null ? 0 : (vo.poundageType == 1 ? vo.poundageMoney : (vo.percent * Double.parseDouble(money) / 100)));
                // A fee larger than the amount would give a negative result, so it is clamped to
                // 0.
                actualAccount = actual < 0 ? 0 : actual;
                mTvTheActualToAccount.setText(getString(R.string.the_actual_to_account, actualAccount + ""));
                mTvWithdrawalToTheCard.setTextColor(getResources().getColor(R.color.text_primary));
                mTvWithdrawalToTheWeixin.setTextColor(getResources().getColor(R.color.text_aid_minor));
                mTvWithdrawalToTheZhifubao.setTextColor(getResources().getColor(R.color.text_aid_minor));
                mIvHook1.setVisibility(View.VISIBLE);
                mIvHook2.setVisibility(View.GONE);
                mIvHook3.setVisibility(View.GONE);
                break;
            // The WeChat and Alipay rows charge no fee, so the actual amount equals the typed
            // text, or "0.0" when it is empty.
            case R.id.rl_withdrawal_to_the_weixin:
                collectType = WITHDRAWAL_TO_WEIXIN;
                String weixinMoney = TextUtils.isEmpty(mEtWithdrawalMoney.getText().toString())
                        ? "0.0" : mEtWithdrawalMoney.getText().toString();
                mTvTheActualToAccount.setText(getString(R.string.the_actual_to_account, weixinMoney));
                mTvWithdrawalToTheCard.setTextColor(getResources().getColor(R.color.text_aid_minor));
                mTvWithdrawalToTheWeixin.setTextColor(getResources().getColor(R.color.text_primary));
                mTvWithdrawalToTheZhifubao.setTextColor(getResources().getColor(R.color.text_aid_minor));
                mIvHook1.setVisibility(View.GONE);
                mIvHook2.setVisibility(View.VISIBLE);
                mIvHook3.setVisibility(View.GONE);
                break;
            case R.id.rl_withdrawal_to_the_zhifubao:
                collectType = WITHDRAWAL_TO_ZHIFUBAO;
                String zhiFuBaoMoney = TextUtils.isEmpty(mEtWithdrawalMoney.getText().toString())
                        ? "0.0" : mEtWithdrawalMoney.getText().toString();
                mTvTheActualToAccount.setText(getString(R.string.the_actual_to_account, zhiFuBaoMoney));
                mTvWithdrawalToTheCard.setTextColor(getResources().getColor(R.color.text_aid_minor));
                mTvWithdrawalToTheWeixin.setTextColor(getResources().getColor(R.color.text_aid_minor));
                mTvWithdrawalToTheZhifubao.setTextColor(getResources().getColor(R.color.text_primary));
                mIvHook1.setVisibility(View.GONE);
                mIvHook2.setVisibility(View.GONE);
                mIvHook3.setVisibility(View.VISIBLE);
                break;
            // The account-name row is not editable; a tap only shows a toast.
            case R.id.rl_account_name:
                toast(getResources().getString(R.string.can_not_change));
                break;
        }
    }

    /**
     * Checks run in order: account, card format, amount present, amount positive, within balance,
     * covers the fee, then password. The first failure shows a toast and returns before the
     * presenter is called.
     */
    public void withdrawal() {
        String account = mEtWithdrawalAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            toast(getResources().getString(R.string.please_input_card_number));
            return;
        }
        // Only card withdrawals need the 16-or-19-digit format; WeChat and Alipay accounts only
        // need to be non-empty.
        if (collectType == WITHDRAWAL_TO_CARD && !checkAccount(account)) {
            toast(getResources().getString(R.string.invalid_format));
            return;
        }

        if (TextUtils.isEmpty(mEtWithdrawalMoney.getText().toString())) {
            toast(getResources().getString(R.string.please_input_money));
            return;
        }

        // The text watcher keeps this field to at most one decimal digit and no leading zero
        // before another digit.
        double money = Double.parseDouble(mEtWithdrawalMoney.getText().toString());

        if (money <= 0) {
            toast(getResources().getString(R.string.withdrawal_amount_more_than_zero));
            return;
        }

        // Compared against the balance shown in the "can be withdrawn" label.
        if (money > vo.balance) {
            toast(getResources().getString(R.string.withdrawal_amount_exceeds_the_limit));
            return;
        }


        // Same fee rule as the display: example, an amount of 50 with percent 1 gives a fee of
        // 0.5, while poundageType 1 always uses poundageMoney.
        double fee = 0;
        if (collectType == WITHDRAWAL_TO_WEIXIN || collectType == WITHDRAWAL_TO_ZHIFUBAO) {
            fee = 0;
        } else {
            fee = vo.poundageType == 1 ? vo.poundageMoney : (vo.percent * money / 100);
        }
        // An amount equal to the fee passes, which means the account receives 0.
        if (money < fee) {
            toast(getResources().getString(R.string.withdrawal_amount_is_not_enough_to_pay_the_fees));
            return;
        }

        String password = mEtLoginPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            toast(getResources().getString(R.string.for_security_please_enter_the_password));
            return;
        }

//提交数据
        mPresenter.withdrawal(money + "", account, collectType, password);
    }

    /**
     * Accepts exactly 16 or 19 ASCII-range digits with no spaces or separators; for example, an
     * 18-digit string is rejected.
     */
    public boolean checkAccount(String account) {
        String regExpression = "^(\\d{16}|\\d{19})$";
        Pattern pattern = Pattern.compile(regExpression);
        Matcher matcher = pattern.matcher(account);
        return matcher.matches();
    }

    /**
     * Forwarded by the TextWatcher during each change. Each setText below triggers this method
     * again with the corrected text before the current call continues.
     */
    @OnTextChanged(R.id.et_withdrawal_money)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        double poundageMoney = 0;
        if (TextUtils.isEmpty(s.toString())) {
        } else {
            if (s.toString().contains(".")) {
                // Truncates to one decimal digit. Example: "12.34" has '.' at index 2 and 5-1-2 =
                // 2 > 1, so it becomes subSequence(0, 4) = "12.3".
                if (s.length() - 1 - s.toString().indexOf(".") > DECIMAL_DIGITS) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + DECIMAL_DIGITS + 1);
                    mEtWithdrawalMoney.setText(s);
                    mEtWithdrawalMoney.setSelection(s.length());
                }
            }

            // A lone "." becomes "0." with the cursor after the dot.
            if (s.toString().trim().equals(".")) {
                s = "0" + s;
                mEtWithdrawalMoney.setText(s);
                mEtWithdrawalMoney.setSelection(2);
            }

            // Blocks leading zeros such as "05": the second character is not '.', so the field is
            // cut back to "0" and this call returns without updating the actual amount.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    mEtWithdrawalMoney.setText(s.subSequence(0, 1));
                    mEtWithdrawalMoney.setSelection(1);
                    return;
                }
            }
        }
        // The fee is applied only for the card destination and only once vo has loaded.
        if (collectType == WITHDRAWAL_TO_WEIXIN || collectType == WITHDRAWAL_TO_ZHIFUBAO) {
            poundageMoney = 0;
        } else if (vo != null) {
            poundageMoney= vo.poundageType == 1 ? vo.poundageMoney
                    : ((Double.parseDouble(TextUtils.isEmpty(s.toString()) ? "0" : s.toString()) * vo.percent) / 100);
        }
        double withdrawalMoney = Double.parseDouble(TextUtils.isEmpty(s.toString()) ? "0" : s.toString());
        // Clamped at 0. Example: 1.5 with a flat fee of 2 shows 0.0 rather than -0.5.
        double actualMoney = withdrawalMoney - poundageMoney< 0 ? 0 : withdrawalMoney - poundageMoney;
        mTvTheActualToAccount.setText(getString(R.string.the_actual_to_account, actualMoney + ""));
    }

    /**
     * Called by the presenter once driver info is mapped; after this, vo is set for the fee and
     * balance checks.
     */
    @Override
    public void showDriverInfo(WithdrawalVO vo) {
        //初始化数据
        this.vo = vo;
        mTvAccountName.setText(vo.driverName);
        // With no bank account on file, the account field keeps whatever the user typed.
        if (vo.bankAccount != null) {
            mEtWithdrawalAccount.setText(vo.bankAccount);
        }
        // Shows the balance with one decimal digit, for example 1234.56 becomes "1234.6".
        mTvCanBeWithdrawalAmount.setText(getString(R.string.can_be_withdrawal_amount, String.format("%.01f", vo.balance)));

        // The card label shows the fee either as a flat amount with 元 or as a percentage, matching
        // the poundageType rule used in the calculations.
        if (vo.poundageType == 1) {
            mTvWithdrawalToTheCard.setText(getString(R.string.withdrawal_to_the_card2, vo.poundageMoney + "元"));
        } else {
            mTvWithdrawalToTheCard.setText(getString(R.string.withdrawal_to_the_card2, vo.percent + "%"));
        }

    }

    /**
     * Opens the withdrawal record screen, then closes the host activity so going back does not
     * return to the filled form.
     */
    @Override
    public void withdrawSuccess() {
        toast(getResources().getString(R.string.withdrawal_success));
        WithdrawRecordActivity.actionStart(getContext());
        getActivity().finish();
    }

    /**
     * Shows the server's message text as a toast.
     */
    @Override
    public void withdrawFail(int errCode, String message) {
        toast(message);
    }
}
