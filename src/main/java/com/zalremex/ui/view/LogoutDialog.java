package com.zalremex.ui.view;

import android.content.Context;

/**
 * Two-button confirm dialog, by default asking whether to log out; callers may replace the title
 * and the text.
 */
public class LogoutDialog extends CustomerDialog {

    public LogoutDialog(Context context) {
        super(context);
        setTv_center_title("退出登录");
        setContent("确定要退出当前账号吗？");
    }
}
