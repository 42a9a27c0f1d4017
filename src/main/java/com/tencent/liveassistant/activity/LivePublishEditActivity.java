/*
 * Lets the user give a list of highlight moments, received in the launching intent, a title, tags
 * and albums, and then publishes them. Tags and albums are chosen on Weex or web pages opened with
 * the current ids. New selections come back as JSON in broadcasts, which the receiver parses into
 * tags or albums. It then calls the matching refresh method, which redraws the text and rebuilds
 * tagIds or albumIds. Those id lists feed both the page queries and the publish request, which is
 * sent only after isInputValid passes. The receiver is registered on the application context in
 * onCreate and unregistered in onDestroy.
 */
package com.tencent.liveassistant.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.util.ActivityUtils;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.liveassistant.data.GameAlbum;
import com.tencent.liveassistant.data.GameTag;
import com.tencent.liveassistant.data.PublishFinishEvent;
import com.tencent.liveassistant.data.WonderfulMoment;
import com.tencent.liveassistant.n.b.d.WeexUrlConfig;
import com.tencent.liveassistant.network.SaveWonderfulInfo;
import com.tencent.liveassistant.webview.BrowserActivity;
import com.tencent.liveassistant.webview.WebViewHelper;
import com.tencent.liveassistant.widget.AnimatedPathView;
import com.tencent.liveassistant.widget.player.QGVideoView;
import com.tencent.jaltalor.live.protocol.PenguinGame.SAssistantWonderfulEditRsp;
import com.tencent.jaltalor.live.protocol.PenguinGame.SAssistantWonderfulMoment;

import com.alibaba.fastjson.JSON;
import app.util.EventBus;
import app.live.sdk.push.report.ReportEvent;
import app.media.LiveLog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 精彩时刻发布
 */
public class LivePublishEditActivity extends TitleBarActivity implements View.OnClickListener {

    public static String TAG12 = "LivePublishEditActivity";

    /**
     * Set only from the intent extra in onCreate and read by autoplay, buildMomentList and
     * publishing; it stays null when the extra is missing.
     */
    private List<WonderfulMoment> wonderfulMoments;
    private EditText titleEdit;

