/*
 * Collects the city, plate, frame number and engine number for a violation query and opens
 * Cheshoye_ResultActivity with them in a CarInfo. initListeners starts WeizhangIntentService.
 * Picking a city through Cheshoye_ProvinceListActivity returns a city_id to onActivityResult, and
 * loadInputConfig uses it to show, hide and length-limit the frame and engine rows. The query
 * button builds the CarInfo, and validateCarInfo checks it against the same city's config before
 * the result screen starts.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zalremex.AppConfig;
import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.ui.view.KeyboardProvinceView;
import com.zalremex.ui.view.TitleView;
import com.zalremex.util.ToastUtils;
import com.ixvavo.api.client.WeizhangClient;
import com.ixvavo.api.client.WeizhangIntentService;
import com.ixvavo.api.client.json.CarInfo;
import com.ixvavo.api.client.json.CityInfoJson;
import com.ixvavo.api.client.json.InputConfigJson;

public class CheshoyeActivity extends BaseSwipeActivity implements
        View.OnClickListener {
    @Bind(R.id.titleview)
    TitleView titleview;

    @Bind(R.id.cx_city)
    TextView cxCity;

    // 车牌所属地
    @Bind(R.id.chepai_sz)
    TextView chepaiSz;
    // 车牌号
    @Bind(R.id.chepai_number)
    EditText chepaiNumber;

    @Bind(R.id.btn_cpsz)
    RelativeLayout btnCpsz;

    @Bind(R.id.chejia_number)
    EditText chejiaNumber;
    @Bind(R.id.ico_chejia)
    ImageView icoChejia;
    @Bind(R.id.rowChejia)
    LinearLayout rowChejia;

    @Bind(R.id.engine_number)
    EditText engineNumber;
    @Bind(R.id.ico_engine)
    ImageView icoEngine;
    @Bind(R.id.rowEngine)
    LinearLayout rowEngine;

    @Bind(R.id.cx_form)
    LinearLayout cxForm;

    @Bind(R.id.btn_query)
    Button btnQuery;

    @Bind(R.id.pop_xsz)
    FrameLayout popXSZ;

    @Bind(R.id.provinceKeyboard)
    KeyboardProvinceView provinceKeyboard;

    @Bind(R.id.provinceKeyboardView)
    RelativeLayout provinceKeyboardView;

    /**
     * This is the plate prefix shown until another one is picked; the query joins whatever prefix
     * is showing with the typed number.
     */
    private String defaultProvince = "粤";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cx;
    }

    @Override
    protected void initViews() {
        titleview.setImageBack();
        titleview.setTitle("违章查询");

        cxCity.setOnClickListener(this);
        chepaiSz.setOnClickListener(this);
        icoChejia.setOnClickListener(this);
        icoEngine.setOnClickListener(this);

        btnQuery.setOnClickListener(this);

        chepaiSz.setText(this.defaultProvince);

        popXSZ.setOnTouchListener(new CheshoyeTouchListener(this));

        provinceKeyboard.setOnKeyboardListener(new CheshoyeKeyboardListener(this));

    }

    @Override
    protected void initData() {

    }

    /**
     * 通过车辆所在地，取到不同的输入框的的hint和限制字数
     *
     * @param cityid 车辆城市id
     */
    private void loadInputConfig(int cityid) {
        // A null config leaves the label and the rows untouched. Each length from the config works
        // the same way: 0 hides the row, -1 removes the limit and asks for the full number, and a
        // positive n limits input to n characters with a hint for the last n. For example,
        // classLen 6 gives a six-character filter and the hint asking for the last 6 frame
        // characters.
        InputConfigJson configJson = WeizhangClient.getInputConfig(cityid);
        if (configJson != null) {
            CityInfoJson city = WeizhangClient.getCity(cityid);
            this.cxCity.setText(city.getCity_name());
            // Storing the id as the label's tag lets the query read it back with no further
            // lookup.
            this.cxCity.setTag(cityid);

            int engineLen = configJson.getEngineno();
            int classLen = configJson.getClassno();

            View chejiaView = this.findViewById(R.id.row_chejia);
            View engineView = this.findViewById(R.id.row_engine);

            if (classLen == 0) {
                chejiaView.setVisibility(View.GONE);
            } else {
                chejiaView.setVisibility(View.VISIBLE);

                applyLengthFilter(this.chejiaNumber, classLen);
                if (classLen == -1) {
                    this.chejiaNumber.setHint("请输入完整车架号");
                } else if (classLen > 0) {
                    this.chejiaNumber.setHint("请输入车架号后" + classLen + "位");
                }
            }

            if (engineLen == 0) {
                engineView.setVisibility(View.GONE);
            } else {
                engineView.setVisibility(View.VISIBLE);

                applyLengthFilter(this.engineNumber, engineLen);
                if (engineLen == -1) {
                    // hint 已经提示了要求输入完整发动机号
                    this.engineNumber.setHint("请输入完整车发动机号");
                } else if (engineLen > 0) {
                    this.engineNumber.setHint("请输入发动机后" + engineLen + "位");
                }
            }
        }
    }

    @Override
    protected void initListeners() {
        // Passes AppConfig.protocolVersion as "appId" and AppConfig.apiKey as "appKey" to the
        // service.
        Intent intent = new Intent(this, WeizhangIntentService.class);
        intent.putExtra("appId", AppConfig.protocolVersion);
        intent.putExtra("appKey", AppConfig.apiKey);
        this.startService(intent);

    }

    private void applyLengthFilter(EditText edBox, int lenCount) {
        // Any non-positive count, including -1, clears every filter instead of keeping an earlier
        // limit. Picking a second city must not inherit the first city's length.
        if (lenCount > 0) {
            edBox.setFilters(new InputFilter[]{new InputFilter.LengthFilter(lenCount)});
        } else {
            edBox.setFilters(new InputFilter[]{});
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.cx_city:
                intent = new Intent();
                intent.setClass(this, Cheshoye_ProvinceListActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.chepai_sz:
                provinceKeyboardView.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_cpsz:
                provinceKeyboardView.setVisibility(View.VISIBLE);
                break;
            case R.id.ico_chejia:
                popXSZ.setVisibility(View.VISIBLE);
                break;
            case R.id.ico_engine:
                popXSZ.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_query:
                CarInfo carInfo = new CarInfo();
                // The plate put into CarInfo is prefix plus typed number. For example, a
                // one-character prefix and six typed characters make the seven characters
                // validateCarInfo requires.
                String provinceOKWords = chepaiSz.getText().toString().trim();
                String cpnumber = chepaiNumber.getText().toString().trim();

                String cityName = "";
                String cityId = "";

                if (cxCity.getText() != null && !cxCity.getText().equals("")) {
                    cityName = cxCity.getText().toString().trim();
                }

                // The city id comes only from the tag set by loadInputConfig. With no city chosen
                // the tag is null and setCity_id is skipped.
                if (cxCity.getTag() != null && !cxCity.getTag().equals("")) {
                    cityId = cxCity.getTag().toString().trim();
                    carInfo.setCity_id(Integer.parseInt(cityId));
                }

                String chejia_no = chejiaNumber.getText().toString().trim();
                String engine_no = engineNumber.getText().toString().trim();

                intent = new Intent();

                carInfo.setChejia_no(chejia_no);
                carInfo.setChepai_no(provinceOKWords + cpnumber);
                carInfo.setEngine_no(engine_no);

                Bundle bundle = new Bundle();

                bundle.putSerializable("carInfo", carInfo);
                intent.putExtras(bundle);

                // The intent is always built, but the result screen starts only on true; the
                // failing checks show their own toast.
                if (validateCarInfo(carInfo)) {
                    intent.setClass(this, Cheshoye_ResultActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure: a city is chosen, the plate is
     * exactly seven characters, and then, for a positive city id, the frame, engine and register
     * numbers are checked against that city's config. A positive length n requires exactly n
     * characters, a negative one requires at least one, and 0 skips the field. For example,
     * enginLen 6 with engine_no "12345" fails with the last-6 message. A negative city id with a
     * valid plate returns false without a toast.
     */
    private boolean validateCarInfo(CarInfo carInfo) {
        if (carInfo.getCity_id() == 0) {
            ToastUtils.showShortToast("请选择查询地");
        } else if (carInfo.getChepai_no().length() != 7) {
            ToastUtils.showShortToast("您输入的车牌号有误");
        } else if (carInfo.getCity_id() > 0) {
            final int cid = carInfo.getCity_id();
            // Fetches the config by the same id that loadInputConfig used, so the rules match the
            // rows the user saw.
            InputConfigJson configJson = WeizhangClient.getInputConfig(cid);

            int enginLen = configJson.getEngineno();
            int registLen = configJson.getRegistno();
            int classLen = configJson.getClassno();

            // An empty value is caught before the length check, so the user sees the empty-field
            // message rather than the length message.
            if (classLen > 0) {
                if (carInfo.getChejia_no().equals("")) {
                    ToastUtils.showShortToast("输入车架号不为空");
                    return false;
                } else if (carInfo.getChejia_no().length() != classLen) {
                    ToastUtils.showShortToast("输入车架号后" + classLen + "位");
                    return false;
                }
            } else if (classLen < 0) {
                if (carInfo.getChejia_no().length() == 0) {
                    ToastUtils.showShortToast("输入全部车架号");
                    return false;
                }
            }

            if (enginLen > 0) {
                if (carInfo.getEngine_no().equals("")) {
                    ToastUtils.showShortToast("输入发动机号不为空");
                    return false;
                } else if (carInfo.getEngine_no().length() != enginLen) {
                    ToastUtils.showShortToast("输入发动机号后" + enginLen + "位");
                    return false;
                }

            } else if (enginLen < 0) {
                if (carInfo.getEngine_no().length() == 0) {
                    ToastUtils.showShortToast("输入全部发动机号");
                    return false;
                }
            }

            // onClick never sets a register number, so this check sees only the value CarInfo
            // holds on its own.
            if (registLen > 0) {
                if (carInfo.getRegister_no().equals("")) {
                    ToastUtils.showShortToast("输入证书编号不为空");
                    return false;
                } else if (carInfo.getRegister_no().length() != registLen) {
                    ToastUtils.showShortToast("输入证书编号后" + registLen + "位");
                    return false;
                }

            } else if (registLen < 0) {
                if (carInfo.getRegister_no().length() == 0) {
                    ToastUtils.showShortToast("输入全部证书编号");
                    return false;
                }
            }

            // 全部条件通过
            return true;
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // The result code is not checked; only a non-null intent and the request code decide what
        // happens.
        if (intent != null) {
            Bundle bundle;
            String data;
            switch (requestCode) {
                // 简称输入返回的数据
                case 0:
                    // Code 0 puts the returned "short_name" into the plate prefix label.
                    bundle = intent.getExtras();
                    data = bundle.getString("short_name");
                    chepaiSz.setText(data);
                    break;
                // 选择查询城市返回的数据
                case 1:
                    // Code 1 expects "city_id" as a numeric string. It is parsed and passed to
                    // loadInputConfig, which updates the label, the tag and the rows. A
                    // non-numeric value makes parseInt throw NumberFormatException.
                    bundle = intent.getExtras();
                    data = bundle.getString("city_id");
                    int cid = Integer.parseInt(data);
                    this.loadInputConfig(cid);
                    break;
                default:
                    break;
            }
        }
    }

}
