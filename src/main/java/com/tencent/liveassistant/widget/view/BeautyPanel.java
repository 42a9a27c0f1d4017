/*
 * Builds a panel of four tabbed effect lists (meiyan items, meizhuang, filters, dongxiao), an
 * on/off switch and a level seek bar, and pushes the chosen effects to a TXLivePusher. Each list
 * is filled from the hosting LiveCameraActivity's cameraLevel model. Clicking an item applies it
 * to the pusher, and moving the seek bar writes a new level into the selected item and applies it
 * again. Dongxiao and meizhuang share one motion-template slot, so the type stored in cameraLevel
 * decides which of those two selections is live. The pusher must be set before restoreSettings or
 * the switch can have any effect, and saveSettings stores selections and levels as JSON in shared
 * preferences.
 */
package com.tencent.liveassistant.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.live.sdk.push.report.ReportEvent;
import app.media.LiveLog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.liteav.beauty.aekit.filter.BeautyConfig;
import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.activity.LiveCameraActivity;
import com.tencent.liveassistant.util.BeautyDownloadPathUtil;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.liveassistant.util.DialogUtil;
import com.tencent.liveassistant.data.model.live.BeanBeautyBasic;
import com.tencent.liveassistant.data.model.live.BeanBeautyMotionEffect;
import com.tencent.liveassistant.data.model.live.CameraFilter;
import com.tencent.liveassistant.data.model.live.Dongxiao;
import com.tencent.liveassistant.data.model.live.Meiyan;
import com.tencent.liveassistant.data.model.live.Meizhuang;
import com.tencent.liveassistant.databinding.LiveCameraBeautyPanelBinding;
import com.tencent.liveassistant.widget.LinearLayoutManagerEx;
import com.tencent.liveassistant.widget.SpacesItemDecoration;
import com.tencent.liveassistant.widget.live.BaseEffectAdapter;
import com.tencent.liveassistant.widget.live.CameraFilterListAdapter;
import com.tencent.liveassistant.widget.live.DongxiaoListAdapter;
import com.tencent.liveassistant.widget.live.MeiyanListAdapter;
import com.tencent.liveassistant.widget.live.MeiyanItemListAdapter;
import com.tencent.liveassistant.widget.live.MeizhuangListAdapter;
import com.tencent.liveassistant.widget.tickseekbar.OnSeekChangeListener;
import com.tencent.liveassistant.widget.tickseekbar.SeekParams;
import com.tencent.liveassistant.widget.tickseekbar.TickSeekBar;
import com.tencent.rtmp.TXLivePusher;

public class BeautyPanel extends RelativeLayout implements OnSeekChangeListener, View.OnClickListener {

    private static final String TAG = "BeautyPanel";

    private RecyclerView.LayoutManager meiyanLayoutManager;
    private MeiyanItemListAdapter meiyanAdapter;
    private RecyclerView.LayoutManager filterLayoutManager;
    private CameraFilterListAdapter filterAdapter;
    private Context context;
    /**
     * Id of the checked tab radio button, or -1 until a tab has been checked; onSeekChanged uses
     * it to decide which list the seek bar edits.
     */
    private int checkedId = -1;
    private LiveCameraBeautyPanelBinding binding;
    private LiveCameraActivity activity;
    private boolean portrait = true;
    private TXLivePusher livePusher;
    private RecyclerView.LayoutManager meizhuangLayoutManager;
    private MeizhuangListAdapter meizhuangAdapter;
    private String gameAppId;
    private CloseListener listener;
    private BeautyConfig.Beauty currentBeauty = null;
    /**
     * Number of grid columns used by every list when the layout is landscape.
     */
    private final int columnCount = 4;
    private RecyclerView.LayoutManager dongxiaoLayoutManager;
    private DongxiaoListAdapter dongxiaoAdapter;
    private static final float ASPECT_RATIO_MIN = 1.7F;
    private static final float ASPECT_RATIO_MAX = 2.3F;

