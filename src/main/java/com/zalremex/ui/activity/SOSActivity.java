/*
 * Runs the SOS settings screen, where up to three emergency numbers are chosen from eleven fixed
 * rows. initViews makes this activity the click listener for the add button and every row, and
 * gives the selection list its own listeners. initData attaches an adapter over numberList and
 * then starts a load on ThreadPoolRunner. Row clicks go through onClick, which applies a
 * three-number limit using selectedCount and the row's number field before handing a task to the
 * pool. The add button opens the SOS dialog, and showSosDialog and showDeleteDialog each size
 * their dialog to four fifths of the screen width.
 */
package com.zalremex.ui.activity;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.async.ThreadPoolRunner;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.model.Settings;
import com.zalremex.ui.adapter.SosNumberAdapter;
import com.zalremex.ui.view.CaculSizeListView;
import com.zalremex.ui.view.LogoutDialog;
import com.zalremex.ui.view.SOSDialog;
import com.zalremex.ui.view.TitleView;
import com.zalremex.util.Logger;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;

import java.util.ArrayList;

/**
 * 描述：SOS应急设置
 */
public class SOSActivity extends BaseSwipeActivity implements View.OnClickListener {

    /**
     * The adapter over numberList is created in initData, so it is null until then.
     */
    SosNumberAdapter numberAdapter;
    
    /**
     * Public with no accessor, so code outside this class that holds the activity can reach both
     * lists directly.
     */
    public ArrayList<Settings> selectedList;
    public ArrayList<Settings> numberList;

    @Bind(R.id.view_title)
    TitleView titleview;

    /**
     * 122
     */
    @Bind(R.id.realtive_122)
    RelativeLayout realtive_122;
    @Bind(R.id.img_122_add)
    ImageView img_122_add;
    /**
     * Each numberNNN field is read by onClick for its row. Once three numbers are selected, null,
     * empty and "0" are refused alike, and only a non-empty value other than "0" lets the row's
     * task run.
     */
    String number122;

    /**
     * 119
     */
    @Bind(R.id.realtive_119)
    RelativeLayout realtive_119;
    @Bind(R.id.img_119_add)
    ImageView img_119_add;
    String number119;


    /**
     * 110
     */
    @Bind(R.id.realtive_110)
    RelativeLayout realtive_110;
    @Bind(R.id.img_110_add)
    ImageView img_110_add;
    String number110;


    /**
     * 120
     */
    @Bind(R.id.realtive_120)
    RelativeLayout realtive_120;
    @Bind(R.id.img_120_add)
    ImageView img_120_add;
    String number120;

    /**
     * 95511
     */
    @Bind(R.id.realtive_95511)
    RelativeLayout realtive_95511;
    @Bind(R.id.img_95511_add)
    ImageView img_95511_add;
    String number95511;

    /**
     * 95518
     */
    @Bind(R.id.realtive_95518)
    RelativeLayout realtive_95518;
    @Bind(R.id.img_95518_add)
    ImageView img_95518_add;
    String number95518;

    /**
     * 95500
     */
    @Bind(R.id.realtive_95500)
    RelativeLayout realtive_95500;
    @Bind(R.id.img_95500_add)
    ImageView img_95500_add;
    String number95500;


    /**
     * 95589
     */
    @Bind(R.id.realtive_95589)
    RelativeLayout realtive_95589;

    @Bind(R.id.img_95589_add)
    ImageView img_95589_add;
    String number95589;

    /**
     * 95585
     */
    @Bind(R.id.realtive_95585)
    RelativeLayout realtive_95585;

    @Bind(R.id.img_95585_add)
    ImageView img_95585_add;
    String number95585;

    /**
     * 95550
     */
    @Bind(R.id.realtive_95550)
    RelativeLayout realtive_95550;

    @Bind(R.id.img_95550_add)
    ImageView img_95550_add;
    String number95550;

    /**
     * 4008898898
     */
    @Bind(R.id.realtive_4008898898)
    RelativeLayout realtive_4008898898;
    @Bind(R.id.img_4008898898_add)
    ImageView img_4008898898_add;
    String number4008898898;

    /**
     * btn_sos_add
     */
    @Bind(R.id.btn_sos_add)
    Button btn_sos_add;

    //已选的应急设置列表
    @Bind(R.id.list_sos)
    CaculSizeListView list_sos;

    /**
     * Replaced by a new dialog on each showDeleteDialog call; the previous one is not dismissed
     * here.
     */
    LogoutDialog deleteDialog;

    /**
     * Likewise rebuilt on every showSosDialog call.
     */
    SOSDialog sosDialog;

