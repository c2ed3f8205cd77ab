/*
 * Copies the fifteen views that the violation query screen uses from a layout source into
 * TrafficQueryActivity's fields, and clears them again. bind must run before the activity touches
 * any of those fields. unbind leaves each field null, so code that runs after unbinding must not
 * read them.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalremex.ui.view.KeyboardProvinceView;
import com.zalremex.ui.view.TitleView;

/**
 * Binder for TrafficQueryActivity. Each field is located by a numeric view id, paired with a field
 * label that appears only in error messages.
 */
public class TrafficQueryActivity$$ViewBinder
  implements ButterKnife.ViewBinder<TrafficQueryActivity>
{
  /**
   * Each assignment asks the finder to look up a view in source, which may be the activity or a
   * view, and then casts it to the field's type. findRequiredView fails with an error naming the
   * field when the id is absent, and castView fails the same way when the view has another type. A
   * layout missing any of these views therefore stops binding at the first gap and leaves the
   * later fields unset.
   */
  public void bind(ButterKnife.Finder finder, TrafficQueryActivity target, Object source)
  {
    target.userinfo_txt_user_address = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362222, "field 'userinfo_txt_user_address'"), 2131362222, "field 'userinfo_txt_user_address'"));
    target.titleview = ((TitleView)finder.castView((View)finder.findRequiredView(source, 2131361809, "field 'titleview'"), 2131361809, "field 'titleview'"));
    target.userinfo_relative_user_address = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131362221, "field 'userinfo_relative_user_address'"), 2131362221, "field 'userinfo_relative_user_address'"));
    target.carNumberBtnCarNumver = ((Button)finder.castView((View)finder.findRequiredView(source, 2131361859, "field 'carNumberBtnCarNumver'"), 2131361859, "field 'carNumberBtnCarNumver'"));
    target.etCarNumber = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131362048, "field 'etCarNumber'"), 2131362048, "field 'etCarNumber'"));
    target.tv_car_type = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362223, "field 'tv_car_type'"), 2131362223, "field 'tv_car_type'"));
    target.etCarShelfNumber = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131362224, "field 'etCarShelfNumber'"), 2131362224, "field 'etCarShelfNumber'"));
    target.etCarEngineNumber = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131362225, "field 'etCarEngineNumber'"), 2131362225, "field 'etCarEngineNumber'"));
    target.tvQuerySubmit = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362227, "field 'tvQuerySubmit'"), 2131362227, "field 'tvQuerySubmit'"));
    target.provinceKeyboard = ((KeyboardProvinceView)finder.castView((View)finder.findRequiredView(source, 2131361842, "field 'provinceKeyboard'"), 2131361842, "field 'provinceKeyboard'"));
    target.provinceKeyboardView = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131361841, "field 'provinceKeyboardView'"), 2131361841, "field 'provinceKeyboardView'"));
    target.popXSZ = ((FrameLayout)finder.castView((View)finder.findRequiredView(source, 2131361873, "field 'popXSZ'"), 2131361873, "field 'popXSZ'"));
    target.icoChejia = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131361868, "field 'icoChejia'"), 2131361868, "field 'icoChejia'"));
    target.icoEngineNumber = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131362226, "field 'icoEngineNumber'"), 2131362226, "field 'icoEngineNumber'"));
    target.tv_beiyongxianlu = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362228, "field 'tv_beiyongxianlu'"), 2131362228, "field 'tv_beiyongxianlu'"));
  }

  /**
   * Sets every bound field back to null so the activity no longer holds its views after teardown.
   * A listener or delayed runnable that reads one of these fields afterwards will hit a
   * NullPointerException.
   */
  public void unbind(TrafficQueryActivity target)
  {
    target.userinfo_txt_user_address = null;
    target.titleview = null;
    target.userinfo_relative_user_address = null;
    target.carNumberBtnCarNumver = null;
    target.etCarNumber = null;
    target.tv_car_type = null;
    target.etCarShelfNumber = null;
    target.etCarEngineNumber = null;
    target.tvQuerySubmit = null;
    target.provinceKeyboard = null;
    target.provinceKeyboardView = null;
    target.popXSZ = null;
    target.icoChejia = null;
    target.icoEngineNumber = null;
    target.tv_beiyongxianlu = null;
  }
}