    public BeautyPanel(Context context) {
        super(context);
        init(context);
    }

    @Override
    public void onClick(View v) {
        // Only the two close ids are handled: the listener is notified, the current state is
        // persisted, and the meizhuang and dongxiao selections and the meiyan levels are reported
        // under the game app id set through setGameAppId.
        switch (v.getId()) {
            case R.id.camera_beauty_close:
            case R.id.camera_beauty_close_btn:
                if (null != listener) {
                    listener.onReset();
                }
                saveSettings();
                AssistantReportUtil.reportEvent(new ReportEvent("100140137").setSummary(gameAppId).setTitle(meizhuangAdapter.getSelectedDesc()));
                AssistantReportUtil.reportEvent(new ReportEvent("100140125").setSummary(gameAppId).setTitle(dongxiaoAdapter.getSelectedDesc()));
                meiyanAdapter.reportLevels(gameAppId);
                break;
            default:
        }
    }

    public void setGameAppId(String gameAppId) {
        this.gameAppId = gameAppId;
    }

    public interface CloseListener {
        void onReset();
    }

    public void setListener(CloseListener listener) {
        this.listener = listener;
    }

    public void setLivePusher(TXLivePusher livePusher) {
        this.livePusher = livePusher;
    }

    public BeautyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Defaults to true when no value has been stored yet, so the effects start enabled on first
     * use.
     */
    public boolean isMeiyanSwitchOn() {
        return LiveAssistantApplication.getInstance().getSharedPreferences("sp_name_meiyan", Context.MODE_PRIVATE)
                .getBoolean("key_meiyan_switch", true);
    }

    /**
     * 设置美颜开关状态
     */
    public void setMeiyanSwitch(boolean isCheck) {
        LiveAssistantApplication.getInstance().getSharedPreferences("sp_name_meiyan", Context.MODE_PRIVATE)
                .edit().putBoolean("key_meiyan_switch", isCheck).apply();
    }

    /**
     * Only changes the panel's look: the indicator overlay is shown and the seek bar disabled
     * while the switch is off. It does not touch the pusher.
     */
    private void updateBeautyState(boolean isOn) {
        if (isOn) {
            binding.indicator.setVisibility(GONE);
            binding.seekBar.setEnabled(true);
            binding.titleText.setText("美颜开");
        } else {
            binding.indicator.setVisibility(VISIBLE);
            binding.seekBar.setEnabled(false);
            binding.titleText.setText("美颜关");
        }
    }

    /**
     * 启用或关闭所有美颜项
     */
    private void applyMeiyanItems(boolean isOn) {
        // Index 0 is skipped because position 0 of the meiyan list is the reset entry, which opens
        // the confirmation dialog instead of carrying a level of its own.
        int size = meiyanAdapter.getItemCount();
        for (int i = 1; i < size; i++) {
            Meiyan meiyan = meiyanAdapter.getItem(i);
            applyMeiyan(meiyan, isOn);
        }
    }

    /**
     * 设置滤镜
     */
    private void applyCurrentFilter(boolean isOn) {
        CameraFilter filter = filterAdapter.getSelectedItem();
        applyFilter(filter, isOn);
    }

    /**
     * 设置动效
     */
    private void applyCurrentMotionEffect(boolean isOn) {
        // 当前的动效类型：1 为动效，2 为美妆
        BeanBeautyMotionEffect tmpl = activity.cameraLevel.getCurrentMotionEffectType() == 1
                ? dongxiaoAdapter.getSelectedItem() : meizhuangAdapter.getSelectedItem();
        // The type is read again from cameraLevel and passed on so that applyMotionEffect sees no
        // type change and leaves the other list's selection alone.
        applyMotionEffect(activity.cameraLevel.getCurrentMotionEffectType(), tmpl, isOn);
    }

