/*
 * Screen for editing the current user's nickname and signature. initViews wires the title bar's
 * back and save controls, text watchers on both edit fields, and the clear icon, passing this
 * activity to each helper. initData then prefills the two fields from TApplication's current user.
 */
package com.zalremex.ui.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.ui.view.TitleView;
import com.zalremex.util.StringUtils;

/**
 * 修改昵称
 */
public class NickNameActivity extends BaseSwipeActivity {

    @Bind(R.id.titleview)
    TitleView titleview;
    @Bind(R.id.edit_nick)
    EditText edit_nick;
    @Bind(R.id.img_delete)
    ImageView img_delete;//编辑时的叉号
    @Bind(R.id.edit_signature)
    EditText edit_signature;
    @Bind(R.id.txt_signature_num)
    TextView txt_signature_num;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nick_name;
    }

    @Override
    protected void initViews() {
        titleview.setImageBack();
        titleview.setTitle(getString(R.string.modify_nick));
        titleview.setRightTextBtn(getString(R.string.save), new NickNameSaveClickListener(this), getResources().getColor(R.color.bule_1d));
        edit_nick.addTextChangedListener(new NickTextWatcher(this));
        edit_signature.addTextChangedListener(new SignatureTextWatcher(this));
        img_delete.setOnClickListener(new NickNameClearListener(this));
    }

    @Override
    protected void initData() {
        // A field is filled only when a current user exists and the value is neither null nor
        // empty; otherwise the field keeps what the layout gave it.
        if (TApplication.getCurrentUser() != null && !StringUtils.isEmptyOrNull(TApplication.getCurrentUser().getNicknameCipher())) {
            edit_nick.setText(TApplication.getCurrentUser().getNicknameCipher());
        }
        if (TApplication.getCurrentUser() != null && !StringUtils.isEmptyOrNull(TApplication.getCurrentUser().getSignCipher())) {
            edit_signature.setText(TApplication.getCurrentUser().getSignCipher());
        }
    }
}
