import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.MediaFormat;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app (see README, "Start"): Robolectric creates the manifest's Application, this
 * starts the launcher activity (or the one named, or the one taking the link given), does the given taps and typing,
 * runs the main looper on and does Android's part meanwhile: it follows the activities that the app starts (from an
 * activity, the application, a service or a floating window), hands an activity's result back to the one that asked
 * for it, runs the services that the app starts (create, onStartCommand for each start, destroy on stopService or
 * stopSelf), and answers the system's prompts as a user who allows (runtime permissions, the screen-capture consent).
 * Activities live as on a device: covered -> paused and stopped, finished -> destroyed, uncovered -> restarted and
 * resumed; Home (--home, the app's moveTaskToBack or its own home intent) stops them all, and an activity started
 * later brings the app back.
 * The app's data is kept in target/appdata at the end; --restart starts from it. --click-notification taps a
 * notification (its content intent).
 * Then it writes what is on screen to target/start.txt and a picture to target/screen.png.
 * Arguments come in the system property start.args, separated by \u001f:
 * [ActivityClass] [--extra key=value] [--int-extra key=n] [--long-extra key=n] [--bool-extra key=true] [--data uri]
 * [--click id] [--click-text text] [--type id=text] [--back] [--wait ms] [--home] [--click-notification text]
 * [--restart] [--scan text] [--pick file] [--tap x,y] [--swipe x1,y1,x2,y2].
 * It also stands for the device: its screen (360x640 dp, xhdpi: 720x1280 px), a finger on it (--tap, --swipe, in the
 * screen picture's pixels), its AAC encoder and microphone, its media provider, its camera (--scan shows it a QR
 * code), its screen (turned when an activity asks for an orientation), a finger's tap on a link in a text, the
 * gallery or camera app that answers a request for a picture (--pick), and a web view's renderer (a page's load).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The Application is created at the start's first call for it, so that what must come first can (see run).
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {StartApp.DeviceCamera.class, StartApp.FrescoMemory.class,
        StartApp.PageLoad.class, ScreenRecording.Encoder.class, ScreenRecording.MirrorDisplay.class, ScreenRecording.Muxer.class})
public class StartApp {
    private final StringBuilder out = new StringBuilder();
    private final List<Activity> stack = new ArrayList<>();
    /** For each activity started for a result: the activity that asked, and its request. */
    private final Map<Activity, Activity> askedBy = new HashMap<>();
    private final Map<Activity, Intent> request = new HashMap<>();
    /** The running services by class name, and the last start id each was given. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Map<String, Integer> lastStart = new HashMap<>();
    private int startId;
    /** Each activity's controller, those paused and those stopped, and whether the app is in the background. */
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    private final Set<Activity> paused = new HashSet<>();
    private final Set<Activity> stopped = new HashSet<>();
    private boolean background;
    /** The screen's picture, on which the display draws the shown windows. */
    private Bitmap display;

    @Test
    public void start() throws Exception {
        try {
            run();
        } catch (Throwable t) {
            StringWriter sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            out.append("FAILED: ").append(t).append('\n').append(sw);
        }
        report();
        keepData();
        try (FileOutputStream f = new FileOutputStream(new File("target/start.txt"))) {
            f.write(out.toString().getBytes("UTF-8"));
        }
    }

