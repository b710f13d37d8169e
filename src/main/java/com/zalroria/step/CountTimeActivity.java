/*
 * A stopwatch for one sport type. The first press of the button records the start and begins a
 * once-a-second tick that shows elapsed time as hh:mm:ss. The second press stops the tick, saves a
 * StepsCountModel through DbService.addSportRecord and closes the screen. A startTime of 0 marks a
 * session not yet started.
 */
package com.zalroria.step;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.syvavel.ttzlzq.AppApplication;
import com.syvavel.ttzlzq.R;
import com.zalroria.step.database.StepsCountModel;
import com.zalroria.step.dialog.SportRecordTypeDialog;

import java.util.Locale;

/**
 * A timed sport session of the type in the "type" extra (default 1, running). Ending it stores a
 * sport record with its start time and duration.
 */
public class CountTimeActivity extends BaseActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView timeText, startBtn;
    private int type;
    /**
     * startTime is wall-clock time and is stored with the record. startClock is elapsedRealtime,
     * which does not jump when the clock is changed, and all elapsed times are measured from it.
     */
    private long startTime, startClock;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Whole seconds since the start, so 3725 s shows as 01:02:05.
            long s = (SystemClock.elapsedRealtime() - startClock) / 1000;
            timeText.setText(String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
            // Reposts itself, so it keeps running until removeCallbacks is called.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_time);
        type = getIntent().getIntExtra("type", 1);
        initTopBar(SportRecordTypeDialog.getTypeTitle(type));
        timeText = findViewById(R.id.time_text);
        startBtn = findViewById(R.id.start_btn);
        startBtn.setOnClickListener(v -> {
            if (startTime == 0) {
                startTime = System.currentTimeMillis();
                startClock = SystemClock.elapsedRealtime();
                startBtn.setText("结束");
                handler.post(tick);
            } else {
                handler.removeCallbacks(tick);
                // Only type, start time and use time are set; steps, distance, cal and speed keep
                // their defaults of 0 and empty strings.
                StepsCountModel model = new StepsCountModel();
                model.setType(type);
                model.setStartTime(startTime);
                // minutes * 1000, as AddSportRecordActivity keeps it
                model.setUseTime((SystemClock.elapsedRealtime() - startClock) / 60000 * 1000);
                // The division above keeps whole minutes only: a 119 s session is stored as 1000,
                // and one under 60 s as 0.
                AppApplication.Companion.getInstance().getService().addSportRecord(model);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the tick if the screen closes mid-session; such a session is not saved.
        handler.removeCallbacks(tick);
    }
}
