/*
 * Shows each WallpaperEntity in a recycler row by loading its URL with Glide into the row's
 * rounded iv_image view. The base adapter supplies the data list and inflates the layout passed to
 * the constructor.
 */
package com.ralratix.god.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lgzkmmax.rot.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralratix.god.entitys.WallpaperEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class WallpaperAdapter extends BaseRecylerAdapter<WallpaperEntity> {
    /**
     * Kept so that convert can start its Glide requests from the constructor's context.
     */
    private Context context;
    public WallpaperAdapter(Context context, List<WallpaperEntity> datas, int layoutID) {
        super(context, datas, layoutID);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        WallpaperEntity wallpaperEntity = mDatas.get(position);
        RoundedImageView rivImg = holder.itemView.findViewById(R.id.iv_image);
        // The error drawable also serves as the placeholder, so a row shows it while loading and
        // keeps it if loading fails. DiskCacheStrategy.ALL caches both the original and the
        // transformed image.
        Glide.with(context)
                .load(wallpaperEntity.getUrl())
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(rivImg);
    }
}
