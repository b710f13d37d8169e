/*
 * Shows a CalendarView and, when ok is pressed, splits its selected date into year, month and day
 * extras returned with RESULT_OK. Leaving any other way finishes without setting a result.
 */
package com.zalroria.step;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CalendarView;

import com.syvavel.ttzlzq.R;

import java.util.Calendar;

/** Picks a day and returns it as the int extras "year", "month" (1..12) and "day". */
public class CalenderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender);
        initTopBar("选择日期");

        CalendarView calendar = findViewById(R.id.calendar);
        findViewById(R.id.ok).setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            // getDate gives milliseconds, which Calendar splits into fields in the default time
            // zone.
            c.setTimeInMillis(calendar.getDate());
            Intent data = new Intent();
            data.putExtra("year", c.get(Calendar.YEAR));
            // Calendar.MONTH counts from 0, so March is 2 there and 3 in the extra.
            data.putExtra("month", c.get(Calendar.MONTH) + 1);
            data.putExtra("day", c.get(Calendar.DAY_OF_MONTH));
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
