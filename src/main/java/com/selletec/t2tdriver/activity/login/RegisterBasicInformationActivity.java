/*
 * Collects the driver's name and a car type, then sends them; on success the document upload opens
 * and this screen closes. Each category button opens the car-type list for that category, using
 * the category id as the request code. The result sets the category and the car type together, so
 * the two always match.
 */
package com.selletec.t2tdriver.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.BaseActivity;
import com.selletec.t2tdriver.http.AsyncUtils;
import com.selletec.t2tdriver.http.Request;

import org.json.JSONObject;

/**
 * Registration, second step: the driver's name and a car type from one of the three service
 * categories (taxtId 1 taxi, 2 table-priced, 3 chauffeur).
 */
public class RegisterBasicInformationActivity extends BaseActivity implements AsyncUtils.AsyncCallback, View.OnClickListener {
    private EditText editName;
    private TextView tvCarType;
    /**
     * Taken from the request code of the last car-type choice that came back; 0 until one does.
     */
    private int taxtId;
    private String carTypeId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_register_basic_information;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.basicInformation));
        editName = findViewById(R.id.editName);
        tvCarType = findViewById(R.id.tvCarType);
        for (int id : new int[]{R.id.tvTaxi, R.id.tvTablePrice, R.id.tvDirector, R.id.btNext}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void setRequest() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTaxi:
                selectCarType(1, R.string.taxi);
                break;
            case R.id.tvTablePrice:
                selectCarType(2, R.string.tablePrice);
                break;
            case R.id.tvDirector:
                selectCarType(3, R.string.director);
                break;
            case R.id.btNext:
                String name = editName.getText().toString().trim();
                if (name.isEmpty()) {
                    toastShow(editName);
                } else if (carTypeId == null) {
                    toastShow(getString(R.string.selectCarType));
                } else {
                    showLoading();
                    Request.setBasicInformation(this, name, taxtId, carTypeId, this);
                }
                break;
        }
    }

    private void selectCarType(int id, int name) {
        Bundle bundle = new Bundle();
        bundle.putInt("taxtId", id);
        bundle.putString("taxtName", getString(name));
        // The category id doubles as the request code, which onActivityResult reads back as
        // taxtId.
        startNewAct(SelectCarTypeActivity.class, bundle, id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK is accepted, whatever the request code; a cancelled pick keeps the
        // previous choice. For example, name "Sedan" and people "4" picked from the table-priced
        // list give taxtId 2 and the label "Sedan (4" followed by the people string and ")".
        if (resultCode == RESULT_OK) {
            taxtId = requestCode;
            carTypeId = data.getStringExtra("id");
            tvCarType.setText(data.getStringExtra("name") + " (" + data.getStringExtra("people")
                    + getString(R.string.people) + ")");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void success(int flag, JSONObject response) {
        closeLoading();
        if (response.optBoolean("code")) {
            startNewAct(RegisterFinishActivity.class);
            finish();
        } else {
            toastShow(response.optString("msg"));
        }
    }
}
