/*
 * Update prompt that shows release notes, downloads the new APK into the cache directory with live
 * progress, and then offers to install it. Builder.show() shows the dialog before setting content,
 * close visibility, listener and URL, because the binding exists only after onCreate, which the
 * first show() runs. Download callbacks are turned into messages to DownloadProgressHander: -1 for
 * failure, 1 for progress and 2 for done. This means views change on the handler's thread. A
 * hidden close icon marks the update as forced, and the finished screen then also drops its cancel
 * button.
 */
package com.obvevo.vpn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.obvevo.vpn.R;
import com.obvevo.vpn.databinding.LayoutCheckNewVersionBinding;
import com.yx.librarybase.utils.AppUtil;
import com.yx.librarybase.utils.FileUtil;
import com.yx.librarybase.utils.HttpDownListener;
import com.yx.librarybase.utils.OkHttpDownUtil;
import com.yx.librarybase.utils.ToastUtil;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 更新App对话框
 */
public class UpdateAppDialog extends Dialog implements View.OnClickListener {

    /**
     * Inflated in onCreate; every view access goes through it, so nothing here may run before the
     * first show().
     */
    private LayoutCheckNewVersionBinding dataBinding;
    private View.OnClickListener mOnClickListener;

    private String downloadUrl;
    /**
     * Set only by showCloseView and read when the download finishes, to decide whether Cancel
     * appears.
     */
    private boolean forcibly = false; //是否是必须更新，如果是则不能关闭对话框
    /**
     * Created in onCreate; download callbacks post to it, so a download can start only after the
     * dialog was shown.
     */
    private DownloadProgressHander mDownloadProgressHander;
    //下载完毕后的文件
    private String installApkPath;

    /**
     * Collects options and applies them to a fresh dialog each time show() is called.
     */
    public static class Builder {
        private Context context;
        private String version;
        private String content;
        private String url;
        private boolean isCanClose;
        private View.OnClickListener listener;
        private String fileSize;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * True shows the close icon; false, the default, makes the update forced.
         */
        public Builder setCanClose(boolean canClose) {
            this.isCanClose = canClose;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public void show() {
            UpdateAppDialog updateAppDialog = new UpdateAppDialog(context);
            // Showing first runs onCreate, so the setters below find an inflated binding.
            updateAppDialog.show();
            updateAppDialog.setContent(content);
            updateAppDialog.showCloseView(this.isCanClose);
            updateAppDialog.setOnClickListener(this.listener);
            updateAppDialog.setDownloadUrl(url);
        }
    }

    public UpdateAppDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = LayoutCheckNewVersionBinding.inflate(getLayoutInflater());
        setContentView(dataBinding.getRoot());
        // Neither outside touches nor the back key close the dialog. Only ivClose, btnCancel or
        // btnInstall dismiss it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        dataBinding.ivClose.setOnClickListener(this);
        dataBinding.btnDownload.setOnClickListener(this);
        dataBinding.btnCancel.setOnClickListener(this);
        dataBinding.btnInstall.setOnClickListener(this);
        mDownloadProgressHander = new DownloadProgressHander();
    }

