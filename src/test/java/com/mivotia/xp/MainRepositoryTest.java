/*
 * Checks the repository round trip against the shared test server: an SMS code is requested, login
 * uses the code the server logged, and with the token stored a user is added to the blacklist and
 * read back. Every answer goes through await, which also asserts that it was delivered on the main
 * looper's thread.
 */
package com.mivotia.xp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.BaseListResponse;
import com.mivotia.xp.network.response.BaseResponse;
import com.mivotia.xp.util.SaveModelToSPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

/** The network path every job takes: MainRepository → Retrofit → server, answer on the main looper. */
@RunWith(RobolectricTestRunner.class)
public class MainRepositoryTest {

    @Before
    public void setUp() {
        TestBackend.get();
    }

    /**
     * await subscribes with observeOn(mainThread), then pumps the main looper through waitFor
     * until onSuccess stores a value; a null success value would never satisfy the wait and fails
     * after 10 seconds.
     */
    private static <T> T await(Single<T> single) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        single.observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<T>() {
            @Override
            public void onSuccess(T t) {
                thread.set(Thread.currentThread());
                result.set(t);
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }
        });
        TestBackend.waitFor(() -> result.get() != null);
        assertEquals(Looper.getMainLooper().getThread(), thread.get());
        return result.get();
    }

    @Test
    public void loginWithTheLoggedCodeThenAListAnswersWhatWasSent() {
        String phone = "13900000006"; // a user the server seeds (100006)
        MainRepository repository = MainRepository.getInstance();
        assertEquals("0", await(repository.getValidateCode(phone)).code);

        BaseResponse<CommonModel> login = await(repository.loginByCode(phone, TestBackend.smsCode(phone)));
        assertEquals("0", login.code);
        assertNotNull(login.data.getToken());
        // The blacklist calls below are made only after this token is stored, as a signed-in app
        // makes them.
        SaveModelToSPUtil.saveUserToken(login.data.getToken());

        assertEquals("0", await(repository.addBlack("100005")).code);
        BaseListResponse<UserModel> blacklist = await(repository.getBlackList("1", "20"));
        assertEquals("0", blacklist.code);
        // Exactly one entry is expected, so the test relies on this seeded user starting with an
        // empty blacklist.
        assertEquals(1, blacklist.data.size());
        assertEquals("100005", blacklist.data.get(0).getUserId());
    }
}
