/*
 * Shows one multi-day chauffeur order as a card. initViews parses the JSON argument stored by
 * newInstance into a DirectorDetailBean.DataBean and picks orderStatus from it. It then fills the
 * date, the passenger and duration summary, the departure, a shortened stop list and the remark,
 * and shows or hides the reject button, fare and action row according to that status. The parsed
 * bean is shared with the click handlers, the stop-list listener and mHandler. For status 3 a
 * TimeThread posts message 1 every minute so that mHandler refreshes tvDate on the main thread.
 * Rejecting is passed to the listener the host sets through setOnFragmentInteractionListener.
 */
package com.selletec.t2tdriver.activity.main.director;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.BaseFragment;
import com.selletec.t2tdriver.adapter.DirectorGrabOrderAdapter;
import com.selletec.t2tdriver.bean.DirectorDetailBean;
import com.selletec.t2tdriver.tools.DateTool;
import com.selletec.t2tdriver.tools.OrdersTools;
import com.selletec.t2tdriver.tools.PreferenceUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DirectorGrabOrdersFragment extends BaseFragment {

    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvDayCount)
    TextView tvDayCount;
    @BindView(R.id.relativeLayoutBookingOrders)
    RelativeLayout relativeLayoutBookingOrders;
    @BindView(R.id.ibtClose)
    ImageButton ibtClose;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.linearLayoutImg)
    LinearLayout linearLayoutImg;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvStartPrompt)
    TextView tvStartPrompt;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private DirectorGrabOrderAdapter adapter;
    @BindView(R.id.linearLayoutSafetySeats)
    LinearLayout linearLayoutSafetySeats;

    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.linearLayoutTip)
    LinearLayout linearLayoutTip;
    @BindView(R.id.ibtGuide)
    ImageButton ibtGuide;
    @BindView(R.id.ibtPhone)
    ImageButton ibtPhone;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Copied from the bean in initViews; orderId goes to RouteDetailsActivity, and both values go
     * to onRejectOrders.
     */
    private int orderId,carType;
    /**
     * The single status that drives which controls are visible; initViews chooses it, and it stays
     * 0 if no branch there applies.
     */
    private int orderStatus;

    /**
     * Parsed order read later by mHandler and the click handlers, so those rely on initViews
     * having run first.
     */
    private DirectorDetailBean.DataBean bean;


    /**
     * initViews reads the "message" string back and parses it as DirectorDetailBean.DataBean, so
     * callers must pass that JSON.
     */
    public static DirectorGrabOrdersFragment newInstance(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        DirectorGrabOrdersFragment fragment = new DirectorGrabOrdersFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Message 1 sets tvDate to the service time since the departure of the current day's entry.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The check matters because messages can arrive after onDestroyView has
                    // unbound tvDate to null. finish_service_qty is used as an index into
                    // dir_order: with 2 days finished it reads entry 2, the third day.
                    if (tvDate != null)
                        tvDate.setText(OrdersTools.getServiceTime(getContext(), bean.getDir_order().get(bean.getFinish_service_qty()).getDeparture_time()));
                    break;
            }
        }
    };

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_director_grab_order;
    }

    @Override
    protected void initViews() {
        adapter = new DirectorGrabOrderAdapter(getContext());
        // Present only when the fragment was built through newInstance.
        String message = getArguments().getString("message");
        Log.e("message---initViews", message);
        bean = new Gson().fromJson(message, DirectorDetailBean.DataBean.class);
        orderId = bean.getOrder_id();
        carType=bean.getCar_type();
        // Status 1 is taken from the order itself. Status 13 takes the status of the current day's
        // dir_order entry. Any other status takes the first entry's status. With no dir_order
        // entries orderStatus stays 0, which matches none of the visibility branches below.
        if (bean.getStatus() == 1)
            orderStatus = bean.getStatus();
        else if(bean.getStatus() == 13)
            orderStatus = bean.getDir_order().get(bean.getFinish_service_qty()).getStatus();
        else if(bean.getDir_order()!=null&&bean.getDir_order().size()>0){
            orderStatus = bean.getDir_order().get(0).getStatus();
        }
        Log.d("GrabOrders","orderStatus="+orderStatus);
        // With finished days the date line names the next day, so finish_service_qty 2 gives
        // TheFirst + "3" + DayService. Status 10 swaps the suffix for the not-started text.
        if (bean.getFinish_service_qty() != 0) {
            tvDate.setText(getString(R.string.TheFirst)
                    + (bean.getFinish_service_qty() + 1)
                    + getString(R.string.DayService));
            if (orderStatus==10) {
                tvDate.setText(getString(R.string.TheFirst)
                        + (bean.getFinish_service_qty() + 1)
                        + getString(R.string.DaysHaveNotStarted));
            }
        } else {
            // With no finished days the appointment time is shown instead, formatted by the saved
            // language: day first for Italy, year first for China, month first otherwise.
            String language = PreferenceUtil.getLanguage(getContext());
            if (language.equals("Italy")) {
                tvDate.setText(DateTool.getTimeTimestamp(bean.getAppoint_time(), "dd/MM/yyyy HH:mm"));
            } else if (language.equals("China")) {
                tvDate.setText(DateTool.getTimeTimestamp(bean.getAppoint_time(), "yyyy/MM/dd HH:mm"));
            } else {
                tvDate.setText(DateTool.getTimeTimestamp(bean.getAppoint_time(), "MM/dd/yyyy HH:mm"));
            }
        }

        // For example, 4 passengers gives "(4" + people + "/" + the service-quantity text + ")".
        tvDayCount.setText("(" + bean.getPassengers_num()
                + getString(R.string.people) + "/"
                + OrdersTools.getServiceQty(getContext(), bean.getService_qty(), bean.getTime_unit()) + ")"
        );
        tvStart.setText(bean.getDeparture_name());
        tvStartPrompt.setText(bean.getDeparture());
        // With more than two stops only the first two are listed, plus a name-only "view all" row.
        // Five stops therefore give three rows.
        if (bean.getOrder_stroke().size() > 2) {
            List<DirectorDetailBean.DataBean.OrderStrokeBean> list = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                list.add(bean.getOrder_stroke().get(i));
            }
            DirectorDetailBean.DataBean.OrderStrokeBean orderStrokeBean = new DirectorDetailBean.DataBean.OrderStrokeBean();
            orderStrokeBean.setName(getString(R.string.viewAll));
            list.add(orderStrokeBean);
            adapter.changeList(list);
        } else {
            // Here the "view all" row is appended to the bean's own stop list, so two stops become
            // three rows and the bean itself is changed.
            DirectorDetailBean.DataBean.OrderStrokeBean orderStrokeBean = new DirectorDetailBean.DataBean.OrderStrokeBean();
            orderStrokeBean.setName(getString(R.string.viewAll));
            bean.getOrder_stroke().add(orderStrokeBean);
            adapter.changeList(bean.getOrder_stroke());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Any row opens the route screen. The coordinates are sent as strings built by
        // concatenation, and RouteDetailsActivity reads them back as strings.
        adapter.setOnItemListenerListener(new DirectorGrabOrderAdapter.OnItemListener() {
            @Override
            public void onItemClick() {
                Bundle bundle = new Bundle();
                bundle.putInt("orderId", orderId);
                bundle.putString("departure_name", bean.getDeparture_name());
                bundle.putString("departure", bean.getDeparture());
                bundle.putString("lat", bean.getDep_latitude() + "");
                bundle.putString("lon", bean.getDep_longitude() + "");
                startNewAct(RouteDetailsActivity.class, bundle);
            }
        });
        // The remark panel is made visible only for a non-empty remark; otherwise it keeps its
        // layout visibility.
        if (!bean.getRemark().equals("")) {
            linearLayoutSafetySeats.setVisibility(View.VISIBLE);
            tvRemark.setText(bean.getRemark());
        }
        // Statuses 1, 5, 10 and 11 show the fare and the reject button, and status 11 then hides
        // the reject button again.
        if (orderStatus == 1 || orderStatus == 5 || orderStatus == 10 || orderStatus == 11) {
            ibtClose.setVisibility(View.VISIBLE);
            linearLayoutTip.setVisibility(View.VISIBLE);
            tvTip.setText(OrdersTools.getAmount(getContext(), String.valueOf(bean.getOrder_amount())));

            if (orderStatus == 11) {
                ibtClose.setVisibility(View.GONE);
            }
        }
        // Statuses 2, 3 and 12 show linearLayout and never offer rejecting.
        if (orderStatus == 3 || orderStatus == 12 || orderStatus == 2) {
            linearLayout.setVisibility(View.VISIBLE);
            ibtClose.setVisibility(View.GONE);
        }
        // Status 3 starts the minute ticker. Until its first tick after 60 seconds, tvDate shows
        // hours of service when time_unit is 1, or the day number otherwise.
        if (orderStatus == 3) {
            ibtClose.setVisibility(View.GONE);
            new TimeThread().start();

            if (bean.getTime_unit() == 1) {
                tvDate.setText(getString(R.string.service) + bean.getService_qty() + getString(R.string.hour));
            } else
                tvDate.setText(getString(R.string.TheFirst)
                        + (bean.getFinish_service_qty() + 1)
                        + getString(R.string.DayService));


        } else {
            // Other statuses drop any queued refresh message.
            mHandler.removeMessages(1);
        }
    }

    /**
     * No network request is made; everything shown comes from the argument JSON.
     */
    @Override
    protected void setRequest() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view comes from the base class, and the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Loops without end, sleeping 60 seconds before each message 1. An interruption is only
     * printed and the loop goes on.
     */
    public class TimeThread extends Thread {
        public void run() {
            super.run();
            do {
                try {
                    Thread.sleep(60000);
                    Message msg = new Message();
                    msg.what = 1;  //消息(一个整型值)
                    mHandler.sendMessage(msg);// send a msg to mHandler every 60 seconds
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the view fields; removing message 1 discards a refresh already queued.
        unbinder.unbind();
        mHandler.removeMessages(1);
    }

    /**
     * ibtClose hands orderId and carType to the host listener, and a null listener there throws.
     * ibtGuide sends the same extras as the stop-list click.
     */
    @OnClick({R.id.ibtClose, R.id.ibtGuide, R.id.ibtPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtClose:
                onFragmentInteractionListener.onRejectOrders(orderId,carType);
                break;
            case R.id.ibtGuide:
                Bundle bundle = new Bundle();
                bundle.putInt("orderId", orderId);
                bundle.putString("departure_name", bean.getDeparture_name());
                bundle.putString("departure", bean.getDeparture());
                bundle.putString("lat", bean.getDep_latitude() + "");
                bundle.putString("lon", bean.getDep_longitude() + "");
                startNewAct(RouteDetailsActivity.class, bundle);
                break;
            case R.id.ibtPhone:
                // The stored number gets a leading plus, so tel 12345 is dialed as +12345.
                takePhone("+" +bean.getUser().getTel());

                break;
        }
    }

    private OnFragmentInteractionListener onFragmentInteractionListener;

    public void setOnFragmentInteractionListener(OnFragmentInteractionListener onFragmentInteractionListener) {
        this.onFragmentInteractionListener = onFragmentInteractionListener;
    }



    /**
     * Implemented by the host to handle a reject for the given order and car type.
     */
    public interface OnFragmentInteractionListener {
        void onRejectOrders ( int orderId,int carType);

    }
}
