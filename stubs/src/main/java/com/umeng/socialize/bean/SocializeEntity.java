// Stand-in for Umeng Social 4.x's SocializeEntity, because no registry serves that SDK: holds what one
// service was given to share; listeners receive it with each outcome.
package com.umeng.socialize.bean;

import com.umeng.socialize.media.UMediaObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class SocializeEntity {

    public final String descriptor;
    public String shareContent;
    /** The latest media of each kind (one WeiXinShareContent, one UMImage, ...). */
    public final Map<Class<?>, UMediaObject> media = new LinkedHashMap<Class<?>, UMediaObject>();

    public SocializeEntity(String descriptor) {
        this.descriptor = descriptor;
    }
}