    /**
     * This is the count onClick checks against its limit of 3. It starts at 0, so until it is
     * raised every row click reaches its task.
     */
    int selectedCount = 0;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sos;
    }

    @Override
    protected void initViews() {
        titleview.setImageBack();
        titleview.setTitle(getString(R.string.title_sos));

        // This activity is the single click listener for the add button and all eleven rows;
        // onClick dispatches on the view id.
        btn_sos_add.setOnClickListener(this);

        realtive_122.setOnClickListener(this);
        realtive_119.setOnClickListener(this);
        realtive_110.setOnClickListener(this);
        realtive_120 .setOnClickListener(this);
        realtive_95511.setOnClickListener(this);
        realtive_95518.setOnClickListener(this);
        realtive_95500.setOnClickListener(this);
        realtive_95589.setOnClickListener(this);
        realtive_95585.setOnClickListener(this);
        realtive_95550.setOnClickListener(this);
        realtive_4008898898.setOnClickListener(this);

        // The list gets separate listener objects, each holding this activity.
        list_sos.setOnItemLongClickListener(new SosItemLongClickListener(SOSActivity.this));
        list_sos.setOnItemClickListener(new SelectContactItemListener(SOSActivity.this));
    }

    @Override
    protected void initData() {
        // numberList is created before the adapter, so the adapter is built over this list rather
        // than over null.
        numberList = new ArrayList<Settings>();
        numberAdapter = new SosNumberAdapter(SOSActivity.this,numberList);
        list_sos.setAdapter(numberAdapter);

        // Loading starts only after the adapter is attached, so the list view already has its
        // adapter when the task is handed to ThreadPoolRunner.
        ThreadPoolRunner.execute(new LoadContactsTask(SOSActivity.this));

    }

    public void showSosDialog(){
        // A new dialog is built each time, with confirm and cancel handlers that hold this
        // activity.
        sosDialog = new SOSDialog(SOSActivity.this);
        sosDialog.setEnterOnclick(new SosSendClickListener(this));
        sosDialog.setCancleOnclick(new DismissSosDialogListener(this));

        // The screen width sets the dialog width: a 1080 px screen gives 1080 * 4 / 5 = 864 px.
        // Multiplying before dividing matters in int arithmetic, since 4 / 5 alone would be 0.
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        sosDialog.getWindow().setLayout(screenWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        sosDialog.show();
    }

    /**
     * Asks whether to delete one entry: phoneKeyName forms the message, while call and items go
     * only to the positive-button listener.
     */
    public void showDeleteDialog(String phoneKeyName,String call,int items){
        this.deleteDialog = new LogoutDialog(SOSActivity.this);
        // Title and content are fixed Chinese text, meaning "delete?" and the key name followed by
        // "phone number".
        deleteDialog.setTv_center_title("是否删除");
        deleteDialog.setContent(phoneKeyName+"电话号码");
        deleteDialog.setOnPositiveListener(new DeleteContactClickListener(this,call,items));
        deleteDialog.setOnNegativeListener(new DismissDeleteDialogListener(this));

        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        // Same four-fifths width rule as showSosDialog, with the height wrapping the content.
        deleteDialog.getWindow().setLayout(screenWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteDialog.show();
    }

    @Override
    public void onClick(View v) {
        // selectedCount is logged on every click, including clicks on the add button.
        Logger.logDefault("addcount = "+selectedCount);
        // All eleven row cases share the same guard; only the task they start differs.
        switch (v.getId()){

            case R.id.realtive_122://122
                // First branch: with 3 or more selected, a row whose number is exactly "0" is
                // refused with a toast.
                if (!StringUtils.isEmptyOrNull(number122)&&(number122.equals("0"))&&selectedCount>=3){
                    ToastUtils.showToast("最多只能选择3个号码",1);                    
                }else if (selectedCount>=3&&StringUtils.isEmptyOrNull(number122)){
                    ToastUtils.showToast("最多只能选择3个号码",1);
                }else {
                    // Below 3, every row goes straight to its task whatever its number field
                    // holds; the task is handed to ThreadPoolRunner rather than run inline.
                    ThreadPoolRunner.execute(new ToggleSos122Task(SOSActivity.this));
                }
                break;
            case R.id.realtive_119://119
                if (!StringUtils.isEmptyOrNull(number119)&&(number119.equals("0"))&&selectedCount>=3){
                    ToastUtils.showToast("最多只能选择3个号码",1);
                }else if (selectedCount>=3&&StringUtils.isEmptyOrNull(number119)){
                    ToastUtils.showToast("最多只能选择3个号码",1);
                }else {
                    ThreadPoolRunner.execute(new ToggleSos119Task(SOSActivity.this));
                }
                break;
            case R.id.realtive_110://110
                if (!StringUtils.isEmptyOrNull(number110)&&(number110.equals("0"))&&selectedCount>=3){
                    ToastUtils.showToast("最多只能选择3个号码",1);
                }else if (selectedCount>=3&&StringUtils.isEmptyOrNull(number110)){
                    ToastUtils.showToast("最多只能选择3个号码",1);
                }else {
                    ThreadPoolRunner.execute(new ToggleSos110Task(SOSActivity.this));
                }
                break;
            case R.id.realtive_120://120
                if (!StringUtils.isEmptyOrNull(number120)&&(number120.equals("0"))&&selectedCount>=3){
                    ToastUtils.showToast("最多只能选择3个号码",1);
                }else if (selectedCount>=3&&StringUtils.isEmptyOrNull(number120)){
                    ToastUtils.showToast("最多只能选择3个号码",1);
                }else {
                    ThreadPoolRunner.execute(new ToggleSos120Task(SOSActivity.this));
                }
                break;
            case R.id.realtive_95511://95511
                if (!StringUtils.isEmptyOrNull(number95511)&&(number95511.equals("0"))&&selectedCount>=3){
                    ToastUtils.showToast("最多只能选择3个号码",1);
                }else if (selectedCount>=3&&StringUtils.isEmptyOrNull(number95511)){
                    ToastUtils.showToast("最多只能选择3个号码",1);
                }else {
                    ThreadPoolRunner.execute(new ToggleSos95511Task(SOSActivity.this));
                }
                break;
            case R.id.realtive_95518://95518
                if (!StringUtils.isEmptyOrNull(number95518)&&(number95518.equals("0"))&&selectedCount>=3){
                    ToastUtils.showToast("最多只能选择3个号码",1);
                }else if (selectedCount>=3&&StringUtils.isEmptyOrNull(number95518)){
                    ToastUtils.showToast("最多只能选择3个号码",1);
                }else {
                    ThreadPoolRunner.execute(new ToggleSos95518Task(SOSActivity.this));
                }
                break;
            case R.id.realtive_95500://95500
                if (!StringUtils.isEmptyOrNull(number95500)&&(number95500.equals("0"))&&selectedCount>=3){
                    ToastUtils.showToast("最多只能选择3个号码",1);
                }else if (selectedCount>=3&&StringUtils.isEmptyOrNull(number95500)){
                    ToastUtils.showToast("最多只能选择3个号码",1);
                }else {
                    // The 95500 to 4008898898 rows each hand off to their own task class, behind
                    // the same guard as the 122 case.
                    ThreadPoolRunner.execute(new SosPushTask(SOSActivity.this));
                }
                break;
            case R.id.realtive_95589://95589
                if (!StringUtils.isEmptyOrNull(number95589)&&(number95589.equals("0"))&&selectedCount>=3){
                    ToastUtils.showToast("最多只能选择3个号码",1);
                }else if (selectedCount>=3&&StringUtils.isEmptyOrNull(number95589)){
                    ToastUtils.showToast("最多只能选择3个号码",1);
                }else {
                    ThreadPoolRunner.execute(new SosNoticeTask(SOSActivity.this));
                }
                break;
            case R.id.realtive_95585://95585
                if (!StringUtils.isEmptyOrNull(number95585)&&(number95585.equals("0"))&&selectedCount>=3){
                    ToastUtils.showToast("最多只能选择3个号码",1);
                }else if (selectedCount>=3&&StringUtils.isEmptyOrNull(number95585)){
                    ToastUtils.showToast("最多只能选择3个号码",1);
                }else {
                    ThreadPoolRunner.execute(new SosAlarmTask(SOSActivity.this));
                }
                break;
            case R.id.realtive_95550://95550
                if (!StringUtils.isEmptyOrNull(number95550)&&(number95550.equals("0"))&&selectedCount>=3){
                    ToastUtils.showToast("最多只能选择3个号码",1);
                }else if (selectedCount>=3&&StringUtils.isEmptyOrNull(number95550)){
                    ToastUtils.showToast("最多只能选择3个号码",1);
                }else {
                    ThreadPoolRunner.execute(new SosCallTask(SOSActivity.this));
                }
                break;
            case R.id.realtive_4008898898://4008898898
                if (!StringUtils.isEmptyOrNull(number4008898898)&&(number4008898898.equals("0"))&&selectedCount>=3){
                    ToastUtils.showToast("最多只能选择3个号码",1);
                }else if (selectedCount>=3&&StringUtils.isEmptyOrNull(number4008898898)){
                    ToastUtils.showToast("最多只能选择3个号码",1);
                }else {
                    ThreadPoolRunner.execute(new SosHotlineTask(SOSActivity.this));
                }
                break;
            // The add button skips the limit check and only opens the SOS dialog.
            case R.id.btn_sos_add://添加
                showSosDialog();
                break;

            // Any other id, meaning a view that is not among those registered above, is ignored.
            default:break;
        }
    }
}
