/*
 * Adds a program-reminder button and count label to the share dialog, both driven by a
 * ProgramReminder that reports back through onReminderResult. showWithReminder is the entry point:
 * it shows the share content, starts the reminder query and fetches a share document stored in the
 * inherited shareDoc for the share buttons. Dismissing cancels the pending fetch and destroys the
 * reminder helper.
 */
package com.tencent.liveassistant.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.network.GetAssistantShareDoc;
import com.tencent.liveassistant.business.ProgramReminder;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.jaltalor.live.protocol.JaltaLorShareDoc.SGetAssistantShareDocRsp;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import app.media.LiveLog;
import app.live.sdk.push.report.ReportEvent;

public class ReminderShareDialog extends ShareDialog implements ProgramReminder.ReminderCallback {

    private static final String         TAG    = ReminderShareDialog.class.getSimpleName();
    /**
     * Assigned in initView, which the ShareDialog constructor calls before this class's field
     * initializers run; these fields have no initializer, so the values set there survive.
     */
    private              TextView       reminderText;
    private              Button         reminderButton;
    private              ProgramReminder reminderHelper;
    private              String          shareDocId;
    /**
     * Holds the share-document request; clearing it on dismiss disposes the subscription, so a
     * late response is dropped.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public static ReminderShareDialog create(Activity activity) {
        return new ReminderShareDialog(activity);
    }

    private ReminderShareDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.share_with_reminder_layout;
    }

    /**
     * Skipped when no id is set. On success the response replaces shareDoc, which the QQ-friend
     * branch of ShareDialog.onClick reads; a failure is only logged and leaves shareDoc unchanged.
     */
    private void queryShareDocInfo() {
        if (TextUtils.isEmpty(shareDocId)) {
            return;
        }
        LiveLog.debug(TAG, "queryAssistantShareDocInfo");
        GetAssistantShareDoc getInfo = new GetAssistantShareDoc(0, shareDocId);
        disposables.add(getInfo.execute().subscribe(new Consumer<SGetAssistantShareDocRsp>() {
            @Override
            public void accept(SGetAssistantShareDocRsp val) {
                shareDoc = val;
                LiveLog.info(TAG, "queryAssistantShareDocInfo ok" + shareDoc);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LiveLog.info(TAG, "queryAssistantShareDocInfo failed throwable = " + throwable);
            }
        }));
    }

    @Override
    public void initView() {
        super.initView();

        reminderButton = (Button) super.findViewById(R.id.live_reminder);
        reminderButton.setOnClickListener(this);
        reminderText = (TextView) super.findViewById(R.id.live_reminder_text);
        super.findViewById(R.id.share_cancel).setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The reminder helper only exists after showWithReminder, hence the null check.
        disposables.clear();
        if (reminderHelper != null) {
            reminderHelper.onDestroy();
        }
    }

    @Override
    public void onClick(View v) {
        // A reminder click without confirmation returns early and keeps the dialog open;
        // otherwise, and for every other id, ShareDialog.onClick runs, handling share buttons and
        // dismissing.
        switch (v.getId()) {
            case R.id.live_reminder:
                AssistantReportUtil.reportEvent(new ReportEvent("100050301"));
                if (!checkReminder(getContext())) {
                    return;
                }
                break;
            case R.id.share_cancel:
                dismiss();
                break;
            default:
                break;
        }
        super.onClick(v);
    }

    /**
     * The id is stored before queryShareDocInfo reads it; after the dialog shows, a fresh
     * ProgramReminder with this dialog as callback is created and queried.
     */
    public void showWithReminder(String shareDocId, String title, String summary, String imageUrl,
                                 String targetUrl) {
        this.shareDocId = shareDocId;
        super.showShareInfo(title, summary, imageUrl, targetUrl);

        reminderHelper = new ProgramReminder(this);
        reminderHelper.setProgramId(shareDocId);
        reminderHelper.queryProgramReminderInfo();

        queryShareDocInfo();
    }

    /**
     * The button is enabled only for a positive count; the label shows the count through a format
     * string, so 0 disables the button and shows 0.
     */
    private void updateReminderCount(int count) {
        if (reminderButton != null) {
            reminderButton.setEnabled(count > 0);
            reminderText.setText(getContext().getString(R.string.share_reminder_count_remain_formatter, count));
        }
    }

    /**
     * False before showWithReminder has created a helper; otherwise whatever showReminderConfirm
     * returns.
     */
    private boolean checkReminder(Context context) {
        if (reminderHelper == null) {
            return false;
        }

        boolean toReminder = reminderHelper.showReminderConfirm(context);
        return toReminder;
    }

    @Override
    public void onReminderResult(int count, long programTs) {
        updateReminderCount(count);
    }
}
