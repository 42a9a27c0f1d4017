/*
 * The message box lists the user's messages and lets them be marked or deleted in a management
 * mode. Messages are fetched by UserMessagesTask into a MessageAdapter that is created once and
 * receives this activity. Push events from the EventBus update item status in place. The right
 * title-bar button toggles edit mode, and the select-all, mark and delete controls act on the
 * adapter's selection. The public delete and mark helpers convert adapter items into PushMessage
 * or MessageStatus records for RemovePushMessagesTask and SaveMessageHandler. The event
 * subscription and the adapter are released in onDestroy.
 */
package com.tencent.liveassistant.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.data.PushMessage;
import com.tencent.liveassistant.data.model.message.MessageStatus;
import com.tencent.liveassistant.data.model.personal.UserMessageItem;
import com.tencent.liveassistant.data.model.personal.UserMessages;
import com.tencent.liveassistant.data.repository.PushMessageRepositoryImpl;
import com.tencent.liveassistant.beat.event.PushMessageHolder;
import com.tencent.liveassistant.push.SaveMessageHandler;
import com.tencent.liveassistant.task.message.RemovePushMessagesTask;
import com.tencent.liveassistant.task.personal.UserMessagesTask;
import com.tencent.liveassistant.util.DialogUtil;
import com.tencent.liveassistant.widget.MessageAdapter;
import com.tencent.liveassistant.widget.SpacesItemDecoration;

import app.util.EventBus;
import app.media.LiveLog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息盒子
 */
public class MessageActivity extends PullAndRefreshActivity implements View.OnClickListener {
    private static final String TAG = "MessageActivity";
    public static String SYSTEM_MESSAGE_TYPE = "LIVE_SYSTEM_MESSAGE"; // 系统消息

    private MessageAdapter messageAdapter;
    /**
     * Held so the push-event subscription is created only once and can be disposed in onDestroy.
     */
    Disposable messageCenterSubscription;

    /**
     * Mirrors the adapter's edit mode. It is updated only inside setEditMode and negated by the
     * right button to request the opposite mode.
     */
    private boolean isEditMode; // 是否处于管理状态

    public boolean isAllSelected = false;
    /**
     * Deletion tasks go into this container and not the inherited disposables, so the clear that
     * loadData(0) performs does not cancel a delete that is still running.
     */
    public CompositeDisposable disposables2 = new CompositeDisposable();

    @Override
    protected boolean bindTitleBarListeners() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mCheckAccountOnCreate = false;
        mKickoutIfAccountExpired = false;

