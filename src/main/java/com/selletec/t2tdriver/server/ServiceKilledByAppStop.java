/*
 * Runs a sticky background service that takes device locations from Google fused location, from
 * AMap and from a network-provider listener. It saves the latest coordinates to preferences and
 * uploads them to the server. Each fix is appended to a running polyline, and the whole polyline
 * is sent whenever a token is stored. That list is cleared only after an accepted 1023 response;
 * failures schedule a resend 10 s later. While orderStatus is 2 or 3, fixes are also cached and
 * sent as a 30-point JSON batch, and orderStatus 4 sends whatever the cache holds. The AMap client
 * is started only when the Google connection fails and is stopped when it connects.
 */
package com.selletec.t2tdriver.server;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.selletec.t2tdriver.bean.BaseBean;
import com.selletec.t2tdriver.bean.CacheLocationModel;
import com.selletec.t2tdriver.bean.DriverPolylineBean;
import com.selletec.t2tdriver.http.AsyncUtils;
import com.selletec.t2tdriver.http.Request;
import com.selletec.t2tdriver.tools.DateTool;
import com.selletec.t2tdriver.tools.PrefUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Places;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Acts as its own callback for the Google client, both location APIs and HTTP responses, so all
 * upload state lives in the fields below and every callback reads or changes them.
 */
