/*
 * Builds a title-less dialog from dialog_wx_hint with cancel and ok buttons. Pressing ok closes
 * the dialog, initialises WxMain with the activity, and sends WeChat a request to open
 * mini-program MINI_PROGRAM_ID in its MINIPTOGRAM_TYPE_RELEASE form. If sendReq returns false, a
 * toast is shown. The dialog is built once in the constructor, so showDialogAtCenter can be called
 * more than once.
 */
package com.zalroria.step.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.Toast;

import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.wxapi.WxMain;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

/**
 * Explains the WeChat step sync and opens the step mini-program, which answers with the day's
 * steps (WXEntryActivity).
 */
public class WXHintDialog {
    /** Original id of the step mini-program. */
    public static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";

    private final Activity activity;
    private final Dialog dialog;

    public WXHintDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        // Android requires window features to be requested before setContentView, so this call has
        // to come first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_wx_hint);
        dialog.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.ok).setOnClickListener(v -> {
            dialog.dismiss();
            // Runs on every ok tap, before WxMain.mApi is read on the lines below.
            WxMain.init(activity);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = MINI_PROGRAM_ID;
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            // A false result from sendReq is the only failure handled here, and it ends in a short
            // toast.
            if (!WxMain.mApi.sendReq(req)) {
                Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showDialogAtCenter() {
        // Gravity is set again on every show, before dialog.show().
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }
}
