/*
 * Shows the driver profile that UserRepository holds as a temporary entity and sends the user back
 * to the login screen. onCreate binds the views and injects the repository from the app component,
 * then fills in the avatar, name, plate and car lines. The relogin button and the back key both
 * run reLogin. It posts a UIEvent, clears the temporary entity and starts LoginActivity.
 */
package com.ellaria.gechuan.driver.module.account.firstlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.Application;
import com.ellaria.gechuan.driver.common.BaseActivity;
import com.ellaria.gechuan.driver.data.entity.DriverEntity;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.event.UIEvent;
import com.ellaria.gechuan.driver.module.login.LoginActivity;
import com.ellaria.gechuan.driver.widget.CircleImageView;
import com.ellaria.gechuan.utils.GlideUtils;
import com.ellaria.gechuan.utils.TypeUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FirstLoginActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;

    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_car_number)
    TextView mTvCarNumber;
    @BindView(R.id.tv_cat_tag)
    TextView mTvCatTag;
    @BindView(R.id.tv_car_info)
    TextView mTvCarInfo;
    @BindView(R.id.tv_relogin)
    TextView mTvRelogin;
    @Inject
    UserRepository mUserRepository;
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, FirstLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_login);
        ButterKnife.bind(this);
        // Injection must come before the next line reads mUserRepository, and after ButterKnife
        // binding so that setUserInfo finds its views.
        Application.getAppComponent().inject(this);
        DriverEntity userInfo = mUserRepository.getTempDriverEntity();
        setUserInfo(userInfo);
    }


    @OnClick({R.id.tv_relogin})
    public void onClick() {
        reLogin();
    }

    public void setUserInfo(DriverEntity userInfo) {

        // A null entity leaves every view at its layout default.
        if (userInfo == null) {
            return;
        }
        GlideUtils.getInstance().with(this).load(TypeUtils.getValue(userInfo.face)).into(mIvAvatar);
        mTvName.setText(TypeUtils.getValue(userInfo.name));
        mTvCarNumber.setText(TypeUtils.getValue(userInfo.plateNum));
        // Taxi builds show only shortName. Other builds also reveal the model tag and join colour
        // and brand: colour White and brand B give White•B, while an empty colour gives just B
        // with no dot.
        if (AppConfig.isTaxi()) {
            mTvCarInfo.setText(TypeUtils.getValue(userInfo.shortName));
        } else {
            mTvCatTag.setVisibility(View.VISIBLE);
            mTvCatTag.setText(TypeUtils.getValue(userInfo.carModelName));
            StringBuilder stringBuilder = new StringBuilder();
            String color = TypeUtils.getValue(userInfo.carColor);
            String brand = TypeUtils.getValue(userInfo.brandName);
            if (!TextUtils.isEmpty(color)) {
                stringBuilder.append(color);
                stringBuilder.append("•");
            }
            stringBuilder.append(brand);
            mTvCarInfo.setText(stringBuilder.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, so the activity has already begun finishing when reLogin
        // starts the login screen.
        super.onBackPressed();
        reLogin();
    }

    private void reLogin() {
        EventBus.getDefault().post(new UIEvent(1));
        // Clears the temporary entity so it is not shown again, then starts LoginActivity with
        // this activity as the context.
        mUserRepository.setTempDriverEntity(null);
        LoginActivity.start(this);
    }

}
