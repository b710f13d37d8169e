/*
 * Shows a bottom DialogPlus sheet with a male and a female option, preselected from the stored
 * user record, and reports the tapped choice together with a flag saying whether it differs from
 * that record. Each show call inflates a fresh view and dialog, so nothing carries over between
 * calls.
 */
package com.syvavel.ttzlzq.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.database.DbManager;
import com.syvavel.ttzlzq.model.User;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class SexChooseDialog {

    private int mSex = 0;

    /**
     * gender is 0 for the male option and 1 for the female option; isChanged is true when that
     * code differs from the stored user's sex.
     */
    public interface Callback {
        void onResult(boolean isChanged, int gender);
    }

    public void init() {

    }

    public void show(Context context, Callback listener, int sex) {
        // The stored user record drives both the preselection and the isChanged flag.
        User account = DbManager.Companion.getINSTANCE().userInfo();
        int curSex = account.sex;
        View view = LayoutInflater.from(context).inflate(R.layout.sex_choose, null);
        DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(view))
                .setOverlayBackgroundResource(R.color.half_translate_color1)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.transparent_bg)
                .setOnBackPressListener(new OnBackPressListener() {
                    @Override
                    public void onBackPressed(DialogPlus dialogPlus) {
                        dialogPlus.dismiss();
                    }
                })

                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                    }
                })
                .create();


        ImageView manIcon = view.findViewById(R.id.man_icon);
        ImageView womanIcon = view.findViewById(R.id.woman_icon);
        TextView text_man = view.findViewById(R.id.text_man);
        TextView text_woman = view.findViewById(R.id.text_woman);
        view.findViewById(R.id.title);

        // Icon and label selection is updated, and dismiss is requested before the listener is
        // called.
        manIcon.setOnClickListener(v -> {
            manIcon.setSelected(true);
            womanIcon.setSelected(false);
            text_man.setSelected(true);
            text_woman.setSelected(false);
            dialogPlus.dismiss();
            // The flag is true for any stored value other than 0, so a stored value that is
            // neither 0 nor 1 counts as a change for both options.
            if (account.sex != 0) {
                listener.onResult(true, 0);
            } else {
                listener.onResult(false, 0);
            }
        });
        womanIcon.setOnClickListener(v -> {
            manIcon.setSelected(false);
            womanIcon.setSelected(true);
            text_man.setSelected(false);
            text_woman.setSelected(true);
            dialogPlus.dismiss();
            if (1 != account.sex) {
                listener.onResult(true, 1);
            } else {
                listener.onResult(false, 1);
            }
        });

        // Any stored value other than 0 preselects the female option.
        if (account.sex == 0) {
            manIcon.setSelected(true);
            womanIcon.setSelected(false);
            text_man.setSelected(true);
            text_woman.setSelected(false);
        } else {
            manIcon.setSelected(false);
            womanIcon.setSelected(true);
            text_man.setSelected(false);
            text_woman.setSelected(true);
        }

        dialogPlus.show();
    }
}
