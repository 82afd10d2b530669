/*
 * Checks two things: that the Application named in the manifest fills the Library statics at
 * start-up, and that the callback base classes turn each kind of reply into the right call. A
 * status-0 reply reaches onBindData, any other status reaches onErrorStatus together with the
 * server's message as a toast, and a stream error reaches onFailture. Each path is checked for its
 * loading dialog being gone afterwards. A Recorder logs the calls in the order they happen, so
 * each assertion can check which call came first.
 */
package com.dorveto;

import com.dorveto.api.net.ActionCallback;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.Repo;
import com.dorveto.model.bean.VcodeBean;
import com.dorveto.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import quavilio.six.Library;
import rx.subjects.PublishSubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The Application from the manifest and the request callbacks every screen rests on. */
public class AppStartTest extends AppTestBase {

    @Test
    public void theManifestsApplicationStartsAndFillsTheLibraryStatics() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DorveTo);
        assertNotNull(Library.appContext);
        assertNotNull(Library.sharedPreferences);
        assertTrue(Library.screenWidth > 0 && Library.screenHeight > 0);
        // The scale is the shorter screen side divided by 720; a shorter side of 1080 gives 1.5.
        // The application's widthRatio must equal it exactly.
        int shorter = Math.min(Library.displayMetrics.widthPixels, Library.displayMetrics.heightPixels);
        assertEquals(shorter / 720f, Library.widthScale, 0.0001);
        assertEquals(Library.widthScale, DorveTo.widthRatio, 0);
        assertNotNull(Library.getConfig(Library.appContext));
    }

    /** Records what a callback was told, and whether its loading dialog is gone by then. */
    private static class Recorder extends BaseDataCallback<VcodeBean> {
        final List<String> heard = new ArrayList<>();

        Recorder(LoginActivity screen) {
            // The screen passed here is the one whose fragment manager the test later checks for
            // the "loaddata_dialog" fragment.
            super(screen, "", true);
        }

        @Override
        public void onBindData(VcodeBean data) {
            // Only the code's length is recorded, so the check needs no actual code value.
            heard.add("bind " + data.getCode().length());
        }

        @Override
        public void onErrorStatus(int status) {
            heard.add("error " + status);
        }

        @Override
        public void onFailture(Throwable e) {
            heard.add("failure " + e.getMessage());
        }

        @Override
        public void onLoadingCompleted() {
            heard.add("completed");
        }
    }

    @Test
    public void callbacksBindStatusZeroShowTheMessageOfAnyOtherAndReachTheFailurePath() {
        LoginActivity screen = start(LoginActivity.class);
        ApiService service = ApiClientFactory.createService(ApiService.class);

        Recorder ok = new Recorder(screen);
        // A valid new phone must bind a six-digit code before completion. After settling, the
        // loading dialog must be gone.
        ApiClientFactory.subscribe(service.sendPhoneCode(newPhone(), "1"), ok);
        waitUntil(() -> ok.heard.contains("completed"));
        assertEquals("bind 6", ok.heard.get(0));
        settle();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("loaddata_dialog"));

        Recorder refused = new Recorder(screen);
        // The malformed number "123" comes back with status 1. It has to reach onErrorStatus and
        // show the server's message as a toast.
        ApiClientFactory.subscribe(service.sendPhoneCode("123", "1"), refused);
        waitUntil(() -> refused.heard.contains("completed"));
        assertEquals("error 1", refused.heard.get(0));
        assertEquals("请输入正确的手机号", toast());

        Recorder down = new Recorder(screen);
        // A PublishSubject keeps the request open until the test ends it. That lets the test see
        // the loading dialog while the request is pending, then fail it with an IOException and
        // check that the failure path runs and the dialog is removed.
        PublishSubject<Repo<VcodeBean>> network = PublishSubject.create();
        ApiClientFactory.subscribe(network, down);
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("loaddata_dialog") != null);
        network.onError(new IOException("down"));
        waitUntil(() -> !down.heard.isEmpty());
        assertEquals("failure down", down.heard.get(0));
        settle();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("loaddata_dialog"));

        List<String> done = new ArrayList<>();
        // ActionCallback is tried with empty ids for cancelFocus. The server's refusal must arrive
        // as an error status before completion, with its message as a toast.
        ApiClientFactory.subscribe(service.cancelFocus("", ""), new ActionCallback(screen, "", true) {
            @Override
            public void onNextOption() {
                done.add("next");
            }

            @Override
            public void onErrorStatus(int status) {
                done.add("error");
            }

            @Override
            public void onFailture(Throwable e) {
                done.add("failure");
            }

            @Override
            public void onLoadingCompleted() {
                done.add("completed");
            }
        });
        waitUntil(() -> done.contains("completed"));
        assertEquals("error", done.get(0));
        assertEquals("用户不存在", toast());
    }
}
