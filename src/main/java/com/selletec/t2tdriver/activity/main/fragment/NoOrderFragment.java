/*
 * Shows a screen whose only dynamic content is one label, set to the work-state string that
 * newInstance stores under the "work" key. ButterKnife binds the label in onCreateView and
 * releases it in onDestroyView.
 */
package com.selletec.t2tdriver.activity.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.BaseFragment;

/**
 * desc  : 没有订单时
 */
public class NoOrderFragment extends BaseFragment {
    @BindView(R.id.tvWorkStatus)
    TextView tvWorkStatus;
    Unbinder unbinder;


    public static NoOrderFragment newInstance(String state) {
        NoOrderFragment fragment = new NoOrderFragment();
        Bundle args = new Bundle();
        args.putString("work", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_no_order;
    }

    @Override
    protected void initViews() {
        // The string is shown exactly as passed; a missing key gives null, which setText displays
        // as empty text.
        String work = getArguments().getString("work");
        tvWorkStatus.setText(work);
    }

    @Override
    protected void setRequest() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The base class tears down first, and the binding then clears tvWorkStatus.
        super.onDestroyView();
        unbinder.unbind();
    }
}
