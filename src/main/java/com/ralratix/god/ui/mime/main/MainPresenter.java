/*
 * Main-screen presenter contract for storing dialogue data, fetching JSON by URL and loading
 * wallpapers.
 */
package com.ralratix.god.ui.mime.main;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;

public interface MainPresenter extends BasePresenter {
    void loadDialogues(Context context);

    void loadData(String url);

    void loadWallpapers();
}
