/*
 * Opens the POI map screen for a tapped list row, passing the activity's whole POI list, the
 * tapped position and the search type. When the list is null or empty it shows a toast instead.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class PoiItemClickListener implements AdapterView.OnItemClickListener{
    final Car4sServiceActivity activity;
    PoiItemClickListener(final Car4sServiceActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 判断是否有数据
        if(activity.poiItems != null && activity.poiItems.size() > 0){
            Intent intent = new Intent(activity.getApplicationContext(), PoiMapShowActivity.class);
            intent.putParcelableArrayListExtra("PoiItemList", activity.poiItems);
            // The row position is passed unchanged as the index into PoiItemList, so it only
            // points at the right item while the rows follow the order of poiItems.
            intent.putExtra("position", position);
            intent.putExtra("poiSearchType",activity.poiSearchType);
            activity.startActivity(intent);
        }else{
            Toast.makeText(activity.getApplicationContext(), "当前没有信息记录", Toast.LENGTH_SHORT).show();
        }
    }
}
