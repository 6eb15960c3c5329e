// Stand-in for the maker's base library (called members only).
package com.viterbi.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<VDB, P extends BasePresenter> extends Activity {
    protected Activity mContext;
    protected VDB binding;
    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        VTBApplication.getInstance().activities.add(this);
    }

    protected void setDataBindingLayout(int layoutId) {
        setContentView(layoutId);
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            binding = (VDB) ((Class<?>) type).getMethod("bind", View.class).invoke(null, ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        initView();
        bindEvent();
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    protected void hideLoadingDialog() {
    }

    public void onClickCallback(View v) {
    }

    public void initView() {
    }

    public void bindEvent() {
    }
}
