package com.mivotia.xp.call;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.mivotia.xp.NewUsers;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.Ui;
import com.mivotia.xp.basedata.StarApplication;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;

/**
 * The phone the call tests drive: its user, the screens and services the app starts (opened and
 * created as the system would, destroyed at the end).
 */
final class Phone {
    private static final List<ActivityController<?>> screens = new ArrayList<>();
    private static final List<ServiceController<?>> services = new ArrayList<>();

    private Phone() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The user has allowed what the screens ask for: camera, microphone, storage, location, phone state. */
    static void allowAll() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.INTERNET, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.READ_PHONE_STATE);
    }

    /** Registers a new user and signs in on this phone, with stars bought (product 11/12/13: 60/300/1000 stars, paid by the test's own call) unless null. */
    static CommonModel signIn(String phone, String nickName, String sex, String labels, String starProduct) {
        CommonModel login = NewUsers.signIn(NewUsers.register(phone, nickName, sex, labels));
        if (starProduct != null) {
            TestBackend.get().markOrderPaid(MainRepository.getInstance().createOrder(starProduct, "RECHARGE").blockingGet().data.getOrderNo());
        }
        return login;
    }

    /** The main screen as the launch screen leaves it once the privacy policy was accepted: app initialised, IM connected. */
    static MainActivity main() {
        StarApplication.getInstance().init();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(main);
        TestBackend.waitFor(() -> RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        return main.get();
    }

    /** The next screen the app starts, resolved through the manifest and opened. */
    static <T extends Activity> T open(Class<T> cls) {
        Intent intent = Ui.nextStarted();
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        assertEquals(intent.toString(), cls.getName(), info == null ? null : info.activityInfo.name);
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The next service the app starts, created as the system does. */
    static <T extends Service> T startService(Class<T> cls) {
        Intent intent = shadowOf(app()).getNextStartedService();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ServiceController<T> service = Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        services.add(service);
        return service.get();
    }

    /** Destroys the services the app has stopped; true if one of them is a cls. */
    static boolean stopped(Class<? extends Service> cls) {
        boolean found = false;
        Intent intent;
        while ((intent = shadowOf(app()).getNextStoppedService()) != null) {
            String name = intent.getComponent().getClassName();
            found |= cls.getName().equals(name);
            for (ServiceController<?> service : new ArrayList<>(services)) {
                if (service.get().getClass().getName().equals(name)) {
                    service.destroy();
                    services.remove(service);
                }
            }
        }
        return found;
    }

    static void closeAll() {
        for (ServiceController<?> service : services) service.destroy();
        for (ActivityController<?> screen : screens) {
            if (!screen.get().isDestroyed()) screen.destroy();
        }
        services.clear();
        screens.clear();
    }

    /** The shown view with this text. */
    static View button(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (view.isShown()) return view;
        }
        throw new AssertionError("no shown " + text);
    }

    static void tap(View view) {
        assertTrue("not shown", view.isShown());
        Ui.tap(view);
    }

    /** Lets the screen's clock run (handler timers). */
    static void wait(Duration time) {
        shadowOf(getMainLooper()).idleFor(time);
    }
}
