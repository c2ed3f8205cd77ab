/*
 * Item-click handler for the brand activity's model list. It returns the tapped model and the
 * selected brand as the activity result, then closes the activity.
 */
package com.zalremex.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalremex.model.CityIndexItem;

class CarBrandItemClickListener2 implements AdapterView.OnItemClickListener {

    final SelectCarBrandActivity activity;

    CarBrandItemClickListener2(SelectCarBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Rows with a nonzero count are ignored, so only count-zero rows end the activity.
        if (activity.modelItems.get(position).getCount() == 0) {
            CityIndexItem item2 = activity.modelItems.get(position);
            if (item2 != null) {
                Intent intent = new Intent();
                // The caller reads the brand under "parent_bean" and the model under "bean".
                intent.putExtra("parent_bean", activity.selectedBrand);
                intent.putExtra("bean", item2);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }
}
