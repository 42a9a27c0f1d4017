/*
 * Shows a stream's highlight moments grouped by battle, lets the user pick some into a horizontal
 * edit strip, previews them in a video view and hands the picks to the publish screen. onCreate
 * sets up the two adapters and calls initData. initData requests the edit info for the pid, and on
 * success bindEditInfo fills the lists, applies the edit limit and feeds the video view. Adapter
 * callbacks keep both lists and the player in step as moments are added, played or deleted, and
 * the player's listener feeds selection back into the lists. A publish-finish event on the
 * EventBus closes the screen.
 */
package com.tencent.liveassistant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.data.PublishFinishEvent;
import com.tencent.liveassistant.data.WonderfulMoment;
import com.tencent.liveassistant.network.GetWonderfulEditInfo;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.liveassistant.util.FaceMessageTimeChecker;
import com.tencent.liveassistant.widget.AnimatedPathView;
import com.tencent.liveassistant.widget.LinearLayoutManagerEx;
import com.tencent.liveassistant.widget.SpacesItemDecoration;
import com.tencent.liveassistant.widget.live.LiveMomentAdapter;
import com.tencent.liveassistant.widget.live.WonderfulMomentAdapter;
import com.tencent.liveassistant.widget.player.MomentListener;
import com.tencent.liveassistant.widget.player.QGVideoView;
import com.tencent.jaltalor.component.wns.exception.WnsException;
import com.tencent.jaltalor.live.protocol.PenguinGame.SAssistantBattleInfo;
import com.tencent.jaltalor.live.protocol.PenguinGame.SAssistantGetWonderfulEditInfoRsp;
import com.tencent.jaltalor.live.protocol.PenguinGame.SAssistantWonderfulMoment;

import app.util.EventBus;
import app.media.LiveLog;
import app.live.sdk.push.report.ReportEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @brief 精彩剪辑页面
 */
public class LiveWonderfulEditActivity extends TitleBarActivity {

