package com.mivotia.xp.wallet;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotia.xp.TestBackend;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.PerfectInfoModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.BaseResponse;
import com.mivotia.xp.ui.activity.MainActivity;
import com.mivotia.xp.util.SaveModelToSPUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import backend.Store;

/** Steps the wallet tests share: new users, the "我的" tab entry, started screens, server state. */
final class Wallet {

    private Wallet() {
    }

    /**
     * Registers a phone through the app's registration calls (optionally invited by inviterId) and
     * leaves it signed in as registration does; returns the new user's id.
     */
    static String register(String phone, String nickName, String inviterId) {
        MainRepository repository = MainRepository.getInstance();
        repository.getValidateCode(phone).blockingGet();
        repository.checkCode(phone, TestBackend.smsCode(phone)).blockingGet();
        PerfectInfoModel model = new PerfectInfoModel();
        model.setMobile(phone);
        model.setLoginPwd("123456");
        model.setNickName(nickName);
        model.setSex("MALE");
        model.setBirthday("1996-06-06");
        model.setInviterId(inviterId);
        SaveModelToSPUtil.savePerfectData(model);
        BaseResponse<CommonModel> answer = repository.register().blockingGet();
        assertEquals(answer.message, "0", answer.code);
        SaveModelToSPUtil.saveUserToken(answer.data.getToken());
        SaveModelToSPUtil.saveUserInfo(answer.data);
        return answer.data.getUserId();
    }

    /** Opens the main screen, selects the "我的" tab and taps one of its rows; returns the screen it opens. */
    static <T extends Activity> T openFromMine(int rowId, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<View> tabs = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(tabs, "我的", View.FIND_VIEWS_WITH_TEXT);
        ((View) tabs.get(0).getParent()).performClick();
        shadowOf(getMainLooper()).idle();
        main.findViewById(rowId).performClick();
        return started(screen);
    }

    /** Builds the screen the app started last, from the intent the app sent. */
    static <T extends Activity> T started(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper for a while: for answers that must not change anything. */
    static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The server's record of a user (read under the store's lock). */
    static <R> R server(java.util.function.Function<Store, R> read) {
        Store store = TestBackend.get().store;
        synchronized (store) {
            return read.apply(store);
        }
    }

    /** Row count of a list. */
    static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }
}
