/*
 * Exercises the gift banner module and the live widget's BannerManager with virtual time. RxJava's
 * io scheduler is replaced by a TestScheduler, so banner timers run only when runFor advances it,
 * and each 50 ms step also idles the main looper to move the animations on. setUp binds the
 * danmaku layouts and starts Fresco, because the banners inflate binding layouts with drawee
 * views. The tests cover queue order and combo joining, level from price boundaries, tap-to-send,
 * disabling with a gift waiting, layout modes and guardian banner slots.
 */
package app.gift.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.tencent.liveassistant.data.model.gift.GiftBannerInfo;
import com.tencent.liveassistant.widget.jallera.BannerManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.danmaku.TestDanmakuHost;
import app.danmaku.model.VideoDanmaku;
import app.gift.banner3.GiftBannerViewModel;
import app.gift.combo.event.BannerShownEvent;
import app.gift.combo.event.BannerViewClickEvent;
import app.gift.ui.databinding.GiftBannerModuleGiftBannerBinding;
import gift.banner.GiftBannerData;
import gift.guardian.GuardianBannerData;
import gift.subscribe.GiftEventObserver;
import gift.subscribe.GiftEventSubscriber;
import gift.subscribe.GiftSubscriberManager;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import jallera.model.GiftReportParams;
import lib.live.app.component.gift.combo.presenter.GiftBannerPresenter;

