/*
 * Builds question-and-answer entries from two string-array resources and shows them in a vertical
 * RecyclerView through QAAdapter. onCreate pairs the arrays by index into QAModel objects before
 * handing the filled list to the adapter. The back button's click, routed through this activity's
 * onClick, closes the screen.
 */
package com.syvavel.ttzlzq.view.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.model.QAModel;
import com.syvavel.ttzlzq.view.adapter.QAAdapter;

import java.util.ArrayList;
import java.util.List;

public class QAActivity extends Activity implements View.OnClickListener {

    private RecyclerView mListView;
    private QAAdapter mAdater;
    private List<QAModel> mData = new ArrayList<>();
    private View mBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa);
        mBack = findViewById(R.id.backbtn);
        String [] title = getResources().getStringArray(R.array.qa_title);
        String [] text = getResources().getStringArray(R.array.qa_text);
        // Entries are paired by index, so qa_text needs at least as many items as qa_title or this
        // loop throws ArrayIndexOutOfBoundsException; extra text items are ignored. Example: 5
        // titles and 5 texts give 5 rows.
        for (int i = 0; i < title.length; i++){
            QAModel model = new QAModel();
            model.setTitle(title[i]);
            model.setText(text[i]);
            mData.add(model);
        }
        mListView = findViewById(R.id.listview);
        mAdater = new QAAdapter(this,mData);
        mListView.setAdapter(mAdater);
        // The layout manager stacks items in one vertical column; RecyclerView lays out nothing
        // without one.
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mBack.setOnClickListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back view is registered with this listener, so no other click reaches here.
        if (view == mBack) {
            finish();
        }
    }
}
