/*
 * Shows an AddressPickerView in a focusable PopupWindow over a dimmed background and passes the
 * confirmed province, city, area and street to Callback. Construction already builds the popup and
 * attaches the dim view to the activity content. show then only positions the window, and the
 * popup's dismiss listener detaches the dim view again. Confirming an address and pressing back
 * both end in dismiss, so both routes remove the dim view.
 */
package com.syvavel.ttzlzq.view.dialog;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.privetra.microtalk.utils.SystemUtils;
import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.view.custom.AddressPickerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ZoomPopupDialog implements View.OnClickListener {

    private Activity mContext;
    private View mBgView;
    private PopupWindow mMenuPop;

    private String mSort;
    private View[] mGouList;
    private AddressPickerView mChoose;

    private boolean canClick = true;
    Handler mHandler = new Handler();
    private View mRoot;

    private Callback mListener;


    public ZoomPopupDialog(Activity context, View root, String sort, Callback listener) {
        mContext = context;
        mSort = sort;
        mRoot = root;
        mListener = listener;
        init();
    }

    public void init() {
        // The dim view is added to the activity content at construction time and is removed only
        // by the popup's dismiss listener below.
        mBgView = new View(mContext);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mBgView.setBackgroundColor(mContext.getResources().getColor(R.color.half_translate_color2));
        mContext.addContentView(mBgView, lp);
        View view = View.inflate(mContext, R.layout.dialog_choose_zoom, null);

        mChoose = view.findViewById(R.id.apvAddress);
        mChoose.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String province, String city, String area, String street) {
                // The address is forwarded before the popup closes, and closing also triggers
                // removal of the dim view.
                mListener.onResult(province, city, area, street);
                mMenuPop.dismiss();
            }
        });

        // The content view must be focusable to receive key events; back then dismisses the popup
        // and consumes the key by returning true.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mMenuPop.dismiss();
                    return true;
                }
                return false;
            }
        });

        // This cast requires the picker's parent in the layout to be a LinearLayout; the picker's
        // height is fixed to half the screen height.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mChoose.getLayoutParams();
        params.height = (int) (SystemUtils.INSTANCE.getScreenHeight(mContext) * 0.5f);
        mChoose.setLayoutParams(params);

        // Full screen width and a height that wraps the content; the last argument makes the popup
        // focusable so that it takes key input.
        mMenuPop = new PopupWindow(view,
                SystemUtils.INSTANCE.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mMenuPop.setAnimationStyle(R.style.popwin_anim_style_bottom);

        mMenuPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Detaches the dim view from the parent that addContentView placed it in.
                ViewGroup vp = (ViewGroup) mBgView.getParent();
                vp.removeView(mBgView);
            }
        });
    }

    /**
     * Reads addr.json from assets line by line into sb. readLine drops line breaks, so the lines
     * are joined without separators, and an IOException stops reading and is only logged.
     */
    private void initData() {
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader rdr = new BufferedReader(new InputStreamReader(mContext.getAssets().open("addr.json")));

            String json;
            json = rdr.readLine();
            while (json != null) {
                sb.append(json);
                json = rdr.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void show() {
        // Placed at x 0 and y equal to the screen height with no gravity; the bottom animation
        // style was set in init.
        mMenuPop.showAtLocation(mRoot, Gravity.NO_GRAVITY, 0,
                SystemUtils.INSTANCE.getScreenHeight(mContext));
    }

    @Override
    public void onClick(View v) {

    }


    public interface Callback {
        void onResult(String province, String city, String area, String street);
    }
}
