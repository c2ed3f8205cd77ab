/*
 * Loads an image from a url into one view and puts a blurred copy into another. The blur shrinks
 * the loaded bitmap eightfold and then averages each pixel with its neighbours, so it costs little
 * even for large images.
 */
package com.zalremex.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Loads an avatar; when a background view is given, it gets the same picture, blurred.
 */
public class ImageBlur {

    public static void loadImage(ImageView avatar, final ImageView background, String url) {
        // Nothing loads for an empty or null url, so both views keep their current images.
        if (StringUtils.isEmptyOrNull(url)) return;
        ImageLoader.getInstance().displayImage(url, avatar, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                // The blurred copy is set only after a successful load and only when a background
                // view was given.
                if (background != null && bitmap != null) background.setImageBitmap(blur(bitmap));
            }
        });
    }

    /** A box blur of a scaled-down copy. */
    static Bitmap blur(Bitmap source) {
        // Shrinking by 8 both cuts the work and adds blur; each side stays at least 1 px.
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / 8),
                Math.max(1, source.getHeight() / 8), true);
        int w = small.getWidth(), h = small.getHeight();
        int[] in = new int[w * h], out = new int[w * h];
        small.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int r = 0, g = 0, b = 0, n = 0;
                // A 5x5 window; near the edges only pixels inside count, so a corner averages 9
                // pixels and n is never 0.
                for (int dy = -2; dy <= 2; dy++)
                    for (int dx = -2; dx <= 2; dx++) {
                        int xx = x + dx, yy = y + dy;
                        if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue;
                        int p = in[yy * w + xx];
                        r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff; n++;
                    }
                // Alpha is forced to opaque and the channel averages are packed back into one
                // pixel.
                out[y * w + x] = 0xff000000 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }
}
