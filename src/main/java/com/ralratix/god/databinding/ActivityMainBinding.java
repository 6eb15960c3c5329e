/*
 * Binding for the main layout that finds its wallpaper, data and three RecyclerViews by id under
 * the given root view; MainActivity sets an adapter on each list as results arrive.
 */
package com.ralratix.god.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lgzkmmax.rot.R;

public class ActivityMainBinding {
    public final RecyclerView rvWallpaper;
    public final RecyclerView rvData;
    public final RecyclerView rvThree;

    private ActivityMainBinding(View rootView) {
        rvWallpaper = rootView.findViewById(R.id.rv_wallpaper);
        rvData = rootView.findViewById(R.id.rv_data);
        rvThree = rootView.findViewById(R.id.rv_three);
    }

    public static ActivityMainBinding bind(View rootView) {
        return new ActivityMainBinding(rootView);
    }
}
