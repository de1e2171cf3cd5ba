/*
 * Shows the grab-order failure screen. newInstance stores a reason string, and initViews swaps in
 * the cancel text when that string is "cancel". For any saved language other than "China",
 * initViews also shrinks both labels. The close button forwards to an
 * OnFragmentInteractionListener that the host must set before the button is tapped. Views are
 * bound in onCreateView and released in onDestroyView.
 */
package com.selletec.t2tdriver.activity.main.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.BaseFragment;
import com.selletec.t2tdriver.tools.PreferenceUtil;

/**
 * desc  :  订单失败
 */
public class GrabOrdersFailFragment extends BaseFragment {
    @BindView(R.id.tv_time)
    TextView mTime;
    @BindView(R.id.tvFail)
    TextView tvFail;
    Unbinder unbinder;

    /**
     * Set by the host through setOnFragmentInteractionListener, and must be set before the close
     * button is tapped because onViewClicked calls it directly.
     */
    private OnFragmentInteractionListener onFragmentInteractionListener;

    public static GrabOrdersFailFragment newInstance(String cancel) {
        GrabOrdersFailFragment fragment = new GrabOrdersFailFragment();
        Bundle args = new Bundle();
        args.putString("message", cancel);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnFragmentInteractionListener(OnFragmentInteractionListener onFragmentInteractionListener) {
        this.onFragmentInteractionListener = onFragmentInteractionListener;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_grab_orders_fail;
    }

    @Override
    protected void initViews() {
        String message = getArguments().getString("message");
        // Only the exact string "cancel" changes the text; any other value, including null, keeps
        // the layout's default failure text.
        if ("cancel".equals(message)) {
            tvFail.setText(getString(R.string.grabCancel));
        }
        // Any language other than "China" sets both labels to the sp_12 dimension; getDimension
        // returns pixels, so the unit passed is COMPLEX_UNIT_PX.
        if (!PreferenceUtil.getLanguage(getActivity()).equals("China")){
            tvFail.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.sp_12));
            mTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.sp_12));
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

    @OnClick(R.id.ibtClose)
    public void onViewClicked() {
        // Delegates to the host's onBack; this fragment does not remove itself.
        onFragmentInteractionListener.onBack();
    }

    /**
     * Implemented by the host to react to the close button.
     */
    public interface OnFragmentInteractionListener {
        void onBack();
    }
}
