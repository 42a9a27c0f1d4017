package com.tencent.liveassistant.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.data.ModelConfigInfo;
import com.tencent.liveassistant.databinding.CreateLiveBroadcastBinding;
import com.tencent.liveassistant.service.LiveService;

import app.media.LiveLog;
import live.push.machine.LiveManager;

/**
 * The screen-live setup that the setting guide opens: the room title, landscape or portrait, and
 * the start button. Starting asks for screen capture at the model config's live resolution and,
 * once granted, starts the live in LiveService (ACTION_START_LIVE, push stream type 0: the
 * screen) with the room, then closes.
 */
public class LiveBroadcastInfoActivity extends BaseMediaProjectionActivity {
    private static final String TAG = "LiveBroadcastInfoActivity";

    private CreateLiveBroadcastBinding binding;
    private ModelConfigInfo startConfig;
    private String gameId;
    private boolean portrait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CreateLiveBroadcastBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("直播设置");
        startConfig = (ModelConfigInfo) getIntent().getSerializableExtra("KeyModelConfig");
        gameId = getIntent().getStringExtra("KeyLatestLiveGameId");
        if (!TextUtils.isEmpty(gameId)) {
            binding.titleHint.setText(gameId);
        }
        binding.layoutGame.setOnClickListener(v -> setPortrait(false));
        binding.layoutRecord.setOnClickListener(v -> setPortrait(true));
        binding.startButton.setOnClickListener(v -> startLive());
        binding.heroWall.loadHeroes();
        setPortrait(false);
    }

    private void setPortrait(boolean portrait) {
        this.portrait = portrait;
        binding.checkBoxFirst.setChecked(!portrait);
        binding.checkBoxSecond.setChecked(portrait);
    }

    private ModelConfigInfo config() {
        return getModelConfig() != null ? getModelConfig() : startConfig;
    }

    private void startLive() {
        ModelConfigInfo config = config();
        if (config == null) {
            Toast.makeText(getApplicationContext(), R.string.waiting_for_model_config, Toast.LENGTH_SHORT).show();
            return;
        }
        int height = config.liveResolution;
        setProjectionSize(ModelConfigInfo.getWidth(height), height,
                portrait ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE);
        grantProjectionPermission();
    }

    @Override
    protected void onProjectionGranted(int resultCode, Intent data, int screenDensity, int width, int height) {
        String title = binding.titleInput.getText().toString();
        LiveLog.info(TAG, "start screen live " + width + "x" + height + ", title=" + title);
        // Screen live is push stream type 0 (camera live is 1).
        LiveManager.getInstance().setPushStreamType(0);
        Intent intent = new Intent(this, LiveService.class);
        intent.setAction(LiveService.ACTION_START_LIVE);
        intent.putExtra("ScreenDensity", screenDensity);
        intent.putExtra("KeyVideoWidth", width);
        intent.putExtra("KeyVideoHeight", height);
        intent.putExtra("KeyModelConfig", config());
        intent.putExtra("KeyLiveName", title);
        intent.putExtra("KeyGameAppID", gameId);
        intent.putExtra("KeyVideoAspect", 0);
        startService(intent);
        finish();
    }
}