public class ServiceKilledByAppStop extends Service
        implements
        GoogleApiClient.ConnectionCallbacks, //google api
        LocationListener,//google location
        GoogleApiClient.OnConnectionFailedListener,//google api
        AsyncUtils.AsyncCallback,//回调
        AMapLocationListener //高德地图
{


    private String TAG = "ServiceKilled";
    //记录订单状态
    public static int orderStatus;
    /**
     * Static flag set true in onCreate and false in onDestroy, even when permission is missing and
     * no client was started.
     */
    public static boolean isOpenService ;
    private MessageReceiver mMessageReceiver;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * Points sent as bean's polyline. It grows with every fix and is cleared only by an accepted
     * 1023 response, so while uploads fail the whole backlog is resent each time.
     */
    private List<DriverPolylineBean.PolylineBean> beanList = new ArrayList<>();
    /**
     * Shared payload for every setDriverPolyline call: the resend runnable, the broadcast receiver
     * and the location callbacks all send this one object with its latest coordinates.
     */
    private DriverPolylineBean bean = new DriverPolylineBean();
    /**
     * Starts true. A failed or rejected upload sets it false, which stops setDriverPolyLine from
     * sending lists of more than one point until an accepted 1023 sets it back.
     */
    private boolean isSuccess = true;

    private AMapLocationClient mlocationClient;

    /**
     * Last batch built; an accepted 1047 response removes this batch's points from modelList.
     */
    private CacheLocationModel cacheLocationModel;
    /**
     * Created only at the end of onCreate, after the permission check has passed.
     */
    private List<CacheLocationModel.LocationModel> modelList;
    /**
     * Bound to the main looper so the delayed resend runs there; onDestroy removes any pending
     * resend.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Sends the bean again with all unconfirmed points; a failed or rejected upload waits one
     * 10 s location interval for it.
     */
    private final Runnable resend = new Runnable() {
        @Override
        public void run() {
            Request.setDriverPolyline(ServiceKilledByAppStop.this, ServiceKilledByAppStop.this, bean);
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system recreates the service after killing it.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isOpenService=true ;
        // Needs fine or coarse permission. With neither, nothing is built or registered, and the
        // service keeps running idle.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // locationInit must build mlocationClient before any Google callback runs, since
        // onConnected and onConnectionFailed both use it.
        buildGoogleApiClient();//google api 定位初始化
        locationInit();//高德地图定位初始化
        this.registerMessageReceiver();//注册广播
        modelList = new ArrayList<>();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        isOpenService=false;
        handler.removeCallbacks(resend);
        // Without location permission onCreate built no clients and registered no receiver.
        if (mMessageReceiver != null) {
            // All three exist together here, because onCreate creates them in the same pass after
            // the permission check.
            mGoogleApiClient.disconnect();
            mlocationClient.stopLocation();
            unregisterReceiver(mMessageReceiver);
        }
    }


    /*************************************google 定位 *************************************/
    private void buildGoogleApiClient() {
        Log.e(TAG, "初始化定位");
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .build();
        mGoogleApiClient.connect();
        // A stored id of 0 leaves bean's driver_id unset.
        int driverId = PrefUtils.getDriverId();
        if (driverId != 0) {
            bean.setDriver_id(driverId);
        }
        Log.e(TAG, "初始化定位成功");

    }

    /*************************************高德定位 *************************************/
    private void locationInit() {
        // This is the same check as in onCreate, which calls this method only after that check
        // passes. The client is configured here but not started; only onConnectionFailed starts
        // it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        //初始化client
        mlocationClient = new AMapLocationClient(this);
        //设置定位参数
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        // 设置定位监听
        mlocationClient.setLocationListener(this);
        // 设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(10 * 1000);
        // 设置定位参数
        mlocationClient.setLocationOption(locationOption);

    }


    /*************************************google 定位 *************************************/
    @SuppressLint("RestrictedApi")
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.e(TAG + " location", "onConnected  ");

        // Google is connected, so the AMap fallback is stopped.
        mlocationClient.stopLocation();
        // 10秒间隔
        mLocationRequest = new LocationRequest();
        // 10,000 ms = 10 s between fused updates, the same as AMap's interval and the resend
        // delay.
        mLocationRequest.setInterval(10000);
        // This is how fast you can handle location updates 1 second = 1,000 milliseconds
        mLocationRequest.setFastestInterval(2000);
        mLocationRequest.setPriority(LocationRequest.
                PRIORITY_HIGH_ACCURACY);

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        // The returned PendingResult gates the extra network-provider listener, which is
        // registered only when the result exists and is not cancelled.
        PendingResult<Status> pendingResult = LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        if (pendingResult != null && !pendingResult.isCanceled())
            LocationUtils.addLocationListener(this, LocationManager.NETWORK_PROVIDER, new LocationUtils.ILocationListener() {
                @Override
                public void onSuccessLocation(Location location) {
                    // Network fixes update only bean's coordinates and the stored lat/lng, not
                    // beanList or the order cache. With a token, bean is then sent with whatever
                    // polyline it already holds.
                    if (location != null) {
                        Log.e("Service netWorkLocation", "netWorkLocation" + location.getLatitude() + "-" + location.getLongitude());
                        bean.setLatitude(location.getLatitude());
                        bean.setLongitude(location.getLongitude());

                        PrefUtils.putString(getApplicationContext(), "lat", "" + location.getLatitude()); //保存纬度
                        PrefUtils.putString(getApplicationContext(), "lng", "" + location.getLongitude());//保存经度
                        if (!TextUtils.isEmpty(PrefUtils.getString("token"))) {
                            Request.setDriverPolyline(ServiceKilledByAppStop.this, ServiceKilledByAppStop.this, bean);
                        }
                    }
                }
            });


    }


    /**
     * google api 连接挂起
     *
     * @param i
     */
    @Override
    public void onConnectionSuspended(int i) {
        Log.e(TAG + " location", "onConnectionSuspended  ");
    }

    /**
     * 高德定位
     *
     * @param aMapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        Log.e("高德定位", "onLocationChanged  ");
        PrefUtils.putString(this, "lat", "" + aMapLocation.getLatitude()); //保存纬度
        PrefUtils.putString(this, "lng", "" + aMapLocation.getLongitude());
        // An is_work value of 2 stops AMap updates, but this fix is still processed below.
        if (PrefUtils.getInt("is_work") == 2) {
            mlocationClient.stopLocation();
        }
        // AMapLocation extends Location, so both providers feed the same pipeline.
        setDriverPolyLine(aMapLocation);
    }


    /**
     * 谷歌监听
     *
     * @param location
     */
    @Override
    public void onLocationChanged(Location location) {
        Log.e("谷歌定位", "onLocationChanged  ");
        Log.e(TAG + " location", "onLocationChanged  " + location.getLatitude() + "," + location.getLongitude());

        PrefUtils.putString(this, "lat", "" + location.getLatitude()); //保存纬度
        PrefUtils.putString(this, "lng", "" + location.getLongitude());//保存经度
        // An is_work value of 2 disconnects the Google client; nothing here reconnects it.
        if (PrefUtils.getInt("is_work") == 2) {
            mGoogleApiClient.disconnect();
        }

        setDriverPolyLine(location);
    }


    /**
     * 设置轨迹
     *
     * @param location
     */
    private void setDriverPolyLine(Location location) {

        // Statuses 2 and 3 cache points for batching and 4 flushes the cache; any other value only
        // feeds the live polyline below.
        if (orderStatus == 2||orderStatus==3) {

            CacheLocationModel.LocationModel locationModel = new CacheLocationModel.LocationModel();
            locationModel.setLatitude(location.getLatitude());
            locationModel.setLongitude(location.getLongitude());
            // Location time is epoch milliseconds, stored as seconds; for example 12,345 ms
            // becomes 12.
            locationModel.setTime(location.getTime() / 1000);
            modelList.add(locationModel);

            // 缓存满30个点时批量上传
            if(modelList.size()==30){
                // The check is == 30, so it fires when the cache reaches 30. An accepted 1047
                // removes those points, and the count then continues from the points cached since.
                cacheLocationModel =new CacheLocationModel();
                // A copy is taken so that removeAll in success matches this snapshot while
                // modelList keeps growing.
                cacheLocationModel.setPolyline(new ArrayList<>(modelList));
                cacheLocationModel.setDriver_id(PrefUtils.getDriverId());
                final String modelJson = new Gson().toJson(cacheLocationModel);
                // Posting defers the send on the current thread's looper until this callback
                // returns; the JSON was already built above.
                new Handler(Looper.myLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Request.setDriverPolylineJson(getApplicationContext(), ServiceKilledByAppStop.this, modelJson);
                    }
                });
            }
        } else if (orderStatus == 4) {
            // postData sends the cache but does not clear it; only an accepted 1047 removes
            // points.
            postData();
        }
        Log.e("modelList.size =","=="+modelList.size()+"=="+orderStatus);

        DriverPolylineBean.PolylineBean polylineBean = new DriverPolylineBean.PolylineBean();
        polylineBean.setLatitude(location.getLatitude());
        polylineBean.setLongitude(location.getLongitude());
        // Time comes from DateTool as a string parsed to int, not from the fix's own time as for
        // cached points.
        polylineBean.setTime(Integer.parseInt(DateTool.getCurrentTimeTimestamp()));
        beanList.add(polylineBean);
        bean.setLatitude(location.getLatitude());
        bean.setLongitude(location.getLongitude());
        bean.setPolyline(beanList);
        if (!TextUtils.isEmpty(PrefUtils.getString("token"))) {
            // Size 1 is the first point after a clear or a start, and it is sent even while
            // isSuccess is false. For example, after a success clears the list, the next fix makes
            // the size 1 and goes straight out.
            if (beanList.size() == 1) {
                Request.setDriverPolyline(this, this, bean);
            } else if (beanList.size() > 1 && isSuccess) {
                // Drops pending requests for this context so only the newest full list is in
                // flight. Batches (1047) go under the application context and are not dropped.
                AsyncUtils.client.cancelRequests(this, false);
                if (bean.getPolyline().size() != 0) {
                    Request.setDriverPolyline(this, this, bean);
                }
            }
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.e(TAG + " ", "onConnectionFailed" + connectionResult.toString());
        // Without Google, AMap takes over, using the high-accuracy 10 s interval set in
        // locationInit.
        mlocationClient.startLocation();
    }


    @Override
    public void success(int requestCode, JSONObject result) {
        Log.d(TAG + " success", "上传成功 requestCode" + requestCode);
        switch (requestCode) {
            // Only an accepted 1023 response empties beanList; a rejected one resends the same
            // bean after the location interval.
            case 1023:
                // BaseBean's isCode separates accepted from rejected responses.
                BaseBean baseBean = new Gson().fromJson(result.toString(), BaseBean.class);
                if (baseBean.isCode()) {
                    //上传成功
                    beanList.clear();
                    isSuccess = true;
                } else {
                    isSuccess = false;
                    //上传失败
                    if (!TextUtils.isEmpty(PrefUtils.getString("token"))) {
                        // Scheduled only when a token is stored; the resend carries the same bean
                        // with its grown list.
                        handler.postDelayed(resend, 10 * 1000);
                    }
                }
                break;
            // An accepted 1047 response takes the batch's points out of the cache; points cached
            // while it was in flight stay.
            case 1047:
                BaseBean bm = new Gson().fromJson(result.toString(), BaseBean.class);
                if (bm.isCode()) {
                    //上传成功
                    modelList.removeAll(cacheLocationModel.getPolyline());
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void fail(int requestCode, int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        Log.e(TAG + " fail", "requestCode=" + requestCode);
        // Stops further list uploads until one succeeds. A retry is sent after the location
        // interval, and only while a network is connected.
        isSuccess = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            // Without a network nothing is scheduled; the net_connect broadcast receiver then
            // sends bean when it arrives.
            handler.postDelayed(resend, 10 * 1000);
        }
    }

    /**
     * Required by AsyncCallback; this service does nothing here.
     */
    @Override
    public void toLoginActivity() {
    }


    private void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        // 将动作名称作为过滤器添加到IntentFilter中
        filter.addAction("net_connect");
        // Registered at runtime, so it receives only while the service lives; onDestroy
        // unregisters it.
        registerReceiver(mMessageReceiver, filter);


    }


    class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e(TAG + " 网络", "网络世界来临");
            // Sends bean whatever the token and isSuccess are, unlike the location path.
            Request.setDriverPolyline(ServiceKilledByAppStop.this, ServiceKilledByAppStop.this, bean);
        }
    }

    /**
     * Each fix while orderStatus is 4 calls this, so the whole cache is resent on every fix until
     * an accepted 1047 removes its points.
     */
    public void postData() {

        // Sends whatever the cache holds, fewer than 30 points too.
        if (modelList.size() > 0) {
            cacheLocationModel = new CacheLocationModel();
            cacheLocationModel.setPolyline(new ArrayList<>(modelList));
            cacheLocationModel.setDriver_id(PrefUtils.getDriverId());
            // The field is serialized only when the runnable runs, so a batch assigned before then
            // is the one sent.
            new Handler(Looper.myLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Request.setDriverPolylineJson(getApplicationContext(), ServiceKilledByAppStop.this, new Gson().toJson(cacheLocationModel));
                }
            });
        }
    }
}
