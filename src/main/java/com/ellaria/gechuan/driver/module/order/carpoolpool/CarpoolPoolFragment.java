/*
 * Shows the pool of carpool orders in a RecyclerView with an empty-state view, and a tapped order
 * opens OrderPopupActivity with its order uuid. onAttach builds the Dagger component, so
 * mPresenter exists before any lifecycle callback uses it. onResume subscribes the presenter,
 * which loads the first page, and registers with EventBus; onPause undoes both. OrderEvents arrive
 * on the main thread and either reload the list from page one or close the host activity.
 */
package com.ellaria.gechuan.driver.module.order.carpoolpool;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.data.entity.CarpoolPoolEntity;
import com.ellaria.gechuan.driver.event.OrderEvent;
import com.ellaria.gechuan.driver.module.order.popup.OrderPopupActivity;
import com.ellaria.gechuan.driver.socket.SocketPushContent;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarpoolPoolFragment extends BaseFragment implements CarpoolPoolContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    @Inject
    CarpoolPoolPresenter mPresenter;
    private CarpoolPoolAdapter mAdapter;

    public static CarpoolPoolFragment newInstance() {
        Bundle args = new Bundle();
        CarpoolPoolFragment fragment = new CarpoolPoolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_pool, container, false);
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private void initView() {
        mAdapter = new CarpoolPoolAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((viewType, itemView, item) -> OrderPopupActivity.start(getActivity(), item.getOrderUuid(), false));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, before onCreateView and onResume, so mPresenter is already
        // set when onResume calls subscribe. The module passes this fragment to the presenter as
        // its view.
        DaggerCarpoolPoolComponent.builder()
                .appComponent(getAppComponent())
                .carpoolPoolModule(new CarpoolPoolModule(this))
                .build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // subscribe resets to page one and loads, so the list is fetched again each time the
        // screen returns to the foreground.
        mPresenter.subscribe();
        // Registration is paired with the unregister in onPause, so events are handled only while
        // the fragment is resumed. Registering again without unregistering would make EventBus
        // throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setCarpoolList(List<CarpoolPoolEntity> list) {
        // A null or empty page shows the empty view and hides the list without calling setAll, so
        // the adapter keeps its earlier rows behind the hidden list.
        if (list == null || list.size() <= 0) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            return;
        }
        mLlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter.setAll(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderEvent event) {
        // Types 1013, 2000, 3004 and 3006 reload from page one, 5000 closes the host activity, and
        // any other type is ignored.
        switch (event.type) {
            case 1013:
            case 2000:
            case 3004:
            case 3006:
                mPresenter.resetPage();
                mPresenter.refresh();
                break;
            case 5000:
                getActivity().finish();
                break;
            case 2002:
                SocketPushContent content = (SocketPushContent) event.obj1;
                // A 2002 event with no SocketPushContent in obj1 is dropped, and a null hasDriver
                // also skips the reload.
                if (content == null) {
                    return;
                }
                // Only reload when the pushed order still has no driver
                if (content.data.hasDriver != null && !content.data.hasDriver) {
                    mPresenter.resetPage();
                    mPresenter.refresh();
                }
                break;
        }
    }
}
