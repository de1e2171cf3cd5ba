/*
 * Lets the driver attach document images and a job number, then uploads them in one request.
 * onViewClicked, given one of the ten slot views, opens the system image picker with that slot's
 * index as the request code. The picked image is previewed in the slot, and its Uri is kept under
 * the index. On submit, each kept Uri is opened again as a stream, keyed by the slot's view id
 * name. On success the success screen opens and this one closes.
 */
package com.selletec.t2tdriver.activity.login;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.BaseActivity;
import com.selletec.t2tdriver.http.AsyncUtils;
import com.selletec.t2tdriver.http.Request;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Registration, last step: the job number and the ten document images (both sides of the ID,
 * driver licence, driving licence, qualification and other work proof), uploaded together.
 */
public class RegisterFinishActivity extends BaseActivity implements AsyncUtils.AsyncCallback {
    @BindView(R.id.imgIDPositive)
    ImageView imgIDPositive;
    @BindView(R.id.imgIDNegative)
    ImageView imgIDNegative;
    @BindView(R.id.imgDriverLicensePositive)
    ImageView imgDriverLicensePositive;
    @BindView(R.id.imgDriverLicenseNegative)
    ImageView imgDriverLicenseNegative;
    @BindView(R.id.imgDrivingLicensePositive)
    ImageView imgDrivingLicensePositive;
    @BindView(R.id.imgDrivingLicenseNegative)
    ImageView imgDrivingLicenseNegative;
    @BindView(R.id.imgQualificationPositive)
    ImageView imgQualificationPositive;
    @BindView(R.id.imgQualificationNegative)
    ImageView imgQualificationNegative;
    @BindView(R.id.imgOtherWorkProofPositive)
    ImageView imgOtherWorkProofPositive;
    @BindView(R.id.imgOtherWorkProofNegative)
    ImageView imgOtherWorkProofNegative;
    @BindView(R.id.editJobNumber)
    EditText editJobNumber;
    @BindView(R.id.btSubmit)
    Button btSubmit;
    /** The request code of each slot is its index here. */
    private ImageView[] slots;
    /**
     * Maps slot index to chosen image. A later pick for the same slot replaces its Uri, and
     * LinkedHashMap keeps the order of the first pick, which is the order the streams are built
     * in.
     */
    private final Map<Integer, Uri> images = new LinkedHashMap<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_register_finish;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.uploadDocuments));
        // This order fixes each slot's request code: index 0 is imgIDPositive and index 9 is
        // imgOtherWorkProofNegative.
        slots = new ImageView[]{imgIDPositive, imgIDNegative, imgDriverLicensePositive, imgDriverLicenseNegative,
                imgDrivingLicensePositive, imgDrivingLicenseNegative, imgQualificationPositive,
                imgQualificationNegative, imgOtherWorkProofPositive, imgOtherWorkProofNegative};
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void setRequest() {
    }

    public void onViewClicked(View view) {
        // The view is compared by identity with each slot; a view that matches none of them starts
        // nothing.
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == view) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, i);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode < slots.length rejects request codes that are not slot indexes; null data or
        // a null Uri means nothing was picked.
        if (resultCode == RESULT_OK && data != null && data.getData() != null && requestCode < slots.length) {
            try {
                // The whole image is decoded for the preview. The Uri is stored only after opening
                // the stream did not throw.
                slots[requestCode].setImageBitmap(BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData())));
                images.put(requestCode, data.getData());
            } catch (FileNotFoundException e) {
                toastShow(e.getMessage());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void submit() {
        String jobNumber = editJobNumber.getText().toString().trim();
        if (jobNumber.isEmpty()) {
            toastShow(editJobNumber);
            return;
        }
        // Keys are the layout's id names, such as "imgIDPositive". Slots without a pick are left
        // out, so nothing here requires all ten images.
        Map<String, InputStream> streams = new LinkedHashMap<>();
        try {
            for (Map.Entry<Integer, Uri> image : images.entrySet()) {
                streams.put(getResources().getResourceEntryName(slots[image.getKey()].getId()),
                        getContentResolver().openInputStream(image.getValue()));
            }
        } catch (FileNotFoundException e) {
            // A single image that can no longer be opened aborts the whole submit before any
            // request is sent.
            toastShow(e.getMessage());
            return;
        }
        showLoading();
        Request.setRegisterFinish(this, jobNumber, streams, this);
    }

    @Override
    public void success(int flag, JSONObject response) {
        closeLoading();
        if (response.optBoolean("code")) {
            startNewAct(RegisterSuccessActivity.class);
            finish();
        } else {
            toastShow(response.optString("msg"));
        }
    }
}
