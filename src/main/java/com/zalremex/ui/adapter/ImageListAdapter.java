/*
 * Binds a list of ImageEntry objects to rows showing a title, a short name, a subtitle and an
 * image loaded through Universal Image Loader's singleton. A row is inflated only when no recycled
 * view is given, and its views are cached in an ImageViewHolder tag. Each bind sets the texts and
 * starts an image load with freshly built display options. updateItems swaps the whole list and
 * asks attached views to refresh, and a null list counts as empty.
 */
package com.zalremex.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zalremex.R;
import com.zalremex.model.ImageEntry;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImageListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Replaced wholesale by updateItems; may be null, which getCount treats as zero rows and
     * getItem answers with null.
     */
    private List items;

    /**
     * Builds a new options object on every call, so each getView allocates one. The same
     * placeholder covers loading, an empty URI and failure. Results are cached in memory and on
     * disk, EXIF orientation is applied, and RGB_565 stores two bytes per pixel instead of four.
     */
    private DisplayImageOptions createDisplayOptions() {
        DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_placeholder)
                .showImageForEmptyUri(R.drawable.img_placeholder)
                .showImageOnFail(R.drawable.img_placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer())
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200))
                .build();
        return displayOptions;
    }

    public ImageListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public void updateItems(List items) {
        this.items = items;
        // Without this notification the attached list keeps its old count and rows.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (items == null ? 0 : items.size());
    }

    @Override
    public Object getItem(int position) {
        return (items == null ? null : items.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageViewHolder holder = null;
        if (convertView == null) {
            holder = new ImageViewHolder(this);
            convertView = View.inflate(context, R.layout.item_shop_list, null);
            holder.shortNameView = (TextView) convertView.findViewById(R.id.shortname_view);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_title_view);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image_view);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle_view);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }

        // getView is only asked for positions below getCount, so the list is non-null here.
        ImageEntry item = (ImageEntry) items.get(position);
        if (item != null) {
            holder.titleView.setText(item.getTitle());
            // Names longer than four characters are cut to their first four, e.g. "Riverside"
            // becomes "Rive"; a name of four or fewer characters shows whole.
            if (item.getName().length() > 4) {
                holder.shortNameView.setText(item.getName().substring(0, 4));
            } else {
                holder.shortNameView.setText(item.getName());
            }
            holder.subtitleView.setText(item.getSubtitle());
            // The load runs asynchronously, and the placeholder shows until it completes.
            ImageLoader.getInstance().displayImage(item.getImageUrl(), holder.imageView, createDisplayOptions());
        }

        return convertView;
    }
}