    private void run() throws Exception {
        String raw = System.getProperty("start.args", "");
        String[] args = raw.isEmpty() ? new String[0] : raw.split("\u001f");
        // No native library folder on this host: Fresco's SoLoader runs in its test mode (README), before the
        // Application is created (its onCreate runs the startup steps once the privacy terms were agreed to).
        com.facebook.soloader.SoLoader.setInTestMode();
        if (Arrays.asList(args).contains("--restart")) restoreData();
        Application app = RuntimeEnvironment.getApplication();
        // Frames come with the clock, as the display's do, not ahead of it (a background thread's frames would run it on).
        ShadowChoreographer.setPaused(true);
        // A device's status bar (24dp at the top): each window gets its height as its top inset, as on a device.
        // Robolectric's SystemUi, which gives windows their insets, is not public.
        Class<?> systemUi = Class.forName("org.robolectric.shadows.SystemUi");
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callStaticMethod(systemUi, "systemUiForDefaultDisplay"),
                "setStatusBarBehavior", ReflectionHelpers.ClassParameter.from(
                        Class.forName("org.robolectric.shadows.SystemUi$StatusBarBehavior"),
                        ReflectionHelpers.getStaticField(systemUi, "STANDARD_STATUS_BAR")));
        // The window manager places each window as its layout params say (gravity, x/y, the size it asks for: a
        // dialog's wraps its content, centred), as a device's does; Robolectric's own gives a window all the screen.
        System.setProperty("robolectric.windowManager.useRequestedSize", "true");
        // The device's storage is this machine's: StatFs tells the space of the disk under Robolectric's folders.
        File disk = Environment.getExternalStorageDirectory();
        disk.mkdirs();
        ShadowStatFs.registerStats("/", blocks(disk.getTotalSpace()), blocks(disk.getUsableSpace()), blocks(disk.getUsableSpace()));
        media();
        out.append("application: ").append(app.getClass().getName()).append('\n');
        int i = 0;
        String name = args.length > 0 && !args[0].startsWith("--") ? args[i++] : null;
        Intent intent = new Intent();
        for (; i < args.length && args[i].matches("--((int-|long-|bool-)?extra|data)"); i += 2) {
            String[] kv = args[i + 1].split("=", 2);
            if (args[i].equals("--data")) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(args[i + 1]));
            else if (args[i].equals("--int-extra")) intent.putExtra(kv[0], Integer.parseInt(kv[1]));
            else if (args[i].equals("--long-extra")) intent.putExtra(kv[0], Long.parseLong(kv[1]));
            else if (args[i].equals("--bool-extra")) intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
            else intent.putExtra(kv[0], kv[1]);
        }
        PackageManager pm = app.getPackageManager();
        if (name != null) {
            if (name.startsWith(".")) name = app.getPackageName() + name;
            if (!name.contains(".")) name = app.getPackageName() + ".activity." + name;
            intent.setClassName(app, name);
        } else if (intent.getData() != null) {
            // a link: the activity whose intent filter in the manifest takes it
            ResolveInfo taker = pm.resolveActivity(new Intent(intent).setPackage(app.getPackageName()), 0);
            if (taker == null) throw new IllegalStateException("no activity of the app takes " + intent.getData());
            intent.setClassName(app, taker.activityInfo.name);
        } else {
            Intent launcher = pm.getLaunchIntentForPackage(app.getPackageName());
            if (launcher == null) throw new IllegalStateException("the manifest names no launcher activity");
            intent = launcher.putExtras(intent);
        }
        launch(intent, null);
        settle(3000);
        for (; i < args.length; i++) {
            String a = args[i];
            if (a.equals("--click")) {
                tap(find(args[++i]), args[i]);
                settle(3000);
            } else if (a.equals("--click-text") && spanned(args[i + 1]) != null) {
                TextView v = spanned(args[++i]);
                out.append("> click \"").append(args[i]).append("\" (a link in \"").append(v.getText()).append("\")\n");
                tapSpan(v, args[i]);
                settle(3000);
            } else if (a.equals("--click-text")) {
                tap(findText(args[++i]), "\"" + args[i] + "\"");
                settle(3000);
            } else if (a.equals("--tap") || a.equals("--swipe")) {
                out.append("> ").append(a.substring(2)).append(' ').append(args[++i]).append('\n');
                touch(args[i], a.equals("--tap") ? 2 : 4);
                settle(3000);
            } else if (a.equals("--type")) {
                String[] kv = args[++i].split("=", 2);
                View v = find(kv[0]);
                out.append("> type ").append(kv[0]).append('\n');
                ((EditText) v).setText(kv[1]);
                settle(500);
            } else if (a.equals("--back")) {
                out.append("> back\n");
                Dialog d = topDialog();
                if (d != null) d.onBackPressed();
                else if (top() != null) top().onBackPressed();
                settle(3000);
            } else if (a.equals("--scan")) {
                out.append("> scan \"").append(args[++i]).append("\"\n");
                scan(args[i]);
            } else if (a.equals("--pick")) {
                out.append("> pick ").append(args[++i]).append('\n');
                pick(new File(args[i]));
                settle(3000);
            } else if (a.equals("--wait")) {
                settle(Long.parseLong(args[++i]));
            } else if (a.equals("--home")) {
                out.append("> home\n");
                toBackground();
                settle(3000);
            } else if (a.equals("--click-notification")) {
                Notification n = notification(args[++i]);
                out.append("> click the notification \"").append(args[i]).append("\"\n");
                n.contentIntent.send();
                settle(3000);
            } else if (a.equals("--restart")) {
                // done before the Application was created (restoreData)
            } else {
                throw new IllegalArgumentException("unknown argument " + a);
            }
        }
    }

    private static int blocks(long bytes) {
        return (int) Math.min(Integer.MAX_VALUE, bytes / ShadowStatFs.BLOCK_SIZE);
    }

    private Activity launch(Intent intent, Activity asker) throws ClassNotFoundException {
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new ClassNotFoundException("activity " + name + " is not in the build", e);
        }
        // The task's flags, as a device handles them for the app's one task: CLEAR_TASK (with NEW_TASK) finishes its
        // activities before the new one starts; NEW_TASK for its root's intent brings the task to the front as it was;
        // CLEAR_TOP, where the task holds the activity, finishes those above it, and it gets the intent with SINGLE_TOP,
        // else it finishes too and a new one is made.
        int flags = intent.getFlags();
        Activity root = stack.isEmpty() ? null : stack.get(0);
        Activity held = null;
        for (Activity a : stack) {
            if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && a.getClass() == cls && !a.isFinishing()) held = a;
        }
        if ((flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Activity a : stack) a.finish();
        } else if ((flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0
                && root != null && !root.isFinishing() && root.getIntent().filterEquals(intent)) {
            out.append("> to the front ").append(name).append('\n');
            if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 && root == top()) {
                pause(root);
                controllers.get(root).newIntent(intent);
            }
            background = false;
            resume(top());
            return root;
        } else if (held != null) {
            out.append("> clear top to ").append(name).append('\n');
            for (Activity a : stack.subList(stack.indexOf(held) + 1, stack.size())) a.finish();
            if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                pause(top());
                pause(held);
                controllers.get(held).newIntent(intent);
                background = false;
                resume(held);
                return held;
            }
            held.finish();
        }
        out.append("> start ").append(name).append('\n');
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        if (asker != null) shadowOf(c.get()).setCallingActivity(asker.getComponentName());
        Activity below = top();
        pause(below);
        // the manifest's screenOrientation is the activity's request: the screen turns for it before it is created
        ActivityInfo declared = intent.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0);
        if (declared != null) c.get().setRequestedOrientation(declared.screenOrientation);
        turn(c.get());
        stack.add(c.get());
        controllers.put(c.get(), c);
        c.create();
        // one that finishes as it is created is not started nor resumed: it goes on to its destroy
        if (c.get().isFinishing()) {
            paused.add(c.get());
            stopped.add(c.get());
        } else {
            c.start().postCreate(null).resume().visible().topActivityResumed(true);
            for (Activity covered : stack) if (covered != c.get()) stop(covered);
        }
        background = false;
        return c.get();
    }

    /**
     * Runs the main looper on for ms of clock time (in steps, letting background threads post back), doing Android's
     * part after each step: started activities, services and prompts, and the results of finished activities.
     */
    private void settle(long ms) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long begin = System.currentTimeMillis();
        for (long t = 0; t <= ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            frame();
            // the clock keeps to real time: the app's time-outs run on it, the answers to its requests come in real time
            Thread.sleep(Math.max(20, begin + t + 100 - System.currentTimeMillis()));
            movedToBack();
            // Every start, from any context, is queued once in each of the two queues, the latest first. An activity
            // may start the next one as it is created: that one is started too before the activities under it stop.
            for (List<IntentForResult> started = null; started == null || !started.isEmpty(); ) {
                started = new ArrayList<>();
                for (IntentForResult r; (r = shadowOf(app).getNextStartedActivityForResult()) != null; ) {
                    shadowOf(app).getNextStartedActivity();
                    started.add(0, r);
                }
                // a start that clears the task clears the app's activities started just before it too, uncreated
                for (int k = started.size() - 1; k > 0; k--) {
                    if ((started.get(k).intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0
                            || (started.get(k).intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0) continue;
                    started.subList(0, k).removeIf(r -> r.intent.getComponent() != null
                            && r.intent.getComponent().getPackageName().equals(app.getPackageName()));
                    break;
                }
                for (IntentForResult r : started) start(r);
            }
            // the services the app started run before a turn recreates an activity, as a started service on a device
            services();
            rotate();
            for (Activity a : new ArrayList<>(stack)) {
                if (!a.isFinishing() && !a.isDestroyed()) continue;
                boolean wasTop = a == top();
                stack.remove(a);
                Activity under = uncover(a, wasTop);
                Activity asker = askedBy.remove(a);
                if (asker != null && !asker.isDestroyed()) {
                    shadowOf(asker).receiveResult(request.remove(a), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                }
                resume(under);
                destroy(a);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The display's frame: it draws the shown windows from the bottom up at their places, a dialog's dim behind it, as
     * a device does, so what runs as they are drawn runs (a drawee's fade-in starts at its first draw); a virtual
     * display that mirrors the screen into an encoder's surface (a screen recording) takes that picture.
     */
    private void frame() {
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        if (display == null || display.getWidth() != metrics.widthPixels || display.getHeight() != metrics.heightPixels) {
            display = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(display);
        canvas.drawColor(Color.BLACK);
        int[] at = new int[2];
        for (View w : shownWindows()) {
            if (!w.isShown() || w.getWidth() <= 0 || w.getHeight() <= 0) continue;
            ViewGroup.LayoutParams lp = w.getLayoutParams();
            if (lp instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) lp).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (255 * ((WindowManager.LayoutParams) lp).dimAmount), 0, 0, 0));
            }
            w.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            try {
                w.draw(canvas);
            } catch (Throwable t) {
                // what cannot be drawn here the screenshot reports (screen: not drawn)
            }
            canvas.restore();
        }
        ScreenRecording.frame(display);
    }

    /** The shown windows from the bottom up: the top activity's, the dialogs on it, the floating ones. */
    private List<View> shownWindows() {
        List<View> windows = new ArrayList<>();
        if (!background && top() != null) windows.add(top().getWindow().getDecorView());
        if (!background) for (Dialog d : dialogs()) windows.add(d.getWindow().getDecorView());
        windows.addAll(floating());
        return windows;
    }

    /** An activity started: the app's own is started, the system's prompts are answered as a user who allows. */
    private void start(IntentForResult r) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = r.intent;
        Activity asker = r.requestCode >= 0 ? top() : null;
        if (asker != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            String[] names = next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            out.append("> allow ").append(String.join(", ", names)).append('\n');
            shadowOf(app).grantPermissions(names);
            shadowOf(asker).receiveResult(next, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
        } else if (asker != null && next.filterEquals(app.getSystemService(MediaProjectionManager.class).createScreenCaptureIntent())) {
            out.append("> allow the screen capture\n");
            shadowOf(asker).receiveResult(next, Activity.RESULT_OK, projectionGrant());
        } else if (asker != null && asksForPicture(next)) {
            out.append("> intent for another app, a picture (--pick answers it): ").append(next).append('\n');
            pictureAsker = asker;
            pictureRequest = next;
        } else if (next.getComponent() == null && Intent.ACTION_MAIN.equals(next.getAction())
                && next.hasCategory(Intent.CATEGORY_HOME)) {
            // the app's own way home: the launcher comes to the front, as with --home
            out.append("> home\n");
            toBackground();
        } else if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
            out.append("> intent for another app: ").append(next).append('\n');
        } else {
            Activity started = launch(next, asker);
            if (asker != null) {
                askedBy.put(started, asker);
                request.put(started, next);
            }
        }
    }

    /** The system's answer to the screen-capture consent: the projection's token, as its dialog hands it back. */
    private static Intent projectionGrant() {
        Binder token = new Binder();
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> {
                    if (method.getName().equals("asBinder")) return token;
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.TRUE : type == int.class ? 0 : null;
                });
        token.attachInterface(projection, IMediaProjection.class.getName());
        return new Intent().putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token);
    }

    /** The services the app starts and stops: one instance a class, created at its first start, destroyed when stopped. */
    private void services() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; ) {
            ComponentName c = s.getComponent();
            // those of the app's other processes (the WNS service, the web process's) run in this one as bound (README)
            if (c == null || !c.getPackageName().equals(app.getPackageName())
                    || !app.getPackageManager().getServiceInfo(c, 0).processName.equals(app.getPackageName())) {
                continue;
            }
            ServiceController<? extends Service> running = services.get(c.getClassName());
            if (running == null) {
                out.append("> service ").append(c.getClassName()).append('\n');
                running = Robolectric.buildService(Class.forName(c.getClassName()).asSubclass(Service.class), s).create();
                services.put(c.getClassName(), running);
            }
            lastStart.put(c.getClassName(), ++startId);
            running.withIntent(s).startCommand(0, startId);
        }
        for (Intent s; (s = shadowOf(app).getNextStoppedService()) != null; ) {
            if (s.getComponent() != null) stopService(s.getComponent().getClassName());
        }
        for (String name : new ArrayList<>(services.keySet())) {
            int stopId = shadowOf(services.get(name).get()).getStopSelfId();
            if (shadowOf(services.get(name).get()).isStoppedBySelf() && (stopId == 0 || stopId == lastStart.get(name))) {
                stopService(name);
            }
        }
    }

    private void stopService(String name) {
        ServiceController<? extends Service> running = services.remove(name);
        if (running != null) {
            out.append("> service ").append(name).append(" stopped\n");
            running.destroy();
        }
    }

    /** Android's part in an activity's life: covered -> paused and stopped, uncovered -> restarted and resumed. */
    private void pause(Activity a) {
        if (a != null && !a.isDestroyed() && paused.add(a)) controllers.get(a).pause();
    }

    private void stop(Activity a) {
        pause(a);
        if (a != null && !a.isDestroyed() && stopped.add(a)) controllers.get(a).stop();
    }

    private void resume(Activity a) {
        if (a == null || a.isDestroyed()) return;
        if (stopped.remove(a)) controllers.get(a).restart();
        if (paused.remove(a)) controllers.get(a).resume();
    }

    /**
     * A finished activity leaves the stack: it is paused and, if it was on top of the app in front, the one under it
     * restarts (and is resumed once it has its result). Returns that one.
     */
    private Activity uncover(Activity finished, boolean wasTop) {
        pause(finished);
        Activity under = wasTop && !background ? top() : null;
        if (under != null && stopped.remove(under)) controllers.get(under).restart();
        return under;
    }

    /** The finished activity is stopped and destroyed. */
    private void destroy(Activity finished) {
        stop(finished);
        ActivityController<? extends Activity> c = controllers.remove(finished);
        paused.remove(finished);
        stopped.remove(finished);
        if (!finished.isDestroyed()) c.destroy();
    }

    /** Home (the key, or the app's own moveTaskToBack): the app's activities stop, the app is in the background. */
    private void toBackground() {
        background = true;
        for (int k = stack.size() - 1; k >= 0; k--) stop(stack.get(k));
    }

    private void movedToBack() {
        for (Activity a : new ArrayList<>(stack)) {
            if (!shadowOf(a).isTaskMovedToBack()) continue;
            // the next moveTaskToBack is told again
            ReflectionHelpers.setField(shadowOf(a), "isTaskMovedToBack", false);
            out.append("> moved to the background by ").append(a.getClass().getName()).append('\n');
            toBackground();
        }
    }

    /** The notifications the app shows, in the order posted. */
    private static List<Notification> notifications() {
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        return shadowOf(nm).getAllNotifications();
    }

    private static String title(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    /** The first notification showing the text (in its title or text) that opens something when tapped. */
    private static Notification notification(String text) {
        for (Notification n : notifications()) {
            if (n.contentIntent != null && title(n).contains(text)) return n;
        }
        throw new IllegalStateException("no notification showing \"" + text + "\" opens anything");
    }

    /**
     * The app's data (files, databases, shared preferences) as this start leaves it: kept in target/appdata for a
     * --restart, as Android keeps an app's data between its launches.
     */
    private void keepData() {
        try {
            File dataDir = RuntimeEnvironment.getApplication().getDataDir();
            Path kept = new File("target/appdata").toPath();
            if (Files.exists(kept)) {
                try (Stream<Path> old = Files.walk(kept)) {
                    for (Path f : (Iterable<Path>) old.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
                }
            }
            copy(dataDir.toPath(), kept.resolve(dataDir.getName()));
            // the device's shared storage too (its public folders: a recording's file, Movies/QQLive/...), as a device keeps it
            File storage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getParentFile();
            if (storage.exists()) copy(storage.toPath(), kept.resolve(storage.getName()));
        } catch (Throwable t) {
            out.append("the app's data not kept: ").append(t).append('\n');
        }
    }

    /** --restart: the data the last start kept goes back to the app's data folder before the Application is created. */
    private void restoreData() throws Exception {
        File[] kept = new File("target/appdata").listFiles();
        if (kept == null || kept.length == 0) throw new IllegalStateException("--restart: no start has kept the app's data yet");
        out.append("> restart with the app's data from the last start\n");
        for (File dir : kept) copy(dir.toPath(), RuntimeEnvironment.getTempDirectory().createIfNotExists(dir.getName()));
    }

    private static void copy(Path from, Path to) throws Exception {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Path t = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(t);
                else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private View root() {
        Dialog d = topDialog();
        if (d != null) return d.getWindow().getDecorView();
        return top() == null ? null : top().getWindow().getDecorView();
    }

    /** The dialogs still showing, from the bottom up (in the order their windows were added). */
    private static List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        WindowManager wm = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        for (View v : Shadow.<ShadowWindowManagerImpl>extract(wm).getViews()) {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.getWindow() != null && d.getWindow().peekDecorView() == v && !showing.contains(d)) showing.add(d);
            }
        }
        return showing;
    }

    /** The dialog on top of those still showing, or null. */
    private static Dialog topDialog() {
        List<Dialog> showing = dialogs();
        return showing.isEmpty() ? null : showing.get(showing.size() - 1);
    }

    /** The app's floating windows (added to the window manager above the applications' windows). */
    private static List<View> floating() {
        List<View> windows = new ArrayList<>();
        WindowManager wm = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        for (View v : Shadow.<ShadowWindowManagerImpl>extract(wm).getViews()) {
            if (v.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) v.getLayoutParams()).type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW) {
                windows.add(v);
            }
        }
        return windows;
    }

    /** Where a tap looks: the dialog on top, the top activity, then the floating windows. */
    private List<View> windows() {
        // in the background only the floating windows show
        if (background) return floating();
        List<View> windows = new ArrayList<>();
        if (root() != null) windows.add(root());
        if (top() != null && root() != top().getWindow().getDecorView()) windows.add(top().getWindow().getDecorView());
        windows.addAll(floating());
        return windows;
    }

    private View find(String idName) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(idName, "id", "android");
        if (id == 0) throw new IllegalArgumentException("no id named " + idName);
        final int wanted = id;
        return tapTarget(v -> v.getId() == wanted ? v : null, "no view " + idName + " shown on screen");
    }

    /** The first visible view showing the text, or its nearest clickable ancestor. */
    private View findText(String text) {
        return tapTarget(v -> {
            if (!(v instanceof TextView) || !text.contentEquals(((TextView) v).getText())) return null;
            for (View up = v; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
                if (up.isClickable()) return up;
            }
            return v;
        }, "no view showing \"" + text + "\" on screen");
    }

    /**
     * The view a tap reaches among the shown views of the windows (a user can't tap a hidden one), each mapped by
     * target to the view it would tap or null: the first that is enabled, else the first.
     */
    private View tapTarget(Function<View, View> target, String none) {
        View disabled = null;
        for (View w : windows()) {
            for (View v : shown(w)) {
                View tapped = target.apply(v);
                if (tapped == null) continue;
                if (tapped.isEnabled()) return tapped;
                if (disabled == null) disabled = tapped;
            }
        }
        if (disabled != null) return disabled;
        throw new IllegalStateException(none);
    }

    /** A finger's tap on the view: a disabled view takes it and nothing happens. */
    private void tap(View v, String what) {
        out.append("> click ").append(what).append(v.isEnabled() ? "" : " (disabled: nothing happens)").append('\n');
        if (v.isEnabled()) v.performClick();
    }

    private void report() {
        Activity top = top();
        out.append("activity: ").append(top == null ? "(none: the app has finished)" : top.getClass().getName())
                .append(top != null && background ? " (stopped: the app is in the background)" : "").append('\n');
        Dialog d = topDialog();
        if (d != null) {
            out.append("dialog: ").append(d.getClass().getName()).append('\n');
            views(d.getWindow().getDecorView(), "  ");
        }
        int toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
        if (toasts > 0) {
            out.append("toasts shown: ").append(toasts).append(", latest: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        for (Notification n : notifications()) out.append("notification: ").append(title(n)).append('\n');
        if (top != null) {
            out.append("views:\n");
            View decor = top.getWindow().getDecorView();
            views(decor, "  ");
            screenshot(decor);
        }
        for (View w : floating()) {
            out.append("floating window:\n");
            views(w, "  ");
        }
    }

    private void views(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (Exception e) {
                id = "0x" + Integer.toHexString(v.getId());
            }
        }
        out.append(indent).append(id.isEmpty() ? "-" : id).append(' ').append(v.getClass().getName());
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" \"").append(((TextView) v).getText()).append('"');
        }
        out.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) views(g.getChildAt(k), indent + "  ");
        }
    }

    /** The top activity's window, the dialogs still showing on it (each with a dim behind it) at their places. */
    private void screenshot(View back) {
        try {
            int w = Math.max(back.getWidth(), 1), h = Math.max(back.getHeight(), 1);
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            canvas.drawColor(Color.WHITE);
            back.draw(canvas);
            int[] at = new int[2];
            for (Dialog d : dialogs()) {
                View front = d.getWindow().getDecorView();
                front.getLocationOnScreen(at);
                canvas.drawColor(0x66000000);
                canvas.save();
                canvas.translate(at[0], at[1]);
                front.draw(canvas);
                canvas.restore();
            }
            try (FileOutputStream f = new FileOutputStream(new File("target/screen.png"))) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, f);
            }
            out.append("screen: target/screen.png (").append(w).append('x').append(h).append(")\n");
        } catch (Throwable t) {
            out.append("screen: not drawn: ").append(t).append('\n');
        }
    }

    // The device's media, camera, screen and other apps.

    /** The orientation each activity was last handed. */
    private final Map<Activity, Integer> handed = new HashMap<>();
    /** The SurfaceViews whose surface the display has made. */
    private final Set<SurfaceView> surfaces = new HashSet<>();
    /** The last request for a picture from another app (gallery or camera), and who asked. */
    private Activity pictureAsker;
    private Intent pictureRequest;

    /** The device's cameras as Robolectric has them; the device knows the ones the app opened. */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        static final List<Camera> opened = new ArrayList<>();

        @Implementation
        protected static Camera open() {
            Camera camera = ShadowCamera.open();
            opened.add(camera);
            return camera;
        }

        @Implementation
        protected static Camera open(int id) {
            Camera camera = ShadowCamera.open(id);
            opened.add(camera);
            return camera;
        }
    }

    /**
     * The native library that a device's Fresco loads: its memory chunks (NativeMemoryChunk, which the pipeline reads
     * images into before decoding them) in the JVM's own off-heap memory.
     */
    @Implements(className = "com.facebook.imagepipeline.memory.NativeMemoryChunk")
    public static class FrescoMemory {
        static final sun.misc.Unsafe memory = ReflectionHelpers.getStaticField(sun.misc.Unsafe.class, "theUnsafe");

        @Implementation
        protected static long nativeAllocate(int size) {
            return memory.allocateMemory(Math.max(size, 1));
        }

        @Implementation
        protected static void nativeFree(long address) {
            memory.freeMemory(address);
        }

        @Implementation
        protected static void nativeCopyToByteArray(long address, byte[] to, int offset, int count) {
            memory.copyMemory(null, address, to, sun.misc.Unsafe.ARRAY_BYTE_BASE_OFFSET + offset, count);
        }

        @Implementation
        protected static void nativeCopyFromByteArray(long address, byte[] from, int offset, int count) {
            memory.copyMemory(from, sun.misc.Unsafe.ARRAY_BYTE_BASE_OFFSET + offset, null, address, count);
        }

        @Implementation
        protected static void nativeMemcpy(long to, long from, int count) {
            memory.copyMemory(from, to, count);
        }

        @Implementation
        protected static byte nativeReadByte(long address) {
            return memory.getByte(address);
        }
    }

    /**
     * The renderer's part of a page load, no rendering: an http(s) url loaded into a WebView is fetched on a worker
     * thread (the server sees the request), then the view's clients hear of it on the main looper as a device's
     * WebView tells them: onPageStarted, onReceivedTitle with the page's <title> (the url where it has none),
     * onProgressChanged 100, onPageFinished; a failed fetch: onPageStarted, onReceivedError with the failure,
     * onProgressChanged 100, onPageFinished. A view destroyed or given another page meanwhile hears nothing of it.
     */
    @Implements(WebView.class)
    public static class PageLoad extends ShadowWebView {
        @RealObject
        WebView view;
        private int loads;

        @Implementation
        @Override
        protected void loadUrl(String url, Map<String, String> headers) {
            super.loadUrl(url, headers);
            if (url == null || !url.matches("(?i)https?://.*")) return;
            int load = ++loads;
            Map<String, String> sent = headers == null ? new HashMap<>() : new HashMap<>(headers);
            // sent as a device's WebView sends them: its user agent and the cookies its cookie store holds for the url
            sent.putIfAbsent("User-Agent", view.getSettings().getUserAgentString());
            String cookie = CookieManager.getInstance().getCookie(url);
            if (cookie != null) sent.putIfAbsent("Cookie", cookie);
            Thread fetch = new Thread(() -> {
                String title = url;
                IOException failure = null;
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    sent.forEach(c::setRequestProperty);
                    Matcher charset = Pattern.compile("(?i)charset=([\\w.:-]+)").matcher(String.valueOf(c.getContentType()));
                    InputStream body = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
                    byte[] page = body == null ? new byte[0] : body.readAllBytes();
                    Charset text = charset.find() && Charset.isSupported(charset.group(1))
                            ? Charset.forName(charset.group(1)) : StandardCharsets.UTF_8;
                    Matcher named = Pattern.compile("(?is)<title[^>]*>(.*?)</title>").matcher(new String(page, text));
                    if (named.find()) title = named.group(1).trim();
                } catch (IOException e) {
                    failure = e;
                }
                String received = title;
                IOException failed = failure;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (load == loads && !wasDestroyCalled()) loaded(url, sent, received, failed);
                });
            }, "page load " + url);
            fetch.setDaemon(true);
            fetch.start();
        }

        private void loaded(String url, Map<String, String> headers, String title, IOException failure) {
            WebViewClient client = getWebViewClient();
            WebChromeClient chrome = getWebChromeClient();
            if (client != null) client.onPageStarted(view, url, null);
            if (failure == null && chrome != null) chrome.onReceivedTitle(view, title);
            if (failure != null && client != null) client.onReceivedError(view, new WebResourceRequest() {
                @Override
                public Uri getUrl() {
                    return Uri.parse(url);
                }

                @Override
                public boolean isForMainFrame() {
                    return true;
                }

                @Override
                public boolean isRedirect() {
                    return false;
                }

                @Override
                public boolean hasGesture() {
                    return false;
                }

                @Override
                public String getMethod() {
                    return "GET";
                }

                @Override
                public Map<String, String> getRequestHeaders() {
                    return headers;
                }
            }, new WebResourceError() {
                @Override
                public int getErrorCode() {
                    return failure instanceof UnknownHostException ? WebViewClient.ERROR_HOST_LOOKUP
                            : failure instanceof ConnectException ? WebViewClient.ERROR_CONNECT
                            : failure instanceof SocketTimeoutException ? WebViewClient.ERROR_TIMEOUT : WebViewClient.ERROR_UNKNOWN;
                }

                @Override
                public CharSequence getDescription() {
                    return failure.toString();
                }
            });
            if (chrome != null) chrome.onProgressChanged(view, 100);
            if (client != null) client.onPageFinished(view, url);
        }
    }

    /**
     * The device's media provider, as far as the app reaches it: it indexes a file that it is asked to scan (as a
     * camera request's file link is, see Intent.migrateExtraStreamToClipData) under a content link, which opens the file.
     */
    public static class MediaProvider extends ContentProvider {
        static final Map<Uri, File> files = new HashMap<>();

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle answer = new Bundle();
            if (MediaStore.SCAN_FILE_CALL.equals(method)) {
                Uri link = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL, files.size() + 1);
                files.put(link, new File(arg));
                answer.putParcelable(Intent.EXTRA_STREAM, link);
            }
            return answer;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            if (!files.containsKey(uri)) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(files.get(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * The device's media: its AAC encoder, whose input buffers hold a frame of 1024 samples, its microphone, which
     * gives its samples as they come, 44100 a second, 16 bits each, and its media provider.
     */
    private static void media() {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC,
                new ShadowMediaCodec.CodecConfig(8192, 8192, (in, encoded) -> encoded.put(in)));
        ScreenRecording.install();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    Thread.sleep(sizeInBytes * 1000L / (44100 * 2));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return sizeInBytes;
            }
        });
    }

    /**
     * A requested orientation turns the screen (an activity that asks for none has the device's, held upright): the
     * configuration changes, `land` qualifier included, and reaches the top activity as a device hands it on, in place
     * where the manifest's configChanges cover it, else by recreating the activity.
     */
    private void rotate() {
        Activity top = top();
        if (top == null || top.isFinishing()) return;
        int wanted = top.getRequestedOrientation();
        int orientation = turn(top);
        if (handed.get(top) == orientation) return;
        ActivityController<? extends Activity> c = controllers.remove(top);
        if (c == null) return;
        c.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        Activity now = c.get();
        controllers.put(now, c);
        handed.remove(top);
        handed.put(now, orientation);
        if (now != top) {
            out.append("> recreated ").append(now.getClass().getName()).append('\n');
            // the system keeps the activity's requested orientation for the new instance, and shows its window
            now.setRequestedOrientation(wanted);
            c.visible();
            stack.set(stack.indexOf(top), now);
            if (askedBy.containsKey(top)) {
                askedBy.put(now, askedBy.remove(top));
                request.put(now, request.remove(top));
            }
            askedBy.replaceAll((started, asker) -> asker == top ? now : asker);
        }
    }

    /** Turns the screen to the orientation top asks for; the activities in the stack keep the one they were handed. */
    private int turn(Activity top) {
        int wanted = top.getRequestedOrientation();
        boolean land = wanted == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || wanted == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || wanted == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE || wanted == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
        int orientation = land ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        Configuration screen = RuntimeEnvironment.getApplication().getResources().getConfiguration();
        handed.keySet().retainAll(stack);
        for (Activity a : stack) handed.putIfAbsent(a, screen.orientation);
        if (screen.orientation != orientation) {
            out.append("> the screen turns to ").append(land ? "landscape" : "portrait").append('\n');
            RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
        }
        return orientation;
    }

    /** The shown TextView whose clickable span covers the text, else null. */
    private TextView spanned(String text) {
        List<View> found = new ArrayList<>();
        for (View w : windows()) found.addAll(shown(w));
        for (View v : found) {
            if (!(v instanceof TextView) || !(((TextView) v).getText() instanceof Spanned)) continue;
            Spanned shown = (Spanned) ((TextView) v).getText();
            for (int at = shown.toString().indexOf(text); at >= 0; at = shown.toString().indexOf(text, at + 1)) {
                for (ClickableSpan span : shown.getSpans(at, at + text.length(), ClickableSpan.class)) {
                    if (shown.getSpanStart(span) <= at && shown.getSpanEnd(span) >= at + text.length()) return (TextView) v;
                }
            }
        }
        return null;
    }

    /** The shown views of a window, each before its children. */
    private static List<View> shown(View v) {
        List<View> found = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return found;
        found.add(v);
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) found.addAll(shown(((ViewGroup) v).getChildAt(k)));
        }
        return found;
    }

    /** A finger's tap on the text where it stands in the view, through its window as a device delivers it. */
    private static void tapSpan(TextView v, String text) {
        Layout layout = v.getLayout();
        if (layout == null) throw new IllegalStateException("\"" + v.getText() + "\" is not laid out");
        int at = v.getText().toString().indexOf(text);
        int line = layout.getLineForOffset(at);
        float x = (layout.getPrimaryHorizontal(at) + layout.getPrimaryHorizontal(at + text.length())) / 2
                + v.getTotalPaddingLeft() - v.getScrollX();
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + v.getTotalPaddingTop() - v.getScrollY();
        int[] window = new int[2];
        v.getLocationInWindow(window);
        long down = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, window[0] + x, window[1] + y, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /**
     * A finger on the screen at x,y (a tap: down and up) or from x1,y1 to x2,y2 (a swipe: down, a move every 20 ms of
     * the clock for 200 ms, up), in the pixels of the screen's picture. As a device delivers them, the events go to
     * the top window under the finger: an app's floating window there, else the dialog on top (which takes the
     * touches outside it too), else the top activity; with the point in the window's coordinates, the raw point the
     * screen's.
     */
    private void touch(String at, int numbers) {
        String[] parts = at.split(",");
        if (parts.length != numbers) throw new IllegalArgumentException("expected " + (numbers == 2 ? "x,y" : "x1,y1,x2,y2") + ": " + at);
        float[] p = new float[numbers];
        for (int k = 0; k < numbers; k++) p[k] = Float.parseFloat(parts[k].trim());
        View window = background ? null : root();
        int[] on = new int[2];
        List<View> floating = floating();
        for (int k = floating.size() - 1; k >= 0; k--) {
            View w = floating.get(k);
            w.getLocationOnScreen(on);
            if (w.isShown() && p[0] >= on[0] && p[1] >= on[1] && p[0] < on[0] + w.getWidth() && p[1] < on[1] + w.getHeight()) {
                window = w;
                break;
            }
        }
        if (window == null) throw new IllegalStateException("no window at " + at);
        window.getLocationOnScreen(on);
        long down = SystemClock.uptimeMillis();
        float toX = p[numbers - 2], toY = p[numbers - 1];
        int moves = numbers == 2 ? 0 : 10;
        for (int k = 0; k <= moves + 1; k++) {
            int action = k == 0 ? MotionEvent.ACTION_DOWN : k > moves ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float f = moves == 0 ? 0 : Math.min(k, moves) / (float) moves;
            if (k > 0 && moves > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                    p[0] + (toX - p[0]) * f, p[1] + (toY - p[1]) * f, 0);
            e.offsetLocation(-on[0], -on[1]);
            window.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /**
     * The camera is shown a QR code of the text: the shown SurfaceViews get their surface (as the display makes it),
     * and for 3 s each camera that the app opened and previews delivers preview frames (NV21) with the code in the
     * middle, to the preview callback the app set.
     */
    private void scan(String text) throws Exception {
        List<View> found = new ArrayList<>();
        for (View w : windows()) found.addAll(shown(w));
        for (View v : found) {
            if (!(v instanceof SurfaceView) || !surfaces.add((SurfaceView) v)) continue;
            SurfaceHolder holder = ((SurfaceView) v).getHolder();
            for (SurfaceHolder.Callback callback : shadowOf((SurfaceView) v).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, PixelFormat.RGBA_8888, v.getWidth(), v.getHeight());
            }
        }
        for (int k = 0; k < 30; k++) {
            for (Camera camera : new ArrayList<>(DeviceCamera.opened)) {
                ShadowCamera device = Shadow.extract(camera);
                if (device.isReleased()) DeviceCamera.opened.remove(camera);
                else if (device.isPreviewing()) device.invokePreviewCallback(frame(camera.getParameters().getPreviewSize(), text));
            }
            settle(100);
        }
    }

    /** A preview frame (NV21: the luminance plane, then the chroma) of a white field with a QR code in its middle. */
    private static byte[] frame(Camera.Size size, String text) throws Exception {
        int side = Math.min(size.width, size.height) / 2;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, 0, size.width * size.height, (byte) 0xFF);
        Arrays.fill(frame, size.width * size.height, frame.length, (byte) 0x80);
        int left = (size.width - side) / 2, top = (size.height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) frame[(top + y) * size.width + left + x] = 0;
            }
        }
        return frame;
    }

    private static boolean asksForPicture(Intent intent) {
        return MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) || Intent.ACTION_PICK.equals(intent.getAction())
                || Intent.ACTION_GET_CONTENT.equals(intent.getAction());
    }

    /**
     * The gallery's or the camera's answer to the app's last request for a picture: the gallery hands back the file's
     * link; the camera writes the picture to the EXTRA_OUTPUT that the request names.
     */
    private void pick(File picture) throws Exception {
        if (pictureRequest == null) throw new IllegalStateException("the app asked for no picture");
        Intent asked = pictureRequest;
        pictureRequest = null;
        if (!picture.isFile()) throw new IllegalArgumentException("no file " + picture);
        Intent answer = new Intent();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) {
            Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (output != null && "file".equals(output.getScheme())) {
                Files.copy(picture.toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else if (output != null) {
                try (OutputStream to = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
                    Files.copy(picture.toPath(), to);
                }
            }
        } else {
            answer.setData(Uri.fromFile(picture.getAbsoluteFile()));
        }
        if (!pictureAsker.isDestroyed()) shadowOf(pictureAsker).receiveResult(asked, Activity.RESULT_OK, answer);
    }
}
