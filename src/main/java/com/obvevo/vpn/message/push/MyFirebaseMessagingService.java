/*
 * Receives Firebase Cloud Messaging registration tokens in onNewToken and hands each one to
 * mHandler as a Message with what code 1000 and the token as obj. The handler reads the token back
 * and returns early when it is empty or null.
 */
package com.obvevo.vpn.message.push;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * <p>描述：Firebase的推送服务</p>
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
	private static final String TAG = "MyFirebaseMessagingService";



	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1000) {
				String token = (String) msg.obj;
				if (TextUtils.isEmpty(token)) {
					return;
				}
			}
		}
	};

	@Override
	public void onNewToken(String token) {
		super.onNewToken(token);
		Message message = new Message();
		message.what = 1000;
		message.obj = token;
		mHandler.sendMessage(message);
	}


}
