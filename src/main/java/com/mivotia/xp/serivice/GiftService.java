/*
 * Started service that calls confirmAction on a GiftReceivePresenter, first after five seconds and
 * then every three seconds, while it is alive. The presenter is built in onCreate before
 * scheduling, so the first run finds it set. onDestroy cancels the timer, and binding is not
 * supported.
 */
package com.mivotia.xp.serivice;

import androidx.annotation.Nullable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.presenter.GiftReceivePresenter;

import java.util.Timer;
import java.util.TimerTask;

public class GiftService extends Service {

    public GiftReceivePresenter giftManager;

    public Timer timer = new Timer();
    /**
     * Runs on the Timer's own background thread, not the main thread.
     */
    public TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            giftManager.confirmAction();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        giftManager = new GiftReceivePresenter(getApplicationContext());
        timer.schedule(timerTask, 5000, 3000);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (timer != null)
        {
            // A cancelled Timer cannot be rescheduled; if the service is created again, the new
            // instance gets its own Timer.
            timer.cancel();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
