/*
 * Final registration step: the user enters a phone number, a password and its confirmation, and
 * submits them to the server. The phone can arrive prefilled from the "phone" extra. Each password
 * field has a delete icon that clears it and an eye icon that switches it between masked and plain
 * text. Submit validates the inputs, then register keeps the phone and an MD5 digest and sends the
 * request, tagged 100. onResult closes the progress dialog and, on success, returns RESULT_OK and
 * moves on to LoginActivity.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.ui.view.TitleView;
import com.zalremex.ui.view.TokenDialog;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.Md5Util;
import com.zalremex.util.ToastUtils;

public class RegisterDataActivity extends BaseSwipeActivity implements View.OnClickListener, ResultListener {
    @Bind(R.id.titleview)
    TitleView titleview;

    @Bind(R.id.et_utel)
    EditText etUtel;
    @Bind(R.id.img_utel_delete)
    ImageView imgUtelDelete;
    @Bind(R.id.et_upwd)
    EditText etUpwd;
    @Bind(R.id.img_upwd_eye)
    ImageView imgUpwdEye;
    @Bind(R.id.img_upwd_delete)
    ImageView imgUpwdDelete;
    @Bind(R.id.et_upwd_ok)
    EditText etUpwdOk;
    @Bind(R.id.img_upwd_ok_eye)
    ImageView imgUpwdOkEye;
    @Bind(R.id.img_upwd_ok_delete)
    ImageView imgUpwdOkDelete;
    @Bind(R.id.register_submit)
    Button registerSubmit;

    private String phone, password;

    /**
     * Toggle state for the eye icons: while true, the next click shows the text plainly and sets
     * the flag false, and the click after that masks it again.
     */
    private boolean passwordVisible = true;
    private boolean confirmPasswordVisible = true;
    private LayoutInflater layoutInflater = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_data;
    }

    @Override
    protected void initViews() {
        layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        imgUpwdEye.setOnClickListener(this);
        imgUpwdDelete.setOnClickListener(this);
        imgUpwdOkEye.setOnClickListener(this);
        imgUpwdOkDelete.setOnClickListener(this);
        registerSubmit.setOnClickListener(this);
        titleview.setTextBack();
        etUpwd.addTextChangedListener(new PasswordTextWatcher(this));
        etUpwdOk.addTextChangedListener(new ConfirmPasswordTextWatcher(this));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("phone")) {
                etUtel.setText("" + bundle.getString("phone"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_upwd_delete:
                etUpwd.setText("");
                break;
            case R.id.img_upwd_ok_delete:
                etUpwdOk.setText("");
                break;
            case R.id.img_upwd_eye:
                if (passwordVisible) {
                    imgUpwdEye.setImageResource(R.drawable.ic_eye_disable);
                    // Changing the transformation method moves the cursor, so the selection is put
                    // back at the end of the text.
                    etUpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etUpwd.setSelection(etUpwd.getText().length());
                    passwordVisible = false;
                } else {
                    imgUpwdEye.setImageResource(R.drawable.ic_eye_enable);
                    etUpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etUpwd.setSelection(etUpwd.getText().length());
                    passwordVisible = true;
                }
                break;
            case R.id.img_upwd_ok_eye:
                if (confirmPasswordVisible) {
                    imgUpwdOkEye.setImageResource(R.drawable.ic_eye_disable);
                    etUpwdOk.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etUpwdOk.setSelection(etUpwdOk.getText().length());
                    confirmPasswordVisible = false;
                } else {
                    imgUpwdOkEye.setImageResource(R.drawable.ic_eye_enable);
                    etUpwdOk.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etUpwdOk.setSelection(etUpwdOk.getText().length());
                    confirmPasswordVisible = true;
                }
                break;
            case R.id.register_submit:
                // All three values are trimmed first, so spaces around them count neither toward
                // the 6-to-12 length limit nor in the match check.
                String utel = etUtel.getText().toString().trim();
                String upwd = etUpwd.getText().toString().trim();
                String upwdOk = etUpwdOk.getText().toString().trim();
                //手机
                if (!TextUtils.isEmpty(utel) && CommonUtil.isPlateNumberPhone(utel)) {
                    //密码
                    if (!TextUtils.isEmpty(upwd) && upwd.length() >= 6 && upwd.length() <= 12) {
                        //确认密码
                        if (!TextUtils.isEmpty(upwdOk) && upwdOk.length() >= 6 && upwdOk.length() <= 12) {
                            //两次密码一致验证
                            if (upwd.equals(upwdOk)) {
                                // Reached only when the phone passes isPlateNumberPhone and both
                                // passwords are 6 to 12 characters and equal: "abc123" typed twice
                                // registers, "abc12" gives the length toast, and "abc123" with
                                // "abc124" gives the mismatch toast.
                                register(utel, upwd);
                            } else {
                                ToastUtils.showShortToast(getString(R.string.password_no_match));
                            }
                        }
                    } else {
                        // Shown for an empty password or one outside 6 to 12 characters after
                        // trimming.
                        ToastUtils.showShortToast(getString(R.string.password_length_hint));
                    }
                } else {
                    // Shown for an empty phone or one rejected by isPlateNumberPhone; the password
                    // checks are then skipped.
                    ToastUtils.showShortToast(getString(R.string.phone_number_error));
                }
                break;
        }
    }

    private void register(String mobi, String password) {
        this.phone = mobi;
        // Keeps the digest from Md5Util in the password field.
        this.password=Md5Util.md5(password);
        // This dialog is closed by onResult or onFailure.
        CommonUtil.showProgressDialog(RegisterDataActivity.this, getString(R.string.message_register_loading));
        ApiRequest.getInstance(getApplicationContext()).register(this, mobi, password, 100);
    }


    @Override
    public void onFailure(com.a.a.c.b error, String message, int requestCode) {
        // A failed request closes the dialog and shows the default toast, whatever the request
        // code.
        CommonUtil.dismissProgressDialog();
        ToastUtils.showDefaultToast();
    }

    @Override
    public void onCode(int code) {

    }

    @Override
    public void onSuccess(ResponseData result, int requestCode) {

    }


    @Override
    public void onResult(ResponseData resultObj, int requestCode) {
        // Only one kind of request is sent from this screen, so the request code is not checked.
        CommonUtil.dismissProgressDialog();
        if (resultObj.isSuccess()) {
            ToastUtils.showShortToast(getString(R.string.register_success));
            // RESULT_OK lets a caller waiting on request code 10, such as RegisterCodeActivity,
            // close itself too; then LoginActivity is started and this screen finishes.
            setResult(RESULT_OK);
            IntentUtil.startActivityAndFinish(this, LoginActivity.class);
        } else {
            // Status "310" opens a TokenDialog whose positive button uses
            // RegisterDataExitClickListener; the server message is shown for every failure.
            if (resultObj.getStatus().equals("310")) {
                TokenDialog dialog = new TokenDialog(this);
                dialog.setOnPositiveListener(new RegisterDataExitClickListener(this, dialog));
                dialog.show();
            }
            ToastUtils.showShortToast(resultObj.getMessage());
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Same handling of request code 10 as the earlier steps: a RESULT_OK from the child is
        // passed on to this screen's caller and this screen closes.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                IntentUtil.finishActivity(this);
            }
        }
    }
}
