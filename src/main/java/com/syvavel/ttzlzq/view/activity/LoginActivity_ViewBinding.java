/*
 * Looks up each view LoginActivity declares with @BindView under a root view, assigns it to the
 * matching field, and on unbind sets those fields back to null.
 */
package com.syvavel.ttzlzq.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.view.custom.CommonTitleView;
import com.mixiaoxiao.smoothcompoundbutton.SmoothCheckBox;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, lookups start at the window's decor view, which covers the whole content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The required-view helpers fail when the id is absent or has the wrong type, and the quoted
    // field name identifies which binding broke.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", CommonTitleView.class);
    target.mWechatLogin = Utils.findRequiredView(source, R.id.wechat_layout, "field 'mWechatLogin'");
    target.mUserProtocol = Utils.findRequiredView(source, R.id.user_protocol, "field 'mUserProtocol'");
    target.mPrivacyBtn = Utils.findRequiredView(source, R.id.privacy_btn, "field 'mPrivacyBtn'");
    target.mAppName = Utils.findRequiredViewAsType(source, R.id.tips2, "field 'mAppName'", TextView.class);
    target.mAgree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'mAgree'", SmoothCheckBox.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.tips1, "field 'icon'", ImageView.class);
    target.mAgreeLayout = Utils.findRequiredView(source, R.id.agree_layout, "field 'mAgreeLayout'");
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind is rejected, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mWechatLogin = null;
    target.mUserProtocol = null;
    target.mPrivacyBtn = null;
    target.mAppName = null;
    target.mAgree = null;
    target.icon = null;
    target.mAgreeLayout = null;
  }
}