    /**
     * 设置当前Dongxiao Adapter选中的条目，即动效面板显示当前选中条目
     */
    private void scrollDongxiaoToSelection() {
        int selectedPosition = dongxiaoAdapter.getSelectedPosition();
        // With no selection (-1) the list goes back to its first item. The seek bar is always
        // hidden on this tab because dongxiao items expose no adjustable level here.
        dongxiaoLayoutManager.scrollToPosition(selectedPosition > -1 ? selectedPosition : 0);

        updateLevelSeekBar(-1, null);
    }

    /**
     * 设置当前Filter Adapter选中的条目，即滤镜面板显示当前选中条目
     */
    private void scrollFilterToSelection() {
        int selectedPosition = filterAdapter.getSelectedPosition();
        filterLayoutManager.scrollToPosition(selectedPosition > -1 ? selectedPosition : 0);

        // The seek bar shows the filter's stored level within that filter's own range only when
        // something is selected. Otherwise it is hidden.
        updateLevelSeekBar(selectedPosition > -1 ? filterAdapter.getBeautyLevel() : -1, filterAdapter.getSelectedItem());
    }

    /**
     * 清除美颜面板选中条目并滚动到开头
     */
    private void scrollMeiyanToTop() {
        // Unlike the other tabs, the meiyan tab never keeps a selection: it opens with nothing
        // selected and no seek bar until an item is tapped.
        updateLevelSeekBar(-1, null);
        meiyanAdapter.setSelectedPosition(-1);
        meiyanLayoutManager.scrollToPosition(0);
    }

    /**
     * 设置当前美妆面板选中的条目
     */
    private void scrollMeizhuangToSelection() {
        int selectedPosition = meizhuangAdapter.getSelectedPosition();
        meizhuangLayoutManager.scrollToPosition(selectedPosition > -1 ? selectedPosition : 0);

        updateLevelSeekBar(selectedPosition > -1 ? meizhuangAdapter.getBeautyLevel() : -1, meizhuangAdapter.getSelectedItem());
    }

    /**
     * Rebuilds the lists from cameraLevel, clears the meiyan selection, lets the activity refresh
     * its own state, and then pushes every effect according to the saved switch. Call it after
     * setLivePusher, since updateBeautyEverything returns early without a pusher.
     */
    public void restoreSettings() {
        loadItems();
        scrollMeiyanToTop();
        boolean meiyanSwitchOn = isMeiyanSwitchOn();
        activity.updateAecState();
        updateBeautyEverything(meiyanSwitchOn);
    }

    /** Lets go of the pusher and the close listener (the screen is going away). */
    public void release() {
        livePusher = null;
        listener = null;
    }

    /**
     * The selected names are copied into cameraLevel and saveItemLevelToMap is called before
     * serializing, so the stored JSON holds the current state. Only fields marked with Gson's
     * Expose annotation are written. The write uses apply, so it happens asynchronously, and any
     * exception is logged rather than thrown to the caller.
     */
    public void saveSettings() {
        activity.cameraLevel.setCurrentMeizhuangName(meizhuangAdapter.getSelectedDesc());
        activity.cameraLevel.setCurrentDongxiaoName(dongxiaoAdapter.getSelectedDesc());
        activity.cameraLevel.setCurrentFilterName(filterAdapter.getSelectedDesc());

        activity.cameraLevel.saveItemLevelToMap();

        try {
            Gson gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();
            String saveData = gson.toJson(activity.cameraLevel);
            LiveAssistantApplication.getInstance().getSharedPreferences("sp_name_meiyan", Context.MODE_PRIVATE)
                    .edit()
                    .putString("key_meiyan_level_v3", saveData)
                    .apply();
        } catch (Exception e) {
            LiveLog.error(TAG, e, "readMeiyanLevel error");
            e.printStackTrace();
        }
    }

    public void clearDongxiaoSelection() {
        dongxiaoAdapter.clearItems();
    }

