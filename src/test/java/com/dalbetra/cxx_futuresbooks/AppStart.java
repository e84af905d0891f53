/*
 * Runs the start-up path once and prints and draws each screen instead of asserting on it. start
 * drives the activities, idle pumps the main looper between steps, and show dumps a screen's text
 * through print and draws it into a bitmap. The backend stays up for the whole run and is stopped
 * in finally, even when the splash opens nothing.
 */
package com.dalbetra.cxx_futuresbooks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalbetra.cxx_futuresbooks.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone would, with Robolectric as its host: the backend stand-in on a loopback
 * port behind the JVM's proxy setting, the launcher activity on a fresh install, its consent
 * dialog confirmed, then the screen it opens. Prints what each screen shows and writes PNGs under
 * target/. Run: mvn -q test -Dtest=AppStart [-Dstart.web=true for the version switch to the web page].
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 leaves the choice of port to the server, which is read back through getPort for
        // the proxy setting.
        BackendServer server = BackendServer.start(0, new File("target/backend-state.json"));
        // With these properties, plain-HTTP requests from this JVM go to the local server,
        // whatever host BASE_URL names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        // Boolean.getBoolean reads the system property start.web; status 1 makes the splash open
        // the returned url in the web page.
        if (Boolean.getBoolean("start.web")) {
            server.setVersionStatus(1);
        }
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
            // Gives the splash's start-up work time to answer and its consent dialog time to
            // appear before the dialog is read.
            idle(500);
            Dialog consent = ShadowDialog.getLatestDialog();
            show("splash", splash, consent);
            if (consent != null && consent.isShowing()) {
                consent.findViewById(R.id.dialog_agreement_ok).performClick();
            }
            Intent next = null;
            // Polls up to 100 times at about 100 ms each, so roughly 10 s, because the next screen
            // starts only after the asynchronous work answers.
            for (int i = 0; i < 100 && next == null; i++) {
                idle(100);
                next = shadowOf(splash).getNextStartedActivity();
            }
            if (next == null) {
                System.out.println("The splash screen opened no other screen.");
                return;
            }
            // Robolectric only records the requested start, so the screen is built from the
            // intent's class name and receives that same intent.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            idle(1500);
            show(screen.getClass().getSimpleName(), screen, null);
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper while background work (requests, database) finishes. */
    private static void idle(long millis) throws InterruptedException {
        // Each round idles the looper and sleeps 20 ms so IO threads can post results; idle(500)
        // gives about 25 rounds, and the final idle drains what arrived during the last sleep.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(String name, Activity activity, Dialog dialog) throws Exception {
        System.out.println("== " + name + " ==");
        print(activity.getWindow().getDecorView());
        View root = activity.getWindow().getDecorView();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog --");
            print(dialog.getWindow().getDecorView());
            root = dialog.getWindow().getDecorView();
        }
        // Math.max keeps the size at least 1×1, because createBitmap rejects a zero width or
        // height from a view that is not laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        // With a dialog up, the activity is drawn first so that the dialog is painted over it in
        // the same picture.
        if (dialog != null && dialog.isShowing()) {
            activity.getWindow().getDecorView().draw(new Canvas(bitmap));
        }
        root.draw(new Canvas(bitmap));
        File png = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(picture: " + png.getPath() + ")");
    }

    private static void print(View view) {
        // The URL is printed before the visibility check, so even a hidden WebView reports its
        // page.
        if (view instanceof WebView) {
            System.out.println("web page: " + ((WebView) view).getUrl());
        }
        // A false getGlobalVisibleRect means the view is off screen or clipped away, so neither it
        // nor its children are printed.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
