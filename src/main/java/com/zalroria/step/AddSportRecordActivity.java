/*
 * Lets the user log a workout by hand. They pick one of seven sport types, a start and end time of
 * day and a distance on ruler views, and they pick the date on a calendar screen. Each ruler
 * change stores its value in shared fields and calls updateBottomInfo, which recomputes the speed
 * and calorie text shown at the bottom. The record is built and passed to the application's
 * service only in onDestroy. It is saved only if a date has come back from the calendar and the
 * start ruler has moved, so these fields must keep their last values until then.
 */
package com.zalroria.step;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syvavel.ttzlzq.AppApplication;
import com.syvavel.ttzlzq.R;
import com.zalroria.step.database.StepsCountModel;
import com.zalroria.step.utils.DateUtils;
import com.zalroria.step.utils.Utils;
import com.zalroria.step.view.RulerTimeview;
import com.zalroria.step.view.Rulerview;

import java.text.NumberFormat;

public class AddSportRecordActivity extends BaseActivity {
    private RulerTimeview startTimeRuler;
    private RulerTimeview endTimeRuler;
    private Rulerview distanceRuler;
    private ImageView sportRunImage, sportIndoorRunImage, sportWalkImage, sportWalkAloneImage, sportClimbImage, sportSwimingImage, sportRideImage;
    private TextView sportCalText, sportSpeedText;
    private TextView start_time, end_time, sport_distance;
    /**
     * Holds 1 to 7, matching the seven image listeners set in onCreate. It picks the formula in
     * updateBottomInfo and is stored as the record's type.
     */
    private int sportType = 1;
    /**
     * The date and start-time fields use -1 to mean "not chosen yet", and saveData checks for that
     * value. hour and min are written only by the start ruler's listener.
     */
    private int year = -1;
    private int month = -1;
    private int day = -1;
    private int min = -1;
    private int hour = -1;
    /**
     * Holds the minutes from the start ruler's value to the end ruler's value. It is -1 until a
     * time ruler moves, and negative while the end is before the start.
     */
    private int useValue = -1;
    /**
     * Holds the distance in metres, which is the ruler's kilometre value times 1000. It is -1
     * until the distance ruler moves.
     */
    private float distance = -1F;
    /**
     * step is set only for sport types 1 to 5. speedStr and calStr stay null until
     * updateBottomInfo first runs, and saveData stores them as they are.
     */
    private int step;
    private String speedStr, calStr;
    private NumberFormat nf = NumberFormat.getNumberInstance();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sport_record);
        // Caps formatted numbers at two decimals in the default locale, so 10.3333 prints as
        // 10.33.
        nf.setMaximumFractionDigits(2);


        findViewById(R.id.layout_top).setPadding(0, Utils.getStatusBarHeight(this), 0, 0);

        findViewById(R.id.back_btn).setOnClickListener(v -> finish());

        TextView title_text = findViewById(butterknife.R.id.title);
        title_text.setText("添加运动记录");

        findViewById(R.id.right_btn_text).setOnClickListener(v -> {

            //选择日期
            Intent intent = new Intent(AddSportRecordActivity.this, CalenderActivity.class);
            // Request code 1001 is matched in onActivityResult, which reads the chosen date from
            // the returned Intent.
            startActivityForResult(intent, 1001);
        });

        findViewById(R.id.right_btn_text).setVisibility(View.VISIBLE);

        ((TextView) findViewById(R.id.right_btn_text)).setTextColor(Color.WHITE);
        ((TextView) findViewById(R.id.right_btn_text)).setText("选择日期");
        findViewById(R.id.right_btn_text).setBackgroundResource(R.drawable.common_tab);
        sportRunImage = findViewById(R.id.sport_run);
        sportIndoorRunImage = findViewById(R.id.sport_indoor_run);
        sportWalkImage = findViewById(R.id.sport_go_walk);
        sportWalkAloneImage = findViewById(R.id.sport_walk_alone);
        sportClimbImage = findViewById(R.id.sport_climb);
        sportSwimingImage = findViewById(R.id.sport_swiming);
        sportRideImage = findViewById(R.id.sport_ride);

        sportCalText = findViewById(R.id.sport_cal_text);
        sportSpeedText = findViewById(R.id.sport_speed_text);

        sportRunImage.setOnClickListener(v -> selectSportType(1));
        sportIndoorRunImage.setOnClickListener(v -> selectSportType(2));
        sportWalkImage.setOnClickListener(v -> selectSportType(3));
        sportWalkAloneImage.setOnClickListener(v -> selectSportType(4));
        sportClimbImage.setOnClickListener(v -> selectSportType(5));
        sportSwimingImage.setOnClickListener(v -> selectSportType(6));
        sportRideImage.setOnClickListener(v -> selectSportType(7));

        // This can run before the rulers are looked up because selectSportType touches only the
        // image views.
        selectSportType(1);


        start_time = findViewById(R.id.start_time);
        end_time = findViewById(R.id.end_time);
        sport_distance = findViewById(R.id.sport_distance);
        startTimeRuler = findViewById(R.id.ruler_start_time);
        endTimeRuler = findViewById(R.id.ruler_end_time);
        distanceRuler = findViewById(R.id.ruler_sport_distance);
        // Both time rulers cover 0 to 1440 in steps of 1, so a ruler value is minutes since
        // midnight. For example, 570 is shown as 9时30分.
        startTimeRuler.setValue(0, 0, 24 * 60, 1);
        endTimeRuler.setValue(0, 0, 24 * 60, 1);
        // Covers 0 to 40 in steps of 0.1. The listener below multiplies by 1000, so a value of 5.0
        // is stored as 5000.
        distanceRuler.setValue(0, 0, 40, 0.1f);

        startTimeRuler.setOnValueChangeListener(value -> {
            // The cast truncates the float. Then d / 60 and d % 60 split it into the hour and min
            // fields that saveData uses as the record's start time.
            int d = (int) value;
            min = d % 60;
            hour = d / 60;

            start_time.setText(hour + "时" + min + "分");
            // The duration runs from the start to the end ruler's time.
            useValue = (int) endTimeRuler.getValue() - d;

            updateBottomInfo();
        });

        endTimeRuler.setOnValueChangeListener(value -> {
            int d = (int) value;
            // useValue takes the minutes from the start ruler's time to this one. Every speed and
            // calorie formula reads this field.
            useValue = d - (int) startTimeRuler.getValue();
            // These locals shadow the fields, so moving the end ruler never changes the start time
            // that saveData stores.
            int min = d % 60;
            int hour = d / 60;
            //结束时间-底线
            end_time.setText(hour + "时" + min + "分");
            updateBottomInfo();
        });

        //公里数发生变化
        distanceRuler.setOnValueChangeListener(value -> {
            distance = value * 1000;
            //尺子-公里数
            sport_distance.setText(value + "公里");
            updateBottomInfo();
        });

        sportCalText = findViewById(R.id.sport_cal_text);


    }

    /**
     * Picks a formula by sportType, fills calStr and speedStr, then shows them unless the inputs
     * are invalid. Speed in every case is metres / 60000 / (minutes / 3600). For 5000 m over 30
     * minutes that is 0.08333 / 0.008333, which gives 10 公里/小时.
     */
    private void updateBottomInfo() {
        switch (sportType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {
                // Steps come from the distance in metres, and calories come from the steps. So for
                // types 1 to 5 the calories depend only on distance, not on time.
                step = Utils.getStepByDistance(distance);
                calStr = Utils.stepToCal(step) + "千卡";
                //计算完要显示结果
                speedStr = nf.format(distance / 60000 / (useValue / 3600f)) + "公里/小时";
                break;
            }


            case 6: {
                //游泳 10 * 60
                calStr = nf.format(useValue / 60f * 600) + "千卡";
                speedStr = nf.format(distance / 60000 / (useValue / 3600f)) + "公里/小时";
                break;
            }
            case 7: {
                //骑行 10 * 40
                calStr = nf.format(useValue / 60f * 400) + "千卡";
                speedStr = nf.format(distance / 60000 / (useValue / 3600f)) + "公里/小时";
                break;
            }
        }

        // Speed is shown as zero while either input is unset (-1) or zero, or the end is before the
        // start, because the formula above divides by useValue / 3600 and would otherwise produce
        // Infinity, NaN or a negative speed.
        if (distance <= 0 || useValue <= 0) {
            sportSpeedText.setText("0公里/小时");
        } else {
            sportSpeedText.setText(speedStr);

        }
        // Calories show as 0 whenever the distance is unset or zero. This holds even for swimming
        // and riding, whose formulas use only time.
        if (distance <= 0) {
            sportCalText.setText("0千卡");
        } else {
            sportCalText.setText(calStr);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saving is tied to destruction, so leaving by the back button's finish() also stores the
        // record if the checks in saveData pass.
        saveData();
    }

    private void saveData() {
        // Without a date or a start time nothing is saved.
        if (year == -1 || month == -1 || day == -1) {
            Toast.makeText(this, "还没选择日期", Toast.LENGTH_SHORT).show();
            return;
        }
        if (hour == -1 || min == -1) {
            Toast.makeText(this, "还没选择时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // Joins the chosen date with the start ruler's hour and minute. timeToStamp2 then turns
        // that string into the stored start time.
        String s = DateUtils.dateToTime(year, month, day, hour, min);

        StepsCountModel model = new StepsCountModel();
        model.setCal(calStr);
        model.setSpeed(speedStr);
        model.setStartTime(DateUtils.timeToStamp2(s));
        // Stores the duration as minutes times 1000, so 30 minutes is saved as 30000.
        model.setUseTime(useValue * 1000);
        model.setSteps(step);
        // Stores the distance as the float's string form in metres, so 5 km becomes "5000.0". An
        // untouched ruler gives "-1.0".
        model.setDistance(String.valueOf(distance));
        model.setType(sportType);
        // Hands the finished record to the service held by the application's singleton instance.
        AppApplication.Companion.getInstance().getService().addSportRecord(model);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // resultCode is not checked, so any returned Intent overwrites the date. A missing
            // extra reads as 0, which passes saveData's -1 check.
            case 1001: {
                if (null != data) {
                    year = data.getIntExtra("year", 0);
                    month = data.getIntExtra("month", 0);
                    day = data.getIntExtra("day", 0);
                }

                break;
            }
        }
    }

    /**
     * Records the type, then shows the active drawable only on the matching image and the _dis
     * drawable on the other six. A value outside 1 to 7 changes sportType but no image, and
     * updateBottomInfo's switch then leaves both strings as they were.
     */
    private void selectSportType(int type) {
        sportType = type;
        switch (type) {
            case 1: {
                sportRunImage.setImageResource(R.drawable.sport_run);
                sportIndoorRunImage.setImageResource(R.drawable.sport_indoor_run_dis);
                sportWalkImage.setImageResource(R.drawable.sport_go_walk_dis);
                sportWalkAloneImage.setImageResource(R.drawable.sport_walk_alone_dis);
                sportClimbImage.setImageResource(R.drawable.sport_climb_dis);
                sportSwimingImage.setImageResource(R.drawable.sport_swiming_dis);
                sportRideImage.setImageResource(R.drawable.sport_ride_dis);

                break;
            }
            case 2: {
                sportRunImage.setImageResource(R.drawable.sport_run_dis);
                sportIndoorRunImage.setImageResource(R.drawable.sport_indoor_run);
                sportWalkImage.setImageResource(R.drawable.sport_go_walk_dis);
                sportWalkAloneImage.setImageResource(R.drawable.sport_walk_alone_dis);
                sportClimbImage.setImageResource(R.drawable.sport_climb_dis);
                sportSwimingImage.setImageResource(R.drawable.sport_swiming_dis);
                sportRideImage.setImageResource(R.drawable.sport_ride_dis);
                break;
            }
            case 3: {
                sportRunImage.setImageResource(R.drawable.sport_run_dis);
                sportIndoorRunImage.setImageResource(R.drawable.sport_indoor_run_dis);
                sportWalkImage.setImageResource(R.drawable.sport_go_walk);
                sportWalkAloneImage.setImageResource(R.drawable.sport_walk_alone_dis);
                sportClimbImage.setImageResource(R.drawable.sport_climb_dis);
                sportSwimingImage.setImageResource(R.drawable.sport_swiming_dis);
                sportRideImage.setImageResource(R.drawable.sport_ride_dis);
                break;
            }
            case 4: {
                sportRunImage.setImageResource(R.drawable.sport_run_dis);
                sportIndoorRunImage.setImageResource(R.drawable.sport_indoor_run_dis);
                sportWalkImage.setImageResource(R.drawable.sport_go_walk_dis);
                sportWalkAloneImage.setImageResource(R.drawable.sport_walk_alone);
                sportClimbImage.setImageResource(R.drawable.sport_climb_dis);
                sportSwimingImage.setImageResource(R.drawable.sport_swiming_dis);
                sportRideImage.setImageResource(R.drawable.sport_ride_dis);
                break;
            }
            case 5: {
                sportRunImage.setImageResource(R.drawable.sport_run_dis);
                sportIndoorRunImage.setImageResource(R.drawable.sport_indoor_run_dis);
                sportWalkImage.setImageResource(R.drawable.sport_go_walk_dis);
                sportWalkAloneImage.setImageResource(R.drawable.sport_walk_alone_dis);
                sportClimbImage.setImageResource(R.drawable.sport_climb);
                sportSwimingImage.setImageResource(R.drawable.sport_swiming_dis);
                sportRideImage.setImageResource(R.drawable.sport_ride_dis);
                break;
            }
            case 6: {
                sportRunImage.setImageResource(R.drawable.sport_run_dis);
                sportIndoorRunImage.setImageResource(R.drawable.sport_indoor_run_dis);
                sportWalkImage.setImageResource(R.drawable.sport_go_walk_dis);
                sportWalkAloneImage.setImageResource(R.drawable.sport_walk_alone_dis);
                sportClimbImage.setImageResource(R.drawable.sport_climb_dis);
                sportSwimingImage.setImageResource(R.drawable.sport_swiming);
                sportRideImage.setImageResource(R.drawable.sport_ride_dis);
                break;
            }
            case 7: {
                sportRunImage.setImageResource(R.drawable.sport_run_dis);
                sportIndoorRunImage.setImageResource(R.drawable.sport_indoor_run_dis);
                sportWalkImage.setImageResource(R.drawable.sport_go_walk_dis);
                sportWalkAloneImage.setImageResource(R.drawable.sport_walk_alone_dis);
                sportClimbImage.setImageResource(R.drawable.sport_climb_dis);
                sportSwimingImage.setImageResource(R.drawable.sport_swiming_dis);
                sportRideImage.setImageResource(R.drawable.sport_ride);
                break;
            }
        }
    }
}
