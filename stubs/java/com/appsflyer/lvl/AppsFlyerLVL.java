// Stand-in for AppsFlyer's optional licence-verification add-on, which the served SDK refers to but
// does not hold (a desktop JVM's verifier rejects the SDK's class that names it unless it exists).
// No licence service is behind it: every check fails.
package com.appsflyer.lvl;

import android.content.Context;

public class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String result, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("Licence verification is not available"));
    }
}
