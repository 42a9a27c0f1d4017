/*
 * onCreate reads the launch extras, wires the controls and starts loading the screen-live game
 * list. The loader's listener picks the first game, and a chooser result may replace it later.
 * Both write the shared gameInfo field. startLive checks title, game and config in that order,
 * sets the projection size and asks for permission. The base class then calls onProjectionGranted,
 * which builds the service intent from the same fields.
 */
package com.tencent.liveassistant.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.data.GameCateInfo;
import com.tencent.liveassistant.data.GameInfo;
import com.tencent.liveassistant.data.GameListLoader;
import com.tencent.liveassistant.data.ModelConfigInfo;
import com.tencent.liveassistant.databinding.CreateLiveBroadcastBinding;
import com.tencent.liveassistant.service.LiveService;

import app.media.LiveLog;
import app.util.EmptyUtil;
import live.push.machine.LiveManager;

import java.io.Serializable;
import java.util.List;

/**
 * The screen-live setup that the setting guide opens: the room title, the game (the last live's
 * game from the screen-live game list, changed in GameChooserActivity), landscape or portrait, and
 * the start button. Starting asks for screen capture at the model config's live resolution and,
 * once granted, starts the live in LiveService (ACTION_START_LIVE, push stream type 0: the
 * screen) with the room and its game, then closes.
 */
public class LiveBroadcastInfoActivity extends BaseMediaProjectionActivity {
    /**
     * Tag for LiveLog lines from this screen.
     */
    private static final String TAG = "LiveBroadcastInfoActivity";
    /** The game chooser's request code, as the camera screen uses it. */
    private static final int REQUEST_CODE_CHOOSE_GAME = 14;

