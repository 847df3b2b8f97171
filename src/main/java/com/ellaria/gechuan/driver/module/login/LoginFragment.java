/*
 * Drives the login form: phone and password fields with clear icons, a show/hide password toggle,
 * an agreement checkbox, and links to register, forgotten password and the user agreement. The
 * login button is enabled only with an 11-character phone, a password of at least 6 characters and
 * the agreement checked. The two text watchers and the checkbox handler each re-check these. The
 * presenter is injected in onAttach, started in onCreateView and stopped in onDestroyView, and it
 * reports back through the View callbacks. Every deliberate navigation clears
 * LoginActivity.needAlarm first, so the activity's pause toast is not shown.
 */
package com.ellaria.gechuan.driver.module.login;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.api.ApiConfig;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.config.H5Type;
import com.ellaria.gechuan.driver.module.account.identity.IdentityActivity;
import com.ellaria.gechuan.driver.module.login.dagger.DaggerLoginComponent;
import com.ellaria.gechuan.driver.module.login.dagger.LoginModule;
import com.ellaria.gechuan.driver.module.main.MainActivity;
import com.ellaria.gechuan.driver.module.web.H5Activity;
import com.ellaria.gechuan.driver.module.web.RegisterActivity;
import com.ellaria.gechuan.driver.util.SpaceFilter;
import com.ellaria.gechuan.driver.widget.SecKeyboardView;
import com.ellaria.gechuan.utils.PhoneUtils;
import com.ellaria.gechuan.view.dialog.CustomizeDialog;

import javax.inject.Inject;

/**
 * @Description 登录
 */
public class LoginFragment extends BaseFragment implements LoginContract.View {
    /**
     * Lets onResume skip refocusing on the first resume after creation.
     */
    private boolean isFirstComeIn = true;
    /**
     * Mirrors the checkbox; starts false, so the button stays disabled until the box is checked.
     */
    private boolean isAgreement = false;

