// Stand-in for the maker's base library (called members only).
package com.viterbi.common.base;

import android.app.Activity;
import android.app.Application;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class VTBApplication extends Application {
    private static VTBApplication instance;
    final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<>());

    public static VTBApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void initAfterAgreement() {
    }

    public void exitApp() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }
}
