/*
 * Shows the summary of a finished order from a JSON string passed in as the "message" argument.
 * initViews parses that string with Gson into MyOrdersDetailsBean, stores the raw JSON, order id
 * and order type in fields, and fills in the amount label and header styling. ButterKnife binds
 * the views in onCreateView and releases them in onDestroyView. onViewClicked later uses the
 * stored fields either to notify the host through OnFragmentInteractionListener or to open an
 * amount detail screen, so the host must call setOnFragmentInteractionListener before the close
 * button is clicked.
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
import com.selletec.t2tdriver.activity.personal.AmountDetailActivity;
import com.selletec.t2tdriver.activity.personal.DirOrderAmountDetailActivity;
import com.selletec.t2tdriver.bean.MyOrdersDetailsBean;
import com.selletec.t2tdriver.tools.OrdersTools;
import com.google.gson.Gson;

public class OrdersFinishFragment extends BaseFragment {


    @BindView(R.id.tvAccountAmount)
    TextView tvAccountAmount;
    @BindView(R.id.ibtClose)
    ImageButton ibtClose;
    @BindView(R.id.tvSeeAmount)
    TextView tvSeeAmount;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.include_orders_finish)
    LinearLayout includeOrdersFinish;
    /**
     * Raw JSON from the arguments, kept so it can be forwarded unchanged to AmountDetailActivity.
     */
    private String message;
    /**
     * Order type from the parsed bean. The value 3 selects the blue header in initViews and the
     * DirOrderAmountDetailActivity route in onViewClicked.
     */
    private int orderType;
    Unbinder unbinder;
    private String type;
    /**
     * Sent in place of the full JSON when the detail screen for order type 3 is opened.
     */
    private int order_id;
    private OnFragmentInteractionListener onFragmentInteractionListener;

    /**
     * Stores the JSON under the "message" key that initViews reads back; fragment arguments are
     * kept when the system recreates the fragment.
     */
    public static OrdersFinishFragment newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        OrdersFinishFragment fragment = new OrdersFinishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_orders_finish;
    }

    @Override
    protected void setRequest() {
    }

    @Override
    protected void initViews() {
        message = getArguments().getString("message");
        // Gson returns null for a null or empty string, and the early return then leaves every
        // view at its layout default.
        MyOrdersDetailsBean bean = new Gson().fromJson(message, MyOrdersDetailsBean.class);
        if (bean == null) return;
        order_id = bean.getData().getOrder_id();
        orderType = bean.getData().getOrder_type();

        // Pay method 1 prefixes the total with the cash label and any other value uses the
        // accounted-for label. For example, pay method 1 with a total of 25.5 shows the cash
        // string followed by OrdersTools.getAmount applied to "25.5".
        if (bean.getData().getPay_method() == 1) {
            tvAccountAmount.setText(getString(R.string.cash) + OrdersTools.getAmount(getContext(), String.valueOf(bean.getData().getFee().getTotal_cost())));
        } else {
            tvAccountAmount.setText(getString(R.string.accountedFor) + OrdersTools.getAmount(getContext(), String.valueOf(bean.getData().getFee().getTotal_cost())));
        }

        // Only order type 3 changes the header background and turns the finish text white; other
        // types keep the layout's styling.
        if (bean.getData().getOrder_type() == 3) {
            relativeLayout.setBackgroundResource(R.drawable.bg_main_above_blue);
            tvFinish.setTextColor(getContext().getResources().getColor(R.color.white));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the view returned by the base
        // class, and keeps the Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners so the fragment keeps no views once its
        // view is destroyed.
        unbinder.unbind();
    }

    @OnClick({R.id.ibtClose, R.id.tvSeeAmount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtClose:
                onFragmentInteractionListener.onBack();
                break;
            case R.id.tvSeeAmount:
                Bundle bundle = new Bundle();
                // Any order type other than 3 passes the whole JSON to AmountDetailActivity; type
                // 3 passes only the order id to DirOrderAmountDetailActivity.
                if (orderType != 3) {
                    bundle.putString("message", message);
                    startNewAct(AmountDetailActivity.class, bundle);
                } else {
                    bundle.putInt("order_id", order_id);
                    startNewAct(DirOrderAmountDetailActivity.class, bundle);
                }
                break;
        }
    }

    public void setOnFragmentInteractionListener(OnFragmentInteractionListener onFragmentInteractionListener) {
        this.onFragmentInteractionListener = onFragmentInteractionListener;
    }

    public interface OnFragmentInteractionListener {
        void onBack();
    }
}
