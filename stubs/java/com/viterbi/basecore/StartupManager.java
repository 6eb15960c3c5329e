// Stand-in for the maker's ad start-up SDK: shows no ad, only a plain splash for a second.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

public class StartupManager {
    private static final StartupManager instance = new StartupManager();
    private boolean showing;

    public interface InitCallback {
        void onInitFinished();
    }

    public interface SplashCallback {
        void onSplashFinished();
    }

    public static StartupManager getInstance() {
        return instance;
    }

    public void init(Context context, String channel, InitCallback callback) {
        callback.onInitFinished();
    }

    public void showSplash(Activity activity, ViewGroup container, SplashCallback callback) {
        View splash = new View(activity);
        splash.setBackgroundColor(0xFF2196F3);
        container.addView(splash);
        showing = true;
        new Handler().postDelayed(() -> {
            container.removeView(splash);
            showing = false;
            callback.onSplashFinished();
        }, 1000);
    }

    public boolean isShowing() {
        return showing;
    }
}
