/*
 * A screen over the body_record table of DbService. The summary list shows the newest record of
 * each of the eight kinds, and the lower list shows the whole history of the kind chosen in the
 * spinner. The fields kind (1..8) and editing hold the screen's state. The button either inserts a
 * new record of the current kind or writes the new value into editing. Every change ends with
 * setEditing(null) and load(), which rebuild both adapters from the database.
 */
package com.zalroria.step;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavel.ttzlzq.AppApplication;
import com.syvavel.ttzlzq.R;
import com.zalroria.step.adapter.BodyRecordAdapter;
import com.zalroria.step.database.BodyRecordModel;
import com.zalroria.step.database.DbService;
import com.zalroria.step.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Body records: the latest value of each kind, and the history of the chosen kind, where a value
 * is added, modified or deleted.
 */
public class BodyRecordActivity extends BaseActivity {
    private DbService service;
    private RecyclerView summary, list;
    private EditText input;
    private TextView addBtn;
    /**
     * Starts at 1 to match spinner position 0, so the first selection callback finds no change and
     * does not reload a second time.
     */
    private int kind = 1;
    /** The record being modified, null while adding. */
    private BodyRecordModel editing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_record);
        initTopBar("身体数据");
        service = AppApplication.Companion.getInstance().getService();

        summary = findViewById(R.id.summary);
        summary.setLayoutManager(new LinearLayoutManager(this));
        list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        input = findViewById(R.id.input);
        addBtn = findViewById(R.id.add);

        List<String> kinds = new ArrayList<>();
        // Spinner position p stands for kind p + 1. Each entry shows the title and unit, for
        // example kind 2 ends in "(kg)" and every other kind in "(cm)".
        for (int i = 1; i <= 8; i++) {
            kinds.add(BodyRecordModel.getTitleByType(i) + "(" + BodyRecordModel.getUnitByType(i) + ")");
        }
        Spinner kindSpinner = findViewById(R.id.kind);
        kindSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, kinds));
        kindSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reselecting the same kind is ignored. Switching drops any pending modification,
                // so it cannot be saved under the new kind.
                if (kind != position + 1) {
                    kind = position + 1;
                    setEditing(null);
                    load();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        addBtn.setOnClickListener(v -> {
            String data = input.getText().toString().trim();
            // The input is trimmed, so blanks alone count as empty. Any other text is stored as
            // is, without a numeric check.
            if (data.isEmpty()) {
                Toast.makeText(this, "请输入" + BodyRecordModel.getTitleByType(kind), Toast.LENGTH_SHORT).show();
                return;
            }
            if (editing == null) {
                BodyRecordModel model = new BodyRecordModel();
                model.type = kind;
                model.data = data;
                // Unit and time are set only when adding; a modification keeps the record's
                // original unit and time and changes data alone.
                model.unit = BodyRecordModel.getUnitByType(kind);
                model.time = System.currentTimeMillis();
                service.addBodyRecord(model);
            } else {
                editing.data = data;
                service.updateBodyRecord(editing);
            }
            // Clears the input and turns the button back to adding after either path.
            setEditing(null);
            load();
        });
        load();
    }

    private void setEditing(BodyRecordModel model) {
        editing = model;
        input.setText(model == null ? "" : model.data);
        addBtn.setText(model == null ? "添加" : "修改");
    }

    private void load() {
        List<BodyRecordModel> latest = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            List<BodyRecordModel> records = service.findBodyRecordsByType(i);
            // A kind with no records gets a placeholder model with id 0 and time 0, whose data
            // holds the title and a no-record text, so the summary always has eight rows.
            if (records.isEmpty()) {
                BodyRecordModel none = new BodyRecordModel();
                none.type = i;
                none.data = BodyRecordModel.getTitleByType(i) + " : 暂无记录";
                latest.add(none);
            } else {
                // findBodyRecordsByType sorts newest first, so entry 0 is the latest value of that
                // kind.
                latest.add(records.get(0));
            }
        }
        // The summary adapter gets kind 0 and no title, unlike the history adapter built below.
        summary.setAdapter(new BodyRecordAdapter(this, latest, 0, null));

        List<BodyRecordModel> history = service.findBodyRecordsByType(kind);
        String month = null;
        for (BodyRecordModel model : history) {
            // Records come newest first, so a month's first row here is its newest. With times in
            // March, March and February, the flags come out true, false, true.
            String m = DateUtils.getDate2String(model.time, "yyyy年MM月");
            model.firstDataOfMonth = !m.equals(month);
            month = m;
        }
        BodyRecordAdapter adapter = new BodyRecordAdapter(this, history, kind, BodyRecordModel.getTitleByType(kind));
        adapter.setClickListener(new BodyRecordAdapter.ClickListener() {
            @Override
            public void onModifyClick(BodyRecordModel model, int position) {
                // Puts the row's value into the input, so the next press of the button updates
                // this record instead of adding one.
                setEditing(model);
            }

            @Override
            public void onDeleteClick(BodyRecordModel model, int position) {
                service.deleteBodyRecord(model);
                // the adapter takes the row out of its list after this call; the lists are read again
                list.post(() -> load());
            }
        });
        list.setAdapter(adapter);
    }
}
