/*
 * Binds a list of StepsCountModel into rows of view_step_record_item. Each row shows an icon
 * chosen by type, the type title, the start time as month, day, hour and minute, and one detail
 * line. A null list becomes an empty one, and updateList swaps the list and redraws every row.
 */
package com.zalroria.step.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavel.ttzlzq.R;
import com.zalroria.step.database.StepsCountModel;
import com.zalroria.step.dialog.SportRecordTypeDialog;
import com.zalroria.step.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/** Rows of sport records: type, start time and the figures of the session. */
public class StepRecordAdapter extends RecyclerView.Adapter<StepRecordAdapter.RecordViewHolder> {
    /**
     * Indexed by type directly: slot 0 is a filler, and types 1..7 take slots 1..7.
     */
    private static final int[] ICONS = {0, R.drawable.sport_run, R.drawable.sport_indoor_run, R.drawable.sport_go_walk,
            R.drawable.sport_walk_alone, R.drawable.sport_climb, R.drawable.sport_swiming, R.drawable.sport_ride};

    private final Context mContext;
    private List<StepsCountModel> mRes;

    public StepRecordAdapter(Context context, List<StepsCountModel> res) {
        mContext = context;
        // The caller's list is kept as is, so later changes to it show up on the next bind.
        mRes = res == null ? new ArrayList<>() : res;
    }

    public void updateList(List<StepsCountModel> res) {
        mRes = res == null ? new ArrayList<>() : res;
        // notifyDataSetChanged rebinds every row, without per-item animations.
        notifyDataSetChanged();
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_step_record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        // For a model with useTime 45000 and 3200 steps, the detail line begins "用时45分钟  3200步".
        StepsCountModel model = mRes.get(position);
        // Types outside 1..7 skip setImageResource, so no icon is chosen for them.
        if (model.type > 0 && model.type < ICONS.length) {
            holder.icon.setImageResource(ICONS[model.type]);
        }
        holder.name.setText(SportRecordTypeDialog.getTypeTitle(model.type));
        // HH gives a 24-hour hour, for example "03月05日 14时07分".
        holder.time.setText(DateUtils.getDate2String(model.startTime, "MM月dd日 HH时mm分"));
        // use time is kept as minutes * 1000
        holder.detail.setText("用时" + model.useTime / 1000 + "分钟  " + model.steps + "步  " + model.cal + "  " + model.speed);
    }

    @Override
    public int getItemCount() {
        return mRes.size();
    }

    /**
     * Caches the four views so findViewById runs once per holder, not on every bind.
     */
    static class RecordViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        TextView time;
        TextView detail;

        RecordViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            detail = itemView.findViewById(R.id.detail);
        }
    }
}
