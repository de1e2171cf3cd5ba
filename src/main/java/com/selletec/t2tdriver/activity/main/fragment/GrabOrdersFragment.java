/*
 * Presents a pushed order offer to the driver. newInstance stores the push JSON, and initViews
 * parses it into a PushOrderBean and makes either the ordinary panel or the booking panel visible,
 * depending on the appointment time field. Both branches set the same departure and destination
 * texts, each writes the distance to its own panel's label, and each shows the tip row only for a
 * non-zero tip. The order id and car type are kept from the parse so the close button can report a
 * rejection through OnFragmentInteractionListener. Views are bound in onCreateView and released in
 * onDestroyView.
 */
package com.selletec.t2tdriver.activity.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.BaseFragment;
import com.selletec.t2tdriver.bean.PushOrderBean;
import com.selletec.t2tdriver.tools.DateTool;
import com.selletec.t2tdriver.tools.OrdersTools;
import com.selletec.t2tdriver.tools.PreferenceUtil;
import com.selletec.t2tdriver.tools.UserInfo;
import com.google.gson.Gson;

/**
 * desc  :  抢单fragment
 */
public class GrabOrdersFragment extends BaseFragment {
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvBookFullCourse)
    TextView tvBookFullCourse;
    @BindView(R.id.relativeLayoutBookingOrders)
    RelativeLayout relativeLayoutBookingOrders;
    @BindView(R.id.tvFullCourse)
    TextView tvFullCourse;
    @BindView(R.id.relativeLayoutOrdinaryOrders)
    RelativeLayout relativeLayoutOrdinaryOrders;
    @BindView(R.id.ibtClose)
    ImageButton ibtClose;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvStartPrompt)
    TextView tvStartPrompt;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.tvEndPrompt)
    TextView tvEndPrompt;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.linearLayoutTip)
    LinearLayout linearLayoutTip;
    @BindView(R.id.linearLayoutImg)
    LinearLayout linearLayoutImg;
    Unbinder unbinder;


    /**
     * Host callback, which must be set before the close button is tapped because onViewClicked
     * calls it without a check.
     */
    private OnFragmentInteractionListener onFragmentInteractionListener;

    /**
     * The push JSON travels in the arguments under "message", the same key the other order
     * fragments here use.
     */
    public static GrabOrdersFragment newInstance(String push) {
        GrabOrdersFragment fragment = new GrabOrdersFragment();
        Bundle args = new Bundle();
        args.putString("message", push);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_grab_orders;
    }

    @Override
    protected void initViews() {
        String mes = getArguments().getString("message");
        // Parsed locally, so only orderId and carType outlive initViews.
        PushOrderBean pushOrderBean = new Gson().fromJson(mes, PushOrderBean.class);
        orderId = pushOrderBean.getOrder_id();
        carType = pushOrderBean.getCar_type();
        // 普通抢单
        if (pushOrderBean.getAppoint_time().equals("0")) {
            relativeLayoutOrdinaryOrders.setVisibility(View.VISIBLE);
            tvStart.setText(pushOrderBean.getDeparture_name());
            tvEnd.setText(pushOrderBean.getDestination_name());
            tvStartPrompt.setText(pushOrderBean.getDeparture());
            tvEndPrompt.setText(pushOrderBean.getDestination());
            // Ordinary orders show the distance in tvFullCourse, while the booking branch writes
            // the same value to tvBookFullCourse.
            tvFullCourse.setText(UserInfo.decimalFormatTwo(String.valueOf(pushOrderBean.getOrder_distance())));
            // The tip row keeps its layout visibility unless the tip is non-zero; for example, 0
            // leaves it unchanged, and 5 shows it with the amount formatted by
            // OrdersTools.getAmount.
            if (pushOrderBean.getTip_fee() != 0) {
                linearLayoutTip.setVisibility(View.VISIBLE);
                tvTip.setText(OrdersTools.getAmount(getContext(), String.valueOf(pushOrderBean.getTip_fee())));
            }
        } else {
            // 预约抢单
            relativeLayoutBookingOrders.setVisibility(View.VISIBLE);
            // The date pattern follows the saved language: "China" gives year, month, day with
            // Chinese markers, "Italy" gives day/month/year, and any other value gives
            // month/day/year.
            String language = PreferenceUtil.getLanguage(getActivity());
            String time;
            // 中文状态下
            if (language.equals("China")) {
                time = DateTool.getTimeTimestamp(pushOrderBean.getAppoint_time(), "yyyy年MM月dd日 HH:mm");
            } else // 意大利状态下
            if ("Italy".equals(language)) {
                time = DateTool.getTimeTimestamp(pushOrderBean.getAppoint_time(), "dd/MM/yyyy HH:mm");
                // 其他语言状态下
            } else {
                time = DateTool.getTimeTimestamp(pushOrderBean.getAppoint_time(), "MM/dd/yyyy HH:mm");
            }

            // tvDate is written only in this booking branch, so ordinary orders leave it as
            // inflated.
            tvDate.setText(time);
            tvStart.setText(pushOrderBean.getDeparture_name());
            tvEnd.setText(pushOrderBean.getDestination_name());
            tvStartPrompt.setText(pushOrderBean.getDeparture());
            tvEndPrompt.setText(pushOrderBean.getDestination());
            tvBookFullCourse.setText(UserInfo.decimalFormatTwo(String.valueOf(pushOrderBean.getOrder_distance())));
            if (pushOrderBean.getTip_fee() != 0) {
                linearLayoutTip.setVisibility(View.VISIBLE);
                tvTip.setText(OrdersTools.getAmount(getContext(), String.valueOf(pushOrderBean.getTip_fee())));
            }
        }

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
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Filled from the push in initViews and read on close; they hold Java's default 0 until
     * initViews runs.
     */
    private int orderId;
    private int carType;

    /**
     * Closing rejects the offer: the stored order id and car type go to the host, which handles
     * the rejection.
     */
    @OnClick(R.id.ibtClose)
    public void onViewClicked() {
        onFragmentInteractionListener.onRejectOrders(orderId, carType);
    }

    public void setOnFragmentInteractionListener(OnFragmentInteractionListener onFragmentInteractionListener) {
        this.onFragmentInteractionListener = onFragmentInteractionListener;
    }


    /**
     * Implemented by the host to act on a rejected offer, receiving the ids parsed from the push.
     */
    public interface OnFragmentInteractionListener {
        void onRejectOrders(int orderId, int carType);
    }

}