    @Override
    public void show() {
        // The window is sized after super.show(), to a fixed dp_316 by dp_365.
        super.show();

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) getContext().getResources().getDimension(R.dimen.dp_316);
        lp.height = (int) getContext().getResources().getDimension(R.dimen.dp_365);
        window.setAttributes(lp);
    }

    /**
     * True shows the download button and hides the progress views; false does the reverse. It is
     * used to enter the download state and to return from a failure.
     */
    private void showDownloadView(boolean isShow) {
        dataBinding.btnDownload.setVisibility(isShow ? View.VISIBLE : View.GONE);
        dataBinding.myProgressBar.setVisibility(isShow ? View.GONE : View.VISIBLE);
        dataBinding.progressBarText.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * 下载完成后显示
     */
    private void showCompleteDownload(boolean mustUpdateApp) {
        dataBinding.tvUpdate.setVisibility(View.GONE);
        dataBinding.tvNew.setVisibility(View.GONE);
        dataBinding.scrContentView.setVisibility(View.GONE);
        dataBinding.myProgressBar.setVisibility(View.GONE);
        dataBinding.progressBarText.setVisibility(View.GONE);
        dataBinding.tvCompleteDownloadTitle.setVisibility(View.VISIBLE);
        dataBinding.tvDownloadCompletedTips.setVisibility(View.VISIBLE);
        dataBinding.installView.setVisibility(View.VISIBLE);
        // When forced, Cancel is hidden, leaving Install as the only way out.
        dataBinding.btnCancel.setVisibility((mustUpdateApp ? View.GONE : View.VISIBLE));

        // The casts require rootView to sit in a FrameLayout and parentView in a RelativeLayout.
        // Both heights shrink to fit the shorter completed screen.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dataBinding.rootView.getLayoutParams();
        layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.dp_299);
        dataBinding.rootView.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) dataBinding.parentView.getLayoutParams();
        layoutParams1.height = (int) getContext().getResources().getDimension(R.dimen.dp_257);
        dataBinding.parentView.setLayoutParams(layoutParams1);
    }

    public void setContent(String content) {
        dataBinding.tvContent.setText(content);
    }

    /**
     * 设置是否显示关闭视图
     */
    public void showCloseView(boolean isShow) {
        // 不能关闭时即为必须更新
        this.forcibly = !isShow;
        // Hides the icon and records the forced flag in one step, so the two always agree.
        dataBinding.ivClose.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setDownloadUrl(String url) {
        this.downloadUrl = url;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDownload:
                // The caller's listener receives the button view before the download begins.
                if (this.mOnClickListener != null) this.mOnClickListener.onClick(v);
                download(this.downloadUrl);

                break;
            case R.id.btnCancel:
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.btnInstall:
                dismiss();
                if (!TextUtils.isEmpty(installApkPath)) {
                    AppUtil.installApk(getContext(), installApkPath);
                }
                break;
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    /**
     * 更新apk(下载到缓存目录下，下载完毕后返回文件路径)
     */
    private void download(String url) {
        // Switches to the progress views first, so the bar appears before any bytes arrive.
        showDownloadView(false);
        String cacheDir = FileUtil.getCacheDir(getContext());
        File distDirFile = new File(cacheDir);
        if (!distDirFile.exists()) {
            // Creates the cache directory when it is missing, so the target file can be written.
            distDirFile.mkdirs();
        }

        //拼装基本路径和文件名
        String covertPath = cacheDir + File.separator + "cheeseVPN.apk";
        File cover = new File(covertPath);
        if (cover.exists()) {
            // Removes an earlier copy, so the download starts from a missing file rather than old
            // contents.
            cover.delete();
        }
        //下载
        OkHttpDownUtil.getInstace().getDownRequest(url, cover, new HttpDownListener() {
            @Override
            public void onFailure(Call call, Exception e) {
                e.printStackTrace();
                // Posts message -1, so the handler toasts and brings back the download button for
                // another try.
                mDownloadProgressHander.sendEmptyMessage(-1);
            }

            @Override
            public void onResponse(Call call, Response response, long total, long current) {
                //计算下载进度，通过handler更新UI
                int downloadLength = (int) (current / 1024); //KB
                // Both values are converted to whole KB before sending, so they fit the int
                // arguments of a Message. For example, 5,242,880 of 10,485,760 bytes becomes 5120
                // of 10240.
                int fileLength = (int) (total / 1024);
                // obtainMessage packs the progress into arg1 and arg2, so no object is attached.
                mDownloadProgressHander.sendMessage(mDownloadProgressHander.obtainMessage(1, downloadLength, fileLength));
            }

            @Override
            public void onSuccess(String filePath) {
                // Message 2 carries the saved file path in obj for the handler to keep as
                // installApkPath.
                mDownloadProgressHander.sendMessage(mDownloadProgressHander.obtainMessage(2, filePath));
            }
        });

    }

    /**
     * Created in onCreate with no looper argument, so it runs on the looper of the thread that
     * built the dialog, the one allowed to touch its views.
     */
    class DownloadProgressHander extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == -1) {
                ToastUtil.showToast("download failed");
                showDownloadView(true);
            } else if (msg.what == 1) {
                // Float division keeps fractions from truncating to 0. For example, 5120 / 10240.0
                // × 100 gives 50.
                int percent = (int) (msg.arg1 / (float) msg.arg2 * 100);
                // The percent fills the description_219 string, and "%" is appended after
                // formatting.
                String s = getContext().getResources().getString(R.string.description_219, String.valueOf(percent));
                s += "%";
                dataBinding.progressBarText.setText(s);
                dataBinding.myProgressBar.setProgress(percent);
            } else if (msg.what == 2) { //下载完成
                // forcibly decides whether Cancel shows. Both steps run in the same handler call,
                // before any button can be pressed.
                showCompleteDownload(forcibly);
                installApkPath = (String) msg.obj;
            }
        }
    }
}
