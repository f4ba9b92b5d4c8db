/*
 * Looks up each of LoginActivity's seven views in the given root and writes it into the activity's
 * field. Five of them also get a debouncing click listener that forwards to onViewClick. Those
 * five views are kept in this object's own fields too, so unbind can detach their listeners after
 * nulling the activity's fields. Every lookup is required, so construction fails if the layout
 * lacks any of these ids.
 */
package com.obvevo.vpn.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity_ViewBinding;

/**
 * Binds LoginActivity's views and sends clicks on back_view, code_login, password_view,
 * send_code and login_bt to onViewClick.
 */
public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind; a null target marks the binding as already released.
     */
    private LoginActivity target;

    /**
     * These keep the clickable views reachable here, so unbind can remove listeners after the
     * activity's fields are cleared.
     */
    private View loginButton;
    private View codeLoginView;
    private View backView;
    private View passwordView;
    private View sendCodeView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The description text names the field and method, and it is used in the error message if
        // the view is missing.
        view = Utils.findRequiredView(source, R.id.back_view, "field 'back_view' and method 'onViewClick'");
        // castView checks that the found view is an ImageView before assigning it.
        target.back_view = Utils.castView(view, R.id.back_view, "field 'back_view'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view on, and onViewClick switches on its id.
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.code_login, "field 'code_login' and method 'onViewClick'");
        target.code_login = Utils.castView(view, R.id.code_login, "field 'code_login'", TextView.class);
        codeLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.password_view, "field 'password_view' and method 'onViewClick'");
        target.password_view = Utils.castView(view, R.id.password_view, "field 'password_view'", TextView.class);
        passwordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // These two get no click listener.
        target.phone_view = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phone_view'", EditText.class);
        target.code_view = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'code_view'", EditText.class);
        // The same lookup, cast and listener pattern as above, for the send-code text.
        view = Utils.findRequiredView(source, R.id.send_code, "field 'send_code' and method 'onViewClick'");
        target.send_code = Utils.castView(view, R.id.send_code, "field 'send_code'", TextView.class);
        sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_bt, "field 'login_bt' and method 'onViewClick'");
        target.login_bt = Utils.castView(view, R.id.login_bt, "field 'login_bt'", ImageView.class);
        loginButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Throws on a second call, because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are nulled first; the views stay reachable through this object's
        // fields for the listener removal below.
        target.back_view = null;
        target.code_login = null;
        target.password_view = null;
        target.phone_view = null;
        target.code_view = null;
        target.send_code = null;
        target.login_bt = null;

        // Removing each listener drops its reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
        codeLoginView.setOnClickListener(null);
        codeLoginView = null;
        passwordView.setOnClickListener(null);
        passwordView = null;
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        loginButton.setOnClickListener(null);
        loginButton = null;

        // super.unbind runs last, after this class has released its own views.
        super.unbind();
    }
}
