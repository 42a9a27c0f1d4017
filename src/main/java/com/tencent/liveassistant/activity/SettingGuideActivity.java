/*
 * Walks the user through up to three device settings pages (floating window permission, process
 * protection, accessibility), one ViewPager page each, with a dot indicator under the pager.
 * setupViewPager builds the list of page types from SettingUtil checks, and GuidePagerAdapter
 * inflates one page per type and caches it by type. A settings button on each page opens the
 * matching system screen and records that type in pendingSettingType. onResume re-checks that
 * setting and greys the button once it is on. On the last page the finish button either closes the
 * guide or, when launched with source 1, opens LiveBroadcastInfoActivity, sometimes after a
 * confirmation dialog.
 */
package com.tencent.liveassistant.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.util.ActivityUtils;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.liveassistant.util.DialogUtil;
import app.util.EmptyUtil;
import com.tencent.liveassistant.util.SettingUtil;
import com.tencent.liveassistant.data.ModelConfigInfo;
import com.tencent.liveassistant.data.SettingConfig;

import app.live.sdk.push.report.ReportEvent;
import app.media.LiveLog;
import network.request.GetRequest;
import requestcenter.RequestCenter;
import requestcenter.RequestException;
import requestcenter.callback.BitmapRequestCallback;

import java.util.ArrayList;

/**
 * Listens to its own pager so the indicator dots and the per-page report events follow the
 * selected page.
 */
