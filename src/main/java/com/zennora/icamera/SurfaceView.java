/*
 * Draws each camera frame onto a transparent surface and, once the shared ADAS engine exists, runs
 * the frame through it and overlays the results. SetBitmap is the entry point. It locks the
 * surface and paints the frame, greyscale when TApplication.isUploadEnabled is set, then calls
 * adasInit to create the static ADASInterface if it does not exist yet. It passes the frame as a
 * Mat with the current speed to processFrame and hands the 256-slot result to Draw, which paints
 * onto a fresh bitmap laid over the frame. Calibration state reaches the static jiaozhun_state
 * through a callback, and alerts go out as empty messages to the handler from setHandler, which
 * must be set before AI is created.
 */
package com.zennora.icamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.ui.activity.MainActivity;
import com.zalremex.ui.fragment.CarBodyguardFragment;
import com.zalremex.util.Logger;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.ScreenUtil;
import com.fenrino.adas.ADASInterface;
import com.fenrino.adas.CalibrationCallback;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

public class SurfaceView extends android.view.SurfaceView implements SurfaceHolder.Callback
{
	/**
	 * The native libraries load once, when the class is first used, before any ADASInterface or
	 * OpenCV call that needs them.
	 */
	static
	{
		System.loadLibrary("openal");
		System.loadLibrary("icamera");
		System.loadLibrary("opencv_java");
	}

	private SurfaceHolder m_holder = null;
	String tag = "hdsadas";
	private Canvas m_canvas = null;
	private Paint m_paint = null;
	/**
	 * Built while the view still has zero size, so it stays empty until surfaceChanged sets the
	 * real surface size.
	 */
	private Rect rect = null;
	/**
	 * Cleared after the first processFrame result, so that outcome is saved to prefs only once per
	 * view instance.
	 */
	private boolean need_print_shouquan = false;

	private String str_juli;
	private String str_speed;
	private String str_danwei;
	private int speedtextsize;

	/**
	 * These are the frame coordinates the engine reports in; Draw scales by bitmap size over them,
	 * so a 1280-wide bitmap gives scale_w 2.0.
	 */
	public final static int PreviewWidth = 640;
	public final static int PreviewHeight = 480;

	public final static int SOUND_OFF = 0;
	public final static int SOUND_ON = 1;

	private Handler surfacehandler;
	private Context context;

	/**
	 * Static, so it outlives the view; it is written from the calibration callback of the shared
	 * AI and read by Draw each frame.
	 */
	public static int jiaozhun_state = -1; // -1 未校准，0 初步校准，1 校准完成
	public static ADASInterface AI = null;
	public static Mat RgbMat = null;

