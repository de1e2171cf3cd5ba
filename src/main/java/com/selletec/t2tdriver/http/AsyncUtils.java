/*
 * Sends every request through one shared client, which posts form fields or a JSON body to
 * base_url plus a path, with the stored token as a header. Each call's handler carries the
 * caller's flag, so that one AsyncCallback can tell its answers apart. init must run once before
 * any post, since the base URL is read from resources there. Both failure forms end in one place,
 * where a 401 goes to toLoginActivity instead of fail.
 */
package com.selletec.t2tdriver.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.tools.PrefUtils;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONObject;

/**
 * The HTTP client: posts to the server at the string resource base_url with the stored token, and
 * hands each JSON answer to the caller's AsyncCallback under the call's flag. An HTTP 401 answer
 * calls toLoginActivity().
 */
public class AsyncUtils {
    /**
     * One client serves all calls, so its settings apply to every request.
     */
    public static AsyncHttpClient client = new AsyncHttpClient();
    /**
     * Stays null until init, and a post made before that builds its URL from "null" plus the path.
     */
    private static String baseUrl;

    public interface AsyncCallback {
        void success(int flag, JSONObject response);

        void fail(int flag, int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse);

        void toLoginActivity();
    }

    public static void init(Context context) {
        baseUrl = context.getString(R.string.base_url);
    }

    static void post(Context context, String path, RequestParams params, int flag, AsyncCallback callback) {
        // Headers are built anew for each request, so a token changed in PrefUtils is used by the
        // very next call.
        client.post(context, baseUrl + path, headers(), params, null, handler(flag, callback));
    }

    static void postJson(Context context, String path, String json, int flag, AsyncCallback callback) {
        // The JSON string is sent as is, with an application/json content type, instead of form
        // fields.
        HttpEntity entity = new StringEntity(json, ContentType.APPLICATION_JSON);
        client.post(context, baseUrl + path, headers(), entity, null, handler(flag, callback));
    }

    private static Header[] headers() {
        // PrefUtils gives "" when no token is stored, so the header is then sent empty.
        return new Header[]{new BasicHeader("token", PrefUtils.getString("token"))};
    }

    private static JsonHttpResponseHandler handler(final int flag, final AsyncCallback callback) {
        return new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                callback.success(flag, response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                failure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Answers whose body is not a JSON object arrive here, and fail then gets a null
                // errorResponse.
                failure(statusCode, headers, throwable, null);
            }

            private void failure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // A 401 skips fail entirely and carries no flag, so the caller sends the user to
                // log in whichever call it was.
                if (statusCode == 401) {
                    callback.toLoginActivity();
                } else {
                    callback.fail(flag, statusCode, headers, throwable, errorResponse);
                }
            }
        };
    }
}
