/*
 * Base for fragments that inflate getLayoutId() in onCreateView, pass the new view to initView in
 * onViewCreated, and run lazyInit on the first onResume after each view creation. The isLoaded
 * flag ties these calls together: onResume sets it before calling lazyInit, and onDestroyView
 * clears it, so a rebuilt view gets lazyInit once more.
 */
package com.yx.librarybase.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 懒加载 Fragment：initView 在视图创建后调用，lazyInit 在页面第一次可见（onResume）时调用一次。
 * 视图销毁后重建，lazyInit 会再次调用。
 */
public abstract class LazyFragment extends Fragment {

    private boolean isLoaded;

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void lazyInit();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded) {
            isLoaded = true;
            lazyInit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoaded = false;
    }
}