        // step0: 初始化基本数据
        super.onCreate(savedInstanceState);
        // step1: 初始化界面
        setTitle(getResources().getString(R.string.my_message));
        binding.countText.setOnClickListener(this);
        binding.nameText.setOnClickListener(this);
        binding.emptyHint.setVisibility(View.VISIBLE);
        binding.avatarImage.setVisibility(View.VISIBLE);
        binding.emptyHint.setOnClickListener(this);
        // 设置列表item间间距
        recyclerView.addItemDecoration(SpacesItemDecoration.create(this, 0.0F, 0.0F, 0.0F, 10.0F));
        // step2: 获取数据并设置
        loadData(pageIndex);
        // Subscribes after the first load has been started, so item status updates reach the same
        // adapter the loaded list is placed in.
        subscribeMessageCenterEvents();
        setRightText("管理");
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Created lazily and then reused, so repeated calls return the same adapter and its stable
        // ids keep row identity across setItems refreshes.
        if (null == messageAdapter) {
            messageAdapter = new MessageAdapter(binding.personalList, binding, this, disposables);
            messageAdapter.setHasStableIds(true);
        }
        return messageAdapter;
    }

    @Override
    protected void onRightButtonClick(@NonNull View v) {
        setEditMode(!isEditMode);
    }

    private UserMessagesTask fetchMessagesRequest;
    /**
     * Replaces the whole adapter list with the loaded items each time, finishes any
     * pull-to-refresh in progress, and shows the blank placeholder only when the result is empty.
     */
    Consumer<UserMessages> onMessagesLoaded = new Consumer<UserMessages>() {
        @Override
        public void accept(UserMessages userMessages) {
            binding.loadingAnimation.reset();
            recyclerView.setVisibility(View.VISIBLE);
            messageAdapter.setItems(userMessages.userMessageItems);
            if (null != refreshLayout && refreshLayout.isRefreshing()) {
                refreshLayout.refreshComplete();
            }

            if (userMessages.userMessageItems.size() > 0) {
                C_hideEmpty();
            } else {
                binding.blankPlaceView.setVisibility(View.VISIBLE);
            }
            LiveLog.debug(TAG, "handleGetUserMessagesSuccess");
        }

        private void C_hideEmpty() {
            binding.blankPlaceView.setVisibility(View.GONE);
        }
    };

    @Override
    protected void loadData(int page) {
        // Page 0 means a fresh load, so earlier fetches are disposed first. This is the same
        // container given to the adapter, so anything the adapter added there is cleared as well.
        // Other page values are not passed to the task; one reused UserMessagesTask always
        // performs the fetch.
        if (page == 0) {
            disposables.clear();
        }
        if (fetchMessagesRequest == null) {
            fetchMessagesRequest = new UserMessagesTask();
        }
        disposables.add(fetchMessagesRequest.execute().subscribe(onMessagesLoaded, errorHandler));
    }

    /**
     * 订阅消息中心通知事件
     */
    private void subscribeMessageCenterEvents() {
        // Guarded so that repeated calls never stack a second subscription. onDestroy nulls the
        // field after disposing it.
        if (messageCenterSubscription == null) {
            messageCenterSubscription = EventBus.getInstance().observe(PushMessageHolder.class).subscribe(new Consumer<PushMessageHolder>() {
                @Override
                public void accept(PushMessageHolder event) {
                    // Events without a message are ignored, and the rest are passed to the adapter
                    // to update the matching row's status.
                    if (event != null && event.message != null) {
                        messageAdapter.updateItemStatus(event.message);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    LiveLog.warn(TAG, "handleMessageCenterEvent error:" + throwable.getMessage());
                }
            });
        }
    }

    /**
     * 删除消息列表
     */
    public void deleteMessages(ArrayList<UserMessageItem> list) {
        // A null or empty list does nothing. Each item is copied into a PushMessage with its
        // msgId, uid, _id and state, and the batch is removed by one RemovePushMessagesTask.
        if (list != null && list.size() > 0) {
            LiveLog.debug(TAG, "deleteSelectItems size:" + list.size());
            ArrayList<PushMessage> pushMessages = new ArrayList<>();
            for (UserMessageItem item : list) {
                PushMessage pushMessage = new PushMessage();
                pushMessage.msgId = item.msgId;
                pushMessage.uid = item.uid;
                pushMessage._id = item._id;
                pushMessage.status = item.state;
                pushMessages.add(pushMessage);
            }
            disposables2.add(new RemovePushMessagesTask(PushMessageRepositoryImpl.getInstance(), pushMessages).execute().subscribe(new Consumer<ArrayList<PushMessage>>() {
                @Override
                public void accept(ArrayList<PushMessage> result) {
                    LiveLog.debug(TAG, "deleteSelectItems success, size:" + result.size());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    LiveLog.warn(TAG, "deleteSelectItems error:" + throwable.getMessage());
                }
            }));
            // The success toast is shown as soon as the removal is subscribed, before its result
            // or error callback runs.
            Toast.makeText(LiveAssistantApplication.getInstance(), R.string.delete_success, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 保存消息状态
     */
    public void signMessage(UserMessageItem item) {
        // A null item is ignored. Otherwise the single item's uid, msgId and state are wrapped in
        // a one-element list for SaveMessageHandler.markStatuses.
        if (item != null) {
            ArrayList<MessageStatus> messages = new ArrayList<>();
            MessageStatus status = new MessageStatus();
            status.uid = item.uid;
            status.msgId = item.msgId;
            status.status = item.state;
            messages.add(status);
            SaveMessageHandler.markStatuses(messages);
        }
    }

    /**
     * 保存多条消息的状态
     */
    public void signMessages(List<UserMessageItem> readList) {
        // The batch form of signMessage: every item in the list becomes one MessageStatus in a
        // single markStatuses call, and a null or empty list does nothing.
        if (readList != null && readList.size() > 0) {
            LiveLog.debug(TAG, "signItems size:" + readList.size());
            ArrayList<MessageStatus> messages = new ArrayList<>();
            for (UserMessageItem item : readList) {
                MessageStatus messageStatus = new MessageStatus();
                messageStatus.uid = item.uid;
                messageStatus.msgId = item.msgId;
                messageStatus.status = item.state;
                messages.add(messageStatus);
            }
            SaveMessageHandler.markStatuses(messages);
        }
    }

    /**
     * 设置编辑模式(开始、取消管理)
     */
    public void setEditMode(boolean isEditMode) {
        // Nothing changes while the adapter is missing or messageAdapter.isEditMode() already
        // matches the requested mode.
        if (messageAdapter != null && messageAdapter.isEditMode() != isEditMode) {
            this.isEditMode = isEditMode;
            if (this.isEditMode) {
                // Entering edit mode renames the title and right button and shows the action
                // container. Leaving it restores them and resets isAllSelected, so the next
                // select-all tap selects rather than deselects.
                setRightText("关闭");
                this.setTitle("管理");
                createTitleBarArgs(false);
                binding.contentContainer.setVisibility(View.VISIBLE);
            } else {
                this.isAllSelected = false;
                setRightText("管理");
                this.setTitle(getResources().getString(R.string.my_message));
                binding.contentContainer.setVisibility(View.GONE);
                createTitleBarArgs(true);
            }
            // The adapter is switched last, after the title bar and container already reflect the
            // new mode.
            messageAdapter.setEditMode(this.isEditMode);
        }
    }

    @Override
    protected void onBackButtonClick(@NonNull View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_select:
                // 全选
                isAllSelected = !isAllSelected;
                messageAdapter.setAllSelected(isAllSelected);
                break;
            case R.id.sign:
                // 标记选中项
                if (null != messageAdapter && messageAdapter.getItemCount() > 0) {
                    // Marking runs only when the list has items and something is selected. Edit
                    // mode is left in every case, even with nothing selected.
                    if (messageAdapter.hasSelection()) {
                        this.isAllSelected = false;
                        messageAdapter.markSelectedAsRead();
                    }
                }
                this.setEditMode(false);
                break;
            case R.id.delete:
                // 删除
                if (null != messageAdapter && messageAdapter.getItemCount() > 0) {
                    // Deletion waits for the confirm dialog. Only the positive button removes the
                    // selected items and leaves edit mode, so dismissing the dialog keeps the
                    // current selection and mode.
                    if (messageAdapter.hasSelection()) {
                        DialogUtil.createDefaultDialog(this).
                                withTitle("删除记录").setMessage((CharSequence) getResources().getString(R.string.delete_confirm_msg)).
                                setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        MessageActivity.this.isAllSelected = false;
                                        messageAdapter.removeSelectedItems();
                                        setEditMode(false);
                                    }
                                }).show();
                    }
                }
                break;
            default:
                // Any other view id is handed to the parent activity's click handling.
                super.onClick(v);
        }
    }

    @Override
    protected void onDestroy() {
        if (null != messageCenterSubscription) {
            // Nulling the field after disposal lets subscribeMessageCenterEvents create a new
            // subscription if it is ever called again.
            messageCenterSubscription.dispose();
            messageCenterSubscription = null;
        }

        if (null != messageAdapter) {
            // The adapter is released before super.onDestroy runs.
            messageAdapter.release();
        }
        super.onDestroy();
    }
}
