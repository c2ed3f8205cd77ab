/*
 * Builds the feedback dialog: engineer name, star bar with a score text, comment box and submit
 * button. Arguments supply the name, whether rating is enabled, and a fixed rating shown when it
 * is not. Rating changes are copied into the score text. SubmitClickListener reads that text and
 * the comment and hands both to a FeedbackCallback. That callback comes from the constructor or
 * else from the host activity.
 */
package com.zalremex.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.ui.view.CircleImageView;

/**
 * 评论
 *
 */
@SuppressLint("ValidFragment")
public class RatingDialogFragment extends DialogFragment {
    String engineerName;
    // 评论输入框是否必填
    boolean commentRequired = true;
    /**
     * This view is looked up in the layout but given no image here.
     */
    CircleImageView avatar;
    TextView engineerNameView;
    // 文本分数
    TextView scoreText;
    // 评分条
    RatingBar ratingBar;
    // 点评标题
    TextView commentLabel;
    // 输入内容
    EditText commentInput;
    // 提交btn
    TextView submitButton;
    // 监听
    FeedbackCallback callback;
    // 是否可以点击
    boolean ratingEnabled = true;
    // 初始值
    float initialRating = 0;
    ImageView closeButton;

    @SuppressLint("ValidFragment")
    public RatingDialogFragment(FeedbackCallback callback) {
        this.callback = callback;
    }

    public RatingDialogFragment() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            engineerName = bundle.getString("tv_engineer_name");
            // Missing keys keep the defaults: rating enabled and an initial rating of 0.
            ratingEnabled = bundle.getBoolean("ratingBar", true);
            initialRating = bundle.getFloat("ratingBarValue", 0f);
        }
        // The host activity is the fallback callback only when none was passed, for example after
        // the fragment is rebuilt through the empty constructor.
        if (callback == null && getActivity() instanceof FeedbackCallback) {
            callback = (FeedbackCallback) getActivity();
        }
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_rating, null);

        // 关闭
        closeButton = (ImageView) view.findViewById(R.id.ivClose);
        closeButton.setOnClickListener(new CloseClickListener(this));
        // 工程师头像
        avatar = (CircleImageView) view.findViewById(R.id.iv_service_avatar);
        // 工程师名
        engineerNameView = (TextView) view.findViewById(R.id.tv_engineer_name);
        if (!TextUtils.isEmpty(engineerName))
            engineerNameView.setText(engineerName);

        scoreText = (TextView) view.findViewById(R.id.rb_worker_rate);
        ratingBar = (RatingBar) view.findViewById(R.id.rateBar);
        // With rating disabled, the bar becomes a read-only indicator, and both bar and text show
        // initialRating; for example, 4.0 shows "4.0". With rating enabled, the text keeps its
        // layout value until the user rates.
        if (!ratingEnabled) {
            ratingBar.setIsIndicator(true);
            scoreText.setText(String.valueOf(initialRating));
            ratingBar.setRating(initialRating);
        }
        // RatingChangeListener checks ratingEnabled, so in indicator mode rating changes leave the
        // score text alone.
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));

        commentLabel = (TextView) view.findViewById(R.id.tv_comment_label);
        // The label and the input are made visible here, whatever visibility the layout gives
        // them.
        commentLabel.setVisibility(View.VISIBLE);
        commentInput = (EditText) view.findViewById(R.id.et_comment_input);
        commentInput.setVisibility(View.VISIBLE);

        submitButton = (TextView) view.findViewById(R.id.iv_comment_submit);
        submitButton.setOnClickListener(new SubmitClickListener(this));

        dialog.setContentView(view);
        return dialog;
    }
}
