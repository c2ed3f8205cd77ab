/*
 * A camera screen view inflates one layout, keeps public references to its child views, and lets
 * outside code switch icons, panels and overlays on them. Each constructor calls init, which finds
 * the children and sizes them for the current orientation. In landscape, a tap on relative_front
 * toggles either the live controls or the playback controls, picked by the stored playerflag
 * preference. A 3 second auto-hide runnable is posted on handler and works with
 * is_relative_bottom_dismiss, so setRelative_bottom does not bring back a bar the user or the
 * timer has hidden. The public Runnable fields are meant to be posted by callers; the guojin and
 * pianyi ones flip static state shared by every instance.
 */
package com.zalremex.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.ScreenUtil;
import com.zalremex.util.ViewAnimUtil;
import com.zennora.icamera.SurfaceView;

/**
 * All child views come from R.layout.activity_video_current, added as this view's only child at
 * the end of init.
 */
public class VideoCurrentView extends RelativeLayout{
	
	private View view;
	Context context;
	public RelativeLayout relative_front;
	/**
	 * This is com.zennora.icamera.SurfaceView, not android.view.SurfaceView.
	 */
	public SurfaceView mSurfaceView;
	public RelativeLayout relative_bottom,playback_bottom,playback_top_view;
	public LinearLayout linear_night,linear_left,linear_right;
	public TextView txt_normal,txt_night;
	public ImageView img_playback_top_backbtn,img_playback_state,img_playback_back,img_playback_forward,img_playback_last,img_playback_next,
	txt_add_labei,txt_minus_labei,video_current_txt_video,loading_statu_bg;
	//left
	public ImageView img_left_red,img_left_yellow,img_left_pianyi,img_left_chaosu,img_left_guojin,img_pullwindow;
	public PhotoImgView photoImgView;
	public ImageView videoImgView;
	public TextView txt_video_time;
	public ImageView img_video_ing,img_night_sight,img_glare_shield,img_condition_warning,img_penetrating_fog,img_yuyin,img_fangdou,img_adas;
	private ImageView img_tf;
	
