/*
 * Shows the order pool as a list and opens an order popup when a row is tapped. onAttach builds
 * the component so the presenter exists before any later lifecycle callback. onResume subscribes
 * the presenter, which loads the list into setList, and registers for order events that trigger
 * reloads. onPause undoes both, so events are handled only while the screen is resumed.
 */
package com.ellaria.gechuan.driver.module.order.pool;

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
import com.ellaria.gechuan.driver.event.OrderEvent;
import com.ellaria.gechuan.driver.module.order.popup.OrderPopupActivity;
import com.ellaria.gechuan.driver.module.vo.OrderSummaryVO;
import com.ellaria.gechuan.driver.socket.SocketPushContent;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PoolFragment extends BaseFragment implements PoolContract.View {

    public static PoolFragment newInstance() {
        Bundle args = new Bundle();
        PoolFragment fragment = new PoolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    PoolPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    private PoolAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_pool, container, false);
        ButterKnife.bind(this, mView);

        initView();
        return mView;
    }

    private void initView() {
        mAdapter = new PoolAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((position, itemView, itemData) -> {
            OrderPopupActivity.start(getActivity(), itemData.uuid, false);
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here rather than in onCreateView so mPresenter is set before onResume
        // uses it; the module gets this fragment as the view the presenter reports back to.
        DaggerPoolComponent.builder().appComponent(getAppComponent())
                .poolModule(new PoolModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
        // Registration is paired with the unregister in onPause, because EventBus throws when the
        // same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setList(List<OrderSummaryVO> list) {
        // An empty list only swaps visibility and leaves the adapter's previous rows in place
        // while hidden; a non-empty list replaces all rows.
        if (list.size() == 0) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter.setAll(list);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderEvent event) {
        // These four event codes always reload the list; any code other than 2002 is ignored.
        switch (event.type) {
            case 1013:
            case 2000:
            case 3004:
            case 3006: {
                mPresenter.getList();
                break;
            }
            case 2002: {
                SocketPushContent content = (SocketPushContent) event.obj1;
                // A 2002 event without a push payload is ignored, and a hasDriver of null also
                // causes no reload.
                if (content == null) {
                    return;
                }
                // Refresh only when the pushed order has no driver yet
                if (content.data.hasDriver != null && !content.data.hasDriver) {
                    mPresenter.getList();
                }
                break;
            }
            default:
                return;
        }

    }
}
