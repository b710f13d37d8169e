/*
 * Shows a list of step-count records and lets the user switch which record type is listed. The
 * type first comes from the launching intent, and the rows are loaded through the application's
 * service before being handed to a StepRecordAdapter. Tapping the title or the arrow opens a
 * SportRecordTypeDialog. Its callback stores the new type in mType, reloads the records, pushes
 * them into the same adapter and replaces the title text.
 */
package com.zalroria.step;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavel.ttzlzq.AppApplication;
import com.syvavel.ttzlzq.R;
import com.zalroria.step.adapter.StepRecordAdapter;
import com.zalroria.step.database.StepsCountModel;
import com.zalroria.step.dialog.SportRecordTypeDialog;
import com.zalroria.step.utils.Utils;

import java.util.List;

public class StepCountTargetActivity extends BaseActivity {

    private int mType;
    private StepRecordAdapter adapter;
    private TextView titleTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_count_target_list);

        if (getIntent() == null) {
            finish();
            return;
        }
        View topbar = findViewById(R.id.topbar_sub);
        // Pads the top bar by the height from Utils.getStatusBarHeight, so its content starts
        // below that offset.
        topbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);

        // A missing STEP_TYPE extra falls back to type 2, not to the all-records type 0.
        int type = getIntent().getIntExtra("STEP_TYPE", 2);
        String title = getIntent().getStringExtra("title");

        titleTextView = findViewById(R.id.title);
        titleTextView.setText(title);

        findViewById(R.id.back_btn).setOnClickListener(v->{
            finish();
        });

        findViewById(R.id.down_btn_src).setVisibility(View.VISIBLE);
        titleTextView.setOnClickListener((v)->{
            showSelectDialog();
        });
        findViewById(R.id.down_btn_src).setOnClickListener((v)->{
            showSelectDialog();
        });
        // Keeps the starting type so that showSelectDialog can pass it to the dialog as the
        // current selection.
        mType = type;

        // type 0 means all records
        List<StepsCountModel> items = null;
        if (type == 0) {
            items = AppApplication.Companion.getInstance().getService().findAll();
        } else {
            items = AppApplication.Companion.getInstance().getService().findAllByType(type);
        }

        RecyclerView recyclerView = findViewById(R.id.list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new StepRecordAdapter(this, items);
        recyclerView.setAdapter(adapter);

        // The add button is hidden here, so its listener below only runs if something makes the
        // view visible again.
        findViewById(R.id.add_record).setVisibility(View.GONE);
        findViewById(R.id.add_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StepCountTargetActivity.this, AddSportRecordActivity.class);
                startActivity(intent);
            }
        });

    }

    private void showSelectDialog() {
        float x = titleTextView.getX();
        // The vertical offset is the title's y plus padding_50, cut to an int. For example, y 20
        // plus 50 gives 70, and the dialog is shown at 70 + 35 = 105 by integer division.
        int y = (int) (titleTextView.getY() + getResources().getDimension(R.dimen.padding_50));
        SportRecordTypeDialog dialog = new SportRecordTypeDialog(StepCountTargetActivity.this);
        dialog.showDialog(0, y + y / 2);
        dialog.setSelectTypeListener(new SportRecordTypeDialog.SelectTypeListener() {
            @Override
            public void onSelectType(int type) {
                mType = type;

                List<StepsCountModel> items = null;
                if (mType == 0) {
                    items = AppApplication.Companion.getInstance().getService().findAll();
                } else {
                    items = AppApplication.Companion.getInstance().getService().findAllByType(type);
                }
                // Replaces the adapter's data in place rather than building a new adapter, so the
                // RecyclerView setup from onCreate is kept.
                adapter.updateList(items);
                // After the first selection, the title comes from the dialog's type mapping
                // instead of the intent's "title" extra.
                titleTextView.setText(SportRecordTypeDialog.getTypeTitle(type));
                dialog.dismissDialog();
            }
        }, mType);
    }


}
