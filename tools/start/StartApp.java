import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app (see README, "Start"): Robolectric creates the manifest's Application, this
 * starts the launcher activity (or the one named), follows the activities it starts, does the given taps and typing,
 * runs the main looper on, then writes what is on screen to target/start.txt and a picture to target/screen.png.
 * Arguments come in the system property start.args, separated by \u001f:
 * [ActivityClass] [--extra key=value] [--int-extra key=n] [--bool-extra key=true] [--click id] [--type id=text]
 * [--back] [--wait ms].
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final StringBuilder out = new StringBuilder();
    private final List<Activity> stack = new ArrayList<>();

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
        try (FileOutputStream f = new FileOutputStream(new File("target/start.txt"))) {
            f.write(out.toString().getBytes("UTF-8"));
        }
    }

    private void run() throws Exception {
        String raw = System.getProperty("start.args", "");
        String[] args = raw.isEmpty() ? new String[0] : raw.split("\u001f");
        Application app = RuntimeEnvironment.getApplication();
        // No native library folder on this host: Fresco's SoLoader runs in its test mode (README).
        com.facebook.soloader.SoLoader.setInTestMode();
        out.append("application: ").append(app.getClass().getName()).append('\n');
        int i = 0;
        Intent intent;
        if (args.length > 0 && !args[0].startsWith("--")) {
            String name = args[i++];
            if (name.startsWith(".")) name = app.getPackageName() + name;
            if (!name.contains(".")) name = app.getPackageName() + ".activity." + name;
            intent = new Intent().setClassName(app, name);
        } else {
            PackageManager pm = app.getPackageManager();
            intent = pm.getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) throw new IllegalStateException("the manifest names no launcher activity");
        }
        for (; i < args.length && args[i].matches("--(int-|bool-)?extra"); i += 2) {
            String[] kv = args[i + 1].split("=", 2);
            if (args[i].equals("--int-extra")) intent.putExtra(kv[0], Integer.parseInt(kv[1]));
            else if (args[i].equals("--bool-extra")) intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
            else intent.putExtra(kv[0], kv[1]);
        }
        launch(intent);
        settle(3000);
        for (; i < args.length; i++) {
            String a = args[i];
            if (a.equals("--click")) {
                View v = find(args[++i]);
                out.append("> click ").append(args[i]).append('\n');
                v.performClick();
                settle(3000);
            } else if (a.equals("--type")) {
                String[] kv = args[++i].split("=", 2);
                View v = find(kv[0]);
                out.append("> type ").append(kv[0]).append('\n');
                ((EditText) v).setText(kv[1]);
                settle(500);
            } else if (a.equals("--back")) {
                out.append("> back\n");
                Dialog d = ShadowDialog.getLatestDialog();
                if (d != null && d.isShowing()) d.onBackPressed();
                else if (top() != null) top().onBackPressed();
                settle(3000);
            } else if (a.equals("--wait")) {
                settle(Long.parseLong(args[++i]));
            } else {
                throw new IllegalArgumentException("unknown argument " + a);
            }
        }
    }

    private void launch(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new ClassNotFoundException("activity " + name + " is not in the build", e);
        }
        out.append("> start ").append(name).append('\n');
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(c.get());
        c.setup();
    }

    /** Runs the main looper on for ms of clock time (in steps, letting background threads post back), following started activities. */
    private void settle(long ms) throws Exception {
        for (long t = 0; t <= ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            for (Activity a : new ArrayList<>(stack)) {
                Intent next = shadowOf(a).getNextStartedActivity();
                while (next != null) {
                    if (next.getComponent() == null) {
                        out.append("> intent for another app: ").append(next).append('\n');
                    } else {
                        launch(next);
                    }
                    next = shadowOf(a).getNextStartedActivity();
                }
            }
            for (Activity a : new ArrayList<>(stack)) {
                if (a.isFinishing() || a.isDestroyed()) stack.remove(a);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private View root() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) return d.getWindow().getDecorView();
        return top() == null ? null : top().getWindow().getDecorView();
    }

    private View find(String idName) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(idName, "id", "android");
        if (id == 0) throw new IllegalArgumentException("no id named " + idName);
        View root = root();
        View v = root == null ? null : root.findViewById(id);
        if (v == null && top() != null) v = top().findViewById(id);
        if (v == null) throw new IllegalStateException("no view " + idName + " on screen");
        return v;
    }

    private void report() {
        Activity top = top();
        out.append("activity: ").append(top == null ? "(none: the app has finished)" : top.getClass().getName()).append('\n');
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            out.append("dialog: ").append(d.getClass().getName()).append('\n');
            if (d.getWindow() != null) views(d.getWindow().getDecorView(), "  ");
        }
        int toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
        if (toasts > 0) {
            out.append("toasts shown: ").append(toasts).append(", latest: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        if (top != null) {
            out.append("views:\n");
            View decor = top.getWindow().getDecorView();
            views(decor, "  ");
            screenshot(d != null && d.isShowing() && d.getWindow() != null ? d.getWindow().getDecorView() : decor, decor);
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

    private void screenshot(View front, View back) {
        try {
            int w = Math.max(back.getWidth(), 1), h = Math.max(back.getHeight(), 1);
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            canvas.drawColor(Color.WHITE);
            back.draw(canvas);
            if (front != back) {
                int[] at = new int[2];
                front.getLocationOnScreen(at);
                canvas.drawColor(0x66000000);
                canvas.translate(at[0], at[1]);
                front.draw(canvas);
            }
            try (FileOutputStream f = new FileOutputStream(new File("target/screen.png"))) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, f);
            }
            out.append("screen: target/screen.png (").append(w).append('x').append(h).append(")\n");
        } catch (Throwable t) {
            out.append("screen: not drawn: ").append(t).append('\n');
        }
    }
}
