package com.dorveto;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorveto.ui.activity.HomeActivity;
import com.dorveto.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import webservice.WebService;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the web service stand-in on loopback (one per JVM, the app pointed at it),
 * starting screens as the app starts them, and waiting for replies on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static WebService server;
    private static int lastPhone = (int) (System.nanoTime() % 1000000);
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = WebService.start();
    }

    /**
     * Runs the main looper, its clock moving on as frames would, until the condition holds
     * (replies arrive on other threads).
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending replies arrive when there is nothing to wait for. */
    public static void settle() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The stand-in's own answer to a method, for a test that puts another in its place a while. */
    public static WebService.Endpoint endpoint(String name) {
        return ReflectionHelpers.<Map<String, WebService.Endpoint>>getField(server, "endpoints").get(name);
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /**
     * Closes the test's screens, so that their timers (the SMS code countdowns) lay out no window
     * while the next test starts.
     */
    @After
    public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).destroy();
        }
        screens.clear();
    }

    /**
     * Starts the next screen of the app the given one asks for, as the system would (waiting for
     * it while replies arrive); intents for other apps (camera, gallery, crop) are passed over.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent[] screen = new Intent[1];
        waitUntil(() -> {
            for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null) {
                    screen[0] = intent;
                    return true;
                }
            }
            return false;
        });
        try {
            return (T) start((Class<? extends Activity>) Class.forName(screen[0].getComponent().getClassName()), screen[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A phone number no other test has used. */
    public static String newPhone() {
        return String.valueOf(13000000000L + (++lastPhone % 1000000000L));
    }

    /** Logs in through the login screen, as a user does; returns the home screen it opens. */
    public static HomeActivity login(String phone, String password) {
        LoginActivity screen = start(LoginActivity.class);
        type(screen, R.id.et_login_phone, phone);
        type(screen, R.id.et_login_password, password);
        click(screen, R.id.btn_login);
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return next(screen);
    }

    /** Registers an account the way another user's device would; returns its user id. */
    public static String register(String phone, String password) throws Exception {
        Map<?, ?> code = (Map<?, ?>) server.call("PhoneCode", "phone", phone, "use", "1");
        Map<?, ?> user = (Map<?, ?>) server.call("InsertUser", "Sex", "0", "PassWord", password,
                "Mobile", phone, "Province", "四川", "City", "成都", "PhoneCode", (String) code.get("code"));
        return (String) user.get("id");
    }
}
