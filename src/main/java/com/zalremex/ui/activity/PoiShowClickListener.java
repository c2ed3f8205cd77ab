/*
 * Button handler that opens the POI map screen with the whole POI list and the search type,
 * starting at the first item. When the list is null or empty it shows a toast instead.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class PoiShowClickListener implements View.OnClickListener{
    final Car4sServiceActivity activity;
    PoiShowClickListener(final Car4sServiceActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        if (activity.poiItems != null && activity.poiItems.size() > 0) {
            Intent intent = new Intent(activity.getApplicationContext(), PoiMapShowActivity.class);
            intent.putParcelableArrayListExtra("PoiItemList", activity.poiItems);
            // This always starts at index 0, unlike the row handler, which passes the tapped
            // position.
            intent.putExtra("position", 0);
            intent.putExtra("poiSearchType", activity.poiSearchType);
            activity.startActivity(intent);
        }else{
            Toast.makeText(activity.getApplicationContext(), "当前没有信息记录", Toast.LENGTH_SHORT).show();
        }
    }
}
