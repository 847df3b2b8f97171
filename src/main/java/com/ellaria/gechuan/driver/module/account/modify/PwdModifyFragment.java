/*
 * Screen where the driver enters the old password and the new one twice. onAttach injects the
 * presenter before onCreateView uses it to read the login and common config, which decide the
 * password rule and whether screenshots are blocked. One shared text watcher shows the clear icons
 * and enables the confirm button only while all three fields hold text. The click handler
 * validates the input and calls resetPw. On success a dialog asks to confirm, its button calls
 * reqLogout, and logoutSuccess clears the activity's alarm flag, opens login and finishes.
 */
package com.ellaria.gechuan.driver.module.account.modify;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.module.account.modify.dagger.DaggerPwdModifyComponent;
import com.ellaria.gechuan.driver.module.account.modify.dagger.PwdModifyModule;
import com.ellaria.gechuan.driver.module.login.LoginActivity;
import com.ellaria.gechuan.driver.util.InnerRecevier;
import com.ellaria.gechuan.driver.util.SpaceFilter;
import com.ellaria.gechuan.utils.RegUtils;
import com.ellaria.gechuan.view.HeadView;
import com.ellaria.gechuan.view.dialog.CustomizeDialog;

import javax.inject.Inject;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

public class PwdModifyFragment extends BaseFragment implements PwdModifyContract.View {
    @Inject
    PwdModifyPresenter mPresenter;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.et_old_pw)
    EditText mEtOldPw;
    @BindView(R.id.img_old_clear)
    ImageView mImgOldClear;
    @BindView(R.id.et_new_pw)
    EditText mEtNewPw;
    @BindView(R.id.img_new_clear)
    ImageView mImgNewClear;
    @BindView(R.id.et_confirm_pw)
    EditText mEtConfirmPw;
    @BindView(R.id.img_confirm_clear)
    ImageView mImgConfirmClear;
    @BindView(R.id.btn_confirm_change)
    Button mBtnConfirmChange;

    /**
     * Registered in onCreateView and unregistered in onDestroy.
     */
    private InnerRecevier innerReceiver=new InnerRecevier();//接收系统对话框关闭的广播
    /**
     * Starts as true and stays true when the login config is null.
     */
    private boolean isPwdComplexity=true;//密码复杂度是否开启

    public static PwdModifyFragment newInstance() {
        Bundle args = new Bundle();
        PwdModifyFragment fragment = new PwdModifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState){
        mView = inflater.inflate(R.layout.fragment_pwd_modify, container, false);
        ButterKnife.bind(this, mView);
        //注册系统对话框关闭的广播
        IntentFilter filter=new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        // Listens for the system broadcast sent when system dialogs close, such as when the home
        // or recent-apps key is pressed.
        getActivity().registerReceiver(innerReceiver,filter);

        // mPresenter is already set here because onAttach runs before onCreateView.
        ConfigValueEntity.LoginBean loginConfig = mPresenter.getLoginConfig();
        isPwdComplexity = (loginConfig==null)? true:loginConfig.isPwdComplexity();
        mEtOldPw.addTextChangedListener(mTextWatcher);
        mEtNewPw.addTextChangedListener(mTextWatcher);
        mEtConfirmPw.addTextChangedListener(mTextWatcher);
        //防止输入空格，并限制长度
        mEtNewPw.setFilters(new InputFilter[]{new SpaceFilter(getContext()), new InputFilter.LengthFilter(16)});
        // The hint is sized to 16 dip over its whole length. It is used only when the complexity
        // rule is on; otherwise a plain hint is set.
        SpannableString hint = new SpannableString(getString(R.string.hint4));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16,true);
        hint.setSpan(ass,0,hint.length(),SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isPwdComplexity) {
            mEtNewPw.setHint(hint);
        }else {
            mEtNewPw.setHint("请输入密码");
        }
        // needAlarm is cleared before finishing so that the activity's onPause does not show the
        // warning on this deliberate exit.
        mHeadView.getLeftView().setOnClickListener((v -> {
            PwdModifyActivity.needAlarm=false;
            getActivity().finish();
        }));

        //开启防截屏
        if (mPresenter.getCommonConfig().isScreenshots()) {
            // FLAG_SECURE blocks screenshots of this window and hides its contents in the
            // recent-apps preview.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        return mView;
    }


    /**
     * A new component is built on each attach with this fragment as the view, so the injected
     * presenter reports back to this instance.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerPwdModifyComponent.builder()
                .appComponent(getAppComponent())
                .pwdModifyModule(new PwdModifyModule(this))
                .build()
                .inject(this);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(innerReceiver);
    }

    @OnClick({R.id.btn_confirm_change,R.id.img_old_clear,R.id.img_new_clear,R.id.img_confirm_clear})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_old_clear:
                mEtOldPw.setText("");
                break;
            case R.id.img_new_clear:
                mEtNewPw.setText("");
                break;
            case R.id.img_confirm_clear:
                mEtConfirmPw.setText("");
                break;
            case R.id.btn_confirm_change:
                // The checks run in order and the first failure shows a toast and stops: old
                // password not empty, new password not empty, the new-password rule, then the
                // confirm match. Trimming makes a field of only spaces count as empty. Example:
                // with complexity off, old "abc" and new "12345" stop at the length check because
                // 5 < 6, and the confirm field is never read.
                String oldPw=mEtOldPw.getText().toString().trim();
                if (TextUtils.isEmpty(oldPw)){
                    toast(getResources().getString(R.string.please_input_old_pw));
                    break;
                }
                String newPw=mEtNewPw.getText().toString().trim();
                if (TextUtils.isEmpty(newPw)){
                    toast(getResources().getString(R.string.please_input_new_pw));
                    break;
                }
                if (isPwdComplexity) {
                    // When complexity is on, the rule is whatever
                    // RegUtils.isStringFormatCorrectNew accepts, and the hint text is reused as
                    // the error message.
                    if (!RegUtils.isStringFormatCorrectNew(newPw)) {
                        toast(getResources().getString(R.string.hint4));
                        break;
                    }
                }else {
                    if (newPw.length()<6){
                        toast("密码最少6位");
                        break;
                    }
                }
                String newPwConfirm=mEtConfirmPw.getText().toString().trim();
                if (!newPwConfirm.equals(newPw)){
                    toast(getResources().getString(R.string.new_cofirm_different));
                    break;
                }

                // The new password comes first and the old second, matching the presenter's
                // parameter order.
                mPresenter.resetPw(newPw,oldPw);
                break;
        }
    }



    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void resetSucc() {
        // Success does not log out directly; the driver must confirm the dialog, which then calls
        // reqLogout.
        showDialog();
    }

    @Override
    public void resetFail(int errCode, String message) {
        // The message is the one carried by the RequestError the presenter received.
        toast(message);
    }

    @Override
    public void logoutSuccess() {
        PwdModifyActivity.needAlarm=false;//关闭防挟持
        LoginActivity.start(getContext());//回到登录界面
        getActivity().finish();
    }

    private void showDialog(){
        CustomizeDialog dialog = new CustomizeDialog(getContext());
        dialog.builder()
                .setContent(getString(R.string.relogin))
                .setConfirmListener("确定",(dialogFragment) -> {
                    // reqLogout only starts the request; the dialog is dismissed at once, and
                    // logoutSuccess arrives later.
                    mPresenter.reqLogout();
                    dialogFragment.dismiss();
                })
                .show();
    }


    /**
     * The same watcher is attached to all three fields. It ignores which field changed and
     * recomputes every icon and the button state from the current text.
     */
    TextWatcher mTextWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //设置一键删除图标
            if (mEtOldPw.getText().toString().length()>0){
                mImgOldClear.setVisibility(View.VISIBLE);
            }else {
                mImgOldClear.setVisibility(View.GONE);
            }
            if (mEtNewPw.getText().toString().length()>0){
                mImgNewClear.setVisibility(View.VISIBLE);
            }else {
                mImgNewClear.setVisibility(View.GONE);
            }
            if (mEtConfirmPw.getText().toString().length()>0){
                mImgConfirmClear.setVisibility(View.VISIBLE);
            }else {
                mImgConfirmClear.setVisibility(View.GONE);
            }
            // These checks use untrimmed text, so a field holding only spaces enables the button,
            // but the click handler trims it and rejects it as empty.
            if (!TextUtils.isEmpty(mEtOldPw.getText().toString())&&
                    !TextUtils.isEmpty(mEtNewPw.getText().toString())&&
                    !TextUtils.isEmpty(mEtConfirmPw.getText().toString())){
                mBtnConfirmChange.setEnabled(true);
                mBtnConfirmChange.setBackgroundResource(R.drawable.sel_dark_btn);
            }else {
                mBtnConfirmChange.setEnabled(false);
                mBtnConfirmChange.setBackgroundResource(R.drawable.dra_dark_btn_cant_press);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
