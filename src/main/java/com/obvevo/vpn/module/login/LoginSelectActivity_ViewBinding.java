/*
 * Binds LoginSelectActivity's back_view and phone_login fields. Clicks on them and on
 * phone_register go through debouncing listeners to onItemClick. Each clicked view is also kept
 * here, so unbind can null the activity's fields and then detach all three listeners.
 */
package com.obvevo.vpn.module.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity_ViewBinding;

public class LoginSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind, which makes a second unbind throw.
     */
    private LoginSelectActivity target;

    private View backView;
    private View phoneLoginView;
    /**
     * phone_register has no field in the activity, so this is the only reference to it kept
     * anywhere in the binding.
     */
    private View phoneRegisterView;

    @UiThread
    public LoginSelectActivity_ViewBinding(LoginSelectActivity target) {
        // The window's decor view is the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginSelectActivity_ViewBinding(final LoginSelectActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_view, "field 'back_view' and method 'onItemClick'");
        target.back_view = Utils.castView(view, R.id.back_view, "field 'back_view'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_login, "field 'phone_login' and method 'onItemClick'");
        target.phone_login = Utils.castView(view, R.id.phone_login, "field 'phone_login'", TextView.class);
        phoneLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        // Looked up only for its click listener, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.phone_register, "method 'onItemClick'");
        phoneRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginSelectActivity target = this.target;
        // Throws if unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_view = null;
        target.phone_login = null;

        // All three listeners are removed, including phone_register's, which unbind can reach only
        // through phoneRegisterView.
        backView.setOnClickListener(null);
        backView = null;
        phoneLoginView.setOnClickListener(null);
        phoneLoginView = null;
        phoneRegisterView.setOnClickListener(null);
        phoneRegisterView = null;

        super.unbind();
    }
}
