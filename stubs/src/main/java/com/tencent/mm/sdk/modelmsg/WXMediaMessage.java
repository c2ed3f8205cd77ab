// Stand-in for the WeChat SDK's WXMediaMessage, because no registry serves the old libammsdk: a plain
// message holder.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

    public interface IMediaObject {
    }

    public final IMediaObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
