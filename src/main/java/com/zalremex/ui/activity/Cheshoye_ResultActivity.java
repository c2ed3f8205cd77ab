/*
 * Runs a traffic-violation query for the CarInfo passed in the intent and shows either the
 * violation list with a summary line or a message saying why nothing is listed. initViews opens a
 * progress dialog, then initData starts WeizhangQueryThread with the car and fills in the plate
 * and city header. updateResultView closes that dialog and reads the shared response field, so
 * that field must be filled before it runs.
 */
package com.zalremex.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.ui.adapter.ResultAdapter;
import com.zalremex.ui.view.TitleView;
import com.ixvavo.api.client.WeizhangClient;
import com.ixvavo.api.client.json.CarInfo;
import com.ixvavo.api.client.json.CityInfoJson;
import com.ixvavo.api.client.json.WeizhangResponseHistoryJson;
import com.ixvavo.api.client.json.WeizhangResponseJson;
import com.zalremex.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class Cheshoye_ResultActivity extends BaseSwipeActivity {
    @Bind(R.id.titleview)
	TitleView titleview;

    @Bind(R.id.query_chepai)
	TextView queryChepai;
    @Bind(R.id.query_city)
	TextView queryCity;
    @Bind(R.id.query_info)
	LinearLayout queryInfo;
    @Bind(R.id.result_title)
	TextView resultTitle;
    @Bind(R.id.result_list)
	ListView resultList;
    @Bind(R.id.result_null)
	TextView resultNull;

	/**
	 * Starts as null; updateResultView reads it without a check, so it must be set before that
	 * method is called.
	 */
	WeizhangResponseJson response = null;
	
    /**
     * Created while the activity is constructed, so anything posted to it runs on the looper of
     * the thread that built the activity.
     */
    final Handler handler = new Handler();

    final Runnable refreshRunnable = new ResultRefreshRunnable(this);

	final void updateResultView(){
        CommonUtil.dismissProgressDialog();
		// Status 2001 is the only one that shows the list; the summary joins count, points and
		// fine, so count 3, score 6 and money 200 give 共违章3次, 计6分, 罚款 200元.
		if (response.getStatus() == 2001) {
			resultNull.setVisibility(View.GONE);
			resultTitle.setVisibility(View.VISIBLE);
			resultList.setVisibility(View.VISIBLE);
			resultTitle.setText("共违章" + response.getCount() + "次, 计" + response.getTotal_score() + "分, 罚款 " + response.getTotal_money() + "元");

			ResultAdapter adapter = new ResultAdapter(this, buildHistoryList());
			resultList.setAdapter(adapter);
		} else {
			// Each listed error status gets its own message; any other status falls through to the
			// no-records message, and in every one of these cases the title and list are hidden.
			if (response.getStatus() == 5000) {
				resultNull.setText("请求超时，请稍后重试");
			} else if (response.getStatus() == 5001) {
				resultNull.setText("交管局系统连线忙碌中，请稍后再试");
			} else if (response.getStatus() == 5002) {
				resultNull.setText("恭喜，当前城市交管局暂无您的违章记录");
			} else if (response.getStatus() == 5003) {
				resultNull.setText("数据异常，请重新查询");
			} else if (response.getStatus() == 5004) {
				resultNull.setText("系统错误，请稍后重试");
			} else if (response.getStatus() == 5005) {
				resultNull.setText("车辆查询数量超过限制");
			} else if (response.getStatus() == 5006) {
				resultNull.setText("你访问的速度过快, 请后再试");
			} else if (response.getStatus() == 5008) {
				resultNull.setText("输入的车辆信息有误，请查证后重新输入");
			} else {
				resultNull.setText("恭喜, 没有查到违章记录！");
			}
			resultTitle.setVisibility(View.GONE);
			resultList.setVisibility(View.GONE);
			resultNull.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Copies only fen, money, occur date, occur area and info from each history entry into a new
	 * object, and expects getHistorys() to be non-null whenever it is called.
	 */
	private List buildHistoryList() {

        List<WeizhangResponseHistoryJson> list = new ArrayList<WeizhangResponseHistoryJson>();
		List<WeizhangResponseHistoryJson> historys = response.getHistorys();
		for (WeizhangResponseHistoryJson p : historys) {
			WeizhangResponseHistoryJson w = new WeizhangResponseHistoryJson();
			w.setFen(p.getFen());
			w.setMoney(p.getMoney());
			w.setOccur_date(p.getOccur_date());
			w.setOccur_area(p.getOccur_area());
			w.setInfo(p.getInfo());
			list.add(w);
		}
		return list;
	}
	
	/**
	 * 启动线程，执行查询
	 */
	public void startQuery(CarInfo carInfo){
		Thread thread = new WeizhangQueryThread(this, carInfo);
		thread.start();
	}

	@Override
	protected int getLayoutId() {
		
		return R.layout.activity_cx_result;
	}

	@Override
	protected void initViews() {
		titleview.setImageBack();
		titleview.setTitle("违章查询结果");
		CommonUtil.showProgressDialog(this, getString(R.string.loading_data));

	}

	@Override
	protected void initData() {
		CarInfo carInfo = (CarInfo) getIntent().getSerializableExtra("carInfo");

		// The query thread is started before the header text is set, and carInfo and the city
		// looked up by its city_id must both be non-null for the header lines to run.
		startQuery(carInfo);
		queryChepai.setText(carInfo.getChepai_no());
		CityInfoJson city = WeizhangClient.getCity(carInfo.getCity_id());
		queryCity.setText(city.getCity_name());


	}

	@Override
	protected void initListeners() {

	}

}
