/*
 * Shows the carpool driver queue for one city and lets the driver switch city from a dropdown. On
 * creation it asks the presenter for the city list. seDataCarpoolLineCityList picks the selected
 * city, which drives reqCarpoolgetLineList, and setDataCarpoolLineList shows that result in the
 * adapter or swaps in an empty state. mLineCityVO is the selected city, shared by the dropdown
 * callback, the city header and every reload, including reloads the presenter starts on queue
 * update events. The arrow flag flips when the dropdown opens and again when it is dismissed, so
 * it returns to its starting value after each open and close.
 */
package com.ellaria.gechuan.driver.module.main.home.queuedetail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.module.main.home.queuedetail.popwindow.CarpoolSelectCtiyPopwindow;
import com.ellaria.gechuan.driver.module.vo.LineCityVO;
import com.ellaria.gechuan.driver.module.vo.LineListVO;
import com.ellaria.gechuan.driver.util.AnimUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CarpoolQueueDetailFragment extends BaseFragment
    implements CarpoolQueueDetailContract.View {

  @BindView(R.id.iv_head_left) ImageView mIvHeadLeft;
  @BindView(R.id.tv_city) TextView mTvCity;
  @BindView(R.id.iv_pulldown) ImageView mIvPulldown;
  @BindView(R.id.tv_name) TextView mTvName;
  @BindView(R.id.rl_head_city) RelativeLayout mRlHeadCity;
  @BindView(R.id.rv_line_list) RecyclerView mRvLineList;
  @BindView(R.id.layout_list) LinearLayout mLayoutList;
  @BindView(R.id.layout_empty) LinearLayout mLayoutEmpty;
  @BindView(R.id.tv_status) TextView mTvStatus;

  /**
   * Set in onAttach, which runs before onCreateView, so initView can already use it.
   */
  @Inject CarpoolQueueDetailPresenter mCarpoolQueueDetailPresenter;

  private CarpoolQueueDetailAdapter mCarpoolQueueDetailAdapter;
  private CarpoolSelectCtiyPopwindow mCarpoolSelectCtiyPopwindow;
  /**
   * Arrow direction passed to AnimUtils.rotateArrow. It starts true and is flipped twice per
   * dropdown open and close.
   */
  private boolean flag = true;
  /**
   * Cities shown in the dropdown. It is empty until the first city response arrives, and while it
   * is empty a tap on the city header does nothing.
   */
  private List<LineCityVO> mLineCityVOSList = new ArrayList<LineCityVO>();
  /**
   * Selected city. It stays null until a non-empty city list arrives, and updataCarpoolLineList
   * requests nothing while it is null.
   */
  private LineCityVO mLineCityVO;

  public static CarpoolQueueDetailFragment newInstance() {
    return new CarpoolQueueDetailFragment();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_carpool_queue_detail, container, false);
    ButterKnife.bind(this, mView);
    register();
    initView();
    return mView;
  }

  /**
   * Starts the city request and registers the presenter for update events. It then sets up the
   * list with the logged-in driver's uuid so that driver's own row is highlighted.
   */
  private void initView() {
    mCarpoolQueueDetailPresenter.reqCarpoolLineCity();
    mCarpoolQueueDetailPresenter.onCreate();
    mRvLineList.setLayoutManager(new LinearLayoutManager(getActivity()));
    mCarpoolQueueDetailAdapter = new CarpoolQueueDetailAdapter(getActivity());
    mCarpoolQueueDetailAdapter.setCurrentDriUuid(mCarpoolQueueDetailPresenter.getDriUuid());
    mRvLineList.setAdapter(mCarpoolQueueDetailAdapter);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    DaggerCarpoolQueueDetailComponent.builder()
        .appComponent(getAppComponent())
        .carpoolQueueDetailModule(new CarpoolQueueDetailModule(this))
        .build()
        .inject(this);
  }

  @Override public void onResume() {
    super.onResume();
    // Paired with onStop rather than onPause, so the presenter stays subscribed while the screen
    // is paused but still visible.
    mCarpoolQueueDetailPresenter.subscribe();
  }

  @Override public void onStop() {
    super.onStop();
    mCarpoolQueueDetailPresenter.unsubscribe();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    unregister();
    // Undoes the EventBus registration made by the presenter's onCreate in initView.
    mCarpoolQueueDetailPresenter.onDestory();
  }

  @OnClick({ R.id.iv_head_left, R.id.tv_city }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_head_left: {
        getActivity().finish();
        break;
      }
      case R.id.tv_city:
        // Ignores taps until cities have loaded, so the arrow is never flipped without a popup
        // whose dismiss flips it back.
        if (mLineCityVOSList.size() > 0) {
          changeFlag();
          showSelectCity();
        }
        break;
      default:
        break;
    }
  }

  private void changeFlag() {
    flag = !flag;
    AnimUtils.rotateArrow(mIvPulldown, flag);
  }

  private void showSelectCity() {
    // The popup is built once and reused. Each call gives it the current list and sets the
    // callbacks again.
    if (mCarpoolSelectCtiyPopwindow == null) {
      mCarpoolSelectCtiyPopwindow = new CarpoolSelectCtiyPopwindow(getContext());
    }
    if (mLineCityVOSList.size() > 0) {
      mCarpoolSelectCtiyPopwindow.setList(mLineCityVOSList);
      mCarpoolSelectCtiyPopwindow.showAsDropDown(mRlHeadCity, 0, 0);
    }
    mCarpoolSelectCtiyPopwindow.setDismiss(new CarpoolSelectCtiyPopwindow.onDismiss() {
      @Override public void ondismiss(boolean flag) {
        // Flips the arrow back after the flip made when the popup opened.
        changeFlag();
      }

      @Override public void SeleteCity(LineCityVO lineCityVO) {
        // Picking the city that is already selected only logs its name and does not reload.
        if (mLineCityVO.equals(lineCityVO)) {
          KLog.e(mLineCityVO.getName() + "");
        } else {
          // Clears the highlight on every city, lights only the one equal to the pick, makes it
          // the selection and requests its queue. Example: with cities A, B, C and B picked, index
          // is 1, so A and C end unlit, B is lit, and B's uuid is sent for the queue. If the pick
          // is not in the list, index is -1, every city ends unlit and the old selection stays.
          int index = mLineCityVOSList.indexOf(lineCityVO);
          for (int i = 0; i < mLineCityVOSList.size(); i++) {
            LineCityVO lineCityVO1 = mLineCityVOSList.get(i);
            lineCityVO1.setLight(false);
            if (index != -1 && index == i) {
              lineCityVO1.setLight(true);
              mLineCityVO = lineCityVO1;
              updataCarpoolLineList();
            }
            mLineCityVOSList.set(i, lineCityVO1);
          }
          // Runs even when no city matched, in which case it shows the unchanged selection.
          setTvCity(mLineCityVO);
        }
      }
    });
  }

  @Override public void seDataCarpoolLineCityList(List<LineCityVO> carpoolLineCityList) {
    // Copies the references before highlighting. The copy holds the same city objects, so the
    // light flags set below also show in the dropdown list.
    List<LineCityVO> oldList = new ArrayList<LineCityVO>(carpoolLineCityList);
    // Highlight the city matching the current position, or the first one if none matches
    for (int i = 0; i < carpoolLineCityList.size(); i++) {
      LineCityVO lineCityVO = carpoolLineCityList.get(i);
      // The first city that matches the current point wins. Example: flags 0, 1, 1 select index 1
      // and stop; flags 0, 0, 0 reach the last index and fall back to index 0. An empty list skips
      // the loop and leaves the selection as it was.
      if (lineCityVO.getMatchCurPoint() == 1) {
        lineCityVO.setLight(true);
        carpoolLineCityList.set(i, lineCityVO);
        mLineCityVO = lineCityVO;
        setTvCity(mLineCityVO);
        break;
      } else {
        if (i == carpoolLineCityList.size() - 1) {
          LineCityVO lineCityVO1 = carpoolLineCityList.get(0);
          lineCityVO1.setLight(true);
          carpoolLineCityList.set(0, lineCityVO1);
          mLineCityVO = lineCityVO1;
          setTvCity(mLineCityVO);
        }
      }
    }
    // Loads the queue for the chosen city; nothing is requested if no city has ever been selected.
    updataCarpoolLineList();
    // Replaces the dropdown contents wholesale, so a later city response drops the earlier cities.
    mLineCityVOSList.clear();
    mLineCityVOSList.addAll(oldList);
  }

  /**
   * Uses only the argument, which shadows the field of the same name.
   */
  public void setTvCity(LineCityVO mLineCityVO) {
    mTvCity.setText(mLineCityVO.getName());
  }

  @Override public void setDataCarpoolLineList(List<LineListVO> lineListVOList) {
    // Null and empty lists both show the empty layout with the area-complete text. The adapter
    // keeps its earlier rows, but they are hidden.
    if (lineListVOList != null) {
      if (lineListVOList.size() > 0) {
        mCarpoolQueueDetailAdapter.setAll(lineListVOList);
        mLayoutEmpty.setVisibility(View.GONE);
        mLayoutList.setVisibility(View.VISIBLE);
      } else {
        mTvStatus.setText(getString(R.string.carpool_queue_area_compelete));
        mLayoutEmpty.setVisibility(View.VISIBLE);
        mLayoutList.setVisibility(View.GONE);
      }
    } else {
      mTvStatus.setText(getString(R.string.carpool_queue_area_compelete));
      mLayoutEmpty.setVisibility(View.VISIBLE);
      mLayoutList.setVisibility(View.GONE);
    }
  }

  /**
   * Called after a city is chosen and also by the presenter on a queue update event. Each reload
   * first shows the loading text through setLoadingText.
   */
  @Override public void updataCarpoolLineList() {
    if (mLineCityVO != null) {
      mCarpoolQueueDetailPresenter.reqCarpoolgetLineList(mLineCityVO.getUuid());
    }
  }

  /**
   * Called by the presenter just before each queue request. setDataCarpoolLineList overwrites the
   * same text view when the result is empty.
   */
  @Override public void setLoadingText() {
    mTvStatus.setText(getString(R.string.carpool_queue_area_loading));
  }
}
