/*
 * Lists the area codes from the app's string array and returns the tapped one to the screen that
 * started this one for a result.
 */
package com.selletec.t2tdriver.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.BaseActivity;

/**
 * Area-code picker: a tap returns RESULT_OK with the code under "AREA_CODE", e.g. "+39".
 */
public class LoginCodeActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_login_code;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.areaCode));
        final String[] codes = getResources().getStringArray(R.array.area_codes);
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, codes));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same array the adapter shows, so the code returned is
                // the label that was tapped. Leaving with back sets no result, so the caller gets
                // RESULT_CANCELED and keeps its code.
                setResult(RESULT_OK, new Intent().putExtra("AREA_CODE", codes[position]));
                finish();
            }
        });
    }

    @Override
    protected void setRequest() {
    }
}
