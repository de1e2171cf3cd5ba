package com.selletec.t2tdriver.adapter;

import android.content.Context;

import com.selletec.t2tdriver.bean.RouteDetailBean;

/**
 * A chauffeur order's route: the departure, then each stop.
 */
public class RouteDetailsAdapter extends StrokeAdapter<RouteDetailBean.DataBean.OrderStrokeBean> {

    public RouteDetailsAdapter(Context context) {
        super(context);
    }
}
