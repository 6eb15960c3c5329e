/*
 * Callbacks the main presenter uses to deliver fetched JSON with its request tag, report that
 * dialogues are stored and pass on the parsed wallpaper list.
 */
package com.ralratix.god.ui.mime.main;

import com.ralratix.god.entitys.WallpaperEntity;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface MainView extends BaseView {
    void queryJsonSuccess(Object model,String tag);

    void queryJsonSuccess();

    void getWallpaperSuccess(List<WallpaperEntity> models);
}