	public VideoCurrentView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public VideoCurrentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}
	
	public VideoCurrentView(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	/**
	 * Copy of the stored playerflag preference, read again on every landscape tap; 0 selects the
	 * live controls, any other value the playback controls.
	 */
	public int playerFlag = 0;
	
	private void init(){
		// Inflated with a null parent, so no parent layout params are applied at inflation; the
		// tree is attached by addView at the end of init.
		view = LayoutInflater.from(context).inflate(R.layout.activity_video_current, null);
		relative_front = (RelativeLayout) view.findViewById(R.id.relative_front);
		mSurfaceView = (SurfaceView) view.findViewById(R.id.mSurfaceView);
		relative_bottom = (RelativeLayout) view.findViewById(R.id.relative_bottom);
		playback_bottom = (RelativeLayout) view.findViewById(R.id.playback_bottom);
		playback_top_view = (RelativeLayout) view.findViewById(R.id.playback_top_view);
		
		linear_night = (LinearLayout) view.findViewById(R.id.linear_night);
		linear_left = (LinearLayout) view.findViewById(R.id.linear_left);
		linear_right = (LinearLayout) view.findViewById(R.id.linear_right);
		
		txt_normal = (TextView) view.findViewById(R.id.txt_normal);
		txt_night = (TextView) view.findViewById(R.id.txt_night);
		
		img_playback_top_backbtn = (ImageView) view.findViewById(R.id.img_playback_top_backbtn);
		img_playback_state = (ImageView)view.findViewById(R.id.img_playback_state);
		img_playback_back = (ImageView)view.findViewById(R.id.img_playback_back);
		img_playback_forward = (ImageView)view.findViewById(R.id.img_playback_forward);
		img_playback_last = (ImageView)view.findViewById(R.id.img_playback_last);
		img_playback_next = (ImageView)view.findViewById(R.id.img_playback_next);
		txt_add_labei = (ImageView)view.findViewById(R.id.txt_add_labei);
		txt_minus_labei = (ImageView)view.findViewById(R.id.txt_minus_labei);
		video_current_txt_video = (ImageView)view.findViewById(R.id.video_current_txt_video);
		loading_statu_bg = (ImageView)view.findViewById(R.id.loading_statu_bg);
		img_left_red = (ImageView)view.findViewById(R.id.img_left_red);
		img_left_yellow = (ImageView)view.findViewById(R.id.img_left_yellow);
		img_left_pianyi = (ImageView)view.findViewById(R.id.img_left_pianyi);
		img_left_chaosu = (ImageView)view.findViewById(R.id.img_left_chaosu);
		img_left_guojin = (ImageView)view.findViewById(R.id.img_left_guojin);
		img_pullwindow = (ImageView)view.findViewById(R.id.video_current_img_pullwindow);
		
		photoImgView = (PhotoImgView) view.findViewById(R.id.listurl);
		videoImgView = (ImageView) view.findViewById(R.id.video_current_cb_video);
		txt_video_time = (TextView) view.findViewById(R.id.txt_video_time);
		img_video_ing = (ImageView) view.findViewById(R.id.img_video_ing);
		img_night_sight = (ImageView) view.findViewById(R.id.video_current_img_night_show);
		img_glare_shield = (ImageView) view.findViewById(R.id.video_current_img_dazzle_show);
		img_condition_warning = (ImageView) view.findViewById(R.id.video_current_img_highway_show);
		img_penetrating_fog = (ImageView) view.findViewById(R.id.video_current_img_fog_show);
		img_yuyin = (ImageView) view.findViewById(R.id.video_current_img_yuyin_show);
		img_tf = (ImageView) view.findViewById(R.id.img_tf);
		img_fangdou = (ImageView) view.findViewById(R.id.video_current_img_fangdou_show);
		img_adas = (ImageView) view.findViewById(R.id.video_current_img_adas_show);
		
		mSurfaceView.setBackgroundColor(Color.TRANSPARENT);
		
		// Only the landscape and portrait cases size anything; any other orientation value leaves
		// the layout's own sizes in place.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			land();
			// Width of each side strip beside a centred 4:3 surface. For a 1920x1080 screen:
			// 1080/3*4 = 1440, then (1920-1440)/2 = 240. Dividing before multiplying truncates, so
			// a height of 1000 gives 333*4 = 1332, not 1333.
			int half_margin = (ScreenUtil.getScreenWidth(TApplication.context)-ScreenUtil.getScreenHeight(TApplication.context)/3*4)/2;
			// The cast to RelativeLayout.LayoutParams needs linear_left and linear_right to sit
			// directly inside a RelativeLayout in the inflated layout.
			LayoutParams linearParams = (LayoutParams)linear_left.getLayoutParams();
			linearParams.width = half_margin;
			linear_left.setLayoutParams(linearParams);
			LayoutParams linearParams2 = (LayoutParams)linear_right.getLayoutParams();
			linearParams2.width = half_margin;
			linear_right.setLayoutParams(linearParams2);
		}else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
			port();
		}
		
		this.addView(view);
	}
	
	/**
	 * Created with no Looper argument, so it posts to the looper of the thread that builds the
	 * view. All the runnables below change views, so that must be the UI thread.
	 */
	public Handler handler = new Handler();
	/**
	 * is_relative_bottom_dismiss is true once the live bar has been hidden by a tap or by the
	 * auto-hide runnable, and false once a tap shows it again. setRelative_bottom reads it.
	 */
	public boolean is_palyback_view_dismiss = false,is_relative_bottom_dismiss = false;
	private void land(){
		setmSurfaceViewCenter();
		
		// A missing preference reads as 0, so a first launch starts in live mode.
		playerFlag = PrefsUtil.getInt(context.getString(R.string.playerflag), 0);
		if(playerFlag==0){
			// Removing before posting keeps at most one pending auto-hide and restarts the 3
			// second countdown.
			handler.removeCallbacks(runnable);
			handler.postDelayed(runnable, 3000);
		}
		if(playerFlag==0){
			relative_bottom.setVisibility(View.VISIBLE);
			playback_bottom.setVisibility(View.GONE);
			playback_top_view.setVisibility(View.GONE);
			
			linear_right.setVisibility(View.VISIBLE);
			linear_left.setVisibility(View.VISIBLE);
			
		}else{
			relative_bottom.setVisibility(View.GONE);
			playback_bottom.setVisibility(View.VISIBLE);
			playback_top_view.setVisibility(View.VISIBLE);
			
			linear_right.setVisibility(View.GONE);
			linear_left.setVisibility(View.GONE);
		}
		
		// The listener is set only on the landscape path, so in portrait a tap on relative_front
		// does nothing here.
		relative_front.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playerFlag = PrefsUtil.getInt(context.getString(R.string.playerflag), 0);
				if(playerFlag==0){
					
					// Each tap in live mode pushes the auto-hide back another 3 seconds.
					handler.removeCallbacks(runnable);
					handler.postDelayed(runnable, 3000);
					
					playback_top_view.setVisibility(View.GONE);
					playback_bottom.setVisibility(View.GONE);
					// The night panel comes first. If it is showing, the tap hides only that panel
					// and leaves relative_bottom and its dismiss flag unchanged.
					if(linear_night.isShown()){
						ViewAnimUtil.hideView(linear_night);
					}else{
						if(relative_bottom.isShown()){
							ViewAnimUtil.hideView(relative_bottom);
							is_relative_bottom_dismiss = true;
						}else{
							ViewAnimUtil.showView(relative_bottom);
							is_relative_bottom_dismiss = false;
						}
					}
				}else{
					// In playback mode the top and bottom panels move together. Their state is
					// keyed on the top view alone, so a bottom panel changed from elsewhere can
					// fall out of step.
					relative_bottom.setVisibility(View.GONE);
					if(playback_top_view.isShown()){
						ViewAnimUtil.hideTopView(playback_top_view);
						ViewAnimUtil.hideView(playback_bottom);
						is_palyback_view_dismiss = true;
					}else{
						ViewAnimUtil.showTopView(playback_top_view);
						ViewAnimUtil.showView(playback_bottom);
						is_palyback_view_dismiss = false;
					}
				}
				
				
			}
		});
	}
	
	/**
	 * Portrait uses the full screen width and a fixed 225dp height. The cast needs
	 * relative_front's parent to be a LinearLayout. In landscape, setmSurfaceViewCenter replaces
	 * these params with RelativeLayout ones.
	 */
	private void port(){
		int w,h;
		w = ScreenUtil.getScreenWidth(context);
		h  = ScreenUtil.dip2px(context, 225.0F);
		android.widget.LinearLayout.LayoutParams margin = (android.widget.LinearLayout.LayoutParams) relative_front.getLayoutParams();
		margin.width = w;
		margin.height = h;
		relative_front.setLayoutParams(margin);
	}
	
	/**
	 * Order matters here. isAdas sets the icon and the login-gated visibility, then isYuyin picks
	 * the voice icon. ishideAdas runs last and overrides visibility: the group is shown only while
	 * TApplication.isExiting is true.
	 */
	public void InitAdasView(){
		isAdas(TApplication.isLoggedIn);
		isYuyin(PrefsUtil.getBoolean(TApplication.context.getString(R.string.is_yuyin), true));
		if(TApplication.isExiting){
			ishideAdas(false);
		}else{
			ishideAdas(true);
		}
	}
	
	/**
	 * INVISIBLE rather than GONE keeps the space these icons take, so the other icons do not shift
	 * when they hide.
	 */
	public void isAdas(boolean flag){
		if(img_adas!=null){
			if(flag){
				img_adas.setImageResource(R.drawable.adas_adas_select);
				
				if(img_yuyin!=null)
					img_yuyin.setVisibility(View.VISIBLE);
				if(img_left_guojin!=null)
					img_left_guojin.setVisibility(View.VISIBLE);
				if(img_left_pianyi!=null)
					img_left_pianyi.setVisibility(View.VISIBLE);
			}else{
				img_adas.setImageResource(R.drawable.adas_adas);
				
				if(img_yuyin!=null)
					img_yuyin.setVisibility(View.INVISIBLE);
				if(img_left_guojin!=null)
					img_left_guojin.setVisibility(View.INVISIBLE);
				if(img_left_pianyi!=null)
					img_left_pianyi.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	/**
	 * This setter and the ones after it follow the same pattern: true sets the _select drawable
	 * and false the plain one. If the view was not found in the layout, the call does nothing.
	 */
	public void isGlare_shield(boolean flag){
		if(img_glare_shield!=null){
			if(flag){
				img_glare_shield.setImageResource(R.drawable.adas_shadingsun_select);
			}else{
				img_glare_shield.setImageResource(R.drawable.adas_shadingsun);
			}
		}
	}
	
	public void isCondition_warning(boolean flag){
		if(img_condition_warning!=null){
			if(flag){
				img_condition_warning.setImageResource(R.drawable.adas_binwarning_select);
			}else{
				img_condition_warning.setImageResource(R.drawable.adas_binwarning);
			}
		}
	}
	
	public void isPenetrating_fog(boolean flag){
		if(img_penetrating_fog!=null){
			if(flag){
				img_penetrating_fog.setImageResource(R.drawable.adas_breakfog_select);
			}else{
				img_penetrating_fog.setImageResource(R.drawable.adas_breakfog);
			}
		}
	}
	
	public void isFangdou(boolean flag){
		if(img_fangdou!=null){
			if(flag){
				img_fangdou.setImageResource(R.drawable.adas_fangdou_select);
			}else{
				img_fangdou.setImageResource(R.drawable.adas_fangdou);
			}
		}
	}
	
	public void isLeftRed(boolean flag){
	}
	
	public void isLeftYellow(boolean flag){
	}
	
	public void isLeftPianyi(boolean flag){
	}
	
	public void isLeftChaosu(boolean flag){
	}
	
	public void isLeftGuojin(boolean flag){
	}
	
	public void isZhineng(boolean flag){
	}
	
	public void isYuyin(boolean flag){
		if(img_yuyin!=null){
			if(flag){
				img_yuyin.setImageResource(R.drawable.yuyin_xuanzhong);
			}else{
				img_yuyin.setImageResource(R.drawable.yuyin_jintiao);
			}
		}
	}
	
	public void isNight_sight(boolean flag){
		if(img_night_sight!=null){
			if(flag){
				img_night_sight.setImageResource(R.drawable.adas_night_vision_select);
			}else{
				img_night_sight.setImageResource(R.drawable.adas_night_vision);
			}
		}
	}
	
	public void isTF(boolean flag){
		if(img_tf!=null){
			if(flag){
				img_tf.setImageResource(R.drawable.tf_kaiqi);
			}else{
				img_tf.setImageResource(R.drawable.tf_guanbi);
			}
		}
	}
	
	public void isVideo(boolean flag){
		if(img_video_ing!=null){
			if(flag){
				img_video_ing.setImageResource(R.drawable.adas_start_task);
			}else{
				img_video_ing.setImageResource(R.drawable.adas_against_task);
			}
		}
	}
	
	/**
	 * true hides all four icons. false always shows img_adas, but shows img_yuyin, img_left_guojin
	 * and img_left_pianyi only when TApplication.isLoggedIn is true.
	 */
	public void ishideAdas(boolean flag){
		if(flag){
			if(img_adas!=null)img_adas.setVisibility(View.INVISIBLE);
			if(img_yuyin!=null)img_yuyin.setVisibility(View.INVISIBLE);
			if(img_left_guojin!=null)img_left_guojin.setVisibility(View.INVISIBLE);
			if(img_left_pianyi!=null)img_left_pianyi.setVisibility(View.INVISIBLE);
		}else{
			if(img_adas!=null)img_adas.setVisibility(View.VISIBLE);
			if(img_yuyin!=null){
				if(TApplication.isLoggedIn){
					img_yuyin.setVisibility(View.VISIBLE);
				}else{
					img_yuyin.setVisibility(View.INVISIBLE);
				}
			}
			if(img_left_guojin!=null){
				if(TApplication.isLoggedIn){
					img_left_guojin.setVisibility(View.VISIBLE);
				}else{
					img_left_guojin.setVisibility(View.INVISIBLE);
				}
			}
			if(img_left_pianyi!=null){
				if(TApplication.isLoggedIn){
					img_left_pianyi.setVisibility(View.VISIBLE);
				}else{
					img_left_pianyi.setVisibility(View.INVISIBLE);
				}
			}
		}
	}
	
	/**
	 * Clearing the dismiss flag lets a later setRelative_bottom show the live bar again once
	 * playback ends.
	 */
	public void setPlayback(){
		if(relative_bottom!=null&&playback_bottom!=null&&playback_top_view!=null){
			is_relative_bottom_dismiss = false;
			
			relative_bottom.setVisibility(View.GONE);
			linear_right.setVisibility(View.GONE);
			linear_left.setVisibility(View.GONE);
			
			relative_bottom.setVisibility(View.GONE);
			playback_bottom.setVisibility(View.VISIBLE);
			playback_top_view.setVisibility(View.VISIBLE);
			
		}
	}
	
	/**
	 * If the live bar was dismissed, the call changes nothing, so playback panels stay as they are
	 * until a tap or setPlayback resets the flag.
	 */
	public void setRelative_bottom(){
		if(!is_relative_bottom_dismiss){
			if(relative_bottom!=null&&playback_bottom!=null&&playback_top_view!=null){
				relative_bottom.setVisibility(View.VISIBLE);
				linear_right.setVisibility(View.VISIBLE);
				linear_left.setVisibility(View.VISIBLE);
				
				playback_bottom.setVisibility(View.GONE);
				playback_top_view.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * relative_front is given the full screen size, and the surface gets the screen height with a
	 * 4:3 width, centred. A 1080 px height gives a width of 1080/3*4 = 1440. This is public, so it
	 * also works after init if called again, for example after a rotation.
	 */
	public void setmSurfaceViewCenter(){
		int h,w;
		h = ScreenUtil.getScreenHeight(TApplication.context);
		w = ScreenUtil.getScreenWidth(TApplication.context);
		relative_front.setLayoutParams(new RelativeLayout.LayoutParams(w,h));
		
		RelativeLayout.LayoutParams margin = (RelativeLayout.LayoutParams) mSurfaceView.getLayoutParams();
		margin.height = h;
		margin.width = h/3*4;
		margin.addRule(RelativeLayout.CENTER_HORIZONTAL);
		mSurfaceView.setLayoutParams(margin);
	}
	
	/**
	 * The auto-hide task posted from land and from each live-mode tap. It marks the bar dismissed
	 * even when nothing was showing, which keeps setRelative_bottom from reopening it.
	 */
	public Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			if(linear_night.isShown()){
				ViewAnimUtil.hideView(linear_night);
			}
			if(relative_bottom.isShown()){
				ViewAnimUtil.hideView(relative_bottom);
			}
			is_relative_bottom_dismiss = true;
		}
	};
	
	/**
	 * Static, so every instance of this view shares one blink phase for each icon.
	 */
	public static boolean guojin_state = false,pianyi_state = false;
	
	/**
	 * Each run swaps img_left_guojin to the other of two drawables and flips guojin_state. It does
	 * not repost itself, so a blinking effect needs a caller to post it again and again.
	 */
	public Runnable runnable_guojin = new Runnable() {
		
		@Override
		public void run() {
			if(img_left_guojin!=null){
				if(guojin_state){
					img_left_guojin.setImageResource(R.drawable.adas_ldws_ss);
					guojin_state = false;
				}else{
					img_left_guojin.setImageResource(R.drawable.adas_ldws_sztz);
					guojin_state = true;
				}
			}
		}
	};
	AnimationDrawable guojin_animation;
	/**
	 * Expects the current drawable to be an AnimationDrawable at the time it runs. It stops that
	 * animation and then sets the plain drawable back. guojin_state is left as it was, so the next
	 * toggle may start on either image.
	 */
	public Runnable runnable_guojin_stop = new Runnable() {
		
		@Override
		public void run() {
			if(img_left_guojin!=null){
				
				guojin_animation = (AnimationDrawable)img_left_guojin.getDrawable();
				guojin_animation.stop();
				
				img_left_guojin.setImageResource(R.drawable.adas_ldws_ss);
			}
		}
	};
	
	/**
	 * Same two-state toggle as runnable_guojin, for img_left_pianyi, using pianyi_state.
	 */
	public Runnable runnable_pianyi = new Runnable() {
		
		@Override
		public void run() {
			if(img_left_pianyi!=null){
				if(pianyi_state){
					img_left_pianyi.setImageResource(R.drawable.adas_ldws_left_turn);
					pianyi_state = false;
				}else{
					img_left_pianyi.setImageResource(R.drawable.adas_ldws_left_turn_sztz);
					pianyi_state = true;
				}
			}
		}
	};
	AnimationDrawable pianyi_animation;
	/**
	 * Same stop-and-reset as runnable_guojin_stop, for img_left_pianyi. pianyi_state is not reset.
	 */
	public Runnable runnable_pianyi_stop = new Runnable() {
		
		@Override
		public void run() {
			if(img_left_pianyi!=null){
				pianyi_animation = (AnimationDrawable)img_left_pianyi.getDrawable();
				pianyi_animation.stop();
				
				img_left_pianyi.setImageResource(R.drawable.adas_ldws_left_turn);
			}
		}
	};
	
	/**
	 * Wraps ishideAdas(false) so the show can be posted or delayed through handler. The login
	 * rules inside ishideAdas still apply.
	 */
	public Runnable runnable_show_adas = new Runnable() {
		
		@Override
		public void run() {
			ishideAdas(false);
		}
	};
	
	/**
	 * Posted counterpart that hides all four icons.
	 */
	public Runnable runnable_hide_adas = new Runnable() {
		
		@Override
		public void run() {
			ishideAdas(true);
		}
	};
	
}
