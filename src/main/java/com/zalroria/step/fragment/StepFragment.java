/*
 * Inflates fragment_step and wires its buttons: one opens the WeChat hint dialog, and three start
 * the step, body-record and target activities. On first creation it adds a StepSubFragment with no
 * arguments into R.id.records, so that list shows every sport type. onResume rewrites the summary
 * from StepUserManager's step count and the application service's target, so coming back from
 * another screen shows current numbers.
 */
package com.zalroria.step.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syvavel.ttzlzq.AppApplication;
import com.syvavel.ttzlzq.R;
import com.zalroria.step.BodyRecordActivity;
import com.zalroria.step.CustomTargetActivity;
import com.zalroria.step.StepActivity;
import com.zalroria.step.StepUserManager;
import com.zalroria.step.dialog.WXHintDialog;

/** The step tab: today's steps against the target, the step screens and the sport records. */
public class StepFragment extends Fragment {
    /**
     * Set in onCreateView and read in onResume, which runs after the view exists.
     */
    private TextView todaySteps;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step, container, false);
        todaySteps = view.findViewById(R.id.today_steps);
        // A new dialog is built on every tap, not kept between taps.
        view.findViewById(R.id.sync_wx_step).setOnClickListener(v -> new WXHintDialog(getActivity()).showDialogAtCenter());
        view.findViewById(R.id.start_sport).setOnClickListener(v -> startActivity(new Intent(getActivity(), StepActivity.class)));
        view.findViewById(R.id.body_record).setOnClickListener(v -> startActivity(new Intent(getActivity(), BodyRecordActivity.class)));
        view.findViewById(R.id.target_record).setOnClickListener(v -> startActivity(new Intent(getActivity(), CustomTargetActivity.class)));
        // After a recreation the child fragment manager restores the earlier StepSubFragment by
        // itself; adding another here would stack a second list.
        if (savedInstanceState == null) {
            // No arguments are passed, so StepSubFragment reads type 0 and lists all records.
            getChildFragmentManager().beginTransaction().add(R.id.records, new StepSubFragment()).commit();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both numbers are read again on every resume, so nothing here is cached.
        todaySteps.setText("今日 " + StepUserManager.getInstance().getTodaySteps()
                + " 步 / 目标 " + AppApplication.Companion.getInstance().getService().getTarget() + " 步");
    }
}
