/*
 * Loads asset .properties files into one Properties object per loader.
 */
package com.zalremex.util;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

public class PropertiesLoader {
    private Context context;
    private Properties prop ;

    public PropertiesLoader(Context context){
        this.context = context;
        // Shared by every load, so loading several files merges them and later keys overwrite
        // earlier ones.
        prop = new Properties();
    }
    public Properties loadAssetProperties(String file){
        try {
            //从asset中获取属性
            InputStream inputstream =context.getAssets().open(file);
            prop.load(inputstream);
        } catch (Exception e) {
            System.out.print(e.getMessage());
        }
        return prop;
    }


}