/**
 * Gifts reach the banner module as the live room hands them on: each takes a free banner (two at most) or waits in
 * the queue, hits of a combo being shown join its banner, and a freed banner takes the next queued gift by price,
 * then time. The banners tell what they show (BannerShownEvent) in the order shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GiftBannerQueueTest {
    /**
     * Every io-scheduled task lands here and waits until runFor advances the clock.
     */
    private final TestScheduler timers = new TestScheduler();
    /**
     * Receives nick plus combo count of each shown banner, e.g. "a1", in the order shown.
     */
    private final List<String> shown = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The banner bindings read through DataBindingUtil.getBinding below resolve only once this
        // mapper has been added.
        TestDanmakuHost.bindLayouts();
        // Undone in tearDown, so the replaced scheduler does not outlive the test.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> timers);
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Fresco must be initialised before any SimpleDraweeView is created or inflated.
        ImagePipelineFactory.initialize(ImagePipelineConfig.newBuilder(activity).build());
        SimpleDraweeView.initialize(new PipelineDraweeControllerBuilderSupplier(activity));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Each gift is one hit, shown for 3000 ms, with its combo id and the combo total that becomes
     * the shown count.
     */
    private static GiftBannerData gift(String nick, int price, long sendTime, String comboId, int comboTotal) {
        return GiftBannerData.newBuilder().withNick(nick).withPrice(price).withSendTime(sendTime).withComboId(comboId)
                .withComboCount(1).withComboTotal(comboTotal).withNum("1").withContent("花").withDuration(3000).withFilterBanner(true)
                .build();
    }

    /** Runs the banners' animations and timers on for the given time. */
    private void runFor(long millis) {
        // Steps of 50 ms, so a duration that is not a multiple of 50 is rounded up; runFor(100) is
        // two steps.
        for (long t = 0; t < millis; t += 50) {
            timers.advanceTimeBy(50, TimeUnit.MILLISECONDS);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void queuedGiftsAndComboHitsAreShownInOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout room = new FrameLayout(activity);
        activity.setContentView(room);
        GiftSubscriberManager subscribers = new GiftSubscriberManager();
        subscribers.addSubscriber(new GiftEventSubscriber() {
            @Override
            public void onCommonEvent(BannerShownEvent event) {
                shown.add(event.getData().getNick() + event.getCombo());
            }
        });
        GiftBannerPresenter banners = new GiftBannerPresenter(new GiftEventObserver(subscribers), subscribers, activity,
                room, null);

        // "a" takes the first banner; the 100 ms lets it start before the next gifts arrive.
        banners.addBannerData(gift("a", 10, 100L, "c1", 1));
        runFor(100);
        // "b" takes the second and last banner.
        banners.addBannerData(gift("b", 10, 200L, null, 1));
        // both banners are taken: these wait, the dearer first
        banners.addBannerData(gift("c", 10, 300L, null, 1));
        // Price 50 puts "d" ahead of "c" (price 10) in the queue, although "c" was added first.
        banners.addBannerData(gift("d", 50, 400L, null, 1));
        runFor(700);
        // The module's root is the room's first child; its second child holds the gift banners
        // (the guardian test reads the first).
        LinearLayout container = (LinearLayout) ((LinearLayout) room.getChildAt(0)).getChildAt(1);
        GiftBannerModuleGiftBannerBinding first = DataBindingUtil.getBinding(container.getChildAt(0));
        assertEquals("a", first.messageText.getText().toString());
        assertEquals("送出1个花", first.nameText.getText().toString());
        // later hits of a's combo join the banner showing it
        banners.addBannerData(gift("a", 10, 500L, "c1", 2));
        banners.addBannerData(gift("a", 10, 600L, "c1", 3));
        runFor(12000);

        // Trace: a1 and b1 take the two banners; a's combo shows a2 and a3 on its banner; the
        // freed banners then take d1 (price 50) before c1 (price 10).
        assertEquals("[a1, b1, a2, a3, d1, c1]", shown.toString());
        // two banners and the gap before the second
        assertEquals(3, container.getChildCount());
        // After 12 s every gift has run out, and the first banner is hidden as INVISIBLE rather
        // than removed.
        assertEquals(View.INVISIBLE, container.getChildAt(0).getVisibility());
    }

    @Test
    public void aBannersLevelComesFromItsOwnBoundaries() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Boundaries 100 and 1000 split prices into three levels, counted from this banner's own
        // list.
        GiftBannerData gift = GiftBannerData.newBuilder().withNum("1").withPrice(500).withComboTotal(1)
                .withBoundary(new ArrayList<>(Arrays.asList(100, 1000))).withContent("花").build();

        // 500 lies between 100 and 1000: the second level
        assertEquals("2", new GiftBannerViewModel(gift, activity).levelText.get());
    }

    @Test
    public void tappingAShownBannerSendsToItsAnchor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout room = new FrameLayout(activity);
        activity.setContentView(room);
        GiftSubscriberManager subscribers = new GiftSubscriberManager();
        final List<String> sent = new ArrayList<>();
        GiftBannerPresenter banners = new GiftBannerPresenter(new GiftEventObserver(subscribers), subscribers, activity,
                room, new GiftBannerView.BannerViewClickListener() {
                    @Override
                    public void onGiftSend(Context context, long anchorId, long uid, long sceneId, long sourceId,
                            BannerViewClickEvent event) {
                        sent.add(anchorId + "<-" + uid);
                    }
                });

        // Sender uid 7 and anchor 9 are what the click listener must receive, giving "9<-7".
        banners.addBannerData(GiftBannerData.newBuilder().withNick("a").withUid(7L).withAnchorId(9L).withNum("1")
                .withContent("花").withDuration(3000).build());
        runFor(700);
        LinearLayout container = (LinearLayout) ((LinearLayout) room.getChildAt(0)).getChildAt(1);
        GiftBannerModuleGiftBannerBinding first = DataBindingUtil.getBinding(container.getChildAt(0));
        // The tap target is the banner's background layout.
        first.backgroundLayout.performClick();

        assertEquals("[9<-7]", sent.toString());
    }

    /** A gift of the live widget's banners, as a danmaku gives it. */
    private static GiftBannerInfo widgetGift(String nick, int price) {
        // A widget gift wraps an empty VideoDanmaku, with the fields the banner shows filled in by
        // hand.
        GiftBannerInfo gift = new GiftBannerInfo(new VideoDanmaku(), null, null);
        gift.nick = nick;
        gift.price = price;
        gift.num = "1";
        gift.content = "花";
        gift.spannable = "";
        gift.duration = 3000;
        return gift;
    }

    @Test
    public void disablingWithAGiftWaitingShowsNoBanner() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        final List<Boolean> reported = new ArrayList<>();
        // Records each show flag the manager reports.
        BannerManager banners = new BannerManager(activity, container, show -> reported.add(show));
        banners.addBanner(widgetGift("a", 10));

        // Disabled right after adding, before any frame has run, so the gift never gets shown.
        banners.disable();
        runFor(100);

        // The container ends up GONE, and the listener is never called.
        assertEquals(View.GONE, container.getVisibility());
        assertEquals("[]", reported.toString());
    }

    @Test
    public void eachBannerModeKeepsTheBannersWithinTheirPanel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // as in the live widget, the banners lie over the danmaku panel
        FrameLayout panel = new FrameLayout(activity);
        LinearLayout container = new LinearLayout(activity);
        // The container sits inside a panel, so its measured height is bounded by what the panel
        // offers.
        panel.addView(container);
        BannerManager banners = new BannerManager(activity, container, show -> { });
        banners.addBanner(widgetGift("a", 10));

        // the first mode's refresh shows the gift, which the second keeps
        for (int mode : new int[] {BannerManager.MODE_PRIMARY, BannerManager.MODE_SECONDARY}) {
            banners.setLayoutMode(mode);
            // 400 px wide exactly and at most 400 px high; in each mode the banners must fit that
            // height.
            panel.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
            assertTrue(container.getMeasuredHeight() <= 400);
        }
    }

    private static GuardianBannerData guardian(String user, String days) {
        // The three extra parameters supply the banner's text, day count and user image address.
        GiftReportParams params = new GiftReportParams();
        params.extraParams.put(GiftReportParams.KEY_ZERO_T, user + "守护了主播");
        params.extraParams.put(GiftReportParams.KEY_FDAY, days);
        params.extraParams.put(GiftReportParams.KEY_UF, "http://127.0.0.1/" + user);
        return new GuardianBannerData(params, "http://127.0.0.1/anchor");
    }

    private static String guardianText(LinearLayout container, int banner) {
        // A guardian banner's second and third views are read and joined by a space. As asserted,
        // days "3" reads "3天" and days "0" leaves the second text empty.
        ViewGroup root = (ViewGroup) container.getChildAt(banner);
        return ((TextView) root.getChildAt(1)).getText() + " " + ((TextView) root.getChildAt(2)).getText();
    }

    @Test
    public void guardianBannersTakeTheTwoSlotsThenTheFirstFreed() {
        TestDanmakuHost.install();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout room = new FrameLayout(activity);
        activity.setContentView(room);
        GiftSubscriberManager subscribers = new GiftSubscriberManager();
        GiftBannerPresenter banners = new GiftBannerPresenter(new GiftEventObserver(subscribers), subscribers, activity,
                room, null);

        // Three guardians for two slots: u1 and u2 show at once, and u3 waits.
        banners.addGuardianBanner(guardian("u1", "3"));
        banners.addGuardianBanner(guardian("u2", "0"));
        banners.addGuardianBanner(guardian("u3", "7"));
        runFor(300);
        // Guardian banners sit in the module root's first child.
        LinearLayout container = (LinearLayout) ((LinearLayout) room.getChildAt(0)).getChildAt(0);
        // the second banner follows a gap
        assertEquals("u1 3天", guardianText(container, 0));
        // Slot index 2, because the gap view sits at index 1.
        assertEquals("u2 ", guardianText(container, 2));
        // in 600 ms, held 2 s, out in 800 ms: then the first slot shows the one waiting
        runFor(3600);
        assertEquals("u3 7天", guardianText(container, 0));
        assertEquals(View.VISIBLE, container.getChildAt(0).getVisibility());
        // The second slot has finished and nothing waits for it, so it stays INVISIBLE.
        assertEquals(View.INVISIBLE, container.getChildAt(2).getVisibility());
    }
}
