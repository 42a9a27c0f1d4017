/*
 * onCreate wires the buttons and calls loadInfo at once. loadInfo shows the loading cover and
 * fetches the room info; showInfo fills the title, game id, tag ids and push address. startPush
 * sends the title, gameId and tagIds and shows the address from the response. If start is pressed
 * before the info arrives, gameId is still "" and tagIds null. Each copy button copies the text of
 * its matching view.
 */
package com.tencent.liveassistant.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tencent.jaltalor.live.data.model.LiveApplyRspInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetThirdPartyLiveInfoRsp;
import com.tencent.liveassistant.databinding.LiveThirdPartyBinding;

import java.util.ArrayList;

import app.live.request.StartThirdPartyLiveRequest;
import app.live.request.ThirdPartyLiveInfoRequest;
import app.media.LiveLog;

/**
 * Live through another pushing program (third-party push): the room title, and the push address
 * to copy into that program, whole (single) or as server and stream key (double). Starting asks
 * the server for the room and shows the address it gives; ending closes the screen.
 * Binding fields by layout id: inputEdit = ed_room_title, footerTwoText = txt_game_name,
 * optionThreeText/optionTwoText = single_push_url/_copy, descText/actionText = double_push_url/_copy,
 * subtitleText/tipText = double_push_code/_copy, confirmButton = btn_push_start,
 * cancelButton = btn_push_end, emptyLayout = progress_cover.
 */
public class LiveThirdPartyActivity extends TitleBarActivity {
    private static final String TAG = "LiveThirdPartyActivity";

    private LiveThirdPartyBinding binding;
    /**
     * Stays "" until info loads; a null appid is also stored as "".
     */
    private String gameId = "";
    /**
     * Null until info loads, and then whatever the response holds.
     */
    private ArrayList<Integer> tagIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LiveThirdPartyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("第三方推流");
        binding.confirmButton.setOnClickListener(v -> startPush());
        binding.cancelButton.setOnClickListener(v -> finish());
        binding.optionTwoText.setOnClickListener(v -> copy(binding.optionThreeText.getText()));
        binding.actionText.setOnClickListener(v -> copy(binding.descText.getText()));
        binding.tipText.setOnClickListener(v -> copy(binding.subtitleText.getText()));
        loadInfo();
    }

    private void setLoading(boolean loading) {
        binding.emptyLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    private void loadInfo() {
        setLoading(true);
        // The request is added to mDisposables; both success and error hide the loading cover.
        mDisposables.add(new ThirdPartyLiveInfoRequest().execute().subscribe(rsp -> {
            setLoading(false);
            showInfo(rsp);
        }, error -> {
            setLoading(false);
            LiveLog.warn(TAG, "third party live info error: " + error);
            Toast.makeText(getApplicationContext(), "获取推流信息失败", Toast.LENGTH_SHORT).show();
        }));
    }

    private void showInfo(SGetThirdPartyLiveInfoRsp rsp) {
        gameId = rsp.appid == null ? "" : rsp.appid;
        tagIds = rsp.anchor_sel_sec_tag;
        binding.inputEdit.setText(rsp.title);
        binding.footerTwoText.setText(gameId);
        // If the address is empty, the earlier text is kept.
        showPushUrl(rsp.push_url);
    }

    /** The whole address, and split at its last '/' into server and stream key. */
    private void showPushUrl(String pushUrl) {
        if (TextUtils.isEmpty(pushUrl)) {
            return;
        }
        binding.optionThreeText.setText(pushUrl);
        int slash = pushUrl.lastIndexOf('/');
        // With "a/b/c" the last slash is at 3, giving server "a/b/" and key "c". With no slash, or
        // one only at index 0, the whole address becomes the server and the key is empty.
        binding.descText.setText(slash > 0 ? pushUrl.substring(0, slash + 1) : pushUrl);
        binding.subtitleText.setText(slash > 0 ? pushUrl.substring(slash + 1) : "");
    }

    private void startPush() {
        // The title is sent as typed, and may be empty.
        String title = binding.inputEdit.getText().toString();
        setLoading(true);
        mDisposables.add(new StartThirdPartyLiveRequest(this, title, "", gameId, tagIds).execute()
                .subscribe((LiveApplyRspInfo info) -> {
                    setLoading(false);
                    // The address from the start response replaces the one shown from the info
                    // request.
                    showPushUrl(info.pushUrl);
                }, error -> {
                    setLoading(false);
                    LiveLog.warn(TAG, "start third party live error: " + error);
                    Toast.makeText(getApplicationContext(), "开启推流失败", Toast.LENGTH_SHORT).show();
                }));
    }

    private void copy(CharSequence text) {
        // Empty text is skipped without a toast.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The clip carries the label "push" and the text as it was shown.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("push", text));
        Toast.makeText(getApplicationContext(), "已复制", Toast.LENGTH_SHORT).show();
    }
}
