package com.selletec.t2tdriver.activity;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the main screen's fragments: inflates attachLayoutRes(); initViews() and setRequest() run
 * in onViewCreated, after the subclass has bound its views in its own onCreateView.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int attachLayoutRes();

    protected abstract void initViews();

    protected abstract void setRequest();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(attachLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setRequest();
    }

    public void startNewAct(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /** Opens the dialler with the number. */
    public void takePhone(String tel) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }
}
