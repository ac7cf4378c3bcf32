/*
 * Each test sets up one odd answer for a named endpoint with server.failNext, drives a screen, and
 * reads the toast or rows the callback leaves. setUp opens the find-password screen with a
 * tagFromWhere of 2 and types the phone once, so askForCode only needs the tap. askForCode also
 * checks that a failed answer opens nothing, hides the loading dialog and keeps the screen open.
 * The timeout test swaps the repository's ApiService for a proxy and restores it afterwards.
 */
package com.mivotia.xp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.model.PerfectInfoModel;
import com.mivotia.xp.network.ApiService;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.ui.activity.FindPasswordActivity;
import com.mivotia.xp.ui.activity.PerfectInfoThreeActivity;
import com.mivotia.xp.util.SaveModelToSPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.net.SocketTimeoutException;

import backend.BackendServer;
import io.reactivex.Single;

/**
 * The response-callback rules (AbstractDisposableCallBack, DisposableCallBack, DisposableListCallBack)
 * through a presenter as the screens join it: the find-password screen asking for a code
 * (LoginPresenter.getValidateCode, an object answer) and the label step of registration
 * (PerfectInfoPresenter.getLabels, a list answer). The server's odd answers come from its failNext
 * hook, so Retrofit, OkHttp and Gson raise their own errors. Codes "2" and "3" are in SessionTest.
 */
@RunWith(RobolectricTestRunner.class)
public class CallbackTest {
    private static final String PHONE = "13588120021";
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private FindPasswordActivity screen;

    @Before
    public void setUp() {
        server = TestBackend.get();
        Intent intent = new Intent(app, FindPasswordActivity.class).putExtra(FindPasswordActivity.tagFromWhere, 2);
        screen = Robolectric.buildActivity(FindPasswordActivity.class, intent).setup().get();
        // The number stays typed across every askForCode call in a test.
        Screens.type(screen, R.id.et_input_phone, PHONE);
    }

    /** Taps "get code" and returns the toast it ends with; the screen stays and nothing opens. */
    private String askForCode() {
        // Counts the toasts before the tap and waits for one more, so an earlier step's toast is
        // never read as this answer.
        int toasts = shadowOf(app).getShownToasts().size();
        Screens.tap(screen, R.id.tv_get_code);
        TestBackend.waitFor(() -> shadowOf(app).getShownToasts().size() > toasts);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(screen.getPresenter().loadingDialog.dialog.isShowing());
        assertFalse(screen.isFinishing());
        return Screens.toast();
    }

    @Test
    public void anObjectAnswerThatFailsShowsWhyAndGoesNowhere() {
        String retryLater = app.getString(R.string.retry_later);
        // failNext is set again before every tap, with the status and raw body the server returns
        // for the next sendSMS request.
        server.failNext("common/sendSMS", 200, "{\"code\":\"1\",\"message\":\"发送太频繁\"}");
        assertEquals("发送太频繁", askForCode());
        server.failNext("common/sendSMS", 200, "{\"code\":\"0\",\"message\":\"成功\"}");
        assertEquals("", askForCode()); // success without data: EMPTY
        server.failNext("common/sendSMS", 504, "");
        // A 504 shows the retry_later string, while the 500 below shows an empty text.
        assertEquals(retryLater, askForCode());
        server.failNext("common/sendSMS", 500, "");
        assertEquals("", askForCode());
        server.failNext("common/sendSMS", 403, "");
        assertEquals("Forbidden", askForCode());
        server.failNext("common/sendSMS", 200, "{\"code\":\"0\",\"data\":\"已发送\"}");
        assertEquals(retryLater, askForCode()); // JsonSyntaxException
        // Only the prefix is checked, because the error text goes on past "unexpected end of
        // stream".
        server.failNext("common/sendSMS", 0, "{");
        assertTrue(askForCode().startsWith("unexpected end of stream"));

        // With no active network the same broken answer shows network_error instead, so the
        // network state takes precedence over the error's own text.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        server.failNext("common/sendSMS", 0, "{");
        assertEquals(app.getString(R.string.network_error), askForCode());
    }

    @Test
    public void aTimeoutShowsTheTimeoutText() {
        MainRepository repository = MainRepository.getInstance();
        // The real service is kept so the finally block can put it back. MainRepository comes from
        // getInstance, so otherwise the proxy would stay in place for later tests.
        ApiService real = repository.apiService;
        // OkHttp's read timeout is 30 s: the call raises what OkHttp raises when it runs out
        repository.apiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[]{ApiService.class}, (proxy, method, args) -> "getValidateCode".equals(method.getName())
                        ? Single.error(new SocketTimeoutException("timeout")) : method.invoke(real, args));
        try {
            assertEquals("timeout", askForCode());
        } finally {
            repository.apiService = real;
        }
    }

    @Test
    public void aListAnswerShowsItsRowsAndAMissingListFails() {
        // Saves a registration draft with the sex set to FEMALE before the label screen is opened.
        PerfectInfoModel draft = new PerfectInfoModel();
        draft.setSex("FEMALE");
        SaveModelToSPUtil.savePerfectData(draft);
        PerfectInfoThreeActivity labels = Robolectric.buildActivity(PerfectInfoThreeActivity.class).setup().get();
        TestBackend.waitFor(() -> labels.binding.fillLayout.getChildCount() > 0);
        // The layout gets one view per label the screen loaded.
        assertEquals(labels.allLabels.size(), labels.binding.fillLayout.getChildCount());

        // An empty list counts as success: no rows and no toast. That is why the wait is on the
        // loading dialog closing rather than on a toast.
        server.failNext("user/getSysLabelList", 200, "{\"code\":\"0\",\"data\":[]}");
        PerfectInfoThreeActivity empty = Robolectric.buildActivity(PerfectInfoThreeActivity.class).setup().get();
        TestBackend.waitFor(() -> !empty.getPresenter().loadingDialog.dialog.isShowing());
        assertEquals(0, empty.binding.fillLayout.getChildCount());
        assertNull(Screens.toast());

        // An answer with no data field ends in an empty toast and no rows.
        server.failNext("user/getSysLabelList", 200, "{\"code\":\"0\",\"message\":\"成功\"}");
        PerfectInfoThreeActivity none = Robolectric.buildActivity(PerfectInfoThreeActivity.class).setup().get();
        TestBackend.waitFor(() -> "".equals(Screens.toast()));
        assertEquals(0, none.binding.fillLayout.getChildCount());
    }
}
