/*
 * Binding for the launcher layout: bind finds the container frame and the masker view by id under
 * the given root view.
 */
package com.ralratix.god.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.lgzkmmax.rot.R;

public class ActivityLauncherBinding {
    public final FrameLayout container;
    public final View masker;

    /**
     * Either field is null if the root holds no view with that id.
     */
    private ActivityLauncherBinding(View rootView) {
        container = rootView.findViewById(R.id.container);
        masker = rootView.findViewById(R.id.masker);
    }

    public static ActivityLauncherBinding bind(View rootView) {
        return new ActivityLauncherBinding(rootView);
    }
}