  private static final String TAG = "LiveWonderfulEditActivity";
  private RecyclerView momentRecyclerView;
  private RecyclerView editRecyclerView;
  private LiveMomentAdapter momentAdapter;
  private WonderfulMomentAdapter editAdapter;
  private View momentEditRootView;
  /**
   * Read from the KeyPid extra in onCreate; sent with the edit-info request and forwarded to the
   * publish screen.
   */
  private String pid;
  private QGVideoView videoView;
  /**
   * Holds the network and EventBus subscriptions so onDestroy can drop both at once.
   */
  private CompositeDisposable disposables = new CompositeDisposable();
  private AnimatedPathView animatedPathView;
  /**
   * Edit-strip size limit, taken from the response in bindEditInfo. Until then it stays 0, so
   * every add is refused because getItemCount() >= 0 always holds.
   */
  private long maxEditCount = 0;
  /**
   * Created with the activity; bindEditInfo uses it to run the moment-list refresh from the player
   * listener on this handler's thread.
   */
  private Handler handler = new Handler();
  /**
   * Made visible by bindEditInfo once moment data has been bound.
   */
  private View momentRootView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_live_wonderful_edit);
    setTitle("剪辑");
    setTitleBarIcon(null);
    setTitleBarTitle("上一步");
    setTitleBarTextWithColor("下一步", getResources().getColor(R.color.black_bg_highlight_txt_color));

    // Null if the activity was started without the extra; the static start() helper always sets
    // it.
    pid = getIntent().getStringExtra("KeyPid");
    momentRecyclerView = (RecyclerView) findViewById(R.id.moment_list);
    editRecyclerView = (RecyclerView) findViewById(R.id.edit_list);
    momentEditRootView = findViewById(R.id.moment_edit_root);
    videoView = (QGVideoView) findViewById(R.id.moment_videoview);
    animatedPathView = (AnimatedPathView) findViewById(R.id.animatedPathView);
    momentRootView = findViewById(R.id.moment_root);

    // The edit strip scrolls horizontally, while the moment list keeps the manager's default
    // orientation.
    LinearLayoutManager editLayoutManager = new LinearLayoutManagerEx(this);
    editLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

    editRecyclerView.setLayoutManager(editLayoutManager);
    momentRecyclerView.setLayoutManager(new LinearLayoutManagerEx(this));
    editRecyclerView.setItemAnimator(null);
    editRecyclerView.setHasFixedSize(true);

    momentRecyclerView.setItemAnimator(null);
    momentRecyclerView.setHasFixedSize(true);

    editRecyclerView.addItemDecoration(SpacesItemDecoration.create(this, 0.0F, 5.0F, 0.0F, 0.0F));
    momentAdapter = new LiveMomentAdapter();
    editAdapter = new WonderfulMomentAdapter();
    momentRecyclerView.setAdapter(momentAdapter);
    editRecyclerView.setAdapter(editAdapter);

    // Both adapters must exist before this call, because its success path runs bindEditInfo, which
    // fills both of them.
    initData();
    momentAdapter.setOnMomentActionListener(new LiveMomentAdapter.OnMomentActionListener() {
      @Override
      public void onMomentAction(int action, WonderfulMoment wonderfulMoment) {
        if (action == LiveMomentAdapter.ACTION_ADD) { // 添加到剪辑列表
          AssistantReportUtil.reportEvent(new ReportEvent("100130105").setSummary("YOUR_APP_ID"));
          // Example: with a limit of 4 and four moments already in the strip, 4 >= 4 holds, so a
          // toast is shown and nothing changes.
          if (editAdapter.getItemCount() >= maxEditCount) {
            Toast.makeText(LiveAssistantApplication.getInstance(), "超过最大可编辑数量", Toast.LENGTH_SHORT).show();
          } else {
            // Disables the moment in the source list, appends it to the strip, then passes its id
            // to the video view and re-prepares the player after the change.
            momentAdapter.toggleEnable(wonderfulMoment);
            editAdapter.addMoment(wonderfulMoment);
            if (videoView != null) {
              videoView.isMomentPlayed(wonderfulMoment.id);
              videoView.prepare();
            }
          }
          // Runs even when the add was refused; it only sets the edit area's visibility from the
          // strip size.
          bindTitleBarListeners();
        } else if (action == LiveMomentAdapter.ACTION_PLAY) { // 播放
          AssistantReportUtil.reportEvent(new ReportEvent("100130106").setSummary("YOUR_APP_ID"));
          // Highlights the moment in the strip and scrolls to it. findSelectedPosition gives -1
          // when the moment is not in the strip, so no scroll happens then.
          editAdapter.selectMoment(wonderfulMoment);
          int position = editAdapter.findSelectedPosition();
          if (position != -1) {
            editRecyclerView.getLayoutManager().scrollToPosition(position);
          }
          if (videoView != null) {
            // Moments already known to the player as edit moments are sought to; any other moment
            // is passed to setDuration instead.
            if (videoView.containsEditMoment(wonderfulMoment.id)) {
              videoView.seekTo(wonderfulMoment.id);
            } else {
              videoView.setDuration(wonderfulMoment.id);
            }
          }
        } else if (action == LiveMomentAdapter.ACTION_PAUSE) { // 暂停
          if (videoView != null) {
            videoView.pause();
          }
        } else if (action == LiveMomentAdapter.ACTION_STOP) { // 停止
          if (videoView != null) {
            videoView.stop(false);
          }
        }

      }
    });

    editAdapter.setDeleteListener(new WonderfulMomentAdapter.MomentDeleteListener() { // 删除
      @Override
      public void onDelete(View view, WonderfulMoment wonderfulMoment) {
        AssistantReportUtil.reportEvent(new ReportEvent("100130104").setSummary("YOUR_APP_ID"));
        // Re-enables the moment in the source list before it is removed from the strip, the
        // reverse of the add path.
        momentAdapter.toggleEnable(wonderfulMoment);
        editAdapter.removeMoment(wonderfulMoment);
        bindTitleBarListeners();

        // Once the strip is empty, any highlighted row in the moment list is cleared as well.
        if (editAdapter.getMoments().size() == 0) {
          momentAdapter.clearSelection();
        }

        if (videoView != null) {
          videoView.isMomentStopped(wonderfulMoment.id);
          videoView.prepare();
        }
      }
    });

    // Reports the page opening and starts the loading animation, which bindEditInfo or the error
    // handler in initData stops.
    AssistantReportUtil.reportEvent(new ReportEvent("100130101").setSummary("YOUR_APP_ID"));
    animatedPathView.start();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Dropping the subscriptions here stops late network or EventBus callbacks from touching this
    // destroyed screen.
    if (disposables != null) {
      disposables.clear();
    }
    if (videoView != null) {
      videoView.isPaused();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (videoView != null) {
      videoView.pause();
    }
  }

  @Override
  protected void onBackButtonClick(@NonNull View view) {
    super.onBackButtonClick(view);
    AssistantReportUtil.reportEvent(new ReportEvent("100130102").setSummary("YOUR_APP_ID"));
  }

  @Override
  protected void onRightButtonClick(@NonNull View view) {
    // At least one picked moment is required; otherwise a toast is shown and the screen stays.
    if (editAdapter.getMoments().size() == 0) {
      Toast.makeText(LiveAssistantApplication.getInstance(), "请选择至少一个精彩时刻", Toast.LENGTH_SHORT).show();
      return;
    }
    if (videoView != null) {
      videoView.pause();
    }
    Intent intent = new Intent(LiveWonderfulEditActivity.this, LivePublishEditActivity.class);
    // The strip's moment list is cast to Serializable so the publish screen receives it as an
    // extra, together with the pid.
    intent.putExtra("KeyWonderful_list", (Serializable) editAdapter.getMoments());
    intent.putExtra("KeyPid", pid);
    startActivity(intent);
    AssistantReportUtil.reportEvent(new ReportEvent("100130103").setSummary("YOUR_APP_ID"));
  }

  // 剪辑列表为空时隐藏剪辑区域
  public void bindTitleBarListeners() {
    // Called after every add and delete, so the edit area tracks the strip size.
    if (editAdapter.getMoments().size() == 0) {
      momentEditRootView.setVisibility(View.GONE);
    } else {
      momentEditRootView.setVisibility(View.VISIBLE);
    }
  }

  private void initData() {
    // The success consumer logs the response and binds it; the error consumer below shows a toast
    // and hides the loading animation.
    disposables.add(new GetWonderfulEditInfo(pid).execute()
        .subscribe(new Consumer<SAssistantGetWonderfulEditInfoRsp>() {
          @Override
          public void accept(SAssistantGetWonderfulEditInfoRsp rsp) {
            LiveLog.info(TAG, "initData SAssistantGetWonderfulEditInfoRsp = " + rsp);
            bindEditInfo(rsp);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            LiveLog.info(TAG, "initData throwable = " + throwable);
            if (throwable instanceof WnsException) {
              WnsException wnsException = (WnsException) throwable;
              // Only for this error code is the server's own message shown; every other failure
              // shows the generic load-failure text.
              if (wnsException.getErrorCode() == 404502) {
                Toast.makeText(LiveAssistantApplication.getInstance(), wnsException.getErrorMsg(), Toast.LENGTH_SHORT).show();
              } else {
                Toast.makeText(LiveAssistantApplication.getInstance(), "视频加载失败", Toast.LENGTH_SHORT).show();
              }
            } else {
              Toast.makeText(LiveAssistantApplication.getInstance(), "视频加载失败", Toast.LENGTH_SHORT).show();
            }

            // The animation is hidden on failure too, but momentRootView is left as it is, because
            // only bindEditInfo makes it visible.
            animatedPathView.reset();
            animatedPathView.setVisibility(View.GONE);
          }
        }));
    // 监听发布完成事件
    disposables.add(EventBus.getInstance().observe(PublishFinishEvent.class)
        .subscribe(new Consumer<PublishFinishEvent>() {
          @Override
          public void accept(PublishFinishEvent refreshEvent) {
            // Publishing is finished elsewhere, so this screen closes instead of staying on the
            // back stack.
            finish();
          }
        }));
  }

  /**
   * Builds a local response with one battle and four moments, then binds it through the same
   * bindEditInfo path a server response takes.
   */
  private void loadTestData() {
    long beginTs = FaceMessageTimeChecker.parseTime("20180201113000");

    LiveLog.debug(TAG, " beginTs=" + beginTs + ",beginTime=20180201113000");

    String testMakrUrl = "http://timeshift.example/1000/1000_10000000/timeshift.m3u8?starttime=20180124174648&endtime=20180124175033&appid=YOUR_APP_ID";

    LiveLog.debug(TAG, "testMakrUrl=" + makeMomentPlayUrl(beginTs, beginTs + 1, testMakrUrl));

    SAssistantGetWonderfulEditInfoRsp rsp = new SAssistantGetWonderfulEditInfoRsp();
    rsp.play_time_shift_url = "http://timeshift.example/2000/2000_200000/timeshift.m3u8?starttime=%s&endtime=%s&appid=YOUR_APP_ID";
    rsp.axis_beign_ts = beginTs;
    rsp.max_edit_wonderful_moment_count = 4;
    rsp.battle_info_list = new ArrayList<>();

    SAssistantBattleInfo battleInfo = new SAssistantBattleInfo();
    battleInfo.battle_title = "第一局";
    battleInfo.battle_id = 1;
    battleInfo.battle_begin_ts = beginTs + 2;
    battleInfo.battle_end_ts = beginTs + 6;
    rsp.battle_info_list.add(battleInfo);

    // The battle was added to the response before this list was set, but the response holds the
    // same object, so its moments still appear.
    battleInfo.wonderful_moment_list = new ArrayList<>();
    battleInfo.wonderful_moment_list.add(new SAssistantWonderfulMoment(1, battleInfo.battle_begin_ts, battleInfo.battle_end_ts, "Moment1",
        "http://screenshot.example/2018-01-25/2000_2000000-screenshot-17-15-32-720x405.jpg",
        true, 0, 0
    ));

    battleInfo.wonderful_moment_list.add(new SAssistantWonderfulMoment(2, beginTs + 8, beginTs + 11, "Moment2",
        "http://screenshot.example/2018-01-25/2000_2000000-screenshot-17-15-32-720x405.jpg",
        true, 0, 0
    ));

    battleInfo.wonderful_moment_list.add(new SAssistantWonderfulMoment(3, beginTs + 14, beginTs + 16, "Moment3",
        "http://screenshot.example/2018-01-25/2000_2000000-screenshot-17-15-32-720x405.jpg",
        true, 0, 0
    ));

    battleInfo.wonderful_moment_list.add(new SAssistantWonderfulMoment(4, beginTs + 33, beginTs + 38, "Moment4",
        "http://screenshot.example/2018-01-25/2000_2000000-screenshot-17-15-32-720x405.jpg",
        true, 0, 0
    ));

    bindEditInfo(rsp);
  }

  private void bindEditInfo(SAssistantGetWonderfulEditInfoRsp editInfo) {
    // A null response is ignored, which leaves the loading animation running.
    if (editInfo == null) {
      return;
    }
    animatedPathView.reset();
    animatedPathView.setVisibility(View.GONE);
    momentRootView.setVisibility(View.VISIBLE);

    // Builds a flat list for the moment adapter: each battle's title string is followed by its
    // WonderfulMoment entries, so one battle with four moments gives five items.
    List<Object> items = new ArrayList<>();
    List<WonderfulMoment> wonderfulMoments = new ArrayList<>();
    for (SAssistantBattleInfo testBattle : editInfo.battle_info_list) {
      items.add(testBattle.battle_title);
      for (SAssistantWonderfulMoment testMoment : testBattle.wonderful_moment_list) {
        // Each moment gets its own play URL, made by writing its begin and end timestamps into the
        // response's shared time-shift URL.
        String playUrl = makeMomentPlayUrl(testMoment.begin_ts, testMoment.end_ts, editInfo.play_time_shift_url);
        WonderfulMoment wonderfulMoment = new WonderfulMoment(testMoment.id, testMoment.begin_ts, testMoment.end_ts,
            testMoment.title, playUrl, testMoment.url, testMoment.is_defaut_selected);
        wonderfulMoments.add(wonderfulMoment);
        items.add(wonderfulMoment);
      }
    }
    momentAdapter.setItems(items);

    maxEditCount = editInfo.max_edit_wonderful_moment_count;

    // Default-selected moments go straight into the strip without the maxEditCount check that
    // manual adds go through.
    for (WonderfulMoment wonderfulMoment : wonderfulMoments) {
      if (wonderfulMoment.isDefautSelected) {
        momentAdapter.toggleEnable(wonderfulMoment);
        editAdapter.addMoment(wonderfulMoment);
      }
    }
    if (videoView != null) {
      // The player receives every moment, not just the picked ones; re-preparing and the listener
      // follow only after the moments are set.
      videoView.setMoments(wonderfulMoments, true);
      videoView.prepare();
      videoView.setPlayerListener(new MomentListener() {
        @Override
        public void onMoment(int event, WonderfulMoment wonderfulMoment) {
          LiveLog.info(TAG, "onPlayEvent event = " + event + ", wonderfulMoment = " + wonderfulMoment);
          if (event == 3) {
            momentAdapter.selectMoment(wonderfulMoment);
            editAdapter.selectMoment(wonderfulMoment);
          } else if (event == 2) {
            momentAdapter.resetStates();
          } else if (event == 6) {
            // The timestamp recalculation and full list refresh are posted to the handler instead
            // of run inside the player callback.
            handler.post(new Runnable() {
              @Override
              public void run() {
                momentAdapter.recalculateTimestamps();
                momentAdapter.notifyDataSetChanged();
              }
            });
          }
        }
      });
    }
  }

  /**
   * Entry point that always puts the pid under KeyPid, the key onCreate reads.
   */
  public static void start(Context context, String pid) {
    Intent intent = new Intent(context, LiveWonderfulEditActivity.class);
    intent.putExtra("KeyPid", pid);
    context.startActivity(intent);
  }

  /**
   * Rewrites the starttime and endtime query values of a template URL. Example: for
   * "...?starttime=%s&endtime=%s&appid=X", "starttime=%s" becomes "starttime=" plus the formatted
   * beginTs, then "endtime=%s" is rewritten the same way with endTs. It returns null if the URL is
   * null or lacks either key.
   */
  private String makeMomentPlayUrl(long beginTs, long endTs, String allMomentVideoUrl) {
    if (allMomentVideoUrl == null) {
      LiveLog.warn(TAG, "makeMomentPlayUrl error: allMomentVideoUrl");
      return null;
    }
    final String starttime = "starttime=";
    if (!allMomentVideoUrl.contains(starttime)) {
      LiveLog.warn(TAG, "makeMomentPlayUrl error: not contain starttime");
      return null;
    }
    final String endtime = "endtime=";
    if (!allMomentVideoUrl.contains(endtime)) {
      LiveLog.warn(TAG, "makeMomentPlayUrl error: not contain endtime");
      return null;
    }
    final String and = "&";

    int startIndex = allMomentVideoUrl.indexOf(starttime);
    int endIndex = allMomentVideoUrl.indexOf(and, startIndex);
    String removedStartTime;
    // indexOf gives -1 when the parameter is last and has no following '&', so the value then runs
    // to the end of the URL.
    if (endIndex > 0) {
      removedStartTime = allMomentVideoUrl.substring(startIndex, endIndex);
    } else {
      removedStartTime = allMomentVideoUrl.substring(startIndex);
    }

    // String.replace changes every occurrence of the cut-out text, not only the first.
    String urlWithStart = allMomentVideoUrl.replace(removedStartTime, starttime + FaceMessageTimeChecker.formatTime(beginTs));

    // The search is repeated on the already rewritten URL, because the starttime change can shift
    // where endtime begins.
    startIndex = urlWithStart.indexOf(endtime);
    endIndex = urlWithStart.indexOf(and, startIndex);

    String removedEndTime;
    if (endIndex > 0) {
      removedEndTime = urlWithStart.substring(startIndex, endIndex);
    } else {
      removedEndTime = urlWithStart.substring(startIndex);
    }

    String finalUrl = urlWithStart.replace(removedEndTime, endtime + FaceMessageTimeChecker.formatTime(endTs));

    return finalUrl;
  }

}
