/*
 * Builds a pop-up list with one tappable row per entry of TITLES; a row's index is the type number
 * handed to the listener. showDialog places the pop-up at a given spot over the activity's window,
 * and dismissDialog closes it. setSelectTypeListener sets the callback and recolours the rows to
 * mark the current type. getTypeTitle maps a type number back to its title, and
 * StepSubFragment.getNameByType uses it.
 */
package com.zalroria.step.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syvavel.ttzlzq.R;

/** A drop-down list of the sport types, 0 (all) to 7, for filtering the sport records. */
public class SportRecordTypeDialog {
    /**
     * Receives the tapped row's index, from 0 to TITLES.length - 1.
     */
    public interface SelectTypeListener {
        void onSelectType(int type);
    }

    /**
     * The array index is the type code used by onSelectType and getTypeTitle, so reordering the
     * entries changes which title each type number gets.
     */
    private static final String[] TITLES = {"所有类型", "跑步", "室内跑", "健走", "步行", "登山", "游泳", "骑行"};

    private final Activity activity;
    private final PopupWindow popup;
    private final LinearLayout typeList;
    /**
     * Null until setSelectTypeListener is called, so taps before then do nothing.
     */
    private SelectTypeListener listener;

    public SportRecordTypeDialog(Activity activity) {
        this.activity = activity;
        View view = View.inflate(activity, R.layout.dialog_sport_record_type, null);
        typeList = view.findViewById(R.id.type_list);
        for (int i = 0; i < TITLES.length; i++) {
            // A per-row copy of i, because the click lambda can only capture an effectively final
            // value.
            final int type = i;
            TextView item = new TextView(activity);
            item.setText(TITLES[i]);
            item.setTextSize(16);
            item.setPadding(40, 24, 40, 24);
            // Reads the field when the row is tapped, so a listener set after construction still
            // takes effect.
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelectType(type);
                }
            });
            typeList.addView(item);
        }
        // The last argument makes the pop-up focusable, so it receives key input while shown.
        popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void showDialog(int x, int y) {
        // x and y are pixel offsets from the top-left corner of the activity's window.
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.START, x, y);
    }

    /** selectedType is shown highlighted. */
    public void setSelectTypeListener(SelectTypeListener listener, int selectedType) {
        this.listener = listener;
        // Only the row whose index equals selectedType gets the highlight colour. A selectedType
        // outside the rows leaves every row dark grey.
        for (int i = 0; i < typeList.getChildCount(); i++) {
            ((TextView) typeList.getChildAt(i)).setTextColor(i == selectedType ? Color.rgb(0xFF, 0x6A, 0x3D) : Color.DKGRAY);
        }
    }

    public static String getTypeTitle(int type) {
        // A type outside 0..7, such as -1 or 8, gets an empty title instead of an index exception.
        return type >= 0 && type < TITLES.length ? TITLES[type] : "";
    }

    public void dismissDialog() {
        // The PopupWindow is kept after this, so showDialog can open it again.
        popup.dismiss();
    }
}
