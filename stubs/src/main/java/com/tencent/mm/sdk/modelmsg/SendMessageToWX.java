// Stand-in for the WeChat SDK's SendMessageToWX, because no registry serves the old libammsdk: a plain
// request holder.
package com.tencent.mm.sdk.modelmsg;

public class SendMessageToWX {

    public static class Req {
        public static final int WXSceneTimeline = 1;

        public int scene;
        public String transaction;
        public WXMediaMessage message;
    }
}
