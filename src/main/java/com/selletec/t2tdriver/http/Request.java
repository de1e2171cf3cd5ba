package com.selletec.t2tdriver.http;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.selletec.t2tdriver.bean.DriverPolylineBean;
import com.selletec.t2tdriver.tools.PrefUtils;

import java.io.InputStream;
import java.util.Map;

/**
 * One method per server call. The answer reaches the callback under the flag named beside each.
 */
public class Request {

    /** 1001: registers an account with the code sent to it. */
    public static void setRegister(Context context, String account, String password, String passwordAgain,
                                   String code, String referrerAccount, String language, AsyncUtils.AsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("account", account);
        params.put("password", password);
        params.put("password_again", passwordAgain);
        params.put("code", code);
        params.put("referrer", referrerAccount);
        params.put("language", language);
        AsyncUtils.post(context, "driver/register", params, 1001, callback);
    }

    /** 1002: logs in. */
    public static void setLogin(Context context, String account, String password, AsyncUtils.AsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("account", account);
        params.put("password", password);
        AsyncUtils.post(context, "driver/login", params, 1002, callback);
    }

    /** 1004: sends a code to the account; type 3 registration, 2 password reset, 6 phone binding. */
    public static void setGetSmsCode(Context context, String account, int type, AsyncUtils.AsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("account", account);
        params.put("type", type);
        AsyncUtils.post(context, "sms/send", params, 1004, callback);
    }

    /** 1005: sets a new password with the code sent to the account. */
    public static void setForgetPassword(Context context, String account, String code, String password,
                                         String passwordAgain, AsyncUtils.AsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("account", account);
        params.put("code", code);
        params.put("password", password);
        params.put("password_again", passwordAgain);
        AsyncUtils.post(context, "driver/forget_password", params, 1005, callback);
    }

    /** 1006: the new driver's name, service category (taxtId) and car type. */
    public static void setBasicInformation(Context context, String name, int taxtId, String carType,
                                           AsyncUtils.AsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("driver_id", PrefUtils.getDriverId());
        params.put("name", name);
        params.put("taxt_id", taxtId);
        params.put("car_type", carType);
        AsyncUtils.post(context, "driver/basic_info", params, 1006, callback);
    }

    /** 1007: the job number and the document images, as a multipart upload. */
    public static void setRegisterFinish(Context context, String jobNumber, Map<String, InputStream> images,
                                         AsyncUtils.AsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("driver_id", PrefUtils.getDriverId());
        params.put("job_number", jobNumber);
        for (Map.Entry<String, InputStream> image : images.entrySet()) {
            params.put(image.getKey(), image.getValue(), image.getKey() + ".jpg", "image/jpeg");
        }
        AsyncUtils.post(context, "driver/documents", params, 1007, callback);
    }

    /** 1008: the legal document for tag 1 to 5, as HTML. */
    public static void getLawDetail(Context context, int tag, AsyncUtils.AsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("tag", tag);
        AsyncUtils.post(context, "law/detail", params, 1008, callback);
    }

    /** 1009: changes the password. */
    public static void setChangePassword(Context context, String oldPassword, String password, String passwordAgain,
                                         AsyncUtils.AsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("old_password", oldPassword);
        params.put("password", password);
        params.put("password_again", passwordAgain);
        AsyncUtils.post(context, "driver/change_password", params, 1009, callback);
    }

    /** 1010: binds a phone number with the code sent to it. */
    public static void setBindTel(Context context, String tel, String code, AsyncUtils.AsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("tel", tel);
        params.put("code", code);
        AsyncUtils.post(context, "driver/bind_tel", params, 1010, callback);
    }

    /** 1011: a chauffeur order's stops. */
    public static void getStrokeList(Context context, AsyncUtils.AsyncCallback callback, int orderId) {
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        AsyncUtils.post(context, "order/stroke_list", params, 1011, callback);
    }

    /** 1012: the driver's state: at work or not, and the current or offered order. */
    public static void getDriverState(Context context, AsyncUtils.AsyncCallback callback) {
        AsyncUtils.post(context, "driver/state", new RequestParams(), 1012, callback);
    }

    /** 1013: goes to work (1) or off work (2). */
    public static void setWork(Context context, AsyncUtils.AsyncCallback callback, int isWork) {
        RequestParams params = new RequestParams();
        params.put("is_work", isWork);
        AsyncUtils.post(context, "driver/work", params, 1013, callback);
    }

    /**
     * 1014: the current order's next step (grab, arrived, start, end, confirm the fare with the
     * amount, cash received); the answer holds the order after it.
     */
    public static void setOrderNext(Context context, AsyncUtils.AsyncCallback callback, int orderId, String amount) {
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        params.put("amount", amount);
        AsyncUtils.post(context, "order/next", params, 1014, callback);
    }

    /** 1015: rejects an offered order. */
    public static void setRejectOrder(Context context, AsyncUtils.AsyncCallback callback, int orderId, int carType) {
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        params.put("car_type", carType);
        AsyncUtils.post(context, "order/reject", params, 1015, callback);
    }

    /** 1016: the driver has seen a finished or cancelled order; it is no longer the current one. */
    public static void setCloseOrder(Context context, AsyncUtils.AsyncCallback callback, int orderId) {
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        AsyncUtils.post(context, "order/close", params, 1016, callback);
    }

    /** 1017: one order's detail. */
    public static void getOrderDetail(Context context, AsyncUtils.AsyncCallback callback, int orderId) {
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        AsyncUtils.post(context, "order/detail", params, 1017, callback);
    }

    /** 1023: the driver's position and unconfirmed track points. */
    public static void setDriverPolyline(Context context, AsyncUtils.AsyncCallback callback, DriverPolylineBean bean) {
        AsyncUtils.postJson(context, "driver/polyline", new Gson().toJson(bean), 1023, callback);
    }

    /** 1047: a batch of track points cached during a trip. */
    public static void setDriverPolylineJson(Context context, AsyncUtils.AsyncCallback callback, String json) {
        AsyncUtils.postJson(context, "driver/polyline_cache", json, 1047, callback);
    }
}
