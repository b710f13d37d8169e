/*
 * Builds one clickable label for each sport type 1..7, each opening CountTimeActivity with that
 * type. Two buttons open AddSportRecordActivity for a manual record and StepCountTargetActivity
 * for the record list.
 */
package com.zalroria.step;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvavel.ttzlzq.R;
import com.zalroria.step.dialog.SportRecordTypeDialog;

/** "Start sport": today's steps against the target, a timed session per sport type, and records. */
public class StepActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step);
        initTopBar("开始运动");

        LinearLayout types = findViewById(R.id.sport_types);
        for (int i = 1; i <= 7; i++) {
            // Copied into a final local so each click lambda captures its own type; the loop
            // variable itself cannot be captured.
            final int type = i;
            TextView item = new TextView(this);
            item.setText(SportRecordTypeDialog.getTypeTitle(type));
            item.setTextSize(18);
            // Padding is given in pixels; setTextSize with one argument uses sp.
            item.setPadding(24, 24, 24, 24);
            item.setOnClickListener(v -> startActivity(new Intent(this, CountTimeActivity.class).putExtra("type", type)));
            types.addView(item);
        }
        findViewById(R.id.add_record).setOnClickListener(v -> startActivity(new Intent(this, AddSportRecordActivity.class)));
        // Passes STEP_TYPE 0 and the title getTypeTitle gives for 0, rather than one of the types
        // 1..7.
        findViewById(R.id.records).setOnClickListener(v -> startActivity(new Intent(this, StepCountTargetActivity.class)
                .putExtra("STEP_TYPE", 0).putExtra("title", SportRecordTypeDialog.getTypeTitle(0))));
    }
}
