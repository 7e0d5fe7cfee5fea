package mivador.teward.mvp.home.present;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import mivador.teward.bean.CommLockInfo;
import mivador.teward.db.CommLockInfoManager;
import mivador.teward.mvp.home.model.LockMainContract;

import java.util.List;

/**
 * Loads the apps with their lock flags off the main thread and hands them to the view on the main thread.
 */
public class LockMainPresenter implements LockMainContract.Presenter {

    private LockMainContract.View mView;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public LockMainPresenter(LockMainContract.View view, Context context) {
        mView = view;
    }

    @Override
    public void loadAppInfo(Context context) {
        final CommLockInfoManager manager = new CommLockInfoManager(context);
        // The table sync and queries use the database and the package manager, so they run on a
        // background thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                manager.instanceCommLockInfoTable();
                final List<CommLockInfo> list = manager.getAllCommLockInfos();
                // The result is posted to the main looper, since views may only be touched there.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.loadAppInfoSuccess(list);
                    }
                });
            }
        }).start();
    }
}
