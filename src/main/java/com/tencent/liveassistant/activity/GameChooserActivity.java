/*
 * Lets the user pick a game and hands it back to the calling screen as an activity result. On
 * creation it builds three four-column grids and a category tab strip, then asks GameListLoader
 * for the full game list with its categories and for the recent games; the listeners store
 * cateInfos and gameList and refresh the views. Picking a tab sets selectedCate and rebuilds the
 * main grid from the games that category lists, while typing in the search box filters gameList by
 * name into another grid. Every grid click goes through handleGameClick, which for two app ids may
 * first go through LocationHelper's permission check, then either returns the game at once or
 * opens GameTagPopup to choose a related game. returnGameResult stores the pick as recent, puts it
 * under "KeyGameInfo" with RESULT_OK and finishes.
 */
package com.tencent.liveassistant.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.media.LiveLog;
import app.live.sdk.push.report.ReportEvent;
import app.util.DensityUtil;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.util.AssistantReportUtil;
import app.util.EmptyUtil;
import com.tencent.liveassistant.util.GameCheckUtil;
import com.tencent.liveassistant.util.LocationHelper;
import com.tencent.liveassistant.data.GameCateInfo;
import com.tencent.liveassistant.data.GameCateItem;
import com.tencent.liveassistant.data.GameInfo;
import com.tencent.liveassistant.data.GameListLoader;
import com.tencent.liveassistant.data.GameTagItem;
import com.tencent.liveassistant.databinding.GameChooserBinding;
import com.tencent.liveassistant.indicator.Indicator;
import com.tencent.liveassistant.indicator.LineScrollBar;
import com.tencent.liveassistant.widget.GameListAdapter;
import com.tencent.liveassistant.widget.gametag.GameTagPopup;
import com.tencent.liveassistant.widget.recyclerview.SpacingItemDecoration;
import com.tencent.qgame.component.common.ui.BaseTextView;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GameChooserActivity extends TitleBarActivity implements TextWatcher {
    private static final String TAG = "GameChooserActivity";
    public static final String SP_NAME_GAME_INFO = "sp_name_game_info";
    public static final int REQUEST_CODE_GAME_LIST = 1;
    public static final int REQUEST_CODE_LOCATION = 2000;

    /**
     * Source codes that each grid's click listener passes to handleGameClick; in onGameSelected
     * only sourceHistory changes behaviour, by sending one extra report event.
     */
    private final int sourceGameList = 1;
    private final int sourceHistory = 2;
    private final int sourceSearch = 3;

    private GameChooserBinding binding;
    /**
     * By binding: gameListAdapter feeds recentGameList with the category grid, historyAdapter
     * feeds searchResultList with the recent games, and searchAdapter feeds gameList with the
     * search matches.
     */
    private GameListAdapter gameListAdapter;
    private GameListAdapter historyAdapter;
    private GameListAdapter searchAdapter;
    private Indicator.IndicatorAdapter cateAdapter;
    private Context context;
    private GameTagPopup gameTagPopup;

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Defaults to 1 but is replaced in loadData by the "KeyGameCategory" extra, and becomes the
     * category of the fallback entry built in updateCateUI.
     */
    private int category = 1;
    /**
     * Filled from the "KeyGameLastAppId" extra, which getStringExtra returns as null when absent,
     * handed to every setGameList call and replaced with the app id of each game the user picks.
     */
    private String lastAppId = "";
    private Map<String, Integer> tagCountMap = new HashMap<>();
    /**
     * Filled from the "KEY_CHECK_DREAM" extra; when it is 1, returnGameResult only returns games
     * whose isAuthed flag is set.
     */
    private int checkDreamMode = 0;
    /**
     * The current category; updateCateUI keeps it across reloads by cateId, and while it is null
     * the first loaded category is chosen.
     */
    private GameCateInfo selectedCate = null;
    private GameListLoader gameLoader = new GameListLoader();

    /**
     * Set only by gameListListener.onLoaded, so it stays null until the first load, which
     * afterTextChanged and updateGameListUI both check for.
     */
    List<GameInfo> gameList;

    List<GameCateInfo> cateInfos;

    private GameListLoader.GameListListener gameListListener = new GameListLoader.GameListListener() {
        @Override
        public void onError(String result) {
            // The toast shows the loader's message followed by the failure text; no state changes,
            // so any lists already shown stay as they are.
            Toast.makeText(getApplicationContext(), result + getString(R.string.game_list_update_failed), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onLoaded(long id, List<GameInfo> gameList, List<GameCateInfo> cateInfos) {
            GameChooserActivity.this.cateInfos = cateInfos;
            GameChooserActivity.this.gameList = gameList;
            LiveLog.debug(TAG, String.format(Locale.getDefault(), "GameListLoader onLoaded mCateInfos size = %d , mGameList size = %d",
                    GameChooserActivity.this.cateInfos.size(), GameChooserActivity.this.gameList.size()));
            // Categories are resolved first because updateGameListUI reads the selectedCate that
            // updateCateUI just settled.
            updateCateUI();
            updateGameListUI();
        }
    };

    private GameListLoader.GameChooseRecentListener recentListener = new GameListLoader.GameChooseRecentListener() {
        @Override
        public void onHistoryLoaded(List<GameInfo> result) {
            // An empty history shows titleText and hides the recent grid; a non-empty one does the
            // reverse.
            historyAdapter.setGameList(result, lastAppId);
            createTitleBarArgs(EmptyUtil.isEmptyCollection(result));
        }
    };

    private void hideLoading() {
        binding.loadingProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Nothing is filtered before gameList has loaded, so text typed earlier only takes effect
        // on the next edit.
        if (s != null && gameList != null && gameList.size() != 0) {
            String inputContent = s.toString();
            if (!TextUtils.isEmpty(inputContent)) {
                List<GameInfo> filterInfos = new ArrayList<>();
                int len = gameList.size();
                for (int i = 0; i < len; i++) {
                    GameInfo gameInfo = gameList.get(i);
                    if (!EmptyUtil.isNullOrNullString(gameInfo.gameName)) {
                        // Matching is a plain substring test on the raw text and on its upper-case
                        // form, so typing "pubg" finds a name containing "PUBG" but not one
                        // containing "Pubg".
                        if (gameInfo.gameName.contains(inputContent)
                                || gameInfo.gameName.contains(inputContent.toUpperCase())) {
                            filterInfos.add(gameInfo);
                        }
                    }
                }
                // The results panel is shown for any non-empty text, even when filterInfos ends up
                // empty; clearing the text hides it again.
                binding.emptyContainer.setVisibility(View.VISIBLE);
                searchAdapter.setGameList(filterInfos, lastAppId);
            } else {
                binding.emptyContainer.setVisibility(View.GONE);
            }
        }
    }

    private void hideKeyboard() {
        if (binding != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(context.INPUT_METHOD_SERVICE);
            // The keyboard is closed through the search field's window token, which is the field
            // that opened it.
            imm.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
        }
    }

    @Override
    public void finish() {
        // The keyboard and the tag popup are closed before the activity finishes, so neither stays
        // on screen after the window goes away.
        hideKeyboard();
        if (gameTagPopup != null) {
            gameTagPopup.dismiss();
        }
        super.finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.edit_hint_root:
                // Tapping the search hint hides the chooser panel and opens the keyboard on
                // searchInput; every other id is left to TitleBarActivity.
                binding.chooserContainer.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(binding.searchInput, 0);
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // context is set before super.onCreate, because initViews and the keyboard helpers read it
        // rather than this.
        context = this;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_game_chooser, null, false);
        setContentView(binding.getRoot());
        setTitle(R.string.select_game);
        // Views and adapters must exist before loadData, since the loader callbacks write straight
        // into the adapters and the tab strip.
        initViews();
        loadData();
        AssistantReportUtil.reportEvent(new ReportEvent("100040101"));
    }

    @Override
    protected void onDestroy() {
        // Clearing the disposables given to the loader disposes whatever it added there, so load
        // results arriving after destroy are not delivered to the listeners.
        if (disposables != null) {
            disposables.clear();
        }
        super.onDestroy();
    }

    private void loadData() {
        category = getIntent().getIntExtra("KeyGameCategory", 1);
        lastAppId = getIntent().getStringExtra("KeyGameLastAppId");

        // Both loads share the activity's disposables and the category read from the intent just
        // above.
        gameLoader.loadAllGames(disposables, gameListListener, category, sourceGameList);

        checkDreamMode = getIntent().getIntExtra("KEY_CHECK_DREAM", 0);
        gameLoader.loadRecentGame(disposables, recentListener, category, 4);
    }

    private void initViews() {
        binding.searchInput.addTextChangedListener(this);

        // The three listeners differ only in the source code they pass on, which onGameSelected
        // uses for reporting.
        GameListAdapter.OnGameClickListener gameListClickListener = new GameListAdapter.OnGameClickListener() {
            @Override
            public void onGameClick(View view, GameInfo gameInfo) {
                handleGameClick(view, gameInfo, sourceGameList);
            }
        };
        GameListAdapter.OnGameClickListener searchClickListener = new GameListAdapter.OnGameClickListener() {
            @Override
            public void onGameClick(View view, GameInfo gameInfo) {
                handleGameClick(view, gameInfo, sourceSearch);
            }
        };
        GameListAdapter.OnGameClickListener historyClickListener = new GameListAdapter.OnGameClickListener() {
            @Override
            public void onGameClick(View view, GameInfo gameInfo) {
                handleGameClick(view, gameInfo, sourceHistory);
            }
        };
        // Despite its name, recentGameList shows the per-category grid through gameListAdapter:
        // four columns, 5 dp spacing, no item animation.
        GridLayoutManager gameGridLayoutManager = new GridLayoutManager(context, 4);
        binding.recentGameList.setLayoutManager(gameGridLayoutManager);
        binding.recentGameList.setItemAnimator(null);
        binding.recentGameList.setHasFixedSize(true);
        gameListAdapter = new GameListAdapter();
        binding.recentGameList.setAdapter(gameListAdapter);
        binding.recentGameList.addItemDecoration(new SpacingItemDecoration(DensityUtil.dpToPx(context, 5), 4));
        gameListAdapter.setOnGameClickListener(gameListClickListener);

        // Vertical scrolling is turned off for the recent-games grid, so it never scrolls on its
        // own.
        GridLayoutManager historyLayoutManager = new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
            return false;
        }
        };
        binding.searchResultList.setLayoutManager(historyLayoutManager);
        binding.searchResultList.setItemAnimator(null);
        binding.searchResultList.setHasFixedSize(true);
        historyAdapter = new GameListAdapter();
        binding.searchResultList.setAdapter(historyAdapter);
        binding.searchResultList.addItemDecoration(new SpacingItemDecoration(DensityUtil.dpToPx(context, 5), 4));
        historyAdapter.setOnGameClickListener(historyClickListener);

        // Starts in the empty state, showing titleText, until onHistoryLoaded reports real recent
        // games.
        createTitleBarArgs(true);
        GridLayoutManager searchLayoutManager = new GridLayoutManager(context, 4);
        binding.gameList.setLayoutManager(searchLayoutManager);
        binding.gameList.setItemAnimator(null);
        binding.gameList.setHasFixedSize(true);
        searchAdapter = new GameListAdapter();
        binding.gameList.setAdapter(searchAdapter);
        binding.gameList.addItemDecoration(new SpacingItemDecoration(DensityUtil.dpToPx(context, 5), 4));
        searchAdapter.setOnGameClickListener(searchClickListener);

        binding.chooserContainer.setOnClickListener(this);

        binding.scrollIndicator.setScrollBar(new LineScrollBar(context,
                getResources().getColor(R.color.black_bg_highlight_txt_color), DensityUtil.dpToPx(context, 2)));
        binding.scrollIndicator.setTextColors(getResources().getColor(R.color.white_bg_highlight_txt_color), getResources().getColor(R.color.first_level_text_color));
        binding.scrollIndicator.setItemDistance(DensityUtil.dpToPx(this, 30));
        binding.scrollIndicator.setFirstItemPadding(DensityUtil.dpToPx(this, 15));
        binding.scrollIndicator.setLastItemPadding(DensityUtil.dpToPx(this, 15));
        // An index beyond the loaded categories keeps the previous selectedCate, but the grid is
        // still rebuilt.
        binding.scrollIndicator.setOnItemSelectListener(new Indicator.OnItemSelectListener() {
            @Override
            public void onItemSelected(View itemView, int currentIndex, int preIndex) {
                if (!EmptyUtil.isEmptyCollection(cateInfos) && cateInfos.size() > currentIndex) {
                    selectedCate = cateInfos.get(currentIndex);
                }
                updateGameListUI();
            }
        });
        // Reads cateInfos on every call, so notifyDataSetChanged in updateCateUI is enough to show
        // new tabs; the count is 0 while nothing has loaded.
        cateAdapter = new Indicator.IndicatorAdapter() {
            @Override
            public int getCount() {
                if (EmptyUtil.isEmptyCollection(cateInfos)) {
                    return 0;
                }
                return cateInfos.size();
            }

            @Override
            public View getView(int index, View scrollItemView, ViewGroup rootView) {
                // A new label is built on each call and scrollItemView is not reused.
                TextView textView = new BaseTextView(context);
                if (!EmptyUtil.isEmptyCollection(cateInfos)) {
                    textView.setText(cateInfos.get(index).cateName);
                }
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                // Both -2 values are ViewGroup.LayoutParams.WRAP_CONTENT, so each tab is sized to
                // its text.
                textView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
                return textView;
            }
        };
        binding.scrollIndicator.setAdapter(cateAdapter);
        gameTagPopup = new GameTagPopup(this);
        // A related game chosen in the popup is returned through returnGameResult, exactly like a
        // direct pick.
        gameTagPopup.setGameChooseListener(new Function1<GameInfo, Unit>() {
            @Override
            public Unit invoke(GameInfo gameInfo) {
                returnGameResult(gameInfo);
                return null;
            }
        });
    }

    private void showLoading() {
        binding.loadingProgress.setVisibility(View.VISIBLE);
    }

    private void updateCateUI() {
        if (EmptyUtil.isEmptyCollection(cateInfos)) {
            LiveLog.warn(TAG, "updateGameCateUI maybe error : isEmpty");
            // Fall back to the catch-all category (id -1)
            selectedCate = new GameCateInfo(category, -1, "\u5176\u4ed6");
            cateAdapter.notifyDataSetChanged();
            return;
        }

        // The old selection is swapped for the matching object from the new list so its cateItems
        // are current; if no cateId matches, the old object stays selected and the first-category
        // fallback below is skipped.
        if (selectedCate != null) {
            for (GameCateInfo cateInfo : cateInfos) {
                if (selectedCate.cateId == cateInfo.cateId) {
                    selectedCate = cateInfo;
                    break;
                }
            }
        }
        if (selectedCate == null) {
            selectedCate = cateInfos.get(0);
        }
        LiveLog.debug(TAG, "updateGameCateUI mCateInfos size =  " + cateInfos.size());
        cateAdapter.notifyDataSetChanged();
    }

    private void updateGameListUI() {
        // Both lists are needed, so the cateId -1 fallback set by updateCateUI never reaches the
        // rebuild below while cateInfos is empty.
        if (EmptyUtil.isEmptyCollection(cateInfos) || EmptyUtil.isEmptyCollection(gameList)) {
            LiveLog.warn(TAG, "updateGameListUI maybe error : mCateInfos or mGameList isEmpty");
            return;
        }
        List<GameInfo> showGameInfos = new ArrayList<>();

        // Category -1 shows every game that belongs to no other category
        if (selectedCate != null && selectedCate.cateId == -1) {
            // Starts from every game and removes each one whose app id appears in any category
            // item; with games A, B and C and categories listing A and C, only B is shown.
            showGameInfos.addAll(gameList);
            for (GameCateInfo cateInfo : cateInfos) {
                if (EmptyUtil.isEmptyCollection(cateInfo.cateItems)) {
                    continue;
                }
                for (GameCateItem item : cateInfo.cateItems) {
                    if (item == null) {
                        continue;
                    }
                    for (GameInfo gameInfo : gameList) {
                        if (gameInfo == null) {
                            continue;
                        }
                        if (item.appid.equals(gameInfo.gameAppId)) {
                            showGameInfos.remove(gameInfo);
                        }
                    }
                }
            }
            // Tag data is cleared so that onGameSelected returns these games directly instead of
            // opening the tag popup.
            for (GameInfo gameInfo : showGameInfos) {
                gameInfo.gameInfos = null;
                gameInfo.has_common_tag = false;
            }
        } else if (selectedCate != null && selectedCate.cateItems != null) {
            // Games are shown in the order of the category's items, and a game is added once for
            // each item that matches its app id.
            for (GameCateItem cateItem : selectedCate.cateItems) {
                if (cateItem == null) {
                    continue;
                }

                for (GameInfo gameInfo : gameList) {
                    if (gameInfo == null) {
                        continue;
                    }
                    if (cateItem.appid.equals(gameInfo.gameAppId)) {
                        // For a tagged item, the game's gameInfos is rebuilt from the gameList
                        // entries whose app ids match the item's tag list; each entry takes that
                        // tag item's has_common_tag, and because these are the shared GameInfo
                        // objects the flags carry over to other views.
                        if (cateItem.has_game_tag && !EmptyUtil.isEmptyCollection(cateItem.gameList)) {
                            gameInfo.gameInfos = new ArrayList<>();
                            for (GameTagItem tagItem : cateItem.gameList) {
                                if (tagItem == null) {
                                    continue;
                                }
                                if (tagItem.appid != null) {
                                    for (GameInfo tagGameInfo : gameList) {
                                        if (tagGameInfo != null && !EmptyUtil.isNullOrNullString(tagGameInfo.gameAppId)) {
                                            if (tagGameInfo.gameAppId.equals(tagItem.appid)) {
                                                tagGameInfo.has_common_tag = tagItem.has_common_tag;
                                                gameInfo.gameInfos.add(tagGameInfo);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            gameInfo.gameInfos = null;
                        }
                        // A true has_common_tag makes onGameSelected open the popup even when
                        // gameInfos is null.
                        gameInfo.has_common_tag = cateItem.has_common_tag;
                        showGameInfos.add(gameInfo);
                    }
                }
            }
        }
        if (EmptyUtil.isEmptyCollection(cateInfos)) {
            LiveLog.warn(TAG, "updateGameListUI maybe error : isEmpty ");
            gameListAdapter.setGameList(new ArrayList<GameInfo>(), lastAppId);
            return;
        }
        LiveLog.debug(TAG, "updateGameListUI showGameInfos size =  " + showGameInfos.size());
        gameListAdapter.setGameList(showGameInfos, lastAppId);
    }

    private void createTitleBarArgs(boolean isEmpty) {
        // INVISIBLE keeps the space of the recent grid while it is hidden, while titleText is
        // removed from layout with GONE.
        binding.searchResultList.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        binding.titleText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; a denial shows a toast and nothing is retried here.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getApplicationContext(), R.string.permission_grant_fail, Toast.LENGTH_SHORT).show();
        }
    }

    private void handleGameClick(View view, GameInfo gameInfo, int source) {
        hideKeyboard();
        // For these two app ids, when location upload is on, the pick is handed to LocationHelper
        // with both request codes, and in this file it only carries on to onGameSelected from
        // onCancel.
        if (LocationHelper.INSTANCE.isUploadLocationOn() &&
                (gameInfo.gameAppId.equals("40000001470") ||
                        gameInfo.gameAppId.equals("2000000157"))) {
            LocationHelper.INSTANCE.checkLocationPermission(this, REQUEST_CODE_GAME_LIST, REQUEST_CODE_LOCATION, new LocationHelper.OnCancelListener() {
                @Override
                public void onCancel() {
                    onGameSelected(view, gameInfo, source);
                }
            });
            return;
        }
        onGameSelected(view, gameInfo, source);
    }

    private void onGameSelected(View view, GameInfo gameInfo, int source) {
        // A game with no related games and no common tag is returned at once; otherwise the popup
        // opens and returning waits for the user's choice there.
        if (EmptyUtil.isEmptyCollection(gameInfo.gameInfos) && !gameInfo.has_common_tag) {
            returnGameResult(gameInfo);
        } else if (gameTagPopup != null) {
            gameTagPopup.show(view, gameInfo);
        }
        // This line and the reports below still run after returnGameResult has called finish(),
        // because finish does not stop the current method.
        lastAppId = gameInfo.gameAppId;

        ReportEvent s = new ReportEvent("100040103");
        s.summary = String.valueOf(gameInfo.gameAppId);
        AssistantReportUtil.reportEvent(s);

        if (source == sourceHistory) {
            AssistantReportUtil.reportEvent(new ReportEvent("290047020109"));
        }
    }

    private void returnGameResult(GameInfo gameInfo) {
        // In check mode an unauthorised game opens the auth flow instead, and the activity stays
        // open with no result set.
        if (checkDreamMode == 1) {
            if (!gameInfo.isAuthed) {
                GameCheckUtil.showAuth(GameChooserActivity.this, gameInfo, false);
                return;
            }
        }
        LiveLog.debug(TAG, "doResult current gameInfo = " + gameInfo);
        // The pick is stored as a recent game before the result is set and the activity finishes.
        gameLoader.saveRecentGame(gameInfo);
        Intent intent = new Intent();
        intent.putExtra("KeyGameInfo", gameInfo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
