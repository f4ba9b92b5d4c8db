/*
 * Receives new Firebase Cloud Messaging push tokens, logs them, and passes each one to the handler
 * as a Message with what code 1000 and the token as obj. The handler then stores any non-empty
 * token through Analytics.setPushToken.
 */
package com.obvevo.vpn.module.message.push;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obvevo.vpn.utils.common.Logger;
import com.obvevo.vpn.mvp.push.Analytics;
import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMessagingService";

    // Receives the new push token on the main thread and passes it on
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The code 1000 must match the one set in onNewToken. Messages with any other code are
            // ignored, so changing only one side silently drops tokens.
            if(msg.what == 1000) {
                String token = (String) msg.obj;
                // A null or empty token is skipped, so Analytics only ever receives a non-empty
                // value.
                if(!TextUtils.isEmpty(token)) {
                    Analytics.setPushToken(token);
                }
            }
        }
    };

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);

        Logger.log(TAG,"push token  : " + token);

        Message message= new Message();
        message.what = 1000;
        message.obj = token;
        handler.sendMessage(message);

    }
}
