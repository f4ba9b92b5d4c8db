/*
 * Builds a loading dialog with a custom theme and layout, whose image plays the ic_loading GIF
 * through GlideUtil. createDialog builds a new dialog on each call and keeps it in a static field.
 * setMessage and setTitile act on and return that stored dialog rather than the instance they are
 * called on, so they apply to the most recently created one.
 */
package com.obvevo.vpn.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.vpn.R;
import com.yx.librarybase.utils.GlideUtil;

/**
 * 说明 :网络加载弹框 工具类
 */
public class LoadingDialog extends Dialog {
    private Context context = null;
    /**
     * Holds the last dialog built by createDialog; each call overwrites it.
     */
    private static LoadingDialog customProgressDialog = null;

    public LoadingDialog(Context context){
        super(context);
        this.context = context;
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public static LoadingDialog createDialog(Context context){
        customProgressDialog = new LoadingDialog(context,R.style.CustomProgressDialog);
        //创建CustomProgressDialog
        View view = LayoutInflater.from(context).inflate(R.layout.hm_progressdialog, null);

        ImageView mImgLoading = view.findViewById(R.id.loadingImageView);
        GlideUtil.drawGif(context,mImgLoading,R.drawable.ic_loading,R.drawable.ic_loading);
        customProgressDialog.setContentView(view);//自定义布局的关键代码
        // Touches outside do not close it, but the back key does.
        customProgressDialog.setCanceledOnTouchOutside(false);
        customProgressDialog.setCancelable(true);//是否可返回键取消
        WindowManager.LayoutParams lp=customProgressDialog.getWindow().getAttributes();
        lp.gravity=Gravity.CENTER;//居中显示
        //返回CustomProgressDialog
        return customProgressDialog;
    }
    public LoadingDialog setMessage(String strMessage){
        TextView mTxtMsg=customProgressDialog.findViewById(R.id.id_tv_loadingmsg);
        // A null or empty message leaves the layout's default text.
        if(mTxtMsg!=null&&!TextUtils.isEmpty(strMessage)){
            mTxtMsg.setText(strMessage);
        }
        return customProgressDialog;
    }
    public LoadingDialog setTitile(String strTitle){
        return customProgressDialog;
    }
}
