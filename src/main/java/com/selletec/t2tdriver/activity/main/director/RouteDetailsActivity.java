/*
 * Lists every stop of an order's route. initViews fills the departure header from the extras sent
 * by DirectorGrabOrdersFragment and sets up the list. setRequest shows the loading view and asks
 * the server for the stop list of orderId. success closes the loading view and parses the reply.
 * On success it puts the departure first in the list, clears each row's click flag and gives the
 * list to the adapter. fail only closes the loading view, and toLoginActivity signs the user out.
 */
package com.selletec.t2tdriver.activity.main.director;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.BaseActivity;
import com.selletec.t2tdriver.activity.login.LoginActivity;
import com.selletec.t2tdriver.adapter.RouteDetailsAdapter;
import com.selletec.t2tdriver.bean.RouteDetailBean;
import com.selletec.t2tdriver.http.AsyncUtils;
import com.selletec.t2tdriver.http.Request;
import com.selletec.t2tdriver.server.ServiceKilledByAppStop;
import com.selletec.t2tdriver.tools.CommonApp;
import com.selletec.t2tdriver.tools.PrefUtils;
import com.google.gson.Gson;

import org.apache.http.Header;
import org.json.JSONObject;

public class RouteDetailsActivity extends BaseActivity implements AsyncUtils.AsyncCallback {

    @BindView(R.id.ibtBack)
    ImageButton ibtBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btRight)
    TextView btRight;
    @BindView(R.id.titleRelative)
    RelativeLayout titleRelative;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvStartPrompt)
    TextView tvStartPrompt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.relativeRoute)
    RelativeLayout mRoute;
    @BindView(R.id.ibtGuide)
    ImageButton mGuide;
    private RouteDetailsAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_route_details;
    }

    @Override
    protected void initViews() {

        setTitle(getString(R.string.RouteInformation));
        tvStart.setText(getIntentStringValue("departure_name"));
        tvStartPrompt.setText(getIntentStringValue("departure"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RouteDetailsAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemListenerListener(new RouteDetailsAdapter.OnItemListener() {
            @Override
            public void onItemClick() {
            }
        });
    }

    @Override
    protected void setRequest() {
        showLoading();
        Request.getStrokeList(this, this, getIntentIntValue("orderId"));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void success(int flag, JSONObject response) {
        closeLoading();
        RouteDetailBean bean = new Gson().fromJson(response.toString(), RouteDetailBean.class);
        // A false code shows the server's message and leaves the list empty.
        if (bean.isCode()) {
            // The departure is rebuilt as a stop from the intent extras, with the coordinates kept
            // as strings.
            RouteDetailBean.DataBean.OrderStrokeBean orderStrokeBean = new RouteDetailBean.DataBean.OrderStrokeBean();
            String departure_name = getIntentStringValue("departure_name");
            String departure = getIntentStringValue("departure");
            String lat = getIntentStringValue("lat");
            String lon = getIntentStringValue("lon");

            orderStrokeBean.setAddress(departure);
            orderStrokeBean.setName(departure_name);
            orderStrokeBean.setLatitude(lat);
            orderStrokeBean.setLongitude(lon);

            // Inserting at index 0 makes the departure the first row, so three stops from the
            // server show as four rows.
            bean.getData().getOrder_stroke().add(0, orderStrokeBean);
            // Every row starts unselected, including the added departure.
            for (int i = 0; i < bean.getData().getOrder_stroke().size(); i++) {
                bean.getData().getOrder_stroke().get(i).setClick(false);
            }
            adapter.changeList(bean.getData().getOrder_stroke());
        } else {
            toastShow(bean.getMsg());
        }
    }

    @Override
    public void toLoginActivity() {
        // Clears saved preferences, stops the background service, opens the login screen and then
        // finishes every open activity.
        PrefUtils.removeAll();
        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }

    @Override
    public void fail(int flag, int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        closeLoading();
    }
}
