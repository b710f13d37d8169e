/*
 * Shows the cached user's coin totals and balance and lets the user request a cash-out. Balances
 * come from DbManager's cached user, and refresh reloads it, showing coins and their money value
 * at 10000 coins per unit. The withdraw button and the "all" link check the amount against the
 * balance, then showGetCash opens a dialog for account and real name. That dialog saves both
 * values to ShareData and calls getCash, and a successful response stores the returned user and
 * refreshes the screen.
 */
package com.syvavel.ttzlzq.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.privetra.microtalk.core.MicroTalk;
import com.privetra.microtalk.database.ShareData;
import com.privetra.microtalk.utils.SystemUtils;
import com.alibaba.fastjson.JSONObject;
import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.config.Config;
import com.syvavel.ttzlzq.database.DbManager;
import com.syvavel.ttzlzq.http.RetrofitManager;
import com.syvavel.ttzlzq.http.resp.CashoutResp;
import com.syvavel.ttzlzq.http.service.GetCashService;
import com.syvavel.ttzlzq.model.User;
import com.syvavel.ttzlzq.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class PackageActivity extends Activity implements View.OnClickListener{
    private TextView mTixianBtn;
    private EditText mTiXian;
    private TextView mTiXianAll;
    private TextView mTiXianJilu;
    private View mBack;
    private TextView mYue;
    private TextView mLeiJiJiangli;
    private TextView mLeijiRmb;
    private TextView mYueRmb;
    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.package_main);
        // Can be null when no user is cached; refresh and the withdraw paths return early in that
        // case.
        mUser = DbManager.Companion.getINSTANCE().getCacheUser();
        mBack = findViewById(R.id.backbtn);
        mYue = findViewById(R.id.wodeyue);
        mLeiJiJiangli = findViewById(R.id.leijijiangli);
        mLeijiRmb = findViewById(R.id.total_rmb);
        mYueRmb = findViewById(R.id.balance_rmb);
        mTiXian = findViewById(R.id.tixian_edit);
        mTiXianAll = findViewById(R.id.getall);
        mTixianBtn = findViewById(R.id.tixian_btn);
        mTiXianJilu = findViewById(R.id.tixianjilu);
        mBack.setOnClickListener(this);
        mTiXianAll.setOnClickListener(this);
        mTixianBtn.setOnClickListener(this);
        mTiXianJilu.setOnClickListener(this);
        // Underlines the cash record link through its paint.
        mTiXianJilu.getPaint().setUnderlineText(true);

        new IntentFilter("refresh_user");

        mBack.setOnClickListener((view)-> finish());
        refresh();
    }

    @Override
    public void onAttachedToWindow() {
        // On API 21 and above, draws dark status bar icons on a white status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }

    }
    /**
     * amount is in coins. The fields are prefilled from the values saved on the last confirm. The
     * dialog is 80% of the screen width, so 1080 px gives 864 px.
     */
    private void showGetCash(int amount){
        View view = getLayoutInflater().inflate(R.layout.tixianall_dialog, null);
        View btnConfirm = view.findViewById(R.id.confirm);
        EditText editAccount = view.findViewById(R.id.account);
        EditText editRealname = view.findViewById(R.id.realname);
        Dialog dialog = new Dialog(this, R.style.dialog_Transparent);
        String account = ShareData.INSTANCE.get("account");
        String realname = ShareData.INSTANCE.get("realName");
        dialog.setCancelable(true);
        if (!TextUtils.isEmpty(account))
            editAccount.setText(account);
        if (!TextUtils.isEmpty(realname))
            editRealname.setText(realname);
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (SystemUtils.INSTANCE.getScreenWidth(this) * 0.8);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Confirm saves both fields as typed, even when empty, before requesting the cash-out.
        btnConfirm.setOnClickListener((v)->{
            dialog.dismiss();
            ShareData.INSTANCE.put("account",editAccount.getText().toString());
            ShareData.INSTANCE.put("realName",editRealname.getText().toString());
            getCash(editAccount.getText().toString(), editRealname.getText().toString(), amount);
        });
        dialog.show();
    }

    /**
     * The null check uses the user loaded in onCreate, then reloads the cache. Example:
     * total_amount 25000 shows 25000 coins and "2.50".
     */
    private void refresh(){
        if (mUser == null || TextUtils.isEmpty(mUser.user_id))
            return;
        mUser = DbManager.Companion.getINSTANCE().getCacheUser();
        mLeiJiJiangli.setText(""+mUser.total_amount+"金币");
        mYue.setText(mUser.getBalance() + "金币");
        mLeijiRmb.setText(String.format("%.2f",mUser.total_amount / 10000.0f)+"元");
        mYueRmb.setText(String.format("%.2f",mUser.balance / 10000.0f)+"元");
    }

    @Override
    public void onClick(View v) {
        if (v == mTixianBtn) {
            if (mUser == null || TextUtils.isEmpty(mUser.user_id)) {
                return;
            }
            String yue = mTiXian.getText().toString();
            if (TextUtils.isEmpty(yue))
                return;
            if (mUser == null || TextUtils.isEmpty(mUser.user_id))
                return;
            // The field takes digits only, and digits too many for an int are more than any
            // balance. The value must be between 1 and the balance to open the dialog.
            int value;
            try {
                value = Integer.valueOf(yue);
            } catch (NumberFormatException e) {
                value = Integer.MAX_VALUE;
            }
            // Example: with a balance of 300, "500" shows the insufficient-balance toast, and
            // "99999999999" fails to parse, becomes MAX_VALUE and shows the same toast.
            if (value > mUser.getBalance()) {
                ToastUtils.showToast(PackageActivity.this,"余额不足");
                return;
            }
            // An input of "0" passes the balance check but opens nothing.
            if (value >= 1) {
                showGetCash(Integer.valueOf(yue));
            }
        }else if (v == mTiXianAll) {
            // A zero or negative balance shows a toast; otherwise the dialog opens for the whole
            // balance.
            if(mUser != null && mUser.getBalance()<=0){
                ToastUtils.showToast(PackageActivity.this,"余额不足");
                return;
            }
            if (mUser == null || TextUtils.isEmpty(mUser.user_id))
                return;
            showGetCash(mUser.getBalance());
        }else if (v == mBack) {
            finish();
        } else if (v == mTiXianJilu) {
            startActivity(new Intent(PackageActivity.this,CashRecordActivity.class));
        }
    }

    /**
     * Shows progress while the request is running. The amount is sent as a string with the user
     * id, account and real name. On status OK the returned user is stored and refresh reloads it
     * from the cache; otherwise the server's msg is shown.
     */
    private void getCash(String account,String realName, int amount) {
        MicroTalk.INSTANCE.showProgress(this);
        HashMap<String,String> params = new HashMap<>();
        RetrofitManager.INSTANCE.getInstance().create(GetCashService.class)
                .cashout(mUser.user_id,String.valueOf(amount),account,realName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    MicroTalk.INSTANCE.closeProgress();
                    CashoutResp resp = JSONObject.parseObject(result,CashoutResp.class);
                    if (resp.status == Config.RESP.INSTANCE.getOK()) {
                        DbManager.Companion.getINSTANCE().insertUser(resp.data);
                        ToastUtils.showToast(this,"提现成功");
                        refresh();
                    }else {
                        ToastUtils.showToast(this,resp.msg);
                    }
                }, error -> MicroTalk.INSTANCE.closeProgress());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent session tracking needs onResume and onPause called in pairs.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
