/*
 * Shows the paged message list and routes user actions to MessagePresenter. onAttach injects the
 * presenter; onCreateView binds views, registers with EventBus, sets listeners and starts the
 * first load. Refresh and load-more call the presenter, whose callbacks fill the adapter and set
 * the footer state. Tapping an unread item asks the presenter to mark it read, and on success an
 * event of type 5000 carries the uuid back here so the adapter hides its marker. The header's
 * right button confirms, then clears all messages.
 */
package com.ellaria.gechuan.driver.module.main.mine.message;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.Application;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.config.H5Type;
import com.ellaria.gechuan.driver.event.MsgEvent;
import com.ellaria.gechuan.driver.module.main.mine.message.dagger.DaggerMessageComponent;
import com.ellaria.gechuan.driver.module.main.mine.message.dagger.MessageModule;
import com.ellaria.gechuan.driver.module.main.mine.message.details.MessageDetailsActivity;
import com.ellaria.gechuan.driver.module.main.mine.wallet.MyWalletActivity;
import com.ellaria.gechuan.driver.module.vo.MessageVO;
import com.ellaria.gechuan.driver.module.web.H5Activity;
import com.ellaria.gechuan.view.dialog.CustomizeDialog;
import com.ellaria.gechuan.view.xrecyclerview.IXRecyclerViewListener;
import com.ellaria.gechuan.view.xrecyclerview.XRecyclerView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment implements MessageContract.View {
    private MessageAdapter mAdapter;
    /**
     * Uuid of the last unread item tapped; updateSuccess reads it to say which message the event
     * concerns.
     */
    private String mMsgUuid;

    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;

    @Inject
    MessagePresenter mPresenter;

    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, mView);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // initView must run before initListener, which sets a click listener on the adapter
        // created there.
        initView();
        initListener();

        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens in onAttach, before onCreateView, so mPresenter is already set when
        // initListener starts the first load.
        DaggerMessageComponent.builder()
                .appComponent(Application.getAppComponent())
                .messageModule(new MessageModule(this))
                .build()
                .inject(this);
    }

    private void initView() {
        mAdapter = new MessageAdapter(getContext());
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        mXRecyclerView.setXRecyclerViewListener(new IXRecyclerViewListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh();
            }


            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });


        // Status 1 marks an unread item: its uuid is kept for updateSuccess and the status update
        // is sent, while the navigation below goes ahead regardless.
        mAdapter.setOnItemClickListener((position, view, message) -> {
            if (message.status == 1) {
                mMsgUuid = message.uuid;
                mPresenter.updateMsg(message.uuid, message.status);
            }


            // Type 1 opens either the native detail screen (sendType 1) or a web page at linkUrl
            // (sendType 2); type 3 opens the wallet; other types only get the read update above.
            if (message.type == 1) {
                if (message.sendType == 1) {
                    MessageDetailsActivity.start(getContext(), message);
                } else if (message.sendType == 2) {
                    H5Activity.actionStart(getContext(), H5Type.SYSTEM_NOTICE, message.linkUrl, message.title);
                }
            } else if (message.type == 3) {
                MyWalletActivity.actionStart(getContext());
            }
        });

        // Starts the first load once the listeners above are in place.
        mXRecyclerView.onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tx_head_right)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_head_right:
                // Deleting everything needs confirmation: only the confirm button calls deleteAll,
                // and both buttons dismiss the dialog.
                new CustomizeDialog(getContext())
                        .builder()
                        .setContent(getString(R.string.confirm_clean_all))
                        .setConfirmListener("确定", cd -> {
                            cd.dismiss();
                            mPresenter.deleteAll();
                        })
                        .setCancelListener("取消", cd -> {
                            cd.dismiss();
                        })
                        .show();
                break;
            default:
                break;
        }
    }


    @Override
    public void setList(List<MessageVO> messageList) {
        // Replaces the whole list after a refresh, treating 10 as the page size: an empty result
        // hides the footer, fewer than 10 items (e.g. 7) calls setLoadComplete(true) as a short
        // last page, and 10 or more calls it with false so further pages can be requested.
        mXRecyclerView.refreshComplete();
        mAdapter.setAll(messageList);

        if (messageList.size() <= 0) {
            mXRecyclerView.setLoadHide();
        } else if (messageList.size() < 10) {
            mXRecyclerView.setLoadComplete(true);
        } else {
            mXRecyclerView.setLoadComplete(false);
        }
    }

    @Override
    public void appendList(List<MessageVO> messageList) {
        // Uses the same threshold as setList, so a page under 10 items counts as the last one; the
        // new items follow the existing rows.
        if (messageList.size() < 10) {
            mXRecyclerView.setLoadComplete(true);
        } else {
            mXRecyclerView.setLoadComplete(false);
        }
        mAdapter.addAll(messageList);
    }

    @Override
    public void deleteSuccess() {
        toast(getResources().getString(R.string.delete_success));
        // After a successful delete-all, the local list is emptied to match and the footer hidden,
        // without refetching.
        mAdapter.clear();
        mXRecyclerView.setLoadHide();
    }

    @Override
    public void deleteFail(int code, String message) {
        toast(message);
    }

    @Override
    public void updateSuccess() {
        // The read event goes through EventBus rather than straight to the adapter, so every
        // subscriber to type 5000, including onEvent below, is told.
        EventBus.getDefault().post(new MsgEvent(5000, mMsgUuid));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
        // Only type 5000 is handled; the adapter stores the uuid, and a full rebind lets onBind
        // set that item's status to 2.
        if (event.type == 5000) {
            String uuid = (String) event.obj1;
            KLog.i(uuid);
            mAdapter.setRead(uuid);
            mAdapter.notifyDataSetChanged();
        }
    }

}
