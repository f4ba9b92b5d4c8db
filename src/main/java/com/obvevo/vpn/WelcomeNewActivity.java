/*
 * Reuses the welcome layout, lets the window draw behind the system bars on API 19 and later, and
 * builds a PhotoPicker whose callback only logs the image path. A date-time picker stores the
 * chosen moment in targetTime. startCountdown then ticks once a second, showing the target and the
 * current time, and when the timer ends it launches an external activity named by a hard-coded
 * package and class. The activity result is forwarded to the picker.
 */
package com.obvevo.vpn;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.obvevo.vpn.controller.view.photozoom.PhotoPicker;
import com.obvevo.vpn.util.common.CommonUtils;
import com.obvevo.vpn.util.common.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class WelcomeNewActivity extends FragmentActivity {

    private static final String TAG = "WelcomeActivity";
    private static final int PAGE_COUNT = 2;
    TextView timeText;
    ScrollView scrollView;

    /**
     * Epoch milliseconds of the chosen moment; written by the picker callback and read by
     * startCountdown on each tick.
     */
    private long targetTime;
    private CountDownTimer countDownTimer;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;

    //显示时间选择器
    private void showTimePicker() {
        TimePickerView timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date,View v) {
                // Stores the selected moment, shows it formatted, then starts the countdown toward
                // it.
                targetTime =date.getTime();
                timeText.setText(CommonUtils.formatTime(String.valueOf(targetTime),"yyyy-MM-dd HH:mm:ss"));
                startCountdown();
            }
        }).a(TimePickerView.Type.ALL).a("取消").b("确定").d(17).d(true).b(true).h(0xFF000000).g(0xFFD62223).c(0xFFD62223).a(false).a();
        //设置初始时间
        timePicker.a(Calendar.getInstance());
        //弹出时间选择器
        timePicker.l();
    }

    //启动倒计时
    private void startCountdown() {
        // Negative or zero when the chosen time has already passed; CountDownTimer then calls
        // onFinish right away without ticking.
        long timeout = targetTime - System.currentTimeMillis();
        countDownTimer = new CountDownTimer(timeout, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick shows the target and the current time, both formatted from millisecond
                // strings and joined by dashes.
                timeText.setText(CommonUtils.formatTime(String.valueOf(targetTime),"yyyy-MM-dd HH:mm:ss")+"-----"+
                        CommonUtils.formatTime(String.valueOf(System.currentTimeMillis()),"yyyy-MM-dd HH:mm:ss"));
            }

            @Override
            public void onFinish() {
                // Explicit component launch with NEW_TASK; startActivity throws
                // ActivityNotFoundException if that package is not installed.
                Intent sDingIntent = new Intent();
                sDingIntent.setClassName("com.alibaba.android.rimet", "com.alibaba.android.rimet.biz.SplashActivity");
                sDingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(sDingIntent);
            }
        };
        countDownTimer.start();
    }

    private ArrayList<String> imagePaths ;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // photoPicker is created in onCreate, so any result delivered after creation has a picker
        // to receive it.
        photoPicker.onActivityResult(requestCode, resultCode, data);
    }

    private PhotoPicker photoPicker;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(WelcomeNewActivity.this);

        // API 19 is the threshold this code uses before setting the fullscreen layout flag.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    );
        }

        setTitle("首页");
        photoPicker = new PhotoPicker(this, 800, 600, false, true, new PhotoPicker.Callback() {
            @Override
            public void onResult(String result, String imagePath) {
                // The callback only logs the returned image path; the result string is not used.
                Logger.log(TAG, "mImgePath  : " + imagePath);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only a view whose id is 1 finishes the activity; every other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()){
           case 1:
               finish();
               break;
       }
    }


    //后台等待 4 秒
    private class DelayTask extends AsyncTask<Void,Void,String[]>{

        @Override
        protected String[] doInBackground(Void... params) {
            try {
                // An interruption is swallowed, and the task returns null in every case, so
                // onPostExecute receives no result.
                Thread.sleep(4000);
            } catch (InterruptedException e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(String[] strings) {
            super.onPostExecute(strings);
        }
    }
}
