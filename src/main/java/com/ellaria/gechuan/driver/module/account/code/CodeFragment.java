/*
 * Shows the code-entry screen. It reads the phone, the first-login flag and the ID card from its
 * arguments, asks the presenter to send a code as soon as the view is created, and calls
 * verifyCode once the CodeInput reports a complete code. The presenter is injected in onAttach,
 * which runs before onCreateView, so mPresenter is ready when the view setup uses it. Presenter
 * callbacks update the notice text and the resend countdown, and a successful check opens
 * NewPwdActivity. The fragment listens on EventBus from onCreateView until onDestroy and closes
 * its activity on user event type 3.
 */
package com.ellaria.gechuan.driver.module.account.code;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.event.UserEvent;
import com.ellaria.gechuan.driver.module.account.code.dagger.CodeModule;
import com.ellaria.gechuan.driver.module.account.code.dagger.DaggerCodeComponent;
import com.ellaria.gechuan.driver.module.account.newpwd.NewPwdActivity;
import com.ellaria.gechuan.driver.widget.code.CodeInput;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CodeFragment extends BaseFragment implements CodeContract.View {
    String mPhone;
    boolean mIsFirstLogin;
    String mIdCard;
    @Inject
    CodePresenter mPresenter;

    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.code_input)
    CodeInput mCodeInput;
    @BindView(R.id.tv_resend)
    TextView mTvResend;

    public static CodeFragment newInstance(String phone, boolean isFirstLogin, String idCard) {
        Bundle args = new Bundle();
        args.putString("PHONE", phone);
        args.putBoolean("ISFIRSTLOGIN", isFirstLogin);
        args.putString("IDCARD", idCard);
        CodeFragment fragment = new CodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_code, container, false);
        ButterKnife.bind(this, mView);

        mPhone = getArguments().getString("PHONE");
        mIsFirstLogin = getArguments().getBoolean("ISFIRSTLOGIN", false);
        mIdCard = getArguments().getString("IDCARD");

        mTvTitle.setText(mIsFirstLogin ? R.string.first_login : R.string.forget_pwd_title);
        // The code text is read from the CodeInput when the listener fires, not when the listener
        // is set.
        mCodeInput.setCodeInputListener(() -> mPresenter.verifyCode(mPhone, mCodeInput.getCode()));
        mImgHeadLeft.setOnClickListener(view -> getActivity().finish());

        EventBus.getDefault().register(this);
        mPresenter.sendCode(mPhone);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerCodeComponent.builder()
                .appComponent(getAppComponent())
                .codeModule(new CodeModule(this))
                .build()
                .inject(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent userEvent) {
        if (userEvent.type == 3) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the presenter's pending countdown so it no longer updates the destroyed view.
        mPresenter.onDestroy();
    }

    /**
     * Resend asks for a fresh code; the presenter restarts the 60-second countdown only after the
     * send succeeds.
     */
    @OnClick({R.id.tv_resend})
    public void onClick() {
        mPresenter.sendCode(mPhone);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void sendCodeSuccess() {
        mTvNotice.setText(getString(R.string.code_notice, mPhone));
    }

    @Override
    public void setTimerDisplay(int time) {
        // For example, 60 shows the countdown text with 60 and keeps resend disabled, while 0
        // restores the resend label and enables it.
        if (time > 0) {
            mTvResend.setText(getString(R.string.code_time, String.valueOf(time)));
            mTvResend.setEnabled(false);
        } else {
            mTvResend.setText(R.string.code_resend);
            mTvResend.setEnabled(true);
        }
    }

    @Override
    public void verifyCodeSuccess(String code) {
        // Carries the phone, the first-login flag, the ID card and the verified code forward to
        // NewPwdActivity.
        NewPwdActivity.actionStart(getContext(), mPhone, mIsFirstLogin, mIdCard, code);
    }

    @Override
    public void resetCodeInput() {
        mCodeInput.resetInput();
    }

    @Override
    public boolean isFirstLogin() {
        return mIsFirstLogin;
    }
}
