/*
 * Drives the login screen's WeChat sign-in from start to finish. It checks the agreement gate,
 * then the not-installed hint, then the progress dialog once a WeChat package is registered, with
 * each answer handed in through WXEntryActivity. An empty code and a failing bind request each
 * leave the screen open. A good code finishes the screen and marks the user signed in, both in the
 * app's cached user and on the server account that newUser registered.
 */
package com.syvavel.ttzlzq

import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.view.View
import com.syvavel.ttzlzq.database.DbManager
import com.syvavel.ttzlzq.view.activity.LoginActivity
import com.syvavel.ttzlzq.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Test fun agreeFirstNoWechatHereThenWechatsAnswerSignsIn() {
        val account = newUser()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val wechat = login.findViewById<View>(R.id.wechat_layout)
        wechat.performClick()
        assertEquals("请先同意用户协议和隐私政策", lastToast())
        login.findViewById<View>(R.id.agree_layout).performClick()
        wechat.performClick()
        assertEquals("尚未安装微信，请安装后登录", lastToast())

        // With WeChat installed a tap shows the progress dialog until the bind answers.
        shadowOf(login.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature("00")) })
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // Each round taps the button, checks that the progress dialog is up, hands in an OK answer
        // with this code and waits for the dialog to close, so the toast read next belongs to that
        // round.
        fun bindWith(code: String) {
            wechat.performClick()
            val progress = ShadowDialog.getLatestDialog()
            assertTrue(progress.isShowing)
            entry.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; this.code = code })
            waitUntil("the progress dialog closed") { !progress.isShowing }
        }
        // A refused bind and a failed request each close the dialog, say so and keep the screen.
        bindWith("")
        assertEquals("微信授权失败", lastToast())
        failing("/ttzlzq/account/bind") { bindWith("wx-auth-0") }
        assertEquals("登录失败", lastToast())
        // Neither failure finishes the screen, so the next answer can still sign in.
        assertFalse(login.isFinishing)

        // The WeChat app's answer: a successful authorisation with its code.
        val answer = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-auth-1" }
        entry.onResp(answer)
        waitUntil("the login screen to close") { login.isFinishing }
        // Both sides are checked: the app's cached user and the server's record.
        assertEquals(1, DbManager.INSTANCE!!.cacheUser!!.isSignIn)
        assertEquals(1, account.user["isSignIn"])
        // The server's openId is the code with a "wx-" prefix, so "wx-auth-1" becomes
        // "wx-wx-auth-1".
        assertEquals("wx-wx-auth-1", account.user["openId"])
    }
}