    private CreateLiveBroadcastBinding binding;
    /**
     * Config from the launching intent; config() uses it only while the base class has none.
     */
    private ModelConfigInfo startConfig;
    /**
     * May be null or empty; the loaded list's first game is then picked.
     */
    private String latestGameId;
    /**
     * Null until the list loads or the chooser returns; startLive stops with a toast while it is
     * null.
     */
    private GameInfo gameInfo;
    private GameListLoader gameListLoader;
    /**
     * false means landscape; setPortrait keeps the two check boxes in step with it.
     */
    private boolean portrait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CreateLiveBroadcastBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("直播设置");
        // Null if the launcher sent no config.
        startConfig = (ModelConfigInfo) getIntent().getSerializableExtra("KeyModelConfig");
        latestGameId = getIntent().getStringExtra("KeyLatestLiveGameId");
        // The binding's names are not the ids': layoutCategory is container_choose_game,
        // titleHint is txt_game_name, layoutGame/layoutRecord are root_landscape/root_portrait.
        binding.layoutCategory.setOnClickListener(v -> chooseGame());
        binding.layoutGame.setOnClickListener(v -> setPortrait(false));
        binding.layoutRecord.setOnClickListener(v -> setPortrait(true));
        binding.startButton.setOnClickListener(v -> startLive());
        binding.heroWall.loadHeroes();
        // Landscape is the default: the first box is checked and the second unchecked.
        setPortrait(false);
        gameListLoader = new GameListLoader();
        // Results arrive in gameListListener; the request is added to the base class's
        // mDisposables.
        gameListLoader.loadAllGames(mDisposables, gameListListener, GameListLoader.REQUEST_SCREEN, GameListLoader.LOAD_LATEST);
    }

    private final GameListLoader.GameListListener gameListListener = new GameListLoader.GameListListener() {
        @Override
        public void onLoaded(long requestTS, List<GameInfo> gameItems, List<GameCateInfo> cateOptions) {
            // The last live's game, else the list's first, as the camera screen starts.
            if (EmptyUtil.isEmptyCollection(gameItems)) {
                return;
            }
            GameInfo initGame = null;
            for (GameInfo item : gameItems) {
                // Null items are skipped. For example, latestGameId "123" selects the item whose
                // gameAppId is "123".
                if (item != null && !TextUtils.isEmpty(latestGameId) && latestGameId.equals(item.gameAppId)) {
                    initGame = item;
                    break;
                }
            }
            // With no match, the first item is used; if that item is null, setCurrentGame ignores
            // it and no game is set.
            setCurrentGame(initGame != null ? initGame : gameItems.get(0));
        }

        @Override
        public void onError(String message) {
            // The server's message is prefixed to the local failure text.
            Toast.makeText(getApplicationContext(), message + getString(R.string.game_list_update_failed),
                    Toast.LENGTH_SHORT).show();
        }
    };

    private void setCurrentGame(GameInfo item) {
        // A null game is ignored, so a bad result never clears an earlier choice.
        if (item == null) {
            return;
        }
        gameInfo = item;
        binding.titleHint.setText(item.gameName);
    }

    private void chooseGame() {
        Intent intent = new Intent(this, GameChooserActivity.class);
        intent.putExtra("KeyGameCategory", GameListLoader.REQUEST_SCREEN);
        // Sends an empty string when nothing is chosen yet, so the chooser always gets a string.
        intent.putExtra("KeyGameLastAppId", gameInfo != null ? gameInfo.gameAppId : "");
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_GAME);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CHOOSE_GAME) {
            // A cancel or a missing intent leaves the current game unchanged.
            if (resultCode == Activity.RESULT_OK && data != null) {
                Serializable chosen = data.getSerializableExtra("KeyGameInfo");
                // The instanceof check also rejects a missing extra, which comes back as null.
                if (chosen instanceof GameInfo) {
                    setCurrentGame((GameInfo) chosen);
                }
            }
            // The chooser's code stops here; every other code, such as the projection request,
            // goes on to the base class.
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setPortrait(boolean portrait) {
        this.portrait = portrait;
        binding.checkBoxFirst.setChecked(!portrait);
        binding.checkBoxSecond.setChecked(portrait);
    }

    private ModelConfigInfo config() {
        // The base class's config wins once it has one.
        return getModelConfig() != null ? getModelConfig() : startConfig;
    }

    private void startLive() {
        // The first failing check shows its toast and returns, so no projection is requested.
        if (EmptyUtil.isNullOrNullString(binding.titleInput.getText().toString())) {
            Toast.makeText(getApplicationContext(), R.string.plz_input_live_title, Toast.LENGTH_SHORT).show();
            return;
        }
        if (gameInfo == null) {
            Toast.makeText(getApplicationContext(), R.string.plz_choose_game, Toast.LENGTH_SHORT).show();
            return;
        }
        ModelConfigInfo config = config();
        if (config == null) {
            Toast.makeText(getApplicationContext(), R.string.waiting_for_model_config, Toast.LENGTH_SHORT).show();
            return;
        }
        // liveResolution is taken as the height, and the width is derived from it.
        int height = config.liveResolution;
        setProjectionSize(ModelConfigInfo.getWidth(height), height,
                portrait ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE);
        // When permission is granted, the result comes back through onProjectionGranted.
        grantProjectionPermission();
    }

    @Override
    protected void onProjectionGranted(int resultCode, Intent data, int screenDensity, int width, int height) {
        // The title is read again here, so edits made while the permission dialog was up are used.
        String title = binding.titleInput.getText().toString();
        LiveLog.info(TAG, "start screen live " + width + "x" + height + ", title=" + title);
        // Screen live is push stream type 0 (camera live is 1).
        LiveManager.getInstance().setPushStreamType(0);
        Intent intent = new Intent(this, LiveService.class);
        intent.setAction(LiveService.ACTION_START_LIVE);
        intent.putExtra("ScreenDensity", screenDensity);
        intent.putExtra("KeyVideoWidth", width);
        intent.putExtra("KeyVideoHeight", height);
        // config() is called again and may now return the base class's config rather than the
        // intent's.
        intent.putExtra("KeyModelConfig", config());
        intent.putExtra("KeyLiveName", title);
        // The game name doubles as the live description.
        intent.putExtra("KeyLiveDesc", gameInfo.gameName);
        intent.putExtra("KeyGameName", gameInfo.gameName);
        intent.putExtra("KeyGameAppID", gameInfo.gameAppId);
        intent.putExtra("KeyGameInfo", gameInfo);
        intent.putExtra("KeyVideoAspect", 0);
        startService(intent);
        // The screen closes once the service has been asked to start the live.
        finish();
    }
}
