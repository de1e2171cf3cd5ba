/*
 * Lists the car types for one service category and returns the tapped one to the screen that
 * started it. initViews reads the category id and name from the launching intent's extras and
 * fills the list with a fixed set of CarTypeBean entries for category 1, 2 or 3. It then titles
 * the screen with the name and hands the list to the adapter. A tap comes back through
 * onItemClick, which packs the chosen entry into a result intent and finishes.
 */
package com.selletec.t2tdriver.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.BaseActivity;
import com.selletec.t2tdriver.adapter.SelectCarTypeAdapter;
import com.selletec.t2tdriver.bean.CarTypeBean;
import com.selletec.t2tdriver.bean.RegisterInfoBean;
import com.selletec.t2tdriver.http.AsyncUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class SelectCarTypeActivity extends BaseActivity implements AsyncUtils.AsyncCallback, SelectCarTypeAdapter.onItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ibtBack)
    ImageButton ibtBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btRight)
    TextView btRight;
    @BindView(R.id.titleRelative)
    RelativeLayout titleRelative;
    /**
     * Filled once in initViews and passed to the adapter; which entries it holds depends on
     * taxtId.
     */
    private List<CarTypeBean> list = new ArrayList<>();
    private SelectCarTypeAdapter adapter;
    /**
     * Category id taken from the launching intent; it decides which car types the list receives.
     */
    private int taxtId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_select_car_type;
    }

    @Override
    protected void setRequest() {

    }

    @Override
    protected void initViews() {

        // The launching intent must carry extras, where taxtId picks the list and taxtName the
        // title.
        Bundle bundle = getIntent().getExtras();
        taxtId = bundle.getInt("taxtId");
        String taxtName = bundle.getString("taxtName");
        // An id other than 1, 2 or 3 matches no case, so the list stays empty and the screen shows
        // no rows.
        switch (taxtId) {
            case 1:
                // The first argument differs per category for the same display name; comfort, for
                // example, is "1" in category 1, "2" in category 2 and "3" in category 3, so it
                // identifies category and type together.
                list.add(new CarTypeBean("1", getString(R.string.comfort), "1-3", "1-3"));
                list.add(new CarTypeBean("4", getString(R.string.luxury), "1-3", "1-3"));
                list.add(new CarTypeBean("5", getString(R.string.business), "1-7", "1-7"));
                list.add(new CarTypeBean("6", getString(R.string.business_luxury), "1-7", "1-7"));
                break;
            case 2:
                list.add(new CarTypeBean("2", getString(R.string.comfort), "1-3", "1-3"));
                list.add(new CarTypeBean("7", getString(R.string.business), "1-7", "1-7"));
                break;
            case 3:
                list.add(new CarTypeBean("3", getString(R.string.comfort), "1-3", "1-3"));
                list.add(new CarTypeBean("8", getString(R.string.luxury), "1-3", "1-3"));
                list.add(new CarTypeBean("9", getString(R.string.business), "1-7", "1-7"));
                list.add(new CarTypeBean("10", getString(R.string.business_luxury), "1-7", "1-7"));
                list.add(new CarTypeBean("11", getString(R.string.mini_bus), "1-16", "1-16"));
                list.add(new CarTypeBean("12", getString(R.string.bus), "1-32", "1-32"));
                list.add(new CarTypeBean("13", getString(R.string.bus_luxury), "1-50", "1-50"));
                break;
        }
        setTitle(taxtName);

        // Without a layout manager the RecyclerView lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectCarTypeAdapter(this);
        recyclerView.setAdapter(adapter);
        // The adapter gets the finished list only after the switch, so its contents are the
        // entries added above.
        adapter.changeList(list);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void success(int code, JSONObject response) {
        RegisterInfoBean registerInfoBean = new Gson().fromJson(response.toString(), RegisterInfoBean.class);

    }

    @Override
    public void fail(int type, int code, Header[] headers, Throwable e, JSONObject response) {
    }

    @Override
    public void toLoginActivity() {
    }

    @Override
    public void onItemClick(CarTypeBean bean) {
        // The intent names no component; it only carries data back to the starter's
        // onActivityResult.
        Intent intent = new Intent();
        intent.putExtra("id", bean.id);
        intent.putExtra("name", bean.name);
        // The caller reads the result under "id", "name" and "people".
        intent.putExtra("people", bean.people);
        setResult(RESULT_OK, intent);
        finish();
    }

}
