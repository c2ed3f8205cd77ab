/*
 * A month calendar grid of 6 by 7 cells under a header with previous and next arrows. init sets
 * the current year and month, then posts a task that measures the title bar, sizes the grid and,
 * on a background thread, builds the twelve month arrays of year_c (getList) before messaging the
 * handler to draw the month with ShowView. Arrow clicks move the month, rebuild the arrays only
 * when the year changes, and redraw. setArr_time marks one date and jumps to its month; clicks on
 * cells report a yyyy-MM-dd string to onCalendarItemClick.
 */
package com.zalremex.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.util.DateUtil;
import com.zalremex.util.ScreenUtil;
import com.zalremex.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CourseCalendarView extends LinearLayout {
	private ImageView img_left, img_right;
	private TextView txt_center;
	private Context context;
	private View head_view;
	/**
	 * Twelve String[42] arrays, index month - 1, all built for year_c_old.
	 */
	ArrayList list;
	int year_c, month_c;
	/**
	 * Year the arrays in list were built for; arrow clicks rebuild only when year_c differs from
	 * it.
	 */
	int year_c_old;
	public RelativeLayout relative_parent;
	private ArrayList arr_time;
	int width;
	LinearLayout view_title_calendar;
	onCalendarItemClick itemClick;
	/**
	 * Set once the grid width is measured; arrow clicks are ignored until then.
	 */
	boolean isSuccess = false;
	/**
	 * Created on the constructing thread, so handleMessage runs there; message 0 draws month_c
	 * from list, skipping the draw while list is empty.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				if (list.size() > 0) {
					if (month_c - 1 >= 0) {
						ShowView((String[]) list.get(month_c - 1),
								DateUtil.getCurrentDate());
					}
				}
			}
		};
	};
	/**
	 * Builds the month arrays off the calling thread, then asks the handler to draw.
	 */
	Runnable runnable = new Runnable() {
		public void run() {
			getList();
			handler.sendEmptyMessage(0);
		}
	};

	public CourseCalendarView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public CourseCalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public CourseCalendarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	/**
	 * Clears the grid and adds one cell per entry of days, so the 42-entry arrays fill six rows.
	 * Cell i gets id i + 1 and its text id i + 100, which the layout rules below refer to.
	 */
	final void ShowView(String[] days, String current_time) {
		relative_parent.removeAllViews();
		for (int i = 0; i < days.length; i++) {
			RelativeLayout relative = new RelativeLayout(context);
			RelativeLayout.LayoutParams relative_params = new RelativeLayout.LayoutParams(
					width / 7, width / 7);
			relative.setId(i + 1);

			TextView txt_date = new TextView(context);
			RelativeLayout.LayoutParams txt_params = new RelativeLayout.LayoutParams(
					width / 5, width / 5);
			txt_date.setGravity(Gravity.CENTER);
			txt_date.setId(i + 100);
			txt_date.setText(days[i]);
			final String select_time = getTime(days[i]);
			relative.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if (itemClick != null) {
						itemClick.onCalenItemClick(v, select_time);
					}
				}
			});
			// Blank cells have an empty select_time and keep default styling. compareDates equal
			// to today gives the day_select background, a positive result grey text, a negative
			// result black text.
			if (!TextUtils.isEmpty(select_time)) {
				if (DateUtil.compareDates(select_time, current_time) == 0) {
					txt_date.setTextColor(context.getResources().getColor(
							R.color.black_textv4));
					txt_date.setBackgroundResource(R.drawable.day_select);
				} else if (DateUtil.compareDates(select_time, current_time) > 0) {
					txt_date.setTextColor(context.getResources().getColor(
							R.color.gray_a89f9f));
				} else if (DateUtil.compareDates(select_time, current_time) < 0) {
					txt_date.setTextColor(context.getResources().getColor(
							R.color.black_textv4));
				}
			}

			txt_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			// Indexes 0, 7, ..., 35 start rows: each is placed below id i - 6, the first cell of
			// the row above. Every other cell sits right of id i, the previous cell,
			// bottom-aligned with it.
			if (i == 0 || i == 7 || i == 14 || i == 21 || i == 28 || i == 35) {
				if (i != 0) {
					relative_params.addRule(RelativeLayout.BELOW, i - 6);
				}
			} else {
				relative_params.addRule(RelativeLayout.ALIGN_BOTTOM, i);
				relative_params.addRule(RelativeLayout.RIGHT_OF, i);
			}

			// Runs after the date colouring, so the marked date's white text on day_bg overrides
			// it.
			if (arr_time != null) {
				for (int k = 0; k < arr_time.size(); k++) {
					String str_time = (String) arr_time.get(k);
					if (str_time.equals(select_time)) {
						txt_date.setTextColor(context.getResources().getColor(
								R.color.white));
						txt_date.setBackgroundResource(R.drawable.day_bg);
						break;
					}
				}
			}
			txt_date.setLayoutParams(txt_params);
			relative.setLayoutParams(relative_params);
			int padding10 = 0;
			// 不同屏幕每个格子的大小不一致
			if(width == ScreenUtil.getScreenWidth(context)){
				padding10 = width * 17 / 700;
			}else{
				padding10 = width * 12 / 700;
			}
			relative.setPadding(padding10, padding10, padding10, padding10);
			relative.addView(txt_date);
			relative_parent.addView(relative);
		}
	}

	/**
	 * Wraps at year ends: stepping back from January gives December of the previous year, and
	 * forward from December gives January of the next. The title has no zero padding, e.g.
	 * "2024-3".
	 */
	final void addOrsubtract(boolean issubtract) {
		if (issubtract) {
			if (month_c - 1 <= 0) {
				month_c = 12;
				year_c = year_c - 1;
			} else {
				month_c = month_c - 1;
			}
		} else {
			if (month_c + 1 > 12) {
				month_c = 1;
				year_c = year_c + 1;
			} else {
				month_c = month_c + 1;
			}
		}
		txt_center.setText(year_c + "-" + month_c);
	}

	/**
	 * Each month fills 42 slots: dayOfWeek leading blanks, then day numbers, then blanks. With
	 * dayOfWeek 3 and 30 days, slots 0 to 2 are empty, slot 3 is "1", slot 32 is "30", slots 33 to
	 * 41 are empty.
	 */
	final void getList() {
		list.clear();
		boolean isLeapyear = DateUtil.isLeapYear(year_c); // 检查是否为闰年
		for (int i = 1; i <= 12; i++) {
			String[] arr = new String[42];
			int daysOfMonth = DateUtil.daysInMonthFor(isLeapyear, i); // 某月的总天数
			int dayOfWeek = DateUtil.firstDayOfWeek(year_c, i); // 某月第一天为星期几
			for (int j = 0; j < arr.length; j++) {
				if (j < dayOfWeek) {
					arr[j] = "";

				} else if (j < daysOfMonth + dayOfWeek) {
					int day = j - dayOfWeek + 1; // 得到的日期
					arr[j] = "" + day;

				} else {
					arr[j] = "";

				}
			}
			list.add(arr);
		}
		year_c_old = year_c;
	}

	/**
	 * Zero-pads month and day into yyyy-MM-dd: year 2024, month 3, day "5" gives "2024-03-05". An
	 * empty cell gives "".
	 */
	private String getTime(String str) {
		String time = "";
		if (!TextUtils.isEmpty(str)) {
			if (month_c < 10) {
				if (Integer.parseInt(str) < 10) {
					time = year_c + "-0" + month_c + "-0" + str;
				} else {
					time = year_c + "-0" + month_c + "-" + str;
				}
			} else {
				if (Integer.parseInt(str) < 10) {
					time = year_c + "-" + month_c + "-0" + str;
				} else {
					time = year_c + "-" + month_c + "-" + str;
				}
			}
		}
		return time;
	}

	private void init() {
		this.setOrientation(LinearLayout.VERTICAL);
		// Screen width is a first value; the posted task replaces it with the title bar's measured
		// width.
		width = ScreenUtil.getScreenWidth(context);
		head_view = View.inflate(context,R.layout.calen_head_view, null);
		txt_center = (TextView) head_view.findViewById(R.id.txt_center);
		img_left = (ImageView) head_view.findViewById(R.id.img_left);
		img_right = (ImageView) head_view.findViewById(R.id.img_right);
		relative_parent = (RelativeLayout) head_view
				.findViewById(R.id.relative_parent);
		view_title_calendar = (LinearLayout) head_view
				.findViewById(R.id.view_title_calendar);
		// The posted task runs after layout, so by then year_c, month_c and list assigned below in
		// init are set.
		view_title_calendar.post(new Runnable() {
			public void run() {
				width = view_title_calendar.getWidth(); // 得到线性布局的宽
				isSuccess = true;
				LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) relative_parent
						.getLayoutParams();
				linearParams.width = width; // 控件的宽强制设成
				// Height of six cell rows: width 700 gives 700 - 100 = 600, i.e. six rows of 100.
				linearParams.height = width - width / 7; // 控件的高强制设成
				relative_parent.setLayoutParams(linearParams);
				// The month arrays are built only after measuring, so the first draw uses the
				// measured width.
				new Thread(runnable).start();
			}
		});
		this.addView(head_view);
		widgetListener();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",
				Locale.CHINA);
		Date date = new Date();
		String str = formatter.format(date);
		list = new ArrayList();
		year_c = Integer.parseInt(str.split("-")[0]);
		month_c = Integer.parseInt(str.split("-")[1]);
		txt_center.setText(year_c + "-" + month_c);
	}

	private void widgetListener() {
		// 上一月
		img_left.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// getList here runs on the click thread, and only when the move crossed a year.
				if (isSuccess) {
					addOrsubtract(true);
					if (year_c_old != year_c) {
						getList();
					}
					ShowView((String[]) list.get(month_c - 1),
							DateUtil.getCurrentDate());
				}
			}
		});
		// 下一月
		img_right.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (isSuccess) {
					addOrsubtract(false);
					if (year_c_old != year_c) {
						getList();
					}
					ShowView((String[]) list.get(month_c - 1),
							DateUtil.getCurrentDate());
				}
			}
		});
	}

	/**
	 * Only the month is read from the string; year_c stays as it was. A cell is marked only when
	 * its getTime value equals the whole string. Each call replaces the earlier marked date.
	 */
	public void setArr_time(String str_time) {
		if (!StringUtils.isEmptyOrNull(str_time)) {
			arr_time = new ArrayList();
			arr_time.add(str_time);
			month_c = Integer.parseInt(str_time.split("-")[1]);
			txt_center.setText(year_c + "-" + month_c);
			new Thread(runnable).start();
		}
	}

	public void setItemClick(onCalendarItemClick itemClick) {
		this.itemClick = itemClick;
	}

	/**
	 * time is "" when a blank cell is tapped.
	 */
	public interface onCalendarItemClick {
		public void onCalenItemClick(View view, String time);
	}

}
