package com.zalroria.step;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvavel.ttzlzq.R;
import com.zalroria.step.utils.Utils;

/** The step screens draw under a translucent status bar; initTopBar pads their top bar by its height. */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content now reaches under the status bar, which is why initTopBar adds the status bar
        // height as top padding.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /** The top bar: padded below the status bar, its back button closing the screen, this title. */
    protected void initTopBar(String title) {
        // Call after setContentView. The layout must hold layout_top, back_btn and title, or
        // findViewById returns null and this throws.
        findViewById(R.id.layout_top).setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText(title);
    }
}
