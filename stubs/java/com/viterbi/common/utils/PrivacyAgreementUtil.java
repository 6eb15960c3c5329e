// Stand-in for the maker's base library (called members only).
package com.viterbi.common.utils;

import android.content.Context;

public class PrivacyAgreementUtil {
    private static final String KEY = "privacy_agreed";

    public static boolean hasAgreed(Context context) {
        return context.getSharedPreferences(KEY, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }

    public static void setAgreed(Context context, boolean agreed) {
        context.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit().putBoolean(KEY, agreed).apply();
    }
}
