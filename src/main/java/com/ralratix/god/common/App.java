/*
 * Application subclass holding the terms text, privacy text and channel label as mutable static
 * strings.
 */
package com.ralratix.god.common;

import com.viterbi.common.base.VTBApplication;

public class App extends VTBApplication {
    public static String appTerms = "使用本应用即表示您同意本协议。";
    public static String appPrivacy = "我们仅在必要范围内使用您的信息。";
    public static String channelType = "official";
}