    /**
     * The three selectable lists restore their selection by the stored description, so a stored
     * name that matches no item leaves whatever selection the adapter falls back to. The meiyan
     * list is always left unselected.
     */
    public void loadItems() {
        meiyanAdapter.setItems(activity.cameraLevel.getMeiyanItemList());
        meiyanAdapter.setSelectedPosition(-1);
        meizhuangAdapter.setItems(activity.cameraLevel.getMeizhuangItemList());
        meizhuangAdapter.setSelectedByDesc(activity.cameraLevel.getCurrentMeizhuangName());
        filterAdapter.setItems(activity.cameraLevel.getFileItemList());
        filterAdapter.setSelectedByDesc(activity.cameraLevel.getCurrentFilterName());
        dongxiaoAdapter.setItems(activity.cameraLevel.getDongxiaoItemList());
        dongxiaoAdapter.setSelectedByDesc(activity.cameraLevel.getCurrentDongxiaoName());
    }

    private void init(Context context) {
        this.context = context;
        // The cast requires the panel to be created with a LiveCameraActivity as its context; any
        // other context throws ClassCastException here.
        activity = ((LiveCameraActivity) context);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.live_camera_beauty_panel, this, true);
        // Orientation is taken from the text the inflated layout puts in valueText: the exact
        // string "isPortrait" means portrait, and anything else means landscape with 4-column
        // grids.
        portrait = "isPortrait".equals(binding.valueText.getText());

