/*
 * Image button that animates on touch and then runs a timed swap to an off icon and back. A press
 * scales the view up to 1.3x. The release scales it back from a size that grows with how long the
 * press lasted, fades it to half alpha, blocks further presses by clearing isClick, and calls the
 * click listener. setChangeEnd schedules runnable, which fades out, swaps to the off icon and
 * fades in, then posts runnable2, which re-enables presses and swaps back to the on icon. The
 * caller must call setChangeEnd after a click, or isClick stays false and later touches are
 * ignored.
 */
package com.zalremex.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.zalremex.R;

public class PhotoImgView extends ImageView implements View.OnTouchListener {
	/**
	 * Duration in milliseconds of every animation here. It also caps the hold time used for the
	 * release scale.
	 */
	public int animation = 300;
	/**
	 * Gates touches: it is cleared on release and set again only by runnable2.
	 */
	public boolean isClick = true;
	private onPhoteImgClickListener clickListener;
	private boolean isDown = false;
	private long down_time, up_time;

	public interface onPhoteImgClickListener {
		abstract void onClickListener();
	}

	/**
	 * Both runnables are posted through this handler, which is bound to the thread that built the
	 * view.
	 */
	Handler handler = new Handler();

	public PhotoImgView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public PhotoImgView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PhotoImgView(Context context) {
		super(context);
		init();
	}

	private void init() {
		setImageResource(R.drawable.btn_photo_on);
		setClickable(true);
		setOnTouchListener(PhotoImgView.this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN :
				if (isClick) {
					isDown = true;
					down_time = System.currentTimeMillis();
					ObjectAnimator go = new ObjectAnimator();
					go = ObjectAnimator.ofFloat(v, "scaleX", new float[]{1f, 1.3f}).setDuration(animation);
					ObjectAnimator go2 = new ObjectAnimator();
					go2 = ObjectAnimator.ofFloat(v, "scaleY", new float[]{1f, 1.3f}).setDuration(animation);
					AnimatorSet animatorSet = new AnimatorSet();
					animatorSet.play(go).with(go2);
					animatorSet.start();

				}
				break;
			case MotionEvent.ACTION_UP :
				// A release counts only after an accepted press, so an UP without a matching DOWN
				// is skipped.
				if (isClick && isDown) {
					isClick = false;
					isDown = false;
					// The hold time sets the start scale. For example, 120 ms gives 1.12. Anything
					// at or above 300 ms is capped, giving 1.3, the size the press animation ends
					// at.
					up_time = System.currentTimeMillis() - down_time;
					if (up_time >= animation) {
						up_time = animation;
					}
					ObjectAnimator go = new ObjectAnimator();
					go = ObjectAnimator.ofFloat(v, "scaleX", new float[]{1f + up_time / 1000f, 1f}).setDuration(animation);
					ObjectAnimator go2 = new ObjectAnimator();
					go2 = ObjectAnimator.ofFloat(v, "scaleY", new float[]{1f + up_time / 1000f, 1f}).setDuration(animation);
					ObjectAnimator go3 = new ObjectAnimator();
					go3 = ObjectAnimator.ofFloat(v, "alpha", new float[]{1f, 0.5f}).setDuration(animation);
					AnimatorSet animatorSet = new AnimatorSet();
					animatorSet.play(go).with(go2);
					// go3 fades alpha to 0.5 alongside the scale-down.
					animatorSet.play(go).with(go3);
					animatorSet.start();
					if (clickListener != null) {
						clickListener.onClickListener();
					}
				}
				break;

			default :
				break;
		}
		// Returning false leaves the events to the view's own click handling.
		return false;
	}

	/**
	 * The value goes to postDelayed, so it is a delay in milliseconds.
	 */
	public void setChangeEnd(int second) {
		handler.postDelayed(runnable, second);
	}

	private Runnable runnable = new Runnable() {
		public void run() {
			ObjectAnimator go = new ObjectAnimator();
			// Fades from 0.5, the alpha the release left, down to 0. The icon swaps when that
			// ends, then go2 fades back to 1.
			go = ObjectAnimator.ofFloat(PhotoImgView.this, "alpha", new float[]{0.5f, 0f}).setDuration(animation);
			ObjectAnimator go2 = new ObjectAnimator();
			go2 = ObjectAnimator.ofFloat(PhotoImgView.this, "alpha", new float[]{0f, 1f}).setDuration(animation);
			go.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator finish) {
					setImageResource(R.drawable.btn_photo_off);
				}
			});
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.play(go).before(go2);
			animatorSet.start();
			// runnable2 is posted one second after this sequence starts, not after it ends. With
			// the 300 ms default, the 600 ms sequence finishes first.
			handler.postDelayed(runnable2, 1000);
		}
	};

	Runnable runnable2 = new Runnable() {
		public void run() {
			// Presses are re-enabled as soon as this runs, before the icon swap finishes.
			isClick = true;
			ObjectAnimator go = new ObjectAnimator();
			go = ObjectAnimator.ofFloat(PhotoImgView.this, "alpha", new float[]{1f, 0f}).setDuration(animation);
			ObjectAnimator go2 = new ObjectAnimator();
			go2 = ObjectAnimator.ofFloat(PhotoImgView.this, "alpha", new float[]{0f, 1f}).setDuration(animation);
			go.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator finish) {
					setImageResource(R.drawable.btn_photo_on);
				}
			});
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.play(go).before(go2);
			animatorSet.start();
		}
	};

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
	}

	public void setClickListener(onPhoteImgClickListener clickListener) {
		this.clickListener = clickListener;
	}
}
