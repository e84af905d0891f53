package com.dalbetra.cxx_futuresbooks;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.base.RequestManager;
import com.dalbetra.cxx_futuresbooks.request.bean.UserBean;
import com.winks.utils.base.ActivityTaskManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Common ground of the tests: a fresh backend stand-in per test on a free loopback port, reached
 * through the JVM's proxy setting as in every run; the app's static state (preferences cache,
 * event bus, task list, Glide) reset, as on a fresh install; activities started as a phone starts
 * them and destroyed afterwards; waits that run the main looper while background work finishes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendServer server;
    private File serverState;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        serverState = new File(System.getProperty("java.io.tmpdir"), "backend-" + UUID.randomUUID() + ".json");
        server = BackendServer.start(0, serverState);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        clearStatic(SPUtils.class, "SP_UTILS_MAP");
        clearStatic(ActivityTaskManager.class, "sActivities");
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @After
    public void stopBackend() {
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        Glide.tearDown();
        server.stop();
        serverState.delete();
    }

    /** Brings the backend back, with the same accounts, after a test stopped it. */
    protected void restartBackend() {
        server = BackendServer.start(0, serverState);
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    private static void clearStatic(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        Object value = field.get(null);
        if (value instanceof Map) ((Map<?, ?>) value).clear();
        else ((List<?>) value).clear();
    }

    /** Starts an activity through create, start, post-create, resume and first layout. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Starts the activity that the given one asked for, with its intent. */
    protected Activity launchNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) fail("no activity started by " + from.getClass().getSimpleName());
        try {
            return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper once and lets background threads move on briefly. */
    protected static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the main looper until the condition holds (requests, database work); fails after 10 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            idle();
        }
    }

    /** Text of the latest toast (ToastUtils shows its text in a view of its own), or null. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() != null) {
            TextView text = (TextView) find(toast.getView(), v -> v instanceof TextView);
            if (text != null) return text.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first view of the tree that matches, depth first, or null. */
    protected static View find(View view, Predicate<View> match) {
        if (match.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    /** Drags the refresh layout's content past its edge: down at the top, up at the bottom. */
    protected static void pull(View layout, RecyclerView recycler, boolean up) {
        recycler.scrollToPosition(up ? recycler.getAdapter().getItemCount() - 1 : 0);
        idle();
        long t = SystemClock.uptimeMillis();
        int sign = up ? -1 : 1;
        float[] ys = {200, 200 + sign * 30, 200 + sign * 200, 200 + sign * 200};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0));
        }
        idle();
    }

    /** A row view bound at position first and then, as a recycled view is, at position then. */
    protected static View rebound(RecyclerView list, int first, int then) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(first));
        adapter.bindViewHolder(holder, first);
        adapter.bindViewHolder(holder, then);
        return holder.itemView;
    }

    /** The laid-out view of adapter position i, scrolled into view. */
    protected static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static String rowText(RecyclerView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    /** The fragment of page i of the screen's pager (main_view_pager). */
    protected static Fragment page(Activity activity, int i) {
        ViewPager pager = activity.findViewById(R.id.main_view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    /** Taps tab i of the screen's tab bar (main_tab) and returns the pager's page then. */
    protected static int tapTab(Activity activity, int i) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.main_tab)).getChildAt(0)).getChildAt(i).performClick();
        idle();
        return ((ViewPager) activity.findViewById(R.id.main_view_pager)).getCurrentItem();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Logs in through the app's own API client and keeps the user as the login screen does. */
    protected static UserBean loginAs(String phone, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("type", 1);
        map.put("code", 0);
        map.put("project", "futures");
        BaseObjectBean<UserBean> reply = RequestManager.getInstance().getApi.login(map).blockingFirst();
        UserBean.saveLocal(reply.getData());
        return reply.getData();
    }
}
