/*
 * Collects a phone number and an ID number as the step before CodeActivity, for either a first
 * login or a forgotten password. The arguments choose the title and notice, and whether the phone
 * field can be edited. Text watchers keep the clear icons and the next button in step with the
 * input. Next runs a local ID filter, then the presenter's checks and request, and verifySuccess
 * opens CodeActivity with both values and the flag. An EventBus subscription closes the host
 * activity when a UserEvent of type 3 arrives.
 */
package com.ellaria.gechuan.driver.module.account.identity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.event.UserEvent;
import com.ellaria.gechuan.driver.module.account.code.CodeActivity;
import com.ellaria.gechuan.driver.module.account.identity.dagger.DaggerIdentifyComponent;
import com.ellaria.gechuan.driver.module.account.identity.dagger.IdentifyModule;
import com.ellaria.gechuan.driver.util.ExChangFilter;
import com.ellaria.gechuan.driver.util.FilterUtils;
import com.ellaria.gechuan.utils.AppManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 第一步，输入手机号和证件号，点下一步
 * 进入{@link CodeActivity}
 */
public class IdentityFragment extends BaseFragment implements IdentifyContract.View {
    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.img_phone_clear)
    ImageView mImgPhoneClear;
    @BindView(R.id.et_id)
    EditText mEtId;
    @BindView(R.id.img_id_clear)
    ImageView mImgIdClear;

    @BindView(R.id.tv_next)
    TextView mTvNext;

    /**
     * Both fields are copied from the arguments in onCreateView. mIsFirstLogin is passed on to
     * CodeActivity on success.
     */
    String mPhone;
    boolean mIsFirstLogin;
    @Inject
    IdentifyPresenter mPresenter;

    /**
     * The values travel as arguments, not constructor fields, so they survive the system
     * recreating the fragment.
     */
    public static IdentityFragment newInstance(String phone, boolean isFirstLogin) {
        Bundle args = new Bundle();
        args.putString("PHONE", phone);
        args.putBoolean("ISFIRSTLOGIN", isFirstLogin);
        IdentityFragment fragment = new IdentityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_identity, container, false);
        ButterKnife.bind(this, mView);
        mPhone = getArguments().getString("PHONE");
        mIsFirstLogin = getArguments().getBoolean("ISFIRSTLOGIN", false);
        mEtPhone.setText(mPhone);
        // Moves the cursor to the end of the prefilled number. A full 11-character number also
        // moves focus to the ID field.
        Selection.setSelection(mEtPhone.getEditableText(), mEtPhone.getEditableText().length());
        if (mPhone.trim().length() == 11) {
            mEtId.requestFocus();
        }
        if (mIsFirstLogin) {
            mTvTitle.setText(R.string.first_login);
            mTvNotice.setText(R.string.first_login_change_pwd_notice);
            // On first login the phone number is fixed to the one passed in.
            mEtPhone.setEnabled(false);

        } else {
            mTvTitle.setText(R.string.forget_pwd_title);
            mTvNotice.setText(R.string.forget_pwd_change_notice);
        }
        // The filters run in order, so ExChangFilter sees the input first and the ID is then
        // capped at 18 characters.
        mEtId.setFilters(new InputFilter[]{new ExChangFilter(),new InputFilter.LengthFilter(18)});
        initListener();
        // Registered here and unregistered in onDestroy, so the subscription lasts from view
        // creation to fragment destruction.
        EventBus.getDefault().register(this);
        return mView;
    }

    private void initListener() {
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    mImgPhoneClear.setVisibility(android.view.View.VISIBLE);
                } else {
                    mImgPhoneClear.setVisibility(android.view.View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The phone watcher enables next only when the number reaches 11 characters and
                // the ID field already has text. Any other phone length disables it.
                if (editable.length() == 11) {

                    mEtId.requestFocus();
                    if(mEtId.getEditableText().length() > 0){
                        mTvNext.setEnabled(true);
                    }
                } else {
                    mTvNext.setEnabled(false);
                }
            }
        });
        mEtId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (charSequence.length() > 0) {
                    mImgIdClear.setVisibility(android.view.View.VISIBLE);
                } else {
                    mImgIdClear.setVisibility(android.view.View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Uses trimmed text, so an ID made only of spaces keeps next disabled. For
                // example, an 11-digit phone plus the ID 1 enables it.
                if (mEtId.getEditableText().toString().trim().length() > 0 && mEtPhone.getEditableText().toString().trim().length() == 11) {
                    mTvNext.setEnabled(true);
                }else{
                    mTvNext.setEnabled(false);
                }
            }
        });
        mImgHeadLeft.setOnClickListener(view -> {
            AppManager.closeInput(getActivity());
            getActivity().finish();
        });


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, before onCreateView, so mPresenter is set before any click
        // can happen. The module receives this fragment as the presenter's view.
        DaggerIdentifyComponent.builder().appComponent(getAppComponent()).identifyModule(new IdentifyModule(this)).build().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Only type 3 closes the activity; other UserEvent types are ignored.
        if(event.type == 3){
            getActivity().finish();
        }
    }
    @OnClick({R.id.img_id_clear, R.id.img_phone_clear, R.id.tv_next})
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.img_id_clear:
                // Clearing the text fires the watchers, which hide the clear icon and disable
                // next.
                mEtId.setText("");
                break;
            case R.id.img_phone_clear:
                mEtPhone.setText("");
                break;
            case R.id.tv_next:
                String phone = mEtPhone.getEditableText().toString().trim();
                String idNumber = mEtId.getEditableText().toString().trim();
                // The local filter runs before the presenter's own checks. A failure shows a toast
                // and skips the request.
                if (!FilterUtils.idFilter(idNumber)) {
                    toast("请输入正确的身份证号");
                    break;
                }
                mPresenter.reqVerify(phone, idNumber);
                break;
        }
    }


    @Override
    public void verifySuccess(String phone, String idNumber) {
        // The presenter calls this with the trimmed values it checked.
        CodeActivity.actionStart(getContext(), phone, mIsFirstLogin, idNumber);
    }

    @Override
    public boolean isActive() {
        return false;
    }


}
