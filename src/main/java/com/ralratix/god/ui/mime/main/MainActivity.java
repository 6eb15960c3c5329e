/*
 * Main screen: on creation it sets its layout, makes its presenter and starts four loads, which
 * fetch dialogues, two JSON data sets by URL, and wallpapers. Results come back through the
 * MainView callbacks, which fill the three RecyclerViews. A JSON result is routed by comparing its
 * tag with the same URL constants the loads were started with, so the two data sets land in
 * different lists.
 */
package com.ralratix.god.ui.mime.main;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgzkmmax.rot.R;
import com.ralratix.god.databinding.ActivityMainBinding;
import com.ralratix.god.entitys.ThreeDataEntity;
import com.ralratix.god.entitys.WallpaperEntity;
import com.ralratix.god.ui.adapter.ThreeDataAdapter;
import com.ralratix.god.ui.adapter.WallpaperAdapter;
import com.ralratix.god.ui.adapter.WallpaperAdapter2;
import com.viterbi.common.base.BaseActivity;

import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainPresenter> implements MainView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
        createPresenter(new MainPresenterImpl(this));
        presenter.loadDialogues(this);
        // Both loadData calls share one callback, so the URL constant is what later tells their
        // results apart.
        presenter.loadData(MainPresenterImpl.dataUrl);
        presenter.loadData(MainPresenterImpl.dataUrlThree);
        presenter.loadWallpapers();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void queryJsonSuccess(Object model, String tag) {
        // The model arrives untyped, so it is written back to JSON and read again. The TypeToken
        // keeps the generic List<ThreeDataEntity> or List<WallpaperEntity> type that a plain Class
        // cannot carry, so Gson builds typed items instead of maps.
        Gson gson = new Gson();
        String json = gson.toJson(model);
        // A tag that matches neither URL is dropped without touching any list.
        if (MainPresenterImpl.dataUrlThree.equals(tag)) {
            binding.rvThree.setAdapter(new ThreeDataAdapter(this, gson.fromJson(json, new TypeToken<List<ThreeDataEntity>>() {
            }.getType()), R.layout.item_three_data));
        } else if (MainPresenterImpl.dataUrl.equals(tag)) {
            binding.rvData.setAdapter(new WallpaperAdapter2(this, gson.fromJson(json, new TypeToken<List<WallpaperEntity>>() {
            }.getType()), R.layout.item_wallpaper2));
        }
    }

    @Override
    public void queryJsonSuccess() {
    }

    @Override
    public void getWallpaperSuccess(List<WallpaperEntity> models) {
        // Wallpapers arrive already typed, so no Gson conversion is needed here.
        binding.rvWallpaper.setAdapter(new WallpaperAdapter(this, models, R.layout.item_wallpaper));
    }
}
