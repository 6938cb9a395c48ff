package com.quaralia.app.data;

import com.quaralia.app.plugin.AppPluginProvider;
import com.quaralia.app.project.restapi.YK_EjsApi;
import com.quaralia.app.project.util.WSSBEJSAPI;
import com.quaralia.app.project.util.WSSBSsoProvider;
import com.quaralia.core.application.FrmApplication;
import com.quaralia.ejs.jsbridge.JSBridge;
import com.quaralia.ejs.plugin.EJSProvider;
import com.quaralia.plugin.manager.PluginManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;

/**
 * The app's start-up wiring, done once: the plug-ins, the JS bridge modules and the image loader.
 */
public class AppStartup {

    private static boolean done;

    public static synchronized void init() {
        if (done) {
            return;
        }
        done = true;
        PluginManager.getInstance().register("sso", new WSSBSsoProvider());
        PluginManager.getInstance().register("ejs", new EJSProvider());
        PluginManager.getInstance().register("app", new AppPluginProvider());
        JSBridge.register(WSSBEJSAPI.RegisterName, WSSBEJSAPI.class);
        JSBridge.register(YK_EjsApi.RegisterName, YK_EjsApi.class);
        // The images get a folder of their own in the cache, so that settings count them apart.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(FrmApplication.getInstance())
                .diskCache(new UnlimitedDiskCache(StorageUtils.getIndividualCacheDirectory(FrmApplication.getInstance())))
                .build());
    }
}
