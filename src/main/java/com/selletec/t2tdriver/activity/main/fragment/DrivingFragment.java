/*
 * Shows the order currently being driven. newInstance stores the order JSON in the arguments, and
 * initViews parses it into a CurrentOrderBean and fills the distance, departure and destination
 * labels. The guide button passes the destination coordinates to one of two navigation helpers.
 * ButterKnife binds the views in onCreateView and clears them in onDestroyView. For that reason
 * the public setters, which the host calls to push live values, check each view for null before
 * writing.
 */
package com.selletec.t2tdriver.activity.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selletec.t2tdriver.MyApplication;
import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.BaseFragment;
import com.selletec.t2tdriver.bean.CurrentOrderBean;
import com.selletec.t2tdriver.tools.OrdersTools;
import com.selletec.t2tdriver.tools.UserInfo;
import com.google.gson.Gson;

public class DrivingFragment extends BaseFragment {
    @BindView(R.id.tvOrderType)
    TextView tvOrderType;
    @BindView(R.id.tvRemaining)
    TextView tvRemaining;
    @BindView(R.id.tvCurrentBilling)
    TextView tvCurrentBilling;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvStartPrompt)
    TextView tvStartPrompt;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.tvEndPrompt)
    TextView tvEndPrompt;
    Unbinder unbinder;
    /**
     * Kept after initViews so a later guide click can still read the destination coordinates.
     */
    private CurrentOrderBean currentOrderBean;

    /**
     * The order JSON travels in the arguments Bundle under the key "message", which initViews
     * reads back; the arguments Bundle survives the system recreating the fragment.
     */
    public static DrivingFragment newInstance(String current) {
        DrivingFragment fragment = new DrivingFragment();
        Bundle args = new Bundle();
        args.putString("message", current);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_driving;
    }

    @Override
    protected void initViews() {
        String current = getArguments().getString("message");
        // Gson maps the JSON onto CurrentOrderBean, and the chained getData().getOrder() calls
        // below need both levels present in the payload.
        currentOrderBean = new Gson().fromJson(current, CurrentOrderBean.class);
        // The numeric distance is turned into a string and passed through
        // UserInfo.decimalFormatTwo before display.
        tvRemaining.setText(UserInfo.decimalFormatTwo(String.valueOf(currentOrderBean.getData().getOrder().getDistance())));
        tvStart.setText(currentOrderBean.getData().getOrder().getDeparture_name());
        tvEnd.setText(currentOrderBean.getData().getOrder().getDestination_name());
        // The prompt labels take the departure and destination fields, while the main labels above
        // take the *_name fields.
        tvStartPrompt.setText(currentOrderBean.getData().getOrder().getDeparture());
        tvEndPrompt.setText(currentOrderBean.getData().getOrder().getDestination());
    }
	
	
	@Override
	protected void setRequest() {
	
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The base class returns the inflated layout, and binding follows so ButterKnife can find
		// the annotated views inside it.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}
	
	@OnClick(R.id.ibtGuide)
	public void onViewClicked() {
		// A flag on MyApplication picks the navigation helper; both receive the destination
		// latitude before the longitude.
		if (MyApplication.isGoogle) {
			// Coordinates go as one comma-joined string; for example, latitude 45.4 and longitude
			// 9.1 become "45.4,9.1".
			OrdersTools.sendGoogleMap(getContext(), currentOrderBean.getData().getOrder().getDes_latitude() + "," + currentOrderBean.getData().getOrder().getDes_longitude());
		} else {
			// This helper takes latitude and longitude as separate strings, made by concatenating
			// with "", plus an empty first string argument and the fixed values 0 and 2.
			OrdersTools.openGaoDeNavi(getContext(), "", currentOrderBean.getData().getOrder().getDes_latitude() + "", currentOrderBean.getData().getOrder().getDes_longitude() + "", 0, 2);
		}
	}
	
	
	/**
	 * Refreshes the fare label from outside; the null check skips the write when the view is
	 * unbound, as after onDestroyView has run unbind.
	 */
	public void setCurrentBilling(String currentBilling) {
		if (tvCurrentBilling != null)
			tvCurrentBilling.setText(currentBilling);
	}
	
	/**
	 * Overwrites the distance label that initViews set with a caller-supplied string, using the
	 * same null guard as setCurrentBilling.
	 */
	public void setFullCourse(String fullCourse) {
		if (tvRemaining != null)
			tvRemaining.setText(fullCourse);
	}
}