	public SurfaceView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		m_holder = getHolder();
		m_holder.addCallback(this);
		m_paint = new Paint();
		m_paint.setColor(0xff0000ff);
		m_paint.setAntiAlias(true);
		// With a transparent format, areas that are not painted show whatever lies behind the
		// surface.
		m_holder.setFormat(PixelFormat.TRANSPARENT);
		rect = new Rect(0, 0, getWidth(), getHeight());
		str_juli = context.getString(R.string.juli);
		str_speed = context.getString(R.string.song);
		str_danwei = context.getString(R.string.mi);
		need_print_shouquan = true;
		speedtextsize = ScreenUtil.dip2px(context, 16.0f);
		this.context = context;
		surfacehandler = null;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		// SetBitmap locks and draws into this rect, so it must follow the surface size.
		rect.set(0, 0, width, height);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
	}

	public void Stop()
	{
	}

	/**
	 * Called on every SetBitmap but returns at once when AI exists, so the engine is built and
	 * configured only once per process. While TApplication.isExiting is false it only logs and AI
	 * stays null, so SetBitmap shows raw frames only.
	 */
	private void adasInit()
	{
		if (AI != null)
			return;
		if (TApplication.isExiting)
		{
			AI = new ADASInterface(PreviewHeight, PreviewWidth, getContext());
			TApplication.savePref("hdsadas", "SurfaceView.AI init ok");
			AI.setSpeedLimit(1);
			AI.setLaneMode(ADASInterface.initialMode);
			AI.setVehicleMode(ADASInterface.initialMode);
			AI.setSensitiveLevel(1);
			// Auto-calibration is turned on only while isAppInForeground is false; Draw switches
			// it off and sets that flag once jiaozhun_state reaches 1.
			if (!TApplication.isAppInForeground)
			{
				AI.setAutoCalibrate(true);
			}
			AI.setCalibCallback(new CalibrationCallback()
			{
				@Override
				public void calibCallback(int state)
				{
					jiaozhun_state = state;
				}
			});
			// The preference defaults to true, so detect mode is 1 unless the setting was switched
			// off.
			boolean has_ld = PrefsUtil.getBoolean(TApplication.context.getString(R.string.frontcarjiance), true);
			if (has_ld)
			{
				AI.setDetectMode(1);
			}
			else
			{
				AI.setDetectMode(0);
			}
			// surfacehandler must already be set here, or this call throws.
			surfacehandler.sendEmptyMessage(2503);

		}
		else
		{
			Logger.logInfo("hdsadas", "no has_licence");
		}

	}

	/**
	 * Saves the first 25 output values as one comma-separated line, but only while
	 * TApplication.isCrashing is true; output must hold at least 25 values.
	 */
	private void printOutput(double[] output)
	{
		StringBuilder strbuffer = new StringBuilder();
		strbuffer.append("output[0 -" + (25 - 1) + "]:");
		if (TApplication.isCrashing)
		{
			for (int i = 0; i < (25); i++)
			{
				strbuffer.append(output[i]);
				strbuffer.append(",");
			}
			TApplication.savePref("hdsadas", strbuffer.toString());
		}
	}

	/**
	 * Paints into bitmap in place and changes output. Slots 0-4 and 5-9 hold the left and right
	 * lane as x1, y1, x2, y2 and a warning flag, and slots from 10 hold targets in groups of five.
	 */
	public void Draw(Bitmap bitmap, double[] output, int keyindex, boolean has_licence)
	{
		Paint paint = new Paint();
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		float scale_w = (float) w / PreviewWidth;
		float scale_h = (float) h / PreviewHeight;

		Canvas canvas = new Canvas(bitmap);
		paint.setStrokeWidth(10.0f);
		paint.setStyle(Paint.Style.FILL);
		/* 车道线坐标写死为固定值 */
		output[0] = 196;
		output[1] = 350;
		output[2] = 54;
		output[3] = 480;
		output[5] = 442;
		output[6] = 350;
		output[7] = 586;
		output[8] = 480;

		// The last two checks keep the divisions below away from zero. With the fixed values both
		// lanes span y 350 to 480, so the band is drawn whenever speed is positive.
		if (MainActivity.currentSpeed > 0 && output[0] != 0.0 && output[5] != 0.0 && output[8] != output[6] && output[3] != output[1])
		{
			/* 计算左右车道线的斜率，确定直线方程 */
			double deltaYleft = output[3] - output[1]; // y3-y1
			double deltaYright = output[8] - output[6]; // y8-y6
			// k is the change in x per unit of y, so x at any y is x_top + k*(y - y_top); here
			// left k = -142/130 ≈ -1.09 and right k = 144/130 ≈ 1.11.
			double left_k = (output[2] - output[0]) / deltaYleft;
			double right_k = (output[7] - output[5]) / deltaYright;
			/* 对齐左右车道线的上下端点 */
			if (output[1] > output[6])
			{
				output[0] = output[0] + left_k * (output[6] - output[1]);
				output[1] = output[6];
			}
			else if (output[1] < output[6])
			{
				output[5] = output[5] + right_k * (output[1] - output[6]);
				output[6] = output[1];
			}
			if (output[3] < output[8])
			{
				output[2] = output[2] + left_k * (output[8] - output[3]);
				output[3] = output[8];
			}
			else if (output[3] > output[8])
			{
				output[7] = output[7] + right_k * (output[3] - output[8]);
				output[8] = output[3];
			}
			/* 自上而下分为 11 段，画 4 个渐变色块，x 由左右车道线的直线方程求得 */
			double delta_left = (output[3] - output[1]) / (12 - 1);
			double delta_right = (output[8] - output[6]) / (12 - 1);
			double left_right_points[] = new double[8];
			/* 0,1,2,3 是左边上下两点的 x 和 y，4,5,6,7 是右边上下两点的 x 和 y */
			int alpha_begin = 60;
			Paint paintTest = new Paint();
			paintTest.setStyle(Paint.Style.FILL);
			// Block j starts at segment 3j and spans two, ending at y 480 for j = 3. Alpha rises
			// 60, 115, 170, 225, so blocks grow more opaque toward the bottom. The points go left
			// top, left bottom, right bottom, right top so the quad does not cross itself.
			for (int j = 0; j < 4; j++)
			{
				paintTest.setARGB(alpha_begin, 4, 209, 81); // 确定透明度
				Path twoPointPath = new Path();
				/* 每个色块占 2 段，色块之间隔 1 段 */
				left_right_points[1] = output[1] + j * delta_left * 3;
				left_right_points[0] = left_k * (left_right_points[1] - output[1]) + output[0];
				left_right_points[3] = left_right_points[1] + delta_left * 2;
				left_right_points[2] = left_k * (left_right_points[3] - output[1]) + output[0];
				left_right_points[5] = output[6] + j * delta_right * 3;
				left_right_points[4] = right_k * (left_right_points[5] - output[6]) + output[5];
				left_right_points[7] = left_right_points[5] + delta_right * 2;
				left_right_points[6] = right_k * (left_right_points[7] - output[6]) + output[5];

				twoPointPath.moveTo((float) left_right_points[0] * scale_w, (float) left_right_points[1] * scale_h);
				twoPointPath.lineTo((float) left_right_points[2] * scale_w, (float) left_right_points[3] * scale_h);
				twoPointPath.lineTo((float) left_right_points[6] * scale_w, (float) left_right_points[7] * scale_h);
				twoPointPath.lineTo((float) left_right_points[4] * scale_w, (float) left_right_points[5] * scale_h);
				twoPointPath.close();

				canvas.drawPath(twoPointPath, paintTest);
				alpha_begin = alpha_begin + 55;
			}
		}

		// 左右车道线
		paint.setStrokeWidth(9.0f);
		// Slots 0 and 5 are the lane x starts, and 0 means no line. On a flagged lane the alert
		// runs only while recordThread is null, and message 2504 is sent only in landscape.
		for (int i = 0; i < 2; i++)
		{
			if (output[i * 5] != 0.0)
			{
				if (output[i * 5 + 4] == 1.0)
				{
					paint.setColor(Color.RED);
					Logger.logInfo("hdsadas", "车道偏离预警");
					if (CarBodyguardFragment.recordThread == null)
					{
						if (CarBodyguardFragment.landscape) // 横屏时才提示
						{
							surfacehandler.sendEmptyMessage(2504);
						}

						TApplication.savePref("hdsadas", "启动偏移动画");
						printOutput(output);
					}
				}
				else
				{
					paint.setColor(Color.GREEN);
				}
				float p0 = (float) output[i * 5] * scale_w;
				float p1 = (float) output[i * 5 + 1] * scale_h;
				float p2 = (float) output[i * 5 + 2] * scale_w;
				float p3 = (float) output[i * 5 + 3] * scale_h;
				canvas.drawLine(p0, p1, p2, p3, paint);
			}
		}
		// This local Rect hides the field and is used only to measure text.
		Rect rect = new Rect();
		String s_speed = str_speed + (int) MainActivity.currentSpeed + str_danwei;
		paint.setColor(Color.GREEN);
		paint.setTextSize(speedtextsize);
		paint.getTextBounds(s_speed, 0, s_speed.length(), rect);
		// has_licence is false when processFrame returned 0, which skips the speed and calibration
		// text but still draws lanes and targets.
		if (has_licence)
		{
			canvas.drawText(s_speed, canvas.getWidth() - rect.width() - 30, canvas.getHeight() - 20, paint);
			if (!TApplication.isAppInForeground)
			{
				// This branch sets isAppInForeground, so the switch-off and message 2507 happen
				// only once.
				if (jiaozhun_state == 1)
				{
					AI.setAutoCalibrate(false);
					TApplication.isAppInForeground = true;
					surfacehandler.sendEmptyMessage(2507);
				}
				else
				{
					if (jiaozhun_state == -1)
					{
						canvas.drawText("未校准状态", canvas.getWidth() - rect.width() - 30, canvas.getHeight() - 60, paint);
						paint.setStrokeWidth(5.0f);
						paint.setColor(Color.GREEN);
						// Crosshair arms reach an eighth of the size each way; on 640x480 the
						// horizontal runs x 240-400 at y 240 and the vertical y 180-300.
						canvas.drawLine((w / 2 - w / 8), (h / 2), (w / 2 + w / 8), h / 2, paint);
						canvas.drawLine(w / 2, (h / 2 - h / 8), w / 2, (h / 2 + h / 8), paint);
					}
					else if (jiaozhun_state == 0)
					{
						canvas.drawText("初步校准状态", canvas.getWidth() - rect.width() - 30, canvas.getHeight() - 60, paint);
					}
				}
			}
		}
		paint.setStrokeWidth(7.0f);
		paint.setStyle(Paint.Style.STROKE);
		// For example, at 90 speed judge is 20, so a target closer than 20 is drawn red.
		double judge = 10.0; // 危险距离判断，车速越快越远
		if (MainActivity.currentSpeed > 100)
		{
			judge = 30.0;
		}
		else if (MainActivity.currentSpeed > 80)
		{
			judge = 20.0;
		}
		else if (MainActivity.currentSpeed > 50)
		{
			judge = 15.0;
		}

		// 前车，每个目标占 5 个数：x, y, 大小, 距离, 预警标志
		for (int i = 10; i < 200; i += 5)
		{
			if (output[i] == 0.0)
			{
				continue;
			}
			if (MainActivity.currentSpeed > 0 && output[i + 3] < judge)
			{
				paint.setColor(Color.RED);
			}
			else
			{
				paint.setColor(Color.GREEN);
			}

			float p0 = (float) output[i] * scale_w; // 左 x
			// Slot i+2 is one size for both axes, scaled per axis, so on a non-4:3 bitmap the box
			// is a rectangle and diameter takes its longer side.
			float p1 = (float) output[i + 2] * scale_w + p0; // 右 x
			float p2 = (float) output[i + 1] * scale_h; // 上 y
			float p3 = (float) output[i + 2] * scale_h + p2; // 下 y

			double radio = Math.max(5.0, (0.3 * output[i + 2]));

			String s_di = (int) output[i + 3] + "m";
			paint.setStyle(Paint.Style.STROKE);
			float c_x = (p1 + p0) / 2;
			float c_y = (p3 + p2) / 2;
			float diameter = p1 - p0;
			if (!(diameter > p3 - p2))
			{
				diameter = p3 - p2;
			}
			// The dashed circle sits 15 px inside the solid one; the effect is cleared first so
			// the outer circle is drawn solid.
			paint.setPathEffect(new DashPathEffect(new float[] { 10, 30, 50, 50 }, 1));
			canvas.drawCircle(c_x, c_y, diameter / 2 - 15, paint);
			paint.setPathEffect(null);
			canvas.drawCircle(c_x, c_y, diameter / 2, paint);
			paint.setStyle(Paint.Style.FILL);

			// Text is a quarter of the box width and centred on the circle by its measured bounds.
			paint.setTextSize((p1 - p0) / 4);
			paint.getTextBounds(s_di, 0, s_di.length(), rect);

			canvas.drawText(s_di, c_x - rect.width() / 2, rect.height() / 2 + c_y, paint);

			/* 前车过近预警 */
			if (output[i + 4] == 1 && MainActivity.currentSpeed > 0 && CarBodyguardFragment.checkThread == null)
			{
				if (CarBodyguardFragment.landscape)
				{
					surfacehandler.sendEmptyMessage(2501);
				}
				TApplication.savePref("hdsadas", "启动过近动画");
				printOutput(output);
			}

		}

	}

	public void setHandler(Handler handler)
	{
		surfacehandler = handler;
	}

	public void SetBitmap(Bitmap image)
	{
		// A null image is ignored. If lockCanvas returns null the frame is dropped without
		// posting, so every successful lock reaches unlockCanvasAndPost.
		if (image != null)
		{
			m_canvas = m_holder.lockCanvas(rect);
			if (m_canvas == null)
			{
				return;
			}
			// A new Paint each frame drops the grey filter as soon as isUploadEnabled turns false.
			m_paint = new Paint();
			if (TApplication.isUploadEnabled)
			{
				ColorMatrix cm = new ColorMatrix();
				cm.setSaturation(0);// 饱和度为 0，灰度显示
				ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(cm);
				m_paint.setColorFilter(cmcf);
			}

			m_canvas.drawBitmap(image, null, rect, m_paint);
			adasInit();
			// Without AI, a login or with playback active, only the raw frame is posted.
			if ((AI != null) && TApplication.isLoggedIn && (!CarBodyguardFragment.inPlayback))
			{

				Utils.bitmapToMat(image, RgbMat); // bitmap 转 Mat
				double output[] = new double[256];
				double speed = MainActivity.currentSpeed;

				// A new ARGB_8888 bitmap starts fully transparent, so only Draw's marks cover the
				// frame; at 1280x720 the scales are 2.0 and 1.5.
				Bitmap resbmp = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
				int error = AI.processFrame(RgbMat, speed, output);
				boolean has_ld = false;
				// A return of 0 leaves has_ld false, which Draw uses to skip the speed and
				// calibration text.
				if (error == 0)
				{
					Logger.logInfo(tag, "授权码错误");
					if (need_print_shouquan)
					{
						need_print_shouquan = false;
						TApplication.savePref(tag, "授权码错误");
					}
				}
				else
				{
					if (need_print_shouquan)
					{
						need_print_shouquan = false;
						TApplication.savePref(tag, "授权码成功");
					}
					has_ld = true;
				}

				Draw(resbmp, output, -1, has_ld);
				m_canvas.drawBitmap(resbmp, null, rect, m_paint);
			}
			if (m_holder != null)
				m_holder.unlockCanvasAndPost(m_canvas);

		}
	}

}