public class SettingGuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private static final String TAG = "SettingGuideActivity";

    /**
     * Page type codes; they are the values stored in pageTypes, the keys of the adapter's view
     * cache and the values held in pendingSettingType.
     */
    private static final int TYPE_FLOAT_WINDOW = 0;
    private static final int TYPE_PROC_PROTECT = 1;
    private static final int TYPE_ACCESSIBILITY = 2;
    // Page type whose system settings screen was opened; re-checked in onResume
    protected int pendingSettingType = -1;
    /**
     * Read from the launch intent and passed only to shouldShowAccessibilityGuide; defaults to 0
     * when the extra is missing.
     */
    private int accessibilityCheckType = 0;
    /**
     * Page types in display order, so an index here is also the pager position and the index of
     * the matching indicator dot. It is built once in setupViewPager and never changed after,
     * which the adapter's captured positions depend on.
     */
    private ArrayList<Integer> pageTypes = null;
    private ViewPager viewPager = null;
    private GuidePagerAdapter guideAdapter = null;
    private SettingConfig settingConfig = null;

    private LinearLayout indicatorLayout = null;
    /**
     * Used as the dot width and height in LinearLayout.LayoutParams, which take raw pixels, not
     * dp.
     */
    private static final int ICON_SIZE = 12;
    /**
     * 1 selects the path that stamps guide show times, re-checks settings in onResume and goes on
     * to LiveBroadcastInfoActivity. Any other value, 2 by default, only closes the guide at the
     * end.
     */
    private int settingGuideSource;

    /**
     * Needs settingConfig, settingGuideSource and accessibilityCheckType set first, so onCreate
     * calls it only after reading the intent.
     */
    private void setupViewPager() {
        viewPager = (ViewPager) findViewById(R.id.container_view_pager);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        pageTypes = new ArrayList<>();
        // Each guide is added only if SettingUtil says it is still needed, so the list can hold
        // zero to three types. For example, with float window and accessibility needed it becomes
        // [0, 2], and the accessibility page sits at position 1.
        if (SettingUtil.shouldShowFloatWindowGuide(settingConfig, settingGuideSource)) {
            pageTypes.add(TYPE_FLOAT_WINDOW);
            // Show times are stamped only when launched with source 1, so other entry points do
            // not count as the guide having been shown.
            if (settingGuideSource == 1) {
                SettingUtil.setFloatWindowGuideShowTime(System.currentTimeMillis());
            }
        }
        if (SettingUtil.shouldShowProcProtectGuide(settingConfig, settingGuideSource)) {
            pageTypes.add(TYPE_PROC_PROTECT);
            if (settingGuideSource == 1) {
                SettingUtil.setProcProtectGuideShowTime(System.currentTimeMillis());
                // Cleared while the process protection page is queued for display with source 1.
                SettingUtil.setProcKilled(false);
            }
        }
        if (SettingUtil.shouldShowAccessibilityGuide(this, accessibilityCheckType, settingGuideSource)) {
            pageTypes.add(TYPE_ACCESSIBILITY);
        }
        guideAdapter = new GuidePagerAdapter(this, pageTypes, settingConfig, viewPager);
        viewPager.setAdapter(guideAdapter);
        viewPager.addOnPageChangeListener(this);
        // Tells the pager the count is ready; getCount reads pageTypes, which is already filled at
        // this point.
        guideAdapter.notifyDataSetChanged();

        indicatorLayout = (LinearLayout) findViewById(R.id.container_indicator);
        // One dot per page, in the same order as pageTypes, so onPageSelected can index the dots
        // by position. The first dot starts selected because the pager opens on position 0.
        for (int i = 0, size = pageTypes.size(); i < size; i++) {
            ImageView imageView = new ImageView(this);
            if (i == 0) {
                imageView.setImageResource(R.drawable.setting_guide_item_selected);
            } else {
                imageView.setImageResource(R.drawable.setting_guide_item_unselected);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ICON_SIZE, ICON_SIZE);
            params.setMargins(6, 0, 6, 0);
            indicatorLayout.addView(imageView, params);
        }
        // With zero or one page the dots are hidden. INVISIBLE rather than GONE keeps the row's
        // space in the layout.
        indicatorLayout.setVisibility(pageTypes.size() > 1 ? View.VISIBLE : View.INVISIBLE);
    }

    private ModelConfigInfo modelConfigInfo;
    private String latestLiveGameId;

    /**
     * Passes the model config straight through. The game id extra is added only when EmptyUtil
     * accepts it as non-empty, so the target sees no key rather than an empty value.
     */
    private void startLiveBroadcastInfo() {
        Intent intent = new Intent(SettingGuideActivity.this, LiveBroadcastInfoActivity.class);
        intent.putExtra("KeyModelConfig", modelConfigInfo);
        if (!EmptyUtil.isNullOrNullString(latestLiveGameId)) {
            intent.putExtra("KeyLatestLiveGameId", latestLiveGameId);
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_guide);
        Intent intent = getIntent();
        // Falls back to source 2, the plain finish-only path, when the extra is absent.
        settingGuideSource = intent.getIntExtra("KeySettingGuideSource", 2);
        if (intent != null) {
            accessibilityCheckType = intent.getIntExtra("KeyAccessibilityCheckType", 0);
            settingConfig = (SettingConfig) intent.getSerializableExtra("KeySettingGuideConfig");
            latestLiveGameId = intent.getStringExtra("KeyLatestLiveGameId");
        }
        modelConfigInfo = (ModelConfigInfo) intent.getSerializableExtra("KeyModelConfig");
        // Runs last, because it reads the config fields filled from the intent above.
        setupViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the page listener and drops the adapter's activity reference, so pending
        // work still held by the pager or adapter no longer points at this activity.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        if (guideAdapter != null) {
            guideAdapter.detach();
            guideAdapter = null;
        }
    }

    @Override
    public void onPageSelected(int position) {
        LiveLog.debug(TAG, "onPageSelected, current position=", position);
        for (int i = 0, size = pageTypes.size(); i < size; i++) {
            ImageView imageView = (ImageView) indicatorLayout.getChildAt(i);
            if (i == position) {
                imageView.setImageResource(R.drawable.setting_guide_item_selected);
            } else {
                imageView.setImageResource(R.drawable.setting_guide_item_unselected);
            }
        }
        // The report id is picked by pager position, not page type. Position 1 and position 2 each
        // have their own id, and position 0 or any other position keeps the first id.
        String reportId = "100110101";
        if (position == 1) {
            reportId = "100110103";
        } else if (position == 2) {
            reportId = "100110105";
        }
        AssistantReportUtil.reportEvent(new ReportEvent(reportId));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only source 1 re-checks. pendingSettingType is set by a page's settings button just
        // before the system screen opens, so a value other than -1 means the user is returning
        // from that screen.
        if (settingGuideSource == 1 && pendingSettingType != -1) {
            switch (pendingSettingType) {
                case TYPE_FLOAT_WINDOW:
                    // Only the float window check is wrapped, so a failing permission query or a
                    // missing cached view is logged and the guide stays open.
                    try {
                        if (SettingUtil.isFloatWindowPermissionGranted()) {
                            // getItemView takes a page type, not a position, since the adapter's
                            // cache is keyed by type.
                            View view = guideAdapter.getItemView(pendingSettingType);
                            // Once granted, the settings button stops taking clicks, and its label
                            // gets new text and the disabled colour so the page reads as done.
                            view.findViewById(R.id.btn_setting).setClickable(false);
                            TextView txtSetting = view.findViewById(R.id.txt_setting);
                            txtSetting.setText("已设置");
                            txtSetting.setTextColor(getResources().getColor(R.color.setting_btn_disable_color));
                        } else {
                            // If the permission is still off, a short toast asks the user to set
                            // it; the button stays active for another try.
                            Toast.makeText(LiveAssistantApplication.getInstance(), "未开启悬浮窗权限，请设置", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        LiveLog.warn(TAG, "", e);
                    }
                    break;
                case TYPE_PROC_PROTECT:
                    // Process protection has no check here; only the pending marker is cleared
                    // below.
                    break;
                case TYPE_ACCESSIBILITY:
                    // Accessibility is re-checked through SettingUtil; if it is still off, nothing
                    // on the page changes and no toast is shown.
                    if (SettingUtil.isAccessibilitySettingsOn(SettingGuideActivity.this)) {
                        View view = guideAdapter.getItemView(pendingSettingType);
                        view.findViewById(R.id.btn_setting).setClickable(false);
                        TextView txtSetting = view.findViewById(R.id.txt_setting);
                        txtSetting.setText("已设置");
                        txtSetting.setTextColor(getResources().getColor(R.color.setting_btn_disable_color));
                    }
                    break;
            }
            // Cleared after any check so a later resume, for example from the home screen, does
            // not re-run it.
            pendingSettingType = -1;
        }
    }

    /**
     * Static, so it holds the activity only through the explicit field that detach clears, not
     * through an implicit outer reference.
     */
    private static class GuidePagerAdapter extends PagerAdapter {
        private SettingGuideActivity activity = null;
        private ArrayList<Integer> pageTypes = null;
        private ViewPager viewPager = null;
        private SettingConfig settingConfig = null;

        // Page views keyed by page type
        private SparseArray<View> viewCache = new SparseArray<>();

        public GuidePagerAdapter(SettingGuideActivity activity, ArrayList<Integer> pageTypes,
                                 SettingConfig settingConfig, ViewPager viewPager) {
            this.activity = activity;
            this.pageTypes = pageTypes;
            this.settingConfig = settingConfig;
            this.viewPager = viewPager;
        }

        @Override
        public int getCount() {
            return pageTypes.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated page view itself as the page key, so a plain
            // identity-style comparison matches view to key.
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            LiveLog.info(TAG, "instantiateItem, position=", position);
            View parent = null;
            // Out-of-range positions yield null and add no view to the container.
            if (position < 0 || position >= pageTypes.size()) {
                return null;
            }
            // Inflated without a parent so the view can be added to the pager container explicitly
            // below.
            parent = View.inflate(activity, R.layout.setting_guide_item, null);

            final int pageType = pageTypes.get(position);
            TextView txtNext = (TextView) parent.findViewById(R.id.txt_next);
            // The last page's next button gets the finish label; all earlier pages get the
            // next-step label.
            if (position == pageTypes.size() - 1) {
                txtNext.setText("完成");
            } else {
                txtNext.setText("下一步");
            }
            txtNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the page is built. This matches the current page
                    // because pageTypes does not change after setup.
                    if (position == pageTypes.size() - 1) {
                        AssistantReportUtil.reportEvent(new ReportEvent("100110107"));
                        if (activity.settingGuideSource == 1) {
                            // The done count is read before addSettingDoneCount runs below. So on
                            // a completion where the recorded count is 0, the user goes straight
                            // on; once it is at least 1, the confirmation dialog is shown first.
                            if (SettingUtil.getSettingDoneClickCount() >= 1) {
                                AssistantReportUtil.reportEvent(new ReportEvent("100110108"));

                                try {
                                    // Both dialog listeners start LiveBroadcastInfoActivity and
                                    // finish the guide. They differ only in the flag passed to
                                    // setUserIgnoreSetting (true for the first listener, false for
                                    // the second) and in the event they report.
                                    DialogUtil.createIntButtonDialog(activity, "温馨提示", "为保证你的直播体验，" +
                                            "请确认已开启所有基础设置，确认后将不再提示。", R.string.cancel, R.string.ok,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    SettingUtil.setUserIgnoreSetting(true);
                                                    activity.startLiveBroadcastInfo();
                                                    activity.finish();
                                                    AssistantReportUtil.reportEvent(new ReportEvent("100110109"));
                                                }
                                            }, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    SettingUtil.setUserIgnoreSetting(false);
                                                    activity.startLiveBroadcastInfo();
                                                    activity.finish();
                                                    AssistantReportUtil.reportEvent(new ReportEvent("100110110"));
                                                }
                                            }).show();
                                } catch (Exception e) {
                                    LiveLog.warn(TAG, "show dialog error", e);
                                    activity.startLiveBroadcastInfo();
                                    activity.finish();
                                }
                            } else {
                                activity.startLiveBroadcastInfo();
                                activity.finish();
                            }
                            // Runs on both branches, and it runs straight after show() returns,
                            // not after a dialog button is pressed.
                            SettingUtil.addSettingDoneCount();
                        } else {
                            // For sources other than 1 the guide just closes and no broadcast info
                            // screen is opened.
                            activity.finish();
                        }
                    } else {
                        int nextPos = position + 1;
                        // Guards against stepping past the end; it cannot trigger from the last
                        // page, since that page takes the branch above.
                        if (nextPos >= pageTypes.size() || viewPager == null) {
                            return;
                        }
                        viewPager.setCurrentItem(nextPos);
                    }
                }
            });
            TextView txtTitle = (TextView) parent.findViewById(R.id.txt_title);
            // Final so the async image callbacks and click listeners below can write to this
            // page's views.
            final ImageView imgGuide = (ImageView) parent.findViewById(R.id.img_guide);
            final TextView txtSetting = (TextView) parent.findViewById(R.id.txt_setting);
            switch (pageType) {
                case TYPE_FLOAT_WINDOW:
                    txtTitle.setText("弹幕浮层设置");
                    // The remote guide image is fetched only when a URL is configured. A null
                    // bitmap, an error or a missing URL all show the bundled default image.
                    if (!EmptyUtil.isNullOrNullString(settingConfig.floatWindowGuideImgUrl)) {
                        GetRequest request = new GetRequest(settingConfig.floatWindowGuideImgUrl);
                        RequestCenter.getInstance().executeRequest(request,
                                new BitmapRequestCallback(0, 0, Bitmap.Config.RGB_565) {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                if (bitmap != null) {
                                    imgGuide.setImageBitmap(bitmap);
                                } else {
                                    imgGuide.setImageResource(R.drawable.img_default_float_window_setting);
                                }
                            }

                            @Override
                            public void onError(RequestException error) {
                                imgGuide.setImageResource(R.drawable.img_default_float_window_setting);
                            }
                        });
                    } else {
                        imgGuide.setImageResource(R.drawable.img_default_float_window_setting);
                    }
                    break;
                case TYPE_PROC_PROTECT:
                    txtTitle.setText("进程保护设置");
                    // Without a settings intent the button only leads back to the home screen
                    if (EmptyUtil.isNullOrNullString(settingConfig.procProtectIntent) &&
                            !EmptyUtil.isNullOrNullString(settingConfig.procProtectGuideImgUrl)) {
                        txtSetting.setText("回到桌面");
                    }
                    // guide2 is used when a settings intent is configured and guide1 otherwise. It
                    // is shown directly, or as the fallback if the remote image fails or returns
                    // null.
                    int resource = R.drawable.img_proc_protect_guide1;
                    if (!EmptyUtil.isNullOrNullString(settingConfig.procProtectIntent)) {
                        resource = R.drawable.img_proc_protect_guide2;
                    }
                    if (!EmptyUtil.isNullOrNullString(settingConfig.procProtectGuideImgUrl)) {
                        // Copied into a final local so the anonymous callback can use it.
                        final int defaultResource = resource;
                        GetRequest request = new GetRequest(settingConfig.procProtectGuideImgUrl);
                        RequestCenter.getInstance().executeRequest(request,
                                new BitmapRequestCallback(0, 0, Bitmap.Config.RGB_565) {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                if (bitmap != null) {
                                    imgGuide.setImageBitmap(bitmap);
                                } else {
                                    imgGuide.setImageResource(defaultResource);
                                }
                            }

                            @Override
                            public void onError(RequestException error) {
                                imgGuide.setImageResource(defaultResource);
                            }
                        });
                    } else {
                        imgGuide.setImageResource(resource);
                    }
                    break;
                case TYPE_ACCESSIBILITY:
                    txtTitle.setText("辅助功能设置");
                    imgGuide.setImageResource(R.drawable.img_accessibility_guide);
                    break;
            }
            // Each branch reports its own click event first, then tries to open the matching
            // settings screen.
            parent.findViewById(R.id.btn_setting).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (pageType) {
                        case TYPE_FLOAT_WINDOW:
                            AssistantReportUtil.reportEvent(new ReportEvent("100110102"));
                            if (!EmptyUtil.isNullOrNullString(settingConfig.floatWindowIntent)) {
                                try {
                                    // Set before startActivity, so that when the user comes back
                                    // onResume knows which page to re-check. It is reset to -1 if
                                    // parsing or launching throws, so no re-check runs after a
                                    // failed launch.
                                    activity.pendingSettingType = pageType;
                                    // The configured value is a URI string parsed into an Intent
                                    // with flags 0. A malformed string or an unresolvable target
                                    // lands in the catch.
                                    Intent intent = Intent.parseUri(settingConfig.floatWindowIntent, 0);
                                    activity.startActivity(intent);
                                } catch (Exception e) {
                                    activity.pendingSettingType = -1;
                                    LiveLog.debug(TAG, "open permission intent failed", e);
                                    Toast.makeText(LiveAssistantApplication.getInstance(), "打开浮层设置页面失败，请手动尝试", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(LiveAssistantApplication.getInstance(), "未找到浮层设置路径", Toast.LENGTH_LONG).show();
                            }
                            break;
                        case TYPE_PROC_PROTECT:
                            AssistantReportUtil.reportEvent(new ReportEvent("100110104"));
                            if (!EmptyUtil.isNullOrNullString(settingConfig.procProtectIntent)) {
                                try {
                                    activity.pendingSettingType = pageType;
                                    Intent intent = Intent.parseUri(settingConfig.procProtectIntent, 0);
                                    activity.startActivity(intent);
                                } catch (Exception e) {
                                    activity.pendingSettingType = -1;
                                    LiveLog.debug(TAG, "open permission intent failed", e);
                                    Toast.makeText(LiveAssistantApplication.getInstance(), "打开进程保护设置页面失败，请手动尝试", Toast.LENGTH_LONG).show();
                                }
                            } else if (!EmptyUtil.isNullOrNullString(settingConfig.procProtectGuideImgUrl)) {
                                ActivityUtils.openProcProtectGuide(activity);
                            } else {
                                Toast.makeText(LiveAssistantApplication.getInstance(), "未找到进程保活设置路径", Toast.LENGTH_LONG).show();
                            }
                            break;
                        case TYPE_ACCESSIBILITY:
                            AssistantReportUtil.reportEvent(new ReportEvent("100110106"));
                            // Set before the attempt; unlike the other two branches, it is not
                            // reset in the catch.
                            activity.pendingSettingType = pageType;
                            // Records that the user tried accessibility setup before the settings
                            // screen is even opened.
                            SettingUtil.setUserSetAccessibility(true);
                            try {
                                SettingUtil.openAccessibilitySettings(activity);
                            } catch (Exception e) {
                                LiveLog.warn(TAG, "openAccessibilitySetting failed, exception=", e);
                                Toast.makeText(LiveAssistantApplication.getInstance(), "打开辅助功能设置界面失败，请手动设置", Toast.LENGTH_LONG).show();
                            }
                            break;
                    }
                }
            });
            container.addView(parent);
            // The view is cached by page type, not position, which is what lets onResume find a
            // page from pendingSettingType.
            viewCache.put(pageType, parent);
            return parent;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            LiveLog.info(TAG, "destroyItem, position=", position);
            // Removes the page from the pager only; the viewCache entry is kept.
            container.removeView((View) object);
        }

        /**
         * The argument is used as a viewCache key, which is a page type. It returns null if that
         * type has no page built yet.
         */
        public View getItemView(int position) {
            return viewCache.get(position);
        }

        /**
         * Called from onDestroy. After this, any listener on a cached page that reaches activity
         * would see null.
         */
        public void detach() {
            activity = null;
        }
    }
}
