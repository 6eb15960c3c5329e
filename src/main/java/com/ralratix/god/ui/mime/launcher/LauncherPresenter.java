/*
 * Launcher presenter contract: the activity calls onPermissionsGranted once the agreement has been
 * accepted.
 */
package com.ralratix.god.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {

    void onPermissionsGranted();

}
