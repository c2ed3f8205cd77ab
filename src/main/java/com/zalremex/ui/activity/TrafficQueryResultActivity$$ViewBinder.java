/*
 * Copies the five views that the violation result screen uses into TrafficQueryResultActivity's
 * fields, and clears them on unbind. The fields are usable only between the two calls.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalremex.ui.view.TitleView;

public class TrafficQueryResultActivity$$ViewBinder
  implements ButterKnife.ViewBinder<TrafficQueryResultActivity>
{
  /**
   * Each view is found by numeric id in source and cast to its field type. A missing view or a
   * wrong type ends binding with an error naming the field, leaving later fields unset.
   */
  public void bind(ButterKnife.Finder finder, TrafficQueryResultActivity target, Object source)
  {
    target.titleview = ((TitleView)finder.castView((View)finder.findRequiredView(source, 2131361809, "field 'titleview'"), 2131361809, "field 'titleview'"));
    target.carNumber = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362229, "field 'carNumber'"), 2131362229, "field 'carNumber'"));
    target.totalNumber = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362230, "field 'totalNumber'"), 2131362230, "field 'totalNumber'"));
    target.carResultList = ((ListView)finder.castView((View)finder.findRequiredView(source, 2131362231, "field 'carResultList'"), 2131362231, "field 'carResultList'"));
    target.tv_construction = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362232, "field 'tv_construction'"), 2131362232, "field 'tv_construction'"));
  }

  /**
   * Clears every bound field so the activity stops holding its views.
   */
  public void unbind(TrafficQueryResultActivity target)
  {
    target.titleview = null;
    target.carNumber = null;
    target.totalNumber = null;
    target.carResultList = null;
    target.tv_construction = null;
  }
}
