/*
 * Keeps the running Application in a static field and gives it to GlobalContext in onCreate; IM
 * and install-tracking SDK setup waits until init is called separately.
 */
package com.mivotia.xp.basedata;

import android.app.Application;

import com.fm.openinstall.OpenInstall;
import com.mivotia.xp.im.IMManager;
import com.mivotia.xp.util.GlobalContext;

/**
 * 应用入口: 保存实例与全局 Context; SDK 在用户同意隐私政策后由 init() 初始化
 */
public class StarApplication extends Application {

    private static StarApplication instance;

    public static StarApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        GlobalContext.setAppContext(this);
    }

    /**
     * 同意隐私政策后调用
     */
    public void init() {
        // IMManager.init stores the application context, so its preference methods only work after
        // this call.
        IMManager.getInstance().init(this);
        OpenInstall.init(this);
    }
}
