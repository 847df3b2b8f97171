/*
 * Shows the FAQ list plus two actions, calling customer service and opening feedback. onAttach
 * injects the presenter, and onCreateView binds views, wires the FaqAdapter and requests FAQs,
 * which come back through showFAQs. Tapping an FAQ opens its article in H5Activity. Tapping the
 * service row shows a dialog with the phone number that can hand it to the dialer.
 */
package com.ellaria.gechuan.driver.module.main.mine.help;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.adapter.OnClickListener;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.Application;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.config.H5Type;
import com.ellaria.gechuan.driver.module.main.mine.help.dragger.DaggerHelpCenterComponent;
import com.ellaria.gechuan.driver.module.main.mine.help.dragger.HelpCenterModule;
import com.ellaria.gechuan.driver.module.main.mine.help.feedback.FeedbackActivity;
import com.ellaria.gechuan.driver.module.vo.FaqVO;
import com.ellaria.gechuan.driver.module.web.H5Activity;
import com.ellaria.gechuan.view.dialog.CustomizeDialog;

import java.util.List;

import javax.inject.Inject;

public class HelpCenterFragment extends BaseFragment implements HelpCenterContract.View, OnClickListener {

    public static HelpCenterFragment newInstance() {

        Bundle args = new Bundle();

        HelpCenterFragment fragment = new HelpCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set by Dagger in onAttach, which runs before onCreateView reads it.
     */
    @Inject
    HelpCenterPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private FaqAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_help_center, container, false);
        // Binding must happen before mRecyclerView is used below; until then the field is null.
        ButterKnife.bind(this, mView);

        adapter = new FaqAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(this);

        // The request runs each time the view is created, so a fragment whose view is rebuilt
        // fetches the list again.
        mPresenter.reqFAQs();
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The component is given the app-wide component and a module built with this fragment,
        // then fills the @Inject field.
        DaggerHelpCenterComponent.builder()
            .appComponent(Application.getAppComponent())
            .helpCenterModule(new HelpCenterModule(this))
            .build()
            .inject(this);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @OnClick({R.id.rl_contact_customer_service, R.id.rl_advice_feedback})
    public void onClick(android.view.View view) {
        // Only the two ids bound in the annotation reach here; any other id matches no case and
        // does nothing.
        switch (view.getId()) {
            case R.id.rl_contact_customer_service:
                customerService();
                break;
            case R.id.rl_advice_feedback:
                FeedbackActivity.actionStart(getContext());
                break;
        }
    }

    @Override
    public void showFAQs(List<FaqVO> list) {
        // A null or empty result is ignored, so rows already shown stay. Otherwise the old rows
        // are cleared and replaced, not appended.
        if (list != null && list.size() > 0) {
            adapter.clear();
            adapter.addAll(list);
        }
    }

    public CustomizeDialog mCacheDialog;

    private void customerService() {
        // A dialog still showing from an earlier tap is dismissed first, so at most one stays
        // open.
        if (mCacheDialog != null && mCacheDialog.isShow()) {
            mCacheDialog.dismiss();
        }
        mCacheDialog = new CustomizeDialog(getContext()).builder()
            .setContent(mPresenter.getServiceTel())
            .setCancelListener("取消", CustomizeDialog::dismiss)
            .setConfirmListener("拨打电话", dialog -> {
                dialog.dismiss();
                // The number is read again at confirm time rather than reused from the dialog
                // content.
                String tel = mPresenter.getServiceTel();
                Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + tel));
                // ACTION_DIAL only opens the dialer with the number filled in; no call is placed
                // by this code.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            })
            .show();
    }

    @Override
    public void onClick(int position, View view, Object value) {
        // The value is cast to FaqVO; an item of any other type would throw ClassCastException.
        FaqVO vo = (FaqVO) value;
        H5Activity.actionStart(getContext(), H5Type.COMMON_PROBLEMS, vo.articleUrl, vo.articleTitle);
    }
}
