/*
 * Wraps the Umeng social SDK for third-party login and sharing on WeChat, QQ/QZone, Sina and
 * related platforms. The constructor gets a UMSocialService keyed by the package name and
 * registers the SSO handlers. login runs OAuth, then getUserInfo turns each platform's profile map
 * into a ThirdUserInfo and passes it to the listener stored by initLogin. initShare stores the
 * share text, swaps the registered share listener, builds content for each platform and opens the
 * share panel. The service lives in a static field that each constructor call overwrites, so the
 * static setSocialResult uses whichever service was created last.
 */
package com.caltavex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.MailShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

public class UmengUtil {
    /**
     * Host activity; used for SSO handlers, OAuth, profile requests, toasts and share images.
     */
    Activity context = null;
    String packageName = "";
    String appQQZoneId = "";
    String appQQZoneKey = "";
    String appWXId = "";
    String appWXSecret = "";
    /**
     * Used as the Sina callback URL. Shares link to the URL passed to initShare.
     */
    String targetUrl = "";
    String targetTitle ="";
    String content ="";
    /**
     * Link that WeChat, Moments, QQ and QZone shares point to; set only by initShare.
     */
    private String shared_url;

    /**
     * Kept so checkIsInstall can ask the WeChat client; the Moments handler is not kept.
     */
    private UMWXHandler wxHandler;
    private UMQQSsoHandler qqSsoHandler;
    /**
     * Holds the handler created in configPlatforms; setShareContent later registers a different
     * SinaSsoHandler with the config, and this field still refers to the first one.
     */
    private SinaSsoHandler sinaSsoHandler;
    /**
     * Receives login results from login and getUserInfo; stays null until initLogin is called.
     */
    UmengLoginListener umengLoginListener;
    UmengLogoutListener umengLogoutListener;

    public UmengUtil(Activity context,String packageName,String appQQZoneId,String appQQZoneKey,String appWXId,String appWXSecret,String targetUrl ) {
        this.context =context;
        this.packageName = packageName;
        this.appQQZoneId = appQQZoneId;
        this.appQQZoneKey = appQQZoneKey;
        this.appWXId = appWXId;
        this.appWXSecret = appWXSecret;
        this.targetUrl = targetUrl;

        // Must be set before configPlatforms, which reads the service's config.
        mController = UMServiceFactory.getUMSocialService(packageName);
        configPlatforms() ;
    }

    /**
     * QQ and QZone are registered with the same app id and key pair.
     */
    private void addQQZonePlatform() {
        String appId = appQQZoneId;
        String appKey = appQQZoneKey;
        // 添加QQ支持
        qqSsoHandler = new UMQQSsoHandler(context, appId, appKey);
        qqSsoHandler.addToSocialSDK();

        // 添加QZone平台
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(context, appId, appKey);
        qZoneSsoHandler.addToSocialSDK();
    }

    private void addWXPlatform() {
        wxHandler = new UMWXHandler(context, appWXId, appWXSecret);
        wxHandler.addToSocialSDK();
        wxHandler.setRefreshTokenAvailable(false);

        // 支持微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(context, appWXId, appWXSecret);
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();
    }

