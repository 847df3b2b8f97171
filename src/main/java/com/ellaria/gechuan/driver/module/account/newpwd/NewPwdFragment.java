/*
 * Shows the new-password form. It reads the phone, first-login flag, id card and code from its
 * arguments and lets the user type a password, optionally on a secure keyboard and with a
 * visibility toggle. The password and those values go to the injected NewPwdPresenter. The
 * presenter's login configuration sets the length rule: with complexity on, or no config, submit
 * enables at 8 characters, otherwise at 6. Injection must happen in onAttach, before onCreateView
 * reads the presenter. On reset, the fragment posts a user event, clears the activity's pause
 * warning, opens the next screen and finishes.
 */
package com.ellaria.gechuan.driver.module.account.newpwd;

import android.content.Context;
import android.content.IntentFilter;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.event.UserEvent;
import com.ellaria.gechuan.driver.module.account.firstlogin.FirstLoginActivity;
import com.ellaria.gechuan.driver.module.account.newpwd.dagger.DaggerNewPwdComponent;
import com.ellaria.gechuan.driver.module.account.newpwd.dagger.NewPwdModule;
import com.ellaria.gechuan.driver.module.login.LoginActivity;
import com.ellaria.gechuan.driver.util.InnerRecevier;
import com.ellaria.gechuan.driver.util.SpaceFilter;
import com.ellaria.gechuan.driver.widget.SecKeyboardView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class NewPwdFragment extends BaseFragment implements NewPwdContract.View {
    /**
     * Registered in onCreateView for the CLOSE_SYSTEM_DIALOGS broadcast and unregistered in
     * onDestroy.
     */
    private InnerRecevier innerReceiver = new InnerRecevier();
    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_new_pwd) EditText mEtNewPwd;
    @BindView(R.id.iv_switch) ImageView mIvSwitch;
    @BindView(R.id.btn_submit) AppCompatButton mBtnSubmit;
    @BindView(R.id.keyboard_view) KeyboardView mKeyboardView;
    private String mPhone;
    private boolean mIsFirstLogin;
    private String mIdCard;
    private String mCode;
    @Inject NewPwdPresenter mPresenter;
    /**
     * Defaults to true and is replaced in onCreateView from the login config, before initView and
     * the text watcher use it.
     */
    private boolean isPwdComplexity = true;
    public static NewPwdFragment newInstance(String phone,boolean isFirstLogin,String idCard ,String code) {
        Bundle args = new Bundle();
        args.putString("PHONE", phone);
        args.putBoolean("ISFIRSTLOGIN", isFirstLogin);
        args.putString("IDCARD", idCard);
        args.putString("CODE",code);
        NewPwdFragment fragment = new NewPwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_new_pwd, container, false);
        ButterKnife.bind(this, mView);
        IntentFilter intentFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        getActivity().registerReceiver(innerReceiver, intentFilter);
        // A missing login config counts as complexity on, so the stricter 8-character rule
        // applies.
        isPwdComplexity = mPresenter.getLoginConfig() == null || mPresenter.getLoginConfig().isPwdComplexity();
        mPhone = getArguments().getString("PHONE");
        mIsFirstLogin = getArguments().getBoolean("ISFIRSTLOGIN", false);
        mIdCard = getArguments().getString("IDCARD");
        mCode = getArguments().getString("CODE");
        initView();
        initListener();
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(innerReceiver);
    }

    private void initView() {
        if(mIsFirstLogin){
            mImgHeadLeft.setVisibility(View.VISIBLE);
            mImgHeadLeft.setEnabled(true);
        }else{
            mImgHeadLeft.setVisibility(View.GONE);
            mImgHeadLeft.setEnabled(false);
        }
        mTvTitle.setText(mIsFirstLogin ? R.string.first_login : R.string.forget_pwd_title);
        // Typed text passes SpaceFilter first and is then capped at 16 characters, the upper bound
        // given in the complexity hint.
        mEtNewPwd.setFilters(new InputFilter[]{new SpaceFilter(getContext()), new InputFilter.LengthFilter(16)});
        SpannableString spannableString = new SpannableString("8~16位大小写字母、数字及符号");
        // The hint text is sized at 16 dip across its whole length.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16,true);
        spannableString.setSpan(ass, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if(isPwdComplexity){
            mEtNewPwd.setHint(spannableString);
        }else{
            mEtNewPwd.setHint("请输入密码");
        }
        if (AppConfig.needSecKeyBoard()) {
            new SecKeyboardView(getActivity(), mEtNewPwd, mKeyboardView);
        }
    }

    private void initListener() {
        mEtNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with complexity on, 7 characters keep submit disabled and the 8th
                // enables it; with complexity off, 6 characters are enough. Deleting below the
                // threshold disables it again.
                if(isPwdComplexity){
                    mBtnSubmit.setEnabled(s.length() >= 8);
                }else{
                    mBtnSubmit.setEnabled(s.length() >= 6);
                }
            }
        });
        mImgHeadLeft.setOnClickListener(v -> {
            getActivity().finish();
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs in onAttach, before onCreateView, because onCreateView calls
        // mPresenter.getLoginConfig().
        DaggerNewPwdComponent.builder()
                .appComponent(getAppComponent())
                .newPwdModule(new NewPwdModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.iv_switch, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_switch:
                // The toggle's selected state doubles as the show-password flag: selected shows
                // plain text and unselected masks it.
                boolean selected = !mIvSwitch.isSelected();
                mIvSwitch.setSelected(selected);
                changPwdDisplay(selected);
                break;
            case R.id.btn_submit:
                // Leading and trailing whitespace is trimmed before the password is sent, so the
                // text sent can be shorter than the count that enabled the button.
                mPresenter.resetPwd(mPhone, mCode, mIdCard, mEtNewPwd.getEditableText().toString().trim());
                break;
        }
    }

    public void changPwdDisplay(boolean selected) {
        if (selected) {
            mEtNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEtNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Changing the transformation method can move the cursor, so it is put back at the end of
        // the text.
        Selection.setSelection(mEtNewPwd.getEditableText(), mEtNewPwd.getEditableText().length());
    }

    @Override
    public void resetSuccess(boolean result) {
        // Posted before any navigation, whatever the result.
        EventBus.getDefault().post(new UserEvent(3));
        // Only a first-login reset that succeeded goes to the first-login screen; a failed
        // first-login reset, or any forgot-password reset, returns to login. needAlarm is cleared
        // in both branches so leaving the activity does not show the warning toast.
        if(mIsFirstLogin&&result){
            NewPwdActivity.needAlarm = false;
            FirstLoginActivity.actionStart(getContext());
        }else {
            NewPwdActivity.needAlarm = false;
            LoginActivity.start(getContext());
        }
        getActivity().finish();
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
