/*
 * Binds a list of ThreeDataEntity items to recycler rows, writing each item's name into the row's
 * text_data view inside the layout passed to the constructor.
 */
package com.ralratix.god.ui.adapter;

import android.content.Context;

import com.lgzkmmax.rot.R;
import com.ralratix.god.entitys.ThreeDataEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class ThreeDataAdapter extends BaseRecylerAdapter<ThreeDataEntity> {
    public ThreeDataAdapter(Context context, List<ThreeDataEntity> datas, int layoutID) {
        super(context, datas, layoutID);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.text_data,mDatas.get(position).getName());
    }
}