    /**
     * Meant to be forwarded from the activity's onActivityResult so the SSO handler registered for
     * that requestCode can finish authorization. An unmatched requestCode gives a null handler and
     * is ignored. It reads the static service, so a UmengUtil must have been constructed first.
     */
    public static void setSocialResult(int requestCode, int resultCode, Intent data) {
        UMSsoHandler ssoHangler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHangler != null) {
            ssoHangler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Only WEIXIN, QZONE and SINA are checked. QZONE asks the QQ handler. Any other value,
     * including QQ and WEIXIN_CIRCLE, returns false.
     */
    public boolean checkIsInstall(SHARE_MEDIA share_media){
        boolean isInstall =false;
        if (share_media == SHARE_MEDIA.WEIXIN){
            isInstall = wxHandler.isClientInstalled() ;
        }
        if (share_media == SHARE_MEDIA.QZONE){
            isInstall = qqSsoHandler.isClientInstalled() ;
        }
        if (share_media == SHARE_MEDIA.SINA){
            isInstall = sinaSsoHandler.isClientInstalled() ;
        }
        return isInstall;
    }

    void configPlatforms() {
        sinaSsoHandler = new SinaSsoHandler();
        // The Sina callback URL comes from the constructor's targetUrl, not from the shared link.
        mController.getConfig().setSinaCallbackUrl(targetUrl);

        mController.getConfig().setSsoHandler(sinaSsoHandler);// 添加新浪微博SSO授权回调

        TencentWBSsoHandler tencentWBSsoHandler = new TencentWBSsoHandler();
        mController.getConfig().setSsoHandler(tencentWBSsoHandler);

        // 添加QQ、QZone平台
        addQQZonePlatform();

        // 添加微信、微信朋友圈平台
        addWXPlatform();
    }

    /**
     * Requests the platform profile and maps it into a ThirdUserInfo according to which platform
     * the media value names. The bundle is the OAuth result from login and is read only for QQ.
     */
    public void getUserInfo(final SHARE_MEDIA media,final Bundle bundle, final UmengLoginListener umengLoginListener) {
        mController.getPlatformInfo(context, media, new UMDataListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(int status, Map<String, Object> info) {
                // A non-200 status or a null map goes to onFail. A media other than WEIXIN, QQ or
                // SINA still reaches onSuccess, with a ThirdUserInfo that was never filled.
                if (status == 200 && info != null) {
                    ThirdUserInfo userinfo = new ThirdUserInfo();
                    if (media == SHARE_MEDIA.WEIXIN) {
                        try {
                            // If decoding throws UnsupportedEncodingException, it is only printed
                            // and uname is left unset.
                            userinfo.uname = URLDecoder.decode(info.get("nickname").toString(), "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // WeChat reports sex as a number. For example, "1" gives sex 1 and gender
                        // "男", while "2" or "0" gives gender "女". Only headimgurl is null-checked;
                        // nickname, sex, unionid and openid are dereferenced directly.
                        userinfo.sex = Integer.valueOf(info.get("sex").toString());
                        if (userinfo.sex == 1) {
                            userinfo.gender = "男";
                        } else {
                            userinfo.gender = "女";
                        }
                        if (info.get("headimgurl") != null) {
                            userinfo.headerimg = info.get("headimgurl").toString();
                        }
                        userinfo.unionid = info.get("unionid").toString();

                        userinfo.openId = info.get("openid").toString();
                        userinfo.from = ThirdUserInfo.FROM_WX;

                    }

                    if (media == SHARE_MEDIA.QQ) {
                        try {
                            userinfo.uname = URLDecoder.decode(info.get("screen_name").toString(), "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // QQ reports gender as text. Exactly "男" maps to sex 1, and anything else,
                        // such as "女", maps to 0.
                        userinfo.gender = info.get("gender").toString();
                        if (userinfo.gender.equals("男")){
                            userinfo.sex = 1;
                        }else{
                            userinfo.sex = 0;
                        }
                        if (info.get("profile_image_url") != null) {
                            userinfo.headerimg = info.get("profile_image_url").toString();
                        }
                        // QQ ids come from the OAuth bundle, not the profile map. If a key is
                        // absent, that field keeps its default.
                        if (bundle.containsKey("openid")) {
                            userinfo.openId = bundle.get("openid").toString();
                        }
                        if (bundle.containsKey("uid")) {
                            userinfo.uid = bundle.get("uid").toString();
                        }
                        userinfo.from = ThirdUserInfo.FROM_QQ;
                    }


                    if (media == SHARE_MEDIA.SINA) {
                        try {
                            userinfo.uname = URLDecoder.decode(info.get("screen_name").toString(), "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // Sina's gender field is parsed as an integer with the same mapping as
                        // WeChat's sex. A non-numeric value would throw NumberFormatException.
                        userinfo.sex = Integer.valueOf(info.get("gender").toString());
                        if (userinfo.sex == 1) {
                            userinfo.gender = "男";
                        } else {
                            userinfo.gender = "女";
                        }
                        if (info.get("profile_image_url") != null) {
                            userinfo.headerimg = info.get("profile_image_url").toString();
                        }
                        // Sina's uid fills both openId and uid.
                        userinfo.openId = info.get("uid").toString();
                        userinfo.uid = info.get("uid").toString();
                        userinfo.from = ThirdUserInfo.FROM_SINA;
                    }

                    if (umengLoginListener != null){
                        umengLoginListener.onSuccess(status, userinfo,media);
                    }

                } else {
                    if (umengLoginListener != null){
                        umengLoginListener.onFail(media);
                    }

                }
            }


        });
    }

    /**
     * Only a non-null result leads on to fetching user info, which reports to the listener set by
     * initLogin. Errors and cancellation go to that listener's onFail and onCancel.
     */
    public void login(SHARE_MEDIA share_media) {
        mController.doOauthVerify(context, share_media,
                new SocializeListeners.UMAuthListener() {

                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onError(SocializeException e, SHARE_MEDIA platform) {
                        if (umengLoginListener != null) {
                            umengLoginListener.onFail(platform);
                        }
                    }

                    @Override
                    public void onComplete(Bundle value, SHARE_MEDIA platform) {
                        if (value != null) {
                            // Passes the field listener, so a listener set by initLogin after
                            // login starts but before completion still receives the result.
                            getUserInfo(platform, value, umengLoginListener);

                        } else {
                            // A null bundle only shows a toast; the login listener gets neither
                            // onFail nor onCancel in this case.
                            Toast.makeText(context, "登录失败",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        if (umengLoginListener != null) {
                            umengLoginListener.onCancel(platform);
                        }
                    }
                });
    }
    /**退出登陆*/
    public void logout(SHARE_MEDIA share_media){
        // Removes the stored OAuth grant for the platform. The callback ignores status, so callers
        // get no result and the logout listener is not called.
        mController.deleteOauth(context, share_media, new SocializeClientListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(int status, SocializeEntity entity) {
            }
        });
    }

    public interface UmengLoginListener{
        void onSuccess(int statusCode, ThirdUserInfo userinfo, SHARE_MEDIA platform);
        void onFail(SHARE_MEDIA platform);
        void onCancel(SHARE_MEDIA platform);
    }
    public interface UmengLogoutListener{
        void onLogout();
        void onError();
    }
    /**
     * Must run before login, or success, failure and cancel results are dropped.
     */
    public void initLogin(UmengLoginListener umengLoginListener) {
        this.umengLoginListener = umengLoginListener;
    }
    public void initLogout(UmengLogoutListener umengLogoutListener) {
        this.umengLogoutListener = umengLogoutListener;
    }

    SocializeListeners.SnsPostListener snsPostListener;


    /**
     * Order matters: the listener is swapped first, then the content is rebuilt from the new
     * fields, then the panel opens. The activity parameter is used only for openShare; images and
     * the QZone handler use the constructor's context.
     */
    public void initShare(Activity context,String targetTitle ,String content, String shared_url, SocializeListeners.SnsPostListener actionListener) {
        this.targetTitle = targetTitle;
        this.content = content;
        this.shared_url = shared_url;
        setShareListener(actionListener);
        setShareContent();
        //定义了要使用平台

        mController.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA,SHARE_MEDIA.SMS);
        mController.openShare(context, false);

    }

    /**
     * Static, so every UmengUtil instance and setSocialResult share it. It stays null until the
     * first constructor call.
     */
    private static UMSocialService mController = null;

    //配置分享内容
    void setShareContent() {
        mController.getConfig().setSsoHandler(new SinaSsoHandler());
        mController.getConfig().setSsoHandler(new TencentWBSsoHandler());

        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(context, appQQZoneId, appQQZoneKey);
        qZoneSsoHandler.addToSocialSDK();

        mController.setShareContent(content);
        // The launcher icon is the picture for WeChat, Moments, QZone, QQ and mail. Sina, Tencent
        // Weibo and SMS get text only.
        UMImage localImage = new
                UMImage(context, R.drawable.ic_launcher);

        WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.setShareContent(content);
        weixinContent.setTitle(targetTitle);
        weixinContent.setTargetUrl(shared_url);
        weixinContent.setShareMedia(localImage);
        // Each setShareMedia call adds content for one platform. The generic setShareContent text
        // above is what a platform gets when no specific content is set for it.
        mController.setShareMedia(weixinContent);
        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setShareContent(content);
        circleMedia.setTitle(targetTitle);
        circleMedia.setShareMedia(localImage);
        circleMedia.setTargetUrl(shared_url);
        mController.setShareMedia(circleMedia);

        SinaShareContent sinaShareContent = new SinaShareContent();
        sinaShareContent.setShareContent(content);
        mController.setShareMedia(sinaShareContent);

        QZoneShareContent qzone=new QZoneShareContent();
        qzone.setShareContent(content);
        qzone.setTargetUrl(shared_url);
        qzone.setTitle(targetTitle);
        qzone.setShareMedia(localImage);
        mController.setShareMedia(qzone);

        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setShareContent(content);
        qqShareContent.setTitle(targetTitle);
        qqShareContent.setShareMedia(localImage);
        qqShareContent.setTargetUrl(shared_url);
        mController.setShareMedia(qqShareContent);

        TencentWbShareContent tencentWbShareContent = new TencentWbShareContent();
        tencentWbShareContent.setShareContent(content);
        mController.setShareMedia(tencentWbShareContent);

        //邮件
        MailShareContent mailShareContent = new MailShareContent(localImage);
        mailShareContent.setTitle(targetTitle);
        mailShareContent.setShareContent(content);
        mController.setShareMedia(mailShareContent);

        //短信
        SmsShareContent smsShareContent = new SmsShareContent();
        smsShareContent.setShareContent(content);
        mController.setShareMedia(smsShareContent);
    }

    /** 初始化并设置分享监听 */
    public void setShareListener(SnsPostListener snsPostListener) {
        if (this.snsPostListener != null) {
            mController.unregisterListener(this.snsPostListener);
        }
        this.snsPostListener = snsPostListener;
        mController.registerListener(snsPostListener);
    }

}
