/*
 * Returns the edited nickname and signature to the calling screen as the result extras user_name
 * and user_signature, then finishes. An empty nickname shows a toast and keeps the screen open,
 * while the signature is not checked.
 */
package com.zalremex.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalremex.R;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;

class NickNameSaveClickListener implements View.OnClickListener {
    final NickNameActivity activity;

    NickNameSaveClickListener(NickNameActivity nickNameActivity) {
        this.activity = nickNameActivity;
    }

    public void onClick(View v) {
        if (StringUtils.isEmptyOrNull(this.activity.edit_nick.getText().toString())) {
            ToastUtils.showLongToast(this.activity, this.activity.getString(R.string.no_nick));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("user_name", "" + this.activity.edit_nick.getText().toString());
        intent.putExtra("user_signature", "" + this.activity.edit_signature.getText().toString());
        // RESULT_OK is set before the activity finishes, so the caller receives the extras with
        // that result code.
        this.activity.setResult(Activity.RESULT_OK, intent);
        IntentUtil.finishActivity(this.activity);
    }
}
