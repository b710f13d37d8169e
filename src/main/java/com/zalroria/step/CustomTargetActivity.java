/*
 * Loads the daily step target from DbService onto a ruler. Moving the ruler updates the label and
 * the field target. The value is written only when save is pressed, so leaving without saving
 * keeps the old target.
 */
package com.zalroria.step;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.syvavel.ttzlzq.AppApplication;
import com.syvavel.ttzlzq.R;
import com.zalroria.step.database.DbService;
import com.zalroria.step.view.Rulerview;

/** Sets the daily step target on a ruler; it is kept in the step database. */
public class CustomTargetActivity extends BaseActivity {
    private int target;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_target);
        initTopBar("目标步数");

        DbService service = AppApplication.Companion.getInstance().getService();
        // getTarget falls back to DbService.DEFAULT_TARGET, 10000, when no target was ever saved.
        target = service.getTarget();
        TextView targetText = findViewById(R.id.target);
        targetText.setText(target + "步");
        Rulerview ruler = findViewById(R.id.ruler_target);
        ruler.setValue(target, 1000, 50000, 500);
        ruler.setOnValueChangeListener(value -> {
            // The ruler's value is cast to int, dropping any fraction.
            target = (int) value;
            targetText.setText(target + "步");
        });
        findViewById(R.id.save).setOnClickListener(v -> {
            // Each save inserts a new row, and getTarget reads the row with the highest ID, so the
            // last save wins.
            service.saveTarget(target);
            Toast.makeText(this, "目标已保存", Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
