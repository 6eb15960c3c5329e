/*
 * Binds WallpaperEntity URLs to recycler rows, as WallpaperAdapter does, but builds Glide
 * RequestOptions with center cropping and passes them to the holder's setImageByUrlHasTag for the
 * iv_img view.
 */
package com.ralratix.god.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lgzkmmax.rot.R;
import com.ralratix.god.entitys.WallpaperEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class WallpaperAdapter2 extends BaseRecylerAdapter<WallpaperEntity> {
    private Context context;
    public WallpaperAdapter2(Context context, List<WallpaperEntity> datas, int layoutID) {
        super(context, datas, layoutID);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // A new options object is built each time a row is bound. The error drawable is used both
        // as the placeholder and as the failure image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.setImageByUrlHasTag(context, R.id.iv_img,mDatas.get(position).getUrl(), options);
    }
}
