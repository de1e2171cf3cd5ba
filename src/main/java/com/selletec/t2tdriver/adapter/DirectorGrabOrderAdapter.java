package com.selletec.t2tdriver.adapter;

import android.content.Context;

import com.selletec.t2tdriver.bean.DirectorDetailBean;

/**
 * The stops of an offered chauffeur order.
 */
public class DirectorGrabOrderAdapter extends StrokeAdapter<DirectorDetailBean.DataBean.OrderStrokeBean> {

    public DirectorGrabOrderAdapter(Context context) {
        super(context);
    }
}