        binding.divider.setOnClickListener(this);

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Exactly one of the four lists is made visible, matching the checked tab. Note
                // the view names do not follow the tab names, for example the meiyan tab shows
                // stickerList.
                BeautyPanel.this.checkedId = checkedId;
                binding.stickerList.setVisibility(R.id.camera_beauty_meiyan == checkedId ? VISIBLE : GONE);
                binding.sliderList.setVisibility(R.id.camera_beauty_meizhuang == checkedId ? VISIBLE : GONE);
                binding.filterList.setVisibility(R.id.camera_beauty_lvjing == checkedId ? VISIBLE : GONE);
                binding.beautyList.setVisibility(R.id.camera_beauty_dongxiao == checkedId ? VISIBLE : GONE);
                switch (checkedId) {
                    case R.id.camera_beauty_lvjing:
                        // Scrolling and reading the selection are deferred until the newly visible
                        // list has been laid out. The listener removes itself on the first call,
                        // so it runs once per tab switch.
                        binding.filterList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                binding.filterList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                scrollFilterToSelection();
                            }
                        });
                        break;
                    case R.id.camera_beauty_meiyan:
                        AssistantReportUtil.reportEvent(new ReportEvent("100140154").setSummary(gameAppId));

                        binding.stickerList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                binding.stickerList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                scrollMeiyanToTop();
                            }
                        });
                        break;
                    case R.id.camera_beauty_meizhuang:
                        AssistantReportUtil.reportEvent(new ReportEvent("100140135").setSummary(gameAppId));
                        binding.sliderList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                binding.sliderList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                scrollMeizhuangToSelection();
                            }
                        });
                        break;
                    case R.id.camera_beauty_dongxiao:
                        binding.beautyList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                binding.beautyList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                scrollDongxiaoToSelection();
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });

        meiyanAdapter = new MeiyanItemListAdapter(context, portrait);
        if (portrait) {
            meiyanLayoutManager = new LinearLayoutManagerEx(context);
            ((LinearLayoutManagerEx) meiyanLayoutManager).setOrientation(LinearLayoutManagerEx.HORIZONTAL);
        } else {
            meiyanLayoutManager = new GridLayoutManager(this.context, columnCount);
            meiyanAdapter.setSpanCount(columnCount);
        }
        setupRecyclerView(binding.stickerList, meiyanLayoutManager);
        binding.stickerList.setAdapter(meiyanAdapter);
        meiyanAdapter.setItemClickListener(new BaseEffectAdapter.ItemClickListener<Meiyan>() {
            @Override
            public void onItemClick(int position, View view, Meiyan meiyan) {
                // Position 0 hides the seek bar. The adapter's selected position is checked rather
                // than the clicked position to decide between the reset dialog and applying the
                // single item.
                updateLevelSeekBar(position == 0 ? -1 : meiyan.getBeatyLevel(), meiyan);
                if (meiyanAdapter.getSelectedPosition() == 0) {
                    confirmReset(meiyanAdapter);
                } else {
                    applyMeiyan(meiyan, true);
                }
            }
        });

        meizhuangAdapter = new MeizhuangListAdapter(context, portrait);
        if (portrait) {
            meizhuangLayoutManager = new LinearLayoutManagerEx(context);
            ((LinearLayoutManagerEx) meizhuangLayoutManager).setOrientation(LinearLayoutManagerEx.HORIZONTAL);
        } else {
            meizhuangLayoutManager = new GridLayoutManager(this.context, columnCount);
            meizhuangAdapter.setSpanCount(columnCount);
        }
        setupRecyclerView(binding.sliderList, meizhuangLayoutManager);
        binding.sliderList.setAdapter(meizhuangAdapter);
        meizhuangAdapter.setItemClickListener(new BaseEffectAdapter.ItemClickListener<Meizhuang>() {
            @Override
            public void onItemClick(int position, View view, Meizhuang meizhuang) {
                AssistantReportUtil.reportEvent(new ReportEvent("100140136").setSummary(gameAppId).setTitle(meizhuangAdapter.getSelectedDesc()));

                // Type 2 marks meizhuang. Applying it first makes meizhuang the active motion type
                // and resets the dongxiao selection to position 0 when the type was different.
                applyMotionEffect(2, meizhuang, true);
                updateLevelSeekBar(position == 0 ? -1 : meizhuang.getBeatyLevel(), meizhuang);
            }
        });

        filterAdapter = new CameraFilterListAdapter(context, portrait);
        if (portrait) {
            filterLayoutManager = new LinearLayoutManagerEx(context);
            ((LinearLayoutManagerEx) filterLayoutManager).setOrientation(LinearLayoutManagerEx.HORIZONTAL);
        } else {
            filterLayoutManager = new GridLayoutManager(this.context, columnCount);
            filterAdapter.setSpanCount(columnCount);
        }
        setupRecyclerView(binding.filterList, filterLayoutManager);
        // setupRecyclerView has already set this layout manager; setting it again here leaves the
        // same manager in place.
        binding.filterList.setLayoutManager(filterLayoutManager);
        binding.filterList.setAdapter(filterAdapter);
        filterAdapter.setItemClickListener(new BaseEffectAdapter.ItemClickListener<CameraFilter>() {
            @Override
            public void onItemClick(int position, View view, CameraFilter filter) {
                AssistantReportUtil.reportEvent(new ReportEvent("100140114").setSummary(gameAppId).setTitle(String.valueOf(filterAdapter.getSelectedPosition())));

                // A filter's level is later divided by 100 for the pusher's ratio, so the seek bar
                // edits it on the item's own scale.
                updateLevelSeekBar(position == 0 ? -1 : filter.getBeatyLevel(), filter);
                applyFilter(filter, true);
            }
        });

        dongxiaoAdapter = new DongxiaoListAdapter(context, portrait);
        if (portrait) {
            dongxiaoLayoutManager = new LinearLayoutManagerEx(context);
            ((LinearLayoutManagerEx) dongxiaoLayoutManager).setOrientation(LinearLayoutManagerEx.HORIZONTAL);
        } else {
            dongxiaoLayoutManager = new GridLayoutManager(this.context, columnCount);
            dongxiaoAdapter.setSpanCount(columnCount);
        }
        setupRecyclerView(binding.beautyList, dongxiaoLayoutManager);
        binding.beautyList.setAdapter(dongxiaoAdapter);
        dongxiaoAdapter.setItemClickListener(new BaseEffectAdapter.ItemClickListener<Dongxiao>() {
            @Override
            public void onItemClick(int position, View view, Dongxiao dongxiao) {
                AssistantReportUtil.reportEvent(new ReportEvent("100140124").setSummary(gameAppId).setTitle(dongxiaoAdapter.getSelectedDesc()));

                // Type 1 marks dongxiao, which takes the motion slot and resets the meizhuang
                // selection to position 0 if meizhuang was active.
                applyMotionEffect(1, dongxiao, true);
                updateLevelSeekBar(-1, null);
            }
        });

        // The initial switch state is set without firing the change listener, which is attached
        // only afterwards, so building the panel does not write preferences or touch the pusher.
        if (isMeiyanSwitchOn()) {
            binding.toggleSwitch.setCheckedNoEvent(true);
            updateBeautyState(true);
        } else {
            binding.toggleSwitch.setCheckedNoEvent(false);
            updateBeautyState(false);
        }
        binding.toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new switch value is stored before the activity refreshes, and the effects
                // are then re-applied or removed according to isChecked.
                setMeiyanSwitch(isChecked);
                activity.updateAecState();
                updateBeautyEverything(isChecked);
                updateBeautyState(isChecked);
            }
        });

        binding.seekBar.setOnSeekChangeListener(this);

        ImageView previewImg = binding.previewImage;
        if (previewImg != null) {
            previewImg.setOnClickListener(this);
        }
    }

    public BeautyPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void setupRecyclerView(RecyclerView rv, RecyclerView.LayoutManager layoutManager) {
        // Item animations are turned off and a fixed size is declared for every list. The 20
        // spacing goes into a different argument slot for the horizontal portrait lists than for
        // the landscape grids.
        rv.setItemAnimator(null);
        rv.setHasFixedSize(true);
        rv.addItemDecoration(this.portrait ? SpacesItemDecoration.create(this.context, 0, 20, 0, 0)
                : SpacesItemDecoration.create(this.context, 0, 0, 0, 20));
        rv.setLayoutManager(layoutManager);
    }

    /**
     * -1 means no adjustable level: the bar becomes INVISIBLE, so it keeps its layout space.
     * Otherwise the range comes from the item, when one is given, and is set before the progress,
     * so the new level is applied within the new item's bounds.
     */
    private void updateLevelSeekBar(int beautyLevel, BeanBeautyBasic current) {
        if (beautyLevel == -1) {
            binding.seekBar.setVisibility(INVISIBLE);
        } else {
            if (current != null) {
                binding.seekBar.setMin(current.getLowestLevel());
                binding.seekBar.setMax(current.getHightestLevel());
            }
            binding.seekBar.setVisibility(VISIBLE);
            binding.seekBar.setProgress(beautyLevel);
        }
    }

    /**
     * With isOn false the same three steps remove the effects: each meiyan item is sent with
     * false, the filter is cleared with ratio 0, and the motion template is set to null.
     */
    public void updateBeautyEverything(boolean isOn) {
        LiveLog.info(TAG, "updateBeautyEverything isOn = " + isOn + " ,mLivePusher = " + livePusher);
        if (null == livePusher) {
            return;
        }
        applyMeiyanItems(isOn);
        applyCurrentFilter(isOn);
        applyCurrentMotionEffect(isOn);
    }

    /**
     * 更新单项美颜参数
     */
    private void applyMeiyan(Meiyan meiyan, boolean isOn) {
        livePusher.updateBeauty(meiyan.getBeatyInfo(), isOn);
    }

    /**
     * 设置滤镜及其强度
     */
    private void applyFilter(CameraFilter filter, boolean isOn) {
        if (isOn) {
            livePusher.setFilter(null != filter ? filter.getBitmap() : null);
            // The cast applies to level before dividing, so this is float division: a level of 60
            // gives a ratio of 0.6f, and a null filter gives 0.
            livePusher.setSpecialRatio(null != filter ? (float) filter.getBeatyInfo().level / 100 : 0f);
        } else {
            livePusher.setFilter(null);
            livePusher.setSpecialRatio(0f);
        }
    }

    private void applyMotionEffect(int type, BeanBeautyMotionEffect motionEffect, boolean isOn) {
        // Only one motion type can be active. When it changes, the stored type is updated and the
        // other list is reset to position 0, which is the same position its click handlers treat
        // as the no-level entry.
        if (activity.cameraLevel.getCurrentMotionEffectType() != type) {
            LiveLog.info(TAG, "isOn: " + isOn + " ,current motionEffectType: " + type);
            activity.cameraLevel.setCurrentMotionEffectType(type);
            // 动效与美妆互斥，切换类型时重置另一列表的选中项
            if (type == 1) {
                meizhuangAdapter.setSelectedPosition(0);
            } else {
                dongxiaoAdapter.setSelectedPosition(0);
            }
        }
        LiveLog.info(TAG, "isOn: " + isOn + " ,updateMotionEffect: " + motionEffect);
        // A template path is only set when the effect is on, present and reported as existing. Any
        // other case clears the slot, including a template that has not been downloaded.
        if (isOn && null != motionEffect && motionEffect.isExist()) {
            livePusher.setMotionTmpl(BeautyDownloadPathUtil.getSubPath(motionEffect.getRootFolderName(), motionEffect.getSubFolderName()));
        } else {
            livePusher.setMotionTmpl(null);
        }
        // A level of -1 marks a template with no adjustable strength, so in that case no level
        // update is sent.
        if (null != motionEffect && motionEffect.getBeatyInfo().level > -1) {
            livePusher.updateBeauty(motionEffect.getBeatyInfo(), isOn);
        }
    }

    @Override
    public void onSeekChanged(SeekParams seekParams) {
        // The new progress is written straight into the selected item's level, so it stays in the
        // adapter's list, which saveSettings later persists. The dongxiao tab has no case because
        // its seek bar is always hidden.
        int seekValue = seekParams.progress;
        switch (checkedId) {
            case R.id.camera_beauty_meiyan:
                Meiyan meiyan = meiyanAdapter.getSelectedItem();
                if (null != meiyan) {
                    meiyan.getBeatyInfo().level = seekValue;
                    applyMeiyan(meiyan, true);
                }
                break;
            case R.id.camera_beauty_meizhuang:
                Meizhuang meizhuang = meizhuangAdapter.getSelectedItem();
                if (null != meizhuang) {
                    meizhuang.getBeatyInfo().level = seekValue;
                    applyMotionEffect(2, meizhuang, true);
                }
                break;
            case R.id.camera_beauty_lvjing:
                CameraFilter filter = filterAdapter.getSelectedItem();
                if (null != filter) {
                    filter.getBeatyInfo().level = seekValue;
                    applyFilter(filter, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSeekStart(TickSeekBar seekBar) {

    }

    @Override
    public void onSeekStop(TickSeekBar seekBar) {

    }

    public void selectMeiyanTab() {
        // Checking the radio button runs the tab listener above, which shows the meiyan list and
        // clears its selection once the list has been laid out.
        binding.radioGroup.check(R.id.camera_beauty_meiyan);
    }

    /**
     * The dialog text and the re-apply step depend on the adapter's subtype. Only
     * MeiyanItemListAdapter pushes the reset levels back to the pusher.
     */
    private void confirmReset(MeiyanListAdapter adapter) {
        String content = (adapter instanceof MeiyanItemListAdapter) ? "确定重置所有美颜选项？" : "确定重置所有美体选项？";
        // On confirm, all levels are reset and the selection is cleared. The meiyan item levels
        // are then pushed again with the switch treated as on. Cancel only clears the selection,
        // so the reset entry does not stay highlighted.
        DialogUtil.createIntButtonDialog(context, "",
                content, R.string.cancel, R.string.ok,
                (dialog1, which) -> {
                    adapter.resetLevels();
                    adapter.setSelectedPosition(-1);
                    if (adapter instanceof MeiyanItemListAdapter) {
                        applyMeiyanItems(true);
                    }
                }, (dialog12, which) -> {
                    adapter.setSelectedPosition(-1);
                }).show();
    }
}