    @BindView(R.id.et_login_phone)
    EditText mEtLoginPhone;
    @BindView(R.id.img_phone_clear)
    ImageView mImgPhoneClear;
    @BindView(R.id.et_login_pwd)
    EditText mEtLoginPwd;
    @BindView(R.id.img_pwd_clear)
    ImageView mImgPwdClear;
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;
    @BindView(R.id.btn_login)
    AppCompatButton mBtnLogin;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.keyboard_view)
    KeyboardView mKeyboardView;
    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;

    /**
     * Filled by Dagger in onAttach, which runs before onCreateView, so it is usable there.
     */
    @Inject
    LoginPresenter mPresenter;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, mView);

        mPresenter.onCreate();

        // Prefills the saved account, shows its clear icon and puts the caret at the end.
        if (!TextUtils.isEmpty(mPresenter.getAccount())) {
            mEtLoginPhone.setText(mPresenter.getAccount());
            mImgPhoneClear.setVisibility(View.VISIBLE);
            Selection.setSelection(mEtLoginPhone.getEditableText(), mEtLoginPhone.getEditableText().length());
        }

        mEtLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mImgPhoneClear.setVisibility(View.VISIBLE);
                } else {
                    mImgPhoneClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing the 11th digit moves focus to the password field. The button is enabled
                // only if the password already has 6 or more characters and the agreement is
                // checked. Any other length disables it.
                if (s.length() == 11) {
                    mEtLoginPwd.requestFocus();
                    if (mEtLoginPwd.getEditableText().length() >= 6 && isAgreement) {
                        mBtnLogin.setEnabled(true);
                    }
                } else {
                    mBtnLogin.setEnabled(false);
                }
            }
        });

        mEtLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mImgPwdClear.setVisibility(View.VISIBLE);
                } else {
                    mImgPwdClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same check from the password side: at 6+ characters it enables only with an
                // 11-character phone and agreement, and below 6 it disables.
                if (s.length() >= 6) {
                    if (mEtLoginPhone.getEditableText().length() == 11 && isAgreement) {
                        mBtnLogin.setEnabled(true);
                    }
                } else {
                    mBtnLogin.setEnabled(false);
                }
            }
        });

        // Filters run in order: SpaceFilter, then a 16-character cap; with the watcher's minimum,
        // a usable password is 6 to 16 characters.
        mEtLoginPwd.setFilters(new InputFilter[]{new SpaceFilter(getActivity()), new InputFilter.LengthFilter(16)});

        // Attaches the custom keyboard to the password field only when AppConfig asks for it.
        if (AppConfig.needSecKeyBoard()) {
            new SecKeyboardView(getActivity(), mEtLoginPwd, mKeyboardView);
        }
        // Register link is shown and clickable only when login config exists and allows driver
        // registration; a null config hides it.
        if (mPresenter.getLoginConfig()!=null&&mPresenter.getLoginConfig().isDriverRegister()){
            mTvRegister.setVisibility(View.VISIBLE);
            mTvRegister.setEnabled(true);
        }else{
            mTvRegister.setVisibility(View.GONE);
            mTvRegister.setEnabled(false);
        }
        mImgHeadLeft.setImageResource(R.drawable.sel_head_view_left_login);

        // FLAG_SECURE blocks screenshots of this window when common config exists and
        // isScreenshots returns true.
        if (mPresenter.getCommonConfig() != null && mPresenter.getCommonConfig().isScreenshots()) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        return mView;
    }

    @OnCheckedChanged({R.id.cbAgreement})
    public void onCheckChanged(boolean isAgree) {
        isAgreement = isAgree;
        mBtnLogin.setEnabled(isAgreement && mEtLoginPhone.getText().toString().trim().length() > 10
                && mEtLoginPwd.getText().toString().trim().length() > 5);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes, after returning from another screen, put focus back on the phone field;
        // when it has text the caret goes to the end.
        if (isFirstComeIn) {
            isFirstComeIn = false;
        } else {
            if (mEtLoginPhone.getText().toString().length() > 0) {
                mEtLoginPhone.requestFocus();
                Selection.setSelection(mEtLoginPhone.getEditableText(), mEtLoginPhone.getEditableText().length());
            } else {
                mEtLoginPhone.requestFocus();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must finish before onCreateView reads mPresenter.
        DaggerLoginComponent.builder()
                .appComponent(getAppComponent())
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with mPresenter.onCreate in onCreateView.
        mPresenter.onDestory();
    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_login_forget, R.id.img_head_left,
            R.id.img_phone_clear, R.id.img_pwd_clear, R.id.iv_switch, R.id.tvUser})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_head_left:
                // Back arrow closes login without the activity's pause toast.
                LoginActivity.needAlarm = false;
                getActivity().finish();
                break;
            case R.id.tv_register:
                // Register page is a fixed path under ApiConfig.APP_DOMAIN.
                String url = ApiConfig.APP_DOMAIN + "/h5/agreement/yghlf743479e11e9bfbb00163e0c308d/select/business.yueyue";
                LoginActivity.needAlarm = false;
                RegisterActivity.actionStart(getContext(), url, "司机申请");
                break;
            case R.id.tv_login_forget:
                LoginActivity.needAlarm = false;
                // Passes the trimmed phone, possibly empty, with the first-login flag false;
                // loginIsFirst opens the same screen with true.
                IdentityActivity.actionStart(getContext(), mEtLoginPhone.getEditableText().toString().trim(), false);
                break;
            case R.id.btn_login:
                LoginActivity.needAlarm = false;
                // Both inputs are trimmed; true asks the presenter to show its dialog during the
                // request.
                mPresenter.reqLogin(mEtLoginPhone.getEditableText().toString().trim(), mEtLoginPwd.getEditableText().toString().trim(), true);
                break;
            case R.id.img_phone_clear:
                mEtLoginPhone.setText("");
                break;
            case R.id.img_pwd_clear:
                mEtLoginPwd.setText("");
                break;
            case R.id.iv_switch:
                // The toggle's selected state records whether the password is visible; it is
                // flipped and then applied.
                boolean isOpen = !mIvSwitch.isSelected();
                mIvSwitch.setSelected(isOpen);
                changPwdDisplay(isOpen);
                break;
            case R.id.tvUser:
                LoginActivity.needAlarm = false;
                mPresenter.getPrivacy(H5Type.USER_AGREEMENT);
                break;
        }
    }

    @Override
    public void loginIsFirst(String phone) {
        LoginActivity.needAlarm = false;
        IdentityActivity.actionStart(getContext(), phone, true);
    }

    @Override
    public void loginSuccess() {
        LoginActivity.needAlarm = false;
        startActivity(new Intent(getContext(), MainActivity.class));
        getActivity().finish();
    }

    @Override
    public void changPwdDisplay(boolean isOpen) {
        if (isOpen) {
            //显示密码
            mEtLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //隐藏密码
            mEtLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the caret back at the end of the text after the transformation is switched.
        Selection.setSelection(mEtLoginPwd.getEditableText(), mEtLoginPwd.getEditableText().length());
    }

    @Override
    public void clearPwd() {
        // Clearing fires the password watcher, which hides the clear icon and disables the login
        // button.
        mEtLoginPwd.getEditableText().clear();
    }

    @Override
    public void showAccountUnavailable(String disableReason) {
        String content = disableReason;
        // TextUtils.isEmpty covers both null and empty, falling back to a fixed message.
        if (TextUtils.isEmpty(disableReason)) {
            content = "您的账号已被封";
        }
        // Confirm only dismisses. The cancel button dismisses and passes the presenter's service
        // number to PhoneUtils.skip.
        CustomizeDialog customizeDialog = new CustomizeDialog(getContext()).builder()
                .setTitle("账号被封")
                .setContent(content)
                .setConfirmListener("我知道了", v -> v.dismiss())
                .setCancelListener("联系客服", v -> {
                    v.dismiss();
                    PhoneUtils.skip(getContext(), mPresenter.getServiceTel());
                });
        customizeDialog.show();
    }

    @Override
    public void navigationWeb(H5Type type, String result) {
        // USER_AGREEMENT reads serviceAgreementUrl; any other type opens as PRIVACY_POLICY with
        // privacyPolicyUrl.
        JSONObject jsonOject= JSONObject.parseObject(result);
        if (type==H5Type.USER_AGREEMENT){
            H5Activity.actionStart(getContext(), H5Type.USER_AGREEMENT, jsonOject.getString("serviceAgreementUrl"));
        }else{
            H5Activity.actionStart(getContext(), H5Type.PRIVACY_POLICY,jsonOject.getString("privacyPolicyUrl"));
        }
    }
}
