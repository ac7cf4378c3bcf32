package com.mivotia.xp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import backend.BackendServer;
import backend.Store;

import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.BaseResponse;
import com.mivotia.xp.util.SaveModelToSPUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/**
 * One backend stand-in for the whole test JVM: the app keeps its Retrofit service (and so the
 * base URL) in a static singleton, so every test talks to the same server on 127.0.0.1.
 */
public final class TestBackend {
    private static BackendServer server;
    private static Application application;

    private TestBackend() {
    }

    public static synchronized BackendServer get() {
        if (application != RuntimeEnvironment.getApplication()) {
            // a new test: SaveModelToSPUtil keeps the Context it met first, and EventBus's default
            // instance the subscribers of earlier tests' screens (never destroyed)
            application = RuntimeEnvironment.getApplication();
            SaveModelToSPUtil.mContext = application;
            try {
                Field instance = EventBus.class.getDeclaredField("defaultInstance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        if (server == null) {
            server = BackendServer.start();
            System.setProperty("api.base.url", server.baseUrl());
        }
        return server;
    }

    /** The code the server logged for the latest SMS sent to this phone. */
    public static String smsCode(String phone) {
        List<String> log = get().log();
        for (int i = log.size() - 1; i >= 0; i--) {
            String line = log.get(i);
            if (line.contains("SMS mobile=" + phone + " ")) {
                return line.substring(line.indexOf("code=") + 5).trim();
            }
        }
        throw new AssertionError("no SMS logged for " + phone);
    }

    /**
     * Signs a registered phone in the way the login screen leaves it (LoginPresenter.loginByCode):
     * token and user info stored. Returns the server's answer.
     */
    public static CommonModel signIn(String phone) {
        MainRepository repository = MainRepository.getInstance();
        repository.getValidateCode(phone).blockingGet();
        BaseResponse<CommonModel> login = repository.loginByCode(phone, smsCode(phone)).blockingGet();
        if (!"0".equals(login.code)) {
            throw new AssertionError("login refused: " + login.message);
        }
        SaveModelToSPUtil.saveUserToken(login.data.getToken());
        SaveModelToSPUtil.saveUserInfo(login.data);
        return login.data;
    }

    /** A read of the server's store under its lock. */
    public static <R> R read(Function<Store, R> read) {
        Store store = get().store;
        synchronized (store) {
            return read.apply(store);
        }
    }

    /** Whether the server keeps a relation from a to b (likes, follows, friends, blacklist...). */
    public static boolean kept(Function<Store, Map<String, Map<String, Long>>> relation, String a, String b) {
        return read(store -> Store.has(relation.apply(store), a, b));
    }

    /** The server's answer was a success. */
    public static void ok(BaseResponse<?> answer) {
        assertEquals(answer.message, "0", answer.code);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(getMainLooper()).idle();
    }
}
