/*
 * Submit handler of the rating dialog. It parses the score text and checks the comment when one is
 * required. It then passes the score and the trimmed comment to the callback before closing.
 */
package com.zalremex.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zalremex.util.ToastUtils;

class SubmitClickListener implements View.OnClickListener{
    final RatingDialogFragment dialog;
    SubmitClickListener(final RatingDialogFragment dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        final String rateStr = dialog.scoreText.getText().toString().trim();
        final String comment = dialog.commentInput.getText().toString().trim();
        // This parses the text that RatingChangeListener or the indicator setup wrote, such as
        // "3.5".
        float rate = Float.valueOf(rateStr);
        // 判断是否为空
        if (dialog.commentRequired && TextUtils.isEmpty(comment)) {
            ToastUtils.showToast(dialog.getActivity(), "没有填写反馈内容", Toast.LENGTH_SHORT);
        } else {
            // The cast truncates the float score, so 3.5 is sent as 3.
            dialog.callback.onSubmit((int)rate, dialog.commentInput.getText().toString().trim());
            dialog.getDialog().dismiss();
        }
    }
}
