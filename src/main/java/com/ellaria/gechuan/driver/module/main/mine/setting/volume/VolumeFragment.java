/*
 * Lets the user choose between system volume and a fixed volume level, and saves that choice
 * through VolumePresenter. The presenter is injected in onAttach, before onCreateView reads the
 * stored choice. That choice sets the initial highlight and, for the fixed option, the seek bar
 * position. Clicking either row switches the highlight and saves the type. Seek bar moves are
 * saved as the fixed size only while the stored type is fixed. The views hold only the visual
 * state, while the saved state lives in the user repository behind the presenter.
 */
package com.ellaria.gechuan.driver.module.main.mine.setting.volume;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.Application;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.module.main.mine.setting.volume.dagger.DaggerVolumeComponent;
import com.ellaria.gechuan.driver.module.main.mine.setting.volume.dagger.VolumeModule;

import javax.inject.Inject;

public class VolumeFragment extends BaseFragment implements VolumeContract.View, SeekBar.OnSeekBarChangeListener{
    @Inject
    VolumePresenter mPresenter;
    @BindView(R.id.tv_system_volume)
    TextView mTvSystemVolume;
    @BindView(R.id.iv_hook1)
    ImageView mIvHook1;
    @BindView(R.id.tv_immobilization_volume)
    TextView mTvImmobilizationVolume;
    @BindView(R.id.iv_hook2)
    ImageView mIvHook2;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.rl_immobilization_volume)
    RelativeLayout mRlImmobilizationVolume;
    @BindView(R.id.rl_system_volume)
    RelativeLayout mRlSystemVolume;

    public static VolumeFragment newInstance() {
        Bundle args = new Bundle();
        VolumeFragment fragment = new VolumeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_volume, container, false);
        ButterKnife.bind(this, mView);
        // The listener is attached before setProgress below, so restoring the saved value also
        // triggers onProgressChanged, which writes the same value back.
        mSeekBar.setOnSeekBarChangeListener(this);
        if (!mPresenter.isImmobilizationVolum()) {
            selectSystemVolume();
        } else {
            selectImmobilizationVolume();
            mSeekBar.setProgress(mPresenter.getImmobilizationVolumeSize());
        }
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to happen here rather than in onCreateView, because onCreateView already
        // calls mPresenter.
        DaggerVolumeComponent.builder()
                .appComponent(Application.getAppComponent())
                .volumeModule(new VolumeModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.rl_system_volume, R.id.rl_immobilization_volume})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_system_volume:
                selectSystemVolume();
                mPresenter.setVolumeType(false);
                mPresenter.setSystemVolumeSize(((VolumeActivity) getActivity()).getSystemVolume() * 100 / ((VolumeActivity) (getActivity())).getMaxSystemVolume());
                break;
            // Choosing the fixed option saves the type before restoring the seek bar. The
            // onProgressChanged fired by setProgress therefore sees the fixed type and stores the
            // same size back.
            case R.id.rl_immobilization_volume:
                selectImmobilizationVolume();
                mPresenter.setVolumeType(true);
                mSeekBar.setProgress(mPresenter.getImmobilizationVolumeSize());
                break;
        }
    }

    /**
     * System option: its label in the primary colour with its tick shown, the other row dimmed,
     * and the seek bar hidden because no level applies.
     */
    private void selectSystemVolume() {
        mTvSystemVolume.setTextColor(getResources().getColor(R.color.text_primary));
        mTvImmobilizationVolume.setTextColor(getResources().getColor(R.color.text_aid_minor));
        mIvHook1.setVisibility(View.VISIBLE);
        mIvHook2.setVisibility(View.GONE);
        mSeekBar.setVisibility(View.GONE);
    }

    /**
     * Mirror of selectSystemVolume. Here the seek bar becomes visible so the fixed level can be
     * adjusted.
     */
    private void selectImmobilizationVolume() {
        mTvSystemVolume.setTextColor(getResources().getColor(R.color.text_aid_minor));
        mTvImmobilizationVolume.setTextColor(getResources().getColor(R.color.text_primary));
        mIvHook1.setVisibility(View.GONE);
        mIvHook2.setVisibility(View.VISIBLE);
        mSeekBar.setVisibility(View.VISIBLE);
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Checks the stored type rather than the seek bar's visibility, so progress is saved only
        // once setVolumeType(true) has run. For example, dragging to 60 while the fixed type is
        // stored saves 60, while the same drag under the system type saves nothing.
        if (mPresenter.isImmobilizationVolum()) {
            mPresenter.setImmobilizationVolumeSize(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public boolean isActive() {
        return false;
    }
}
