package mivador.teward.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import mivador.teward.db.CommLockInfoManager;

/**
 * Fills the app-lock table with the installed apps at start, then stops.
 */
public class LoadAppListService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final CommLockInfoManager manager = new CommLockInfoManager(this);
        // The table is filled off the main thread. stopSelf runs only after the fill returns, and
        // START_NOT_STICKY means the service is not restarted if it is killed partway.
        new Thread(new Runnable() {
            @Override
            public void run() {
                manager.instanceCommLockInfoTable();
                stopSelf();
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
