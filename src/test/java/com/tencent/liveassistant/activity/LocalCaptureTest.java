/*
 * Records a local screen capture end to end under Robolectric, with a shadowed AAC encoder,
 * microphone and file system. setUp answers the model-config command, grants storage and installs
 * an encoder that copies its input to its output. It also makes the microphone return audio at
 * real-time pace. projectionGrant builds the capture permission's result, startedService searches
 * the started-service queue for LocalCaptureService, and shownDialog returns a dialog only while
 * it shows. The tests hand each service intent to a ServiceController themselves, because
 * Robolectric only records startService calls.
 */
package com.tencent.liveassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.projection.IMediaProjection;
import android.os.Binder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.media.MediaFormat;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetModelConfRsp;
import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.data.ModelConfigInfo;
import com.tencent.liveassistant.service.LocalCaptureService;
import com.tencent.wns.WnsRig;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A local screen recording as the user makes it: the recording screen checks the free storage
 * (half an hour left: the confirm dialog), asks for the screen capture, starts LocalCaptureService
 * and the capture screen; stopping there saves the MP4 and opens the preview of it.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalCaptureTest {
    /**
     * Key under which WnsRig answers the model-config request; setUp registers its reply.
     */
    private static final String MODEL_CONF = "pgg_pstream_config_mt_svr#get_model_conf";

    private Application app;

    @Before
    public void setUp() throws Exception {
        // Kept for shadowOf(app), which lists the services started and grants permissions.
        app = RuntimeEnvironment.getApplication();
        StreamerRig.startApp();
        // The reply's JSON sets localResolution 720 and localFrameRate 20, which the storage
        // arithmetic in the recording test is based on.
        WnsRig.reply(MODEL_CONF, AppRig.replyPacket(
                new SGetModelConfRsp("{\"localResolution\":720,\"localFrameRate\":20}", 3), 0, ""));
        // Granted before any screen starts, so the permission check on external storage passes.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The device's AAC encoder takes a frame of 1024 samples in one input buffer.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC,
                new ShadowMediaCodec.CodecConfig(8192, 8192, (in, out) -> out.put(in)));
        // The microphone gives its samples as they come, 44100 a second, 16 bits each.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    Thread.sleep(sizeInBytes * 1000L / (44100 * 2));
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that the sleep cleared, so the reading thread
                    // can still see it.
                    Thread.currentThread().interrupt();
                }
                // Reports the whole request as read and leaves the contents of audioData as they
                // were.
                return sizeInBytes;
            }
        });
    }

    @After
    public void tearDown() {
        // These shadows keep their setup in static state, so each test clears it to stop it
        // reaching the next test.
        ShadowAudioRecord.clearSource();
        ShadowMediaCodec.clearCodecs();
    }

    @AfterClass
    public static void tearDownClass() throws Exception {
        AppRig.endProcess();
    }

    /** The system's screen-capture grant: the projection token the permission dialog hands back. */
    private static Intent projectionGrant() {
        // The binder that carries the grant in the result bundle; the proxy below hands it back
        // from asBinder.
        Binder token = new Binder();
        // Every method except asBinder returns a default by return type: true for boolean, 0 for
        // int, and null otherwise.
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(
                IMediaProjection.class.getClassLoader(), new Class<?>[]{IMediaProjection.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("asBinder")) {
                        return token;
                    }
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.TRUE : type == int.class ? 0 : null;
                });
        // With the interface attached, asInterface on the token returns this proxy in-process,
        // instead of a remote stub.
        token.attachInterface(projection, IMediaProjection.class.getName());
        Bundle extras = new Bundle();
        // The extra under which the platform looks for the projection binder in the permission
        // result.
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token);
        return new Intent().putExtras(extras);
    }

    /** The next intent for LocalCaptureService started so far, else null. */
    private Intent startedService() {
        Intent intent;
        // getNextStartedService removes each intent it returns, so intents for other services are
        // dropped while searching. A later call continues after the last match and returns null
        // once the queue is empty.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (LocalCaptureService.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null for a dialog that was shown earlier and has since been dismissed.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void captureScreenLeftAndResumedOpensTheNextScreenOnce() throws Exception {
        // Pausing and resuming runs onResume a second time, which is what could register the stop
        // handling twice.
        Robolectric.buildActivity(LocalCaptureActivity.class, new Intent(app, LocalCaptureActivity.class))
                .setup().pause().resume();
        // the recording ended before it began
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(new Intent("ActionMixingStoppedButNotStart"));
        // The first lookup takes the home-screen start, and the second must find none.
        assertNotNull(AppRig.startedNow(MainActivity.class));
        assertNull("the home screen was opened twice", AppRig.startedNow(MainActivity.class));
    }

    @Test
    public void recordingStartsAfterStorageConfirmAndStopsIntoPreview() throws Exception {
        final LocalCaptureInfoActivity info = Robolectric.buildActivity(LocalCaptureInfoActivity.class,
                new Intent(app, LocalCaptureInfoActivity.class)).setup().get();
        // The info screen fetches the model config asynchronously, so the test waits for the
        // WnsRig reply to arrive.
        WnsRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return info.getModelConfig() != null;
            }
        });
        assertNotNull("no model config from the server", info.getModelConfig());

        // 1280x720 at 20 fps, 0.25 bit a pixel: 576000 bytes a second; free space for 30 minutes.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "QQLive");
        // 1280 × 720 × 20 × 0.25 / 8 = 576000 bytes a second. Over 1800 s that is 1,036,800,000
        // bytes, turned into a count of shadow blocks.
        int blocks = (int) (576000L * 1800 / ShadowStatFs.BLOCK_SIZE);
        // The total is twice the free blocks, and free equals available. This is exactly 30
        // minutes of space, which is what brings up the confirm dialog.
        ShadowStatFs.registerStats(folder, blocks * 2, blocks, blocks);

        info.findViewById(R.id.btn_portrait_capture).performClick();
        Dialog confirm = shownDialog();
        assertNotNull("no storage confirm dialog", confirm);
        // button1 is the dialog's positive button, so the recording goes ahead.
        confirm.findViewById(android.R.id.button1).performClick();

        // The capture permission request shows up as a start for result on the info screen.
        ShadowActivity.IntentForResult grantRequest = shadowOf(info).getNextStartedActivityForResult();
        assertNotNull("the screen capture was not asked for", grantRequest);
        // Returns RESULT_OK with the fake grant, as the system's capture dialog would.
        shadowOf(info).receiveResult(grantRequest.intent, Activity.RESULT_OK, projectionGrant());

        Intent captureScreen = AppRig.startedNow(LocalCaptureActivity.class);
        assertNotNull(captureScreen);
        Intent start = startedService();
        assertNotNull("the recording service was not started", start);
        // Flags 0 and start id 1; the same controller later receives the stop intents.
        final ServiceController<LocalCaptureService> service =
                Robolectric.buildService(LocalCaptureService.class, start).create().startCommand(0, 1);
        assertTrue(LocalCaptureService.isWorking());

        LocalCaptureActivity capture = Robolectric.buildActivity(LocalCaptureActivity.class, captureScreen).setup().get();
        // The timer runs while the screen and the microphone are recorded.
        final TextView duration = capture.findViewById(R.id.capture_duration);
        // Each round advances the looper by 100 ms and sleeps 20 ms of real time, so the audio
        // threads progress. Forty rounds give the timer up to 4 s of looper time to reach 2 s.
        for (int i = 0; i < 40 && !"00:00:02".contentEquals(duration.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("00:00:02", duration.getText().toString());
        capture.findViewById(R.id.btn_stop_capture).performClick();
        // The stop asks for confirmation, and its positive button is tapped.
        shownDialog().findViewById(android.R.id.button1).performClick();
        Intent stop;
        // Each LocalCaptureService intent the stop started is delivered to the running service,
        // until none are left.
        while ((stop = startedService()) != null) {
            service.withIntent(stop).startCommand(0, 2);
        }

        Intent preview = AppRig.awaitStarted(VideoRecordPreviewActivity.class);
        assertNotNull("stopping did not open the preview", preview);
        // The preview names the saved file in KeyVideoPath, which must be a non-empty .mp4 file in
        // the folder whose space was registered.
        File video = new File(preview.getStringExtra("KeyVideoPath"));
        assertEquals(folder, video.getParentFile());
        assertTrue(video.getName().endsWith(".mp4"));
        assertTrue("nothing was saved", video.length() > 0);
        VideoRecordPreviewActivity shown = Robolectric.buildActivity(VideoRecordPreviewActivity.class, preview).setup().get();
        // The preview screen shows the folder's path, not the file's.
        assertEquals(folder.getPath(), ((TextView) shown.findViewById(R.id.txt_save_path)).getText().toString());
    }

    @Test
    public void theMicrophonePausedAndResumedDuringARecordingIsAnnouncedSo() throws Exception {
        // The list records actions in the order they arrive, and the final assertion compares that
        // order.
        final List<String> told = new CopyOnWriteArrayList<>();
        IntentFilter filter = new IntentFilter(LocalCaptureService.ACTION_PAUSE_CAPTURE_AUDIO);
        filter.addAction(LocalCaptureService.ACTION_RESUME_CAPTURE_AUDIO);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told.add(intent.getAction());
            }
        }, filter);
        // Starts the service directly with the extras the screens would send: 1280x720, 60 s
        // remaining, a cache-dir file and a default model config.
        Intent start = new Intent(app, LocalCaptureService.class).setAction(LocalCaptureService.ACTION_START_CAPTURE)
                .putExtra("ResultCode", Activity.RESULT_OK).putExtra("ResultIntent", projectionGrant())
                .putExtra("KeyVideoWidth", 1280).putExtra("KeyVideoHeight", 720).putExtra("KeyRemainSecs", 60L)
                .putExtra("KeyVideoPath", new File(app.getCacheDir(), "mic.mp4").getPath())
                .putExtra("KeyModelConfig", new ModelConfigInfo());
        ServiceController<LocalCaptureService> service =
                Robolectric.buildService(LocalCaptureService.class, start).create().startCommand(0, 1);
        // Each control intent copies the start intent's extras and changes only the action. Start
        // ids 2, 3 and 4 keep the order pause, resume, stop.
        service.withIntent(new Intent(start).setAction(LocalCaptureService.ACTION_PAUSE_CAPTURE_AUDIO)).startCommand(0, 2);
        service.withIntent(new Intent(start).setAction(LocalCaptureService.ACTION_RESUME_CAPTURE_AUDIO)).startCommand(0, 3);
        service.withIntent(new Intent(start).setAction(LocalCaptureService.ACTION_STOP_CAPTURE)).startCommand(0, 4);
        // Waits until the service reports it is no longer working before destroying it, so any
        // announcement sent while stopping is also recorded.
        WnsRig.await(() -> !LocalCaptureService.isWorking());
        service.destroy();
        // The filter registers only the pause and resume actions, so exactly one of each, in that
        // order, must have been announced.
        assertEquals(Arrays.asList(LocalCaptureService.ACTION_PAUSE_CAPTURE_AUDIO,
                LocalCaptureService.ACTION_RESUME_CAPTURE_AUDIO), told);
    }
}
