/*
 * Start-up screen. When it is the root of its task, it asks for a set of runtime permissions; when
 * that request completes, it waits two seconds, opens either the main screen or the login screen,
 * and closes itself. The main screen is chosen only when a driver id is stored and the stored
 * status is 1. When it is not the task root, it finishes at once. onDestroy cancels the timer,
 * which ties the delayed jump to the activity's lifetime.
 */
package com.selletec.t2tdriver.activity.login;

import android.Manifest;
import android.content.Intent;

import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.BaseActivity;
import com.selletec.t2tdriver.activity.main.MainActivity;
import com.selletec.t2tdriver.http.AsyncUtils;
import com.selletec.t2tdriver.server.ServiceKilledByAppStop;
import com.selletec.t2tdriver.tools.CommonApp;
import com.selletec.t2tdriver.tools.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;
import org.json.JSONObject;

public class WelcomeAct extends BaseActivity implements AsyncUtils.AsyncCallback {

    /**
     * Created only when the permission request completes and null before that, which is why
     * onDestroy checks it.
     */
    private Timer timer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen before the delay ends opens neither the main nor the login screen.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initViews() {

        // If this activity is not the first in its task, it closes at once instead of running the
        // start-up flow again.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        //权限
        setPermission();

    }

    //权限设置
    private void setPermission() {
        // The jump onward waits for onComplete, which follows the user's answers. Nothing here
        // reads the grant results, so the next screen opens whether or not permissions were
        // granted.
        rxPermissions
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.VIBRATE,
                        Manifest.permission.CHANGE_CONFIGURATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                        time();
                    }
                });
    }

    @Override
    public void success(int type, JSONObject response) {

    }

    @Override
    public void fail(int type, int code, Header[] headers, Throwable e, JSONObject errorResponse) {

    }

    @Override
    public void toLoginActivity() {
        // Clears all stored preferences and stops the background service before opening login,
        // then finishes every activity the app tracks.
        PrefUtils.removeAll();
        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_welcome;
    }

    @Override
    protected void setRequest() {


    }

    /**
     * 定时功能
     */
    private void time() {
        timer = new Timer();
        // run executes on the Timer's background thread, not the UI thread, two thousand
        // milliseconds after scheduling.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                // Example: a stored driver id of 42 with status 1 opens the main screen, while id
                // 0, or any status other than 1, opens login.
                if (PrefUtils.getDriverId() != 0 && PrefUtils.getInt("status") == 1) {
                    startNewAct(MainActivity.class);
                } else {
                    startNewAct(LoginActivity.class);
                }
                finish();
            }
        }, 2000);
    }
}
