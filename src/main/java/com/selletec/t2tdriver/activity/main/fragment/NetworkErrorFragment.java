/*
 * Displays the static network-error layout. It reads no arguments, binds no views and makes no
 * requests, so newInstance only attaches an empty Bundle.
 */
package com.selletec.t2tdriver.activity.main.fragment;

import android.os.Bundle;

import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.BaseFragment;

/**
 * desc  : 网络错误
 */
public class NetworkErrorFragment extends BaseFragment {


    public static NetworkErrorFragment newInstance() {
        NetworkErrorFragment fragment = new NetworkErrorFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_network_error;
    }

    @Override
    protected void initViews() {
    }


    @Override
    protected void setRequest() {

    }
}
