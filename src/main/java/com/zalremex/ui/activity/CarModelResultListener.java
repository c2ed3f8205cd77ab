/*
 * Final step of the brand and model picker. On a tap it copies the stored name, model id and year,
 * plus the matching detail row's engine, gearbox and description, into the tapped entry. It then
 * returns that entry and the selected brand as the activity result.
 */
package com.zalremex.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalremex.model.CarEntry;

class CarModelResultListener implements AdapterView.OnItemClickListener {

    final SelectCarBrandActivity2 activity;

    CarModelResultListener(SelectCarBrandActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // modelItems and detailItems are read at the same position, so detailItems needs at least
        // as many rows as the tapped list.
        CarEntry entry = activity.modelItems.get(position);
        if (entry != null) {
            Intent intent = new Intent();
            intent.putExtra("parent_bean", activity.selectedBrand);

            entry.setModelId(activity.modelId + "");
            entry.setOutYear(activity.outYear);
            entry.setName(activity.modelName);
            entry.setModelId(activity.modelId);
            // The long displacement is stored as its decimal string, so 20 becomes "20".
            entry.setEnginDisp(activity.detailItems.get(position).enginDisp + "");
            entry.setGearbox(activity.detailItems.get(position).gearbox);
            entry.setModelDetail(activity.detailItems.get(position).modelDetail);

            // The caller reads the selected brand as "parent_bean" and the filled entry as "bean".
            intent.putExtra("bean", entry);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
