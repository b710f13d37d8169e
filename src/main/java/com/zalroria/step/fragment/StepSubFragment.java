/*
 * Shows a RecyclerView of sport records taken from the application's DbService, filtered by the
 * "type" argument. The adapter is created in onCreateView without a list and is filled in onResume
 * each time the fragment resumes, so records saved elsewhere show up on return. getNameByType
 * forwards to SportRecordTypeDialog.getTypeTitle, so both places use the same titles.
 */
package com.zalroria.step.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavel.ttzlzq.AppApplication;
import com.syvavel.ttzlzq.R;
import com.zalroria.step.adapter.StepRecordAdapter;
import com.zalroria.step.database.DbService;
import com.zalroria.step.dialog.SportRecordTypeDialog;

/** The sport records of the type in the "type" argument, 0 for all. */
public class StepSubFragment extends Fragment {
    private StepRecordAdapter adapter;

    public static String getNameByType(int type) {
        return SportRecordTypeDialog.getTypeTitle(type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root view must itself be the RecyclerView, or this cast throws.
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_step_sub, container, false);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with a null list; onResume supplies the records.
        adapter = new StepRecordAdapter(getContext(), null);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing argument bundle and a bundle without "type" (Bundle.getInt then gives 0) both
        // mean all types.
        int type = getArguments() == null ? 0 : getArguments().getInt("type");
        DbService service = AppApplication.Companion.getInstance().getService();
        // Only 0 selects findAll; every other value, even one outside the dialog's 0..7, goes to
        // findAllByType.
        adapter.updateList(type == 0 ? service.findAll() : service.findAllByType(type));
    }
}
