/*
 * Shows the day-by-day amounts of one chauffeur order and their sum. setRequest shows a loading
 * indicator and asks the server for the order detail, passing this activity as the callback.
 * success closes the indicator and parses the reply with Gson. On a failed reply it only toasts
 * the server's message; otherwise it adds one text row per dir_order entry to the layout and then
 * writes the summed total below them.
 */
package com.selletec.t2tdriver.activity.personal;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.BaseActivity;
import com.selletec.t2tdriver.bean.DirectorDetailBean;
import com.selletec.t2tdriver.http.AsyncUtils;
import com.selletec.t2tdriver.http.Request;
import com.selletec.t2tdriver.tools.OrdersTools;

import org.json.JSONObject;

/**
 * A chauffeur order's amounts: each day's order amount, overtime, overnight and other amounts, and
 * the total. The order comes from the server by "order_id".
 */
public class DirOrderAmountDetailActivity extends BaseActivity implements AsyncUtils.AsyncCallback {

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_dir_order_amount_detail;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.amountDetails));
    }

    @Override
    protected void setRequest() {
        showLoading();
        // The order id comes from the starting intent's "order_id" extra, and this activity serves
        // as both the context and the callback for the reply.
        Request.getOrderDetail(this, this, getIntentIntValue("order_id"));
    }

    @Override
    public void success(int flag, JSONObject response) {
        closeLoading();
        DirectorDetailBean bean = new Gson().fromJson(response.toString(), DirectorDetailBean.class);
        // A false code adds no rows and leaves the total text unchanged; only the server's message
        // is shown.
        if (!bean.isCode()) {
            toastShow(bean.getMsg());
            return;
        }
        LinearLayout linearLayout = findViewById(R.id.linearLayout);
        double total = 0;
        // Rows are numbered from 1 in list order; the post-increment inside the row text labels
        // the current entry and prepares the next one.
        int day = 1;
        for (DirectorDetailBean.DataBean.DirOrderBean dirOrder : bean.getData().getDir_order()) {
            TextView row = new TextView(this);
            // Each money value goes through OrdersTools.getAmount as a string for display, and the
            // overtime hours appear in parentheses before the overtime fee.
            row.setText(getString(R.string.TheFirst) + day++ + getString(R.string.day) + "\n"
                    + getString(R.string.orderAmount) + OrdersTools.getAmount(this, String.valueOf(dirOrder.getOrder_amount())) + "\n"
                    + getString(R.string.OvertimeFee) + "(" + dirOrder.getOver_time() + getString(R.string.hour) + ") "
                    + OrdersTools.getAmount(this, String.valueOf(dirOrder.getOver_time_fee())) + "\n"
                    + getString(R.string.overnightFee) + OrdersTools.getAmount(this, String.valueOf(dirOrder.getOver_night_fee())) + "\n"
                    + getString(R.string.otherAmount) + OrdersTools.getAmount(this, String.valueOf(dirOrder.getOther_amount())));
            linearLayout.addView(row);
            // The total adds all four amounts of every day. For example, days of 100+20+0+5 and
            // 100+0+30+0 give 255, which is formatted once after the loop.
            total += dirOrder.getOrder_amount() + dirOrder.getOver_time_fee() + dirOrder.getOver_night_fee() + dirOrder.getOther_amount();
        }
        TextView tvTotal = findViewById(R.id.tvTotal);
        tvTotal.setText(getString(R.string.together) + OrdersTools.getAmount(this, String.valueOf(total)));
    }
}
