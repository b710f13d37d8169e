/*
 * Binds BodyRecordModel records to rows of a RecyclerView in one of two fixed modes. The mode is
 * chosen by the constructor's type. In type 0 each row shows a per-type icon, a label and a unit,
 * and editing is hidden. In any other type the rows show month headers and modify/delete buttons.
 * Those buttons report through an optional ClickListener, and delete also removes the entry from
 * the adapter's own list.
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
import com.zalroria.step.database.BodyRecordModel;
import com.zalroria.step.utils.DateUtils;

import java.util.List;

public class BodyRecordAdapter extends RecyclerView.Adapter<BodyRecordAdapter.FrameViewHolder> {

    private List<BodyRecordModel> mRes;
    private Context mContext;
    private String mTitle;
    private int type;
    private int w = 0;
    private ClickListener clickListener;

    /**
     * The list is kept as the given reference, so removals made by the delete button also change
     * the caller's list.
     */
    public BodyRecordAdapter(Context context, List<BodyRecordModel> res, int type, String title) {
        mContext = context;
        mRes = res;
        mTitle = title;
        this.type = type;
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_body_record_item, parent, false);
        return new FrameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FrameViewHolder holder, final int position) {
        // Because type never changes after construction, every row of one adapter takes the same
        // branch.
        if (type == 0) {

            // A time of 0 hides the time line and shows the raw data text without a type label or
            // unit.
            if (mRes.get(position).time == 0) {
                holder.time.setVisibility(View.GONE);
                holder.data.setText(mRes.get(position).data);
            } else {
                holder.time.setVisibility(View.VISIBLE);
                holder.time.setText(DateUtils.getDate2String(mRes.get(position).time, "MM月dd日 HH时mm分"));
                // Builds "label : value unit" from the record's type, for example a title, then "
                // : ", then the data and the type's unit.
                holder.data.setText(BodyRecordModel.getTitleByType(mRes.get(position).getType()) + " : " + mRes.get(position).data + BodyRecordModel.getUnitByType(mRes.get(position).type));
            }
            holder.modify.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);

            holder.icon.setVisibility(View.VISIBLE);
            // Types 1 to 8 each pick an icon, and any other type sets no image, so a recycled row
            // keeps the icon it showed before.
            switch (mRes.get(position).getType()) {
                case 1:
                {
                    holder.icon.setImageResource(R.drawable.body_record_h);
                }
                break;
                case 2:
                {
                    holder.icon.setImageResource(R.drawable.body_record_weight);
                }
                break;
                case 3:
                {
                    holder.icon.setImageResource(R.drawable.body_record_xw);
                }
                break;
                case 4:
                {
                    holder.icon.setImageResource(R.drawable.body_record_yw);
                }
                break;
                case 5:
                {
                    holder.icon.setImageResource(R.drawable.body_record_tw);
                }
                break;
                case 6:
                {
                    holder.icon.setImageResource(R.drawable.body_record_sbw);
                }
                break;
                case 7:
                {
                    holder.icon.setImageResource(R.drawable.body_record_dtw);
                }
                break;
                case 8:
                {
                    holder.icon.setImageResource(R.drawable.body_record_xtw);
                }
                break;
            }
        } else {
            holder.icon.setVisibility(View.GONE);
            // Only the first record of a month shows the year-month header. The header is hidden
            // otherwise, because recycled rows may have shown it.
            if (mRes.get(position).isFirstDataOfMonth()) {
                String date = DateUtils.getDate2String(mRes.get(position).time, "yyyy年MM月");
                holder.date.setText(date);
                holder.date.setVisibility(View.VISIBLE);
            } else {
                holder.date.setVisibility(View.GONE);
            }
            // Listeners are replaced on every bind and capture the position from this bind.
            holder.modify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onModifyClick(mRes.get(position), position);
                    }
                }
            });

            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onDeleteClick(mRes.get(position), position);
                    }
                    // The entry is removed after the listener runs, so the listener receives the
                    // record and index as they were before removal. No notify call happens here.
                    mRes.remove(position);
                }
            });

            holder.time.setText(DateUtils.getDate2String(mRes.get(position).time, "MM月dd日 HH时mm分"));
            // In this mode the unit comes from the record's own unit field rather than from its
            // type.
            holder.data.setText(mRes.get(position).data + mRes.get(position).unit);
        }

    }

    @Override
    public int getItemCount() {
        return mRes.size();
    }

    @Override
    public long getItemId(int position) {
        // Delegates to the base adapter, which gives no stable ids unless hasStableIds is enabled.
        return super.getItemId(position);
    }

    /**
     * Caches the row's views once per inflated item. The header text is found under the date_time
     * id.
     */
    class FrameViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        ImageView modify;
        ImageView delete;
        TextView time;
        TextView data;
        TextView date;
        public FrameViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            data = itemView.findViewById(R.id.data);
            time = itemView.findViewById(R.id.time);
            modify = itemView.findViewById(R.id.modify);
            delete = itemView.findViewById(R.id.delete);
            date = itemView.findViewById(R.id.date_time);
        }
    }

    /**
     * Callbacks for the modify and delete buttons. They are only reached in the non-zero type
     * mode, where those buttons get listeners.
     */
    public interface ClickListener {
        void onModifyClick(BodyRecordModel bodyRecordModel, int position);
        void onDeleteClick(BodyRecordModel bodyRecordModel, int position);
    }

    /**
     * The listener is optional, and clicks are ignored while it is null.
     */
    public void setClickListener(ClickListener listener) {
        clickListener = listener;
    }
}
