/*
 * Static helpers that read the app's own package info, check whether its process is in the
 * foreground, validate an email address, and launch the installer for a downloaded apk. Each
 * method works from the Context it is given and keeps no state apart from the compiled email
 * pattern.
 */
package com.yx.librarybase.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 应用信息与常用判断
 */
public class AppUtil {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * An empty string when the package cannot be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getAppName(Context context) {
        // The label comes from the manifest's application entry and is resolved through the
        // package manager, so it can be a localized string resource.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * True unless this process is the one in the foreground.
     */
    public static boolean isAppInBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // The first process entry that has this pid or carries the package name decides
                // the result; if none matches, or the list is null, the method returns true.
                if (info.pid == Process.myPid() || context.getPackageName().equals(info.processName)) {
                    return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return true;
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * Opens the system installer on a downloaded apk, shared through the app's FileProvider
     * (authority: package name + ".fileprovider", paths in res/xml/file_paths.xml).
     */
    public static void installApk(Context context, String path) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the installer, and the read grant lets the
        // installer open the content uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
