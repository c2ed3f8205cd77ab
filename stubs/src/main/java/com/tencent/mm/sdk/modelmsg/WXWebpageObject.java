// Stand-in for the WeChat SDK's WXWebpageObject, because no registry serves the old libammsdk: a plain
// holder of the shared page address.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {

    public String webpageUrl;
}
