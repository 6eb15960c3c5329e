/*
 * View contract the launcher presenter uses to start the main-screen flow.
 */
package com.ralratix.god.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {
    /**
     * 跳转到main界面
     */
    void toMain();
}
