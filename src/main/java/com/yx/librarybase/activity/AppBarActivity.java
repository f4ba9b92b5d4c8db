/*
 * Base for pages that always show the shared toolbar above their content.
 */
package com.yx.librarybase.activity;

/**
 * 带有标题的页面
 */
public abstract class AppBarActivity extends BaseActivity {
    @Override
    protected boolean isShowToolbarView() {
        return true;
    }
}