    private String title;
    private String pid;
    /**
     * Mirrors the real (non-fake) entries of tags; refreshTagView clears and rebuilds it, so it
     * should not be edited anywhere else.
     */
    private ArrayList<Integer> tagIds = new ArrayList<>();
    /**
     * Mirrors albums one-to-one; refreshAlbumView clears and rebuilds it on every refresh.
     */
    private ArrayList<Long> albumIds = new ArrayList<>();
    private List<GameTag> tags = new ArrayList<>();
    private List<GameAlbum> albums = new ArrayList<>();
    /**
     * Raised in onCreate when moments arrive and consumed once in onAttachedToWindow, so the video
     * is prepared only after the window exists.
     */
    private boolean needAutoPlay = false;
    private CompositeDisposable disposables = new CompositeDisposable();
    // View component
    private TextView tagView;
    private TextView tagHintView;
    private TextView albumView;
    private QGVideoView videoView;
    private AnimatedPathView pathView;
    // Broadcast
    public static final String ACTION_UPDATE_TAG = "INTENT_ACTION_UPDATE_TAG";
    public static final String ACTION_UPDATE_ALBUM = "INTENT_ACTION_UPDATE_ALBUM";
    /**
     * Each broadcast replaces the whole tags or albums list rather than merging it. The matching
     * view is refreshed even when parsing fails, in which case the earlier list is kept.
     */
    protected BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_UPDATE_TAG.equals(action)) {
                String tagJson = intent.getStringExtra("KeyWebJson");
                try {
                    tags = JSON.parseArray(tagJson, GameTag.class);
                    // The parsed list never holds the local default tag, so it is put back at the
                    // front each time.
                    tags.add(0, createDefaultTag());
                } catch (Exception e) {
                    LiveLog.warn(TAG12, "tag json = " + tagJson);
                }
                refreshTagView();
            } else if (ACTION_UPDATE_ALBUM.equals(action)) {
                String albumJson = intent.getStringExtra("KeyWebJson");
                try {
                    // Albums have no default entry, so the parsed list is used as it is.
                    albums = JSON.parseArray(albumJson, GameAlbum.class);
                } catch (Exception e) {
                    LiveLog.warn(TAG12, "album json = " + albumJson);
                }
                refreshAlbumView();
            }
        }
    };

    /**
     * Also stores the edited text in title, which onRightButtonClick sends, so it must run before
     * publishing. A title needs 6 to 40 characters. Tags need 1 to 4 real ids: showing only the
     * default tag gives tagIds of size 0, so it is rejected.
     */
    private boolean isInputValid() {
        title = titleEdit.getText().toString();
        if (TextUtils.isEmpty(title) || title.length() < 6 || title.length() > 40) {
            Toast.makeText(LiveAssistantApplication.getInstance(), "标题字数不符合规范，请重新编辑", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (tagIds.size() == 0 || tagIds.size() > 4) {
            Toast.makeText(LiveAssistantApplication.getInstance(), "标签个数不符合规范，请重新编辑", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Id 0 with isFake set, so refreshTagView shows it but never adds it to tagIds.
     */
    private GameTag createDefaultTag() {
        GameTag tag = new GameTag();
        tag.id = 0;
        tag.name = "王者荣耀";
        tag.isFake = true;
        return tag;
    }

    /**
     * Converts each moment, in order, into the protocol type used by the save request, copying its
     * ids, times, title, url and selection flag.
     */
    private ArrayList<SAssistantWonderfulMoment> buildMomentList() {
        ArrayList<SAssistantWonderfulMoment> outList = new ArrayList<>();
        for (WonderfulMoment moment : wonderfulMoments) {
            SAssistantWonderfulMoment item = new SAssistantWonderfulMoment(moment.id, moment.beginTs, moment.endTs,
                    moment.title, moment.url, moment.isDefautSelected, moment.videoBeginTs, moment.videoEndTs);
            outList.add(item);
        }
        return outList;
    }

    /**
     * Each album is rendered as "#name" plus two spaces, with only the '#' coloured. For names "A"
     * and "BC" the text is "#A  #BC  ". The spans cover 0..1 and then 4..5, because pos advances
     * by each segment's length, 4 here.
     */
    private void refreshAlbumView() {
        albumIds.clear();
        if (albums == null || albums.size() == 0) {
            albumView.setText("");
            albumView.setVisibility(View.GONE);
        } else {
            int pos = 0;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (GameAlbum album : albums) {
                SpannableString spannableString = new SpannableString("#" + album.name + "  ");
                builder.append(spannableString);
                // 前景色
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#E6B035")), pos, pos + 1, Spannable
                        .SPAN_INCLUSIVE_EXCLUSIVE);
                pos += spannableString.length();
                albumIds.add(album.id);
            }
            albumView.setVisibility(View.VISIBLE);
            albumView.setText(builder);
        }
    }

    /**
     * Builds the same "#name" text as refreshAlbumView, but skips fake tags when collecting ids.
     */
    private void refreshTagView() {
        tagIds.clear();
        if (tags == null || tags.size() == 0) {
            tagView.setText("");
            tagView.setVisibility(View.GONE);
        } else {
            int pos = 0;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (GameTag tag : tags) {
                SpannableString spannableString = new SpannableString("#" + tag.name + "  ");
                builder.append(spannableString);
                // 前景色
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#E6B035")), pos, pos + 1, Spannable
                        .SPAN_INCLUSIVE_EXCLUSIVE);
                pos += spannableString.length();
                // The default tag is only shown, never submitted
                if (!tag.isFake) {
                    tagIds.add(tag.id);
                }
            }
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(builder);
        }
        // The hint depends on real ids, so with only the default tag visible it still asks for
        // more tags.
        if (tagIds.size() == 0) {
            tagHintView.setText("（必填）可以再添加4个标签");
        } else {
            tagHintView.setText("（必填）");
        }
    }

    /**
     * Joins ids with underscores, so ids 3 and 7 give "?id_list=3_7" and no ids give "?id_list=".
     * The size check matters because otherwise deleteCharAt would remove the '=' instead of a
     * trailing underscore.
     */
    public String buildAlbumQuery() {
        StringBuilder builder = new StringBuilder("?id_list=");
        if (albumIds.size() != 0) {
            for (Long aLong : albumIds) {
                builder.append(aLong);
                builder.append("_");
            }
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Same format as buildAlbumQuery, using tagIds, which never include the default tag.
     */
    public String buildTagQuery() {
        StringBuilder builder = new StringBuilder("?id_list=");
        if (tagIds.size() != 0) {
            for (Integer tagId : tagIds) {
                builder.append(tagId);
                builder.append("_");
            }
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (needAutoPlay) {
            LiveLog.info(TAG12, "onAttachedToWindow mNeedAutoPlay=" + needAutoPlay);
            // Cleared before preparing, so a later attach does not load the moments again.
            needAutoPlay = false;
            videoView.setMoments(wonderfulMoments, false);
            videoView.prepare();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.publish_set_root: {
                AssistantReportUtil.reportEvent(new ReportEvent("100130203").setSummary("YOUR_APP_ID"));
                // 修改专辑
                WeexUrlConfig weexUrlConfig = WebViewHelper.getInstance().getWeexConfig("video_album");
                // Computed from the current albumIds, so the page sees what the last refresh
                // produced.
                String filter = buildAlbumQuery();
                // Both branches add the current ids, so the page can preselect them: the Weex
                // bundle (backupUrl) or the web page (url).
                if (weexUrlConfig.enabled) {
                    BrowserActivity.openBundle(this, weexUrlConfig.backupUrl + filter);
                } else {
                    BrowserActivity.openUrl(this, weexUrlConfig.url + filter);
                }
                break;
            }
            case R.id.publish_tag_root: {
                // 修改标签
                WeexUrlConfig weexUrlConfig = WebViewHelper.getInstance().getWeexConfig("video_tag");
                // The key differs ("video_tag"), but the bundle or url choice follows the same
                // enabled flag as the album branch.
                String filter = buildTagQuery();
                if (weexUrlConfig.enabled) {
                    BrowserActivity.openBundle(this, weexUrlConfig.backupUrl + filter);
                } else {
                    BrowserActivity.openUrl(this, weexUrlConfig.url + filter);
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_publish_edit);
        setTitle("编辑信息");
        setTitleBarTextWithColor("发布", getResources().getColor(R.color.black_bg_highlight_txt_color));
        titleBarHelper.getLeftButton().setCompoundDrawables((Drawable) null, null, null, null);
        titleBarHelper.setLeftText("上一步");
        titleEdit = (EditText) findViewById(R.id.publish_title_edit);
        tagView = (TextView) findViewById(R.id.publish_tag);
        albumView = (TextView) findViewById(R.id.publish_set);
        videoView = (QGVideoView) findViewById(R.id.moment_videoview);
        tagHintView = (TextView) findViewById(R.id.publish_tag_hint);
        pathView = (AnimatedPathView) findViewById(R.id.animatedPathView);
        // The moments and pid come only from this extra. Without it the activity finishes, yet the
        // rest of onCreate still runs, since finish() does not return early.
        if (getIntent().hasExtra("KeyWonderful_list")) {
            wonderfulMoments = (ArrayList<WonderfulMoment>) getIntent().getSerializableExtra("KeyWonderful_list");
            pid = getIntent().getStringExtra("KeyPid");
            needAutoPlay = true;
        } else {
            // Error state
            finish();
        }
        // Clicks on both rows reach onClick, which tells them apart by view id.
        View albumLayout = findViewById(R.id.publish_set_root);
        View tagLayout = findViewById(R.id.publish_tag_root);
        albumLayout.setOnClickListener(this);
        tagLayout.setOnClickListener(this);
        // Init broadcast
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_UPDATE_TAG);
        filter.addAction(ACTION_UPDATE_ALBUM);
        // From API 33 a runtime receiver must state whether it is exported; RECEIVER_NOT_EXPORTED
        // limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Registered on the application context, so onDestroy must unregister on that same
            // context.
            LiveAssistantApplication.getInstance().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            LiveAssistantApplication.getInstance().registerReceiver(receiver, filter);
        }
        AssistantReportUtil.reportEvent(new ReportEvent("100130201").setSummary("YOUR_APP_ID"));
        // Add default tag
        tags.add(0, createDefaultTag());
        refreshTagView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.isPaused();
        }
        if (disposables != null) {
            // Disposes a pending publish request, so its callbacks cannot toast, start the main
            // activity or finish after destruction.
            disposables.clear();
        }
        // Matches the registration in onCreate, which happens even when the activity finishes
        // early, so this call always has a receiver to remove.
        LiveAssistantApplication.getInstance().unregisterReceiver(receiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            // Video playback stops whenever the page leaves the foreground.
            videoView.pause();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are not handled here
    }

    @Override
    protected void onBackButtonClick(@NonNull View v) {
        super.onBackButtonClick(v);
        // Reported after the superclass has handled the back press.
        AssistantReportUtil.reportEvent(new ReportEvent("100130202").setSummary("YOUR_APP_ID"));
    }

    /**
     * Handles the "发布" title-bar button. It publishes only after validation, which also captures
     * title. The first moment's url is sent alongside the full moment list, so wonderfulMoments
     * must not be empty.
     */
    @Override
    protected void onRightButtonClick(@NonNull View v) {
        if (!isInputValid()) {
            return;
        }
        // The subscription is kept in disposables, so onDestroy can cancel it.
        disposables.add(new SaveWonderfulInfo(pid, wonderfulMoments.get(0).url, title, tagIds, albumIds,
                buildMomentList()).execute().subscribe(new Consumer<SAssistantWonderfulEditRsp>() {
            @Override
            public void accept(SAssistantWonderfulEditRsp editRsp) {
                // Success shows the server's hint, announces the publish through EventBus, returns
                // to the main activity and closes this page.
                Toast.makeText(getApplicationContext(), editRsp.hint, Toast.LENGTH_SHORT).show();
                EventBus.getInstance().post(new PublishFinishEvent());
                ActivityUtils.startMainActivity(LivePublishEditActivity.this);
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // On failure the page stays open with its inputs intact, so the user can try
                // again.
                Toast.makeText(getApplicationContext(), "发布失败", Toast.LENGTH_SHORT).show();
                LiveLog.warn(TAG12, "publish error throwable = " + throwable);
            }
        }));
    }
}
