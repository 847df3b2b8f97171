/*
 * Shows the driver's profile page: avatar, name, plate and car description, an unread-message
 * badge, an optional share row, and entries that open the wallet, evaluation, statistics, message,
 * help and settings screens. onAttach builds the Dagger component that injects MinePresenter and
 * keeps the app's SP. onResume registers with EventBus and asks the presenter to subscribe and
 * fetch invite settings, and results come back through the MineContract.View methods. The share
 * row's label and the isopen flag in the share link both follow the last invite value received.
 */
package com.ellaria.gechuan.driver.module.main.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.api.ApiConfig;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.data.entity.GovernEntity;
import com.ellaria.gechuan.driver.event.MsgEvent;
import com.ellaria.gechuan.driver.module.main.mine.dagger.DaggerMineComponent;
import com.ellaria.gechuan.driver.module.main.mine.dagger.MineModule;
import com.ellaria.gechuan.driver.module.main.mine.evaluation.EvaluationActivity;
import com.ellaria.gechuan.driver.module.main.mine.help.HelpCenterActivity;
import com.ellaria.gechuan.driver.module.main.mine.message.MessageActivity;
import com.ellaria.gechuan.driver.module.main.mine.setting.SettingActivity;
import com.ellaria.gechuan.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import com.ellaria.gechuan.driver.module.main.mine.wallet.MyWalletActivity;
import com.ellaria.gechuan.driver.module.vo.MineVO;
import com.ellaria.gechuan.driver.module.web.ShareActivity;
import com.ellaria.gechuan.driver.widget.CircleImageView;
import com.ellaria.gechuan.network.RetrofitRequestTool;
import com.ellaria.gechuan.utils.GlideUtils;
import com.ellaria.gechuan.utils.SP;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements MineContract.View {

    @Inject
    MinePresenter mPresenter;

    @BindView(R.id.iv_driver_avatar)
    CircleImageView mIvDriverAvatar;
    @BindView(R.id.tv_driver_name)
    TextView mTvDriverName;
    @BindView(R.id.tv_licence_plate)
    TextView mTvLicencePlate;
    @BindView(R.id.tv_car_type)
    TextView mTvCarType;
    @BindView(R.id.rl_my_wallet)
    RelativeLayout mRlMyWallet;
    @BindView(R.id.rl_passengers_evaluation)
    RelativeLayout mRlPassengersEvaluation;
    @BindView(R.id.rl_assess_statistical)
    RelativeLayout mRlAssessStatistical;
    @BindView(R.id.rl_message_center)
    RelativeLayout mRlMessageCenter;
    @BindView(R.id.rl_helper_center)
    RelativeLayout mRlHelperCenter;
    @BindView(R.id.rl_setting)
    RelativeLayout mRlSetting;
    @BindView(R.id.tv_evaluation)
    TextView mTvEvaluation;
    @BindView(R.id.rl_share)
    RelativeLayout mRlShare;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_message_unread_count)
    TextView mTvUnreadCount;
    /**
     * Taken from the app component in onAttach. It is used here only to read the token for the
     * share link.
     */
    private SP mSP;
    /**
     * True after invite value 1 and false after value 2. It stays false if no value has arrived
     * yet. It is sent as the isopen parameter of the share URL.
     */
    private boolean mResult;


    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binds the @BindView fields and the onClick handler to this layout, so they are null
        // until onCreateView has run.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injects mPresenter, using a MineModule that wraps this fragment as the contract view, so
        // the presenter can call back into it.
        DaggerMineComponent.builder().appComponent(getAppComponent()).mineModule(new MineModule(this)).build().inject(this);
        mSP = getAppComponent().sp();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so MsgEvent handlers run only while the fragment
        // is resumed.
        EventBus.getDefault().register(this);
        mPresenter.subscribe();
        // Invite settings are fetched on every resume, again whenever the fragment becomes visible
        // to the user, and on two event types.
        mPresenter.getInvite();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            mPresenter.getInvite();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter work is released only here, while subscribe runs on each resume.
        mPresenter.unsubscribe();
    }

    @Override
    public void showDriverInfo(MineVO mineVO) {
        // An empty avatar URL leaves the current image in place.
        if (!TextUtils.isEmpty(mineVO.driverAvatar)) {
            GlideUtils.getInstance().with(this).load(mineVO.driverAvatar).into(mIvDriverAvatar);
        }
        mTvDriverName.setText(mineVO.driverName);
        if (!TextUtils.isEmpty(mineVO.licencePlate)) {
            mTvLicencePlate.setVisibility(View.VISIBLE);
            mTvLicencePlate.setText(mineVO.licencePlate);
        } else {
            // With no plate, the view is hidden, its background made transparent and its text
            // cleared.
            mTvLicencePlate.setVisibility(View.GONE);
            mTvLicencePlate.setBackgroundColor(getResources().getColor(R.color.transparent));
            mTvLicencePlate.setText("");
        }
        // The car line depends on the app's service type. Express shows color·brand. Special and
        // carpool put the model name and a space in front of that. Taxi shows only the short name.
        // Each missing part becomes an empty string, so color "White" with no brand gives
        // "White·". Any other type leaves the text unchanged.
        if (AppConfig.isExpress()) {
            mTvCarType.setText((TextUtils.isEmpty(mineVO.carColor) ? "" : mineVO.carColor) + "·" + (!TextUtils.isEmpty(mineVO.brandName) ? mineVO.brandName : ""));
        } else if (AppConfig.isSpecial() || AppConfig.isCarpool()) {
            mTvCarType.setText((TextUtils.isEmpty(mineVO.carModelName) ? "" : mineVO.carModelName) + " " + (TextUtils.isEmpty(mineVO.carColor) ? "" : mineVO.carColor) + "·" + (!TextUtils.isEmpty(mineVO.brandName) ? mineVO.brandName : ""));
        } else if (AppConfig.isTaxi()) {
            mTvCarType.setText((!TextUtils.isEmpty(mineVO.shortName) ? mineVO.shortName : ""));
        }
    }

    @Override
    public void setMessageLogo(GovernEntity governEntity) {
        int reads = governEntity.getUnreadCount();
        // A count of 0 hides the badge, values below 100 are shown as they are, and 100 or more
        // shows "99+". For example, 42 shows "42" and 150 shows "99+".
        if (reads == 0) {
            mTvUnreadCount.setVisibility(View.GONE);
        } else {
            mTvUnreadCount.setVisibility(View.VISIBLE);
            if (reads < 100) {
                mTvUnreadCount.setText(reads + "");
            } else {
                mTvUnreadCount.setText(99 + "+");
            }
        }
    }

     @Override
    public void getInvitation(ConfigValueEntity.SidebarBean.InviteBean inviteBean) {
         int invite = inviteBean.getInvitePassenger();
        // 0 hides the share row. 1 and 2 show it with different labels and set mResult to true or
        // false. Any other value leaves the row and mResult as they were.
        switch (invite){
            case 0:
                mRlShare.setVisibility(View.GONE);
                break;
            case 1:
                mRlShare.setVisibility(View.VISIBLE);
                mTvShare.setText("邀请新乘客");
                mResult = true;
                break;
            case 2:
                mRlShare.setVisibility(View.VISIBLE);
                mTvShare.setText("分享给朋友");
                mResult = false;
                break;
        }
    }

    @OnClick({R.id.rl_my_wallet, R.id.rl_passengers_evaluation, R.id.rl_assess_statistical,
            R.id.rl_message_center, R.id.rl_helper_center, R.id.rl_setting,R.id.rl_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_my_wallet:
                MyWalletActivity.actionStart(getContext());
                break;
            case R.id.rl_passengers_evaluation:
                EvaluationActivity.actionStart(getContext());
                break;
            case R.id.rl_assess_statistical:
                AssessmentStatisticalActivity.actionStart(getContext());
                break;
            case R.id.rl_message_center:
                MessageActivity.actionStart(getContext());
                break;
            case R.id.rl_helper_center:
                HelpCenterActivity.actionStart(getContext());
                break;
            case R.id.rl_setting:
                SettingActivity.actionStart(getContext());
                break;
            case R.id.rl_share:
                // Builds the share link from APP_DOMAIN, a fixed path and appid, the saved token,
                // and mResult. For example, after invite value 1 it ends in "&isopen=true".
                String url = ApiConfig.APP_DOMAIN + "/yue/share_driver" + "?appid=" + "YOUR_APP_ID" + "&token=" + RetrofitRequestTool.getToken(mSP)+"&isopen="+mResult;
                ShareActivity.actionStart(getContext(), url);
                break;
        }
    }

    /**
     * Delivered on the main thread, so it can call the presenter directly. It fires only between
     * onResume and onPause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent event) {
        switch (event.type) {
            // Types 5000 and 6001 both trigger an invite refetch. Any other type is ignored.
            case 5000:
                mPresenter.getInvite();
                break;
            case 6001:
                mPresenter.getInvite();
                break;
        }
    }

}
