/*
 * Started service that calls refreshMine on a ChatMatchPresenter every two seconds while it is
 * alive. onCreate builds the presenter before scheduling the timer, so the first run, two seconds
 * later, finds it set. onDestroy cancels the timer to stop the polling, and binding is not
 * supported.
 */
package com.mivotia.xp.serivice;

import androidx.annotation.Nullable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.presenter.ChatMatchPresenter;

import java.util.Timer;
import java.util.TimerTask;

public class ChatMatchService extends Service {

    public ChatMatchPresenter matchManager;

    public Timer timer = new Timer();
    /**
     * Runs on the Timer's own background thread, not the main thread.
     */
    public TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            matchManager.refreshMine();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        matchManager = new ChatMatchPresenter(getApplicationContext(), null);
        timer.schedule(timerTask, 2000, 2000);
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
