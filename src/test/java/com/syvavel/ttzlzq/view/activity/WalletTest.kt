/*
 * Covers the wallet and feedback screens against a fresh user's server account. The wallet test
 * sets balance and totals on the server, reloads the cached user, then checks the coin and yuan
 * figures, the amount checks, the cash-out dialog and the bill screen listing the record. The
 * feedback test walks the two empty-field toasts through to a stored entry. Server state is
 * changed through the account's maps and read back from them after each action.
 */
package com.syvavel.ttzlzq.view.activity

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.model.GetCashRecord
import com.syvavel.ttzlzq.newUser
import com.syvavel.ttzlzq.reloadUser
import com.syvavel.ttzlzq.lastToast
import com.syvavel.ttzlzq.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WalletTest {

    @Test fun amountChecksThenCashOutListedInTheBill() {
        val account = newUser()
        account.user["isSignIn"] = 1
        account.user["balance"] = 5000
        account.user["total_amount"] = 8000
        // The wallet is built after the reload, so it reads the changed figures rather than those
        // newUser fetched.
        reloadUser()
        val wallet = Robolectric.buildActivity(PackageActivity::class.java).setup().get()
        val balance = wallet.findViewById<TextView>(R.id.wodeyue)
        assertEquals("5000金币", balance.text.toString())
        // 5000 coins show as 0.50 yuan, so 10000 coins make one yuan.
        assertEquals("0.50元", wallet.findViewById<TextView>(R.id.balance_rmb).text.toString())
        assertEquals("8000金币", wallet.findViewById<TextView>(R.id.leijijiangli).text.toString())

        val amount = wallet.findViewById<EditText>(R.id.tixian_edit)
        val cashOut = wallet.findViewById<View>(R.id.tixian_btn)
        amount.setText("6000")
        cashOut.performClick()
        assertEquals("余额不足", lastToast())
        // A value beyond Int range still ends in the low-balance toast.
        amount.setText("99999999999")
        cashOut.performClick()
        assertEquals("余额不足", lastToast())
        // Zero is refused without opening the cash-out dialog; the latest dialog stays null.
        amount.setText("0")
        cashOut.performClick()
        assertNull(ShadowDialog.getLatestDialog())
        // The field takes digits only: typed letters are dropped.
        amount.setText("")
        // Key events pass through the field's input filtering, unlike setText, so only the 3
        // survives.
        for (key in intArrayOf(KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_X)) {
            amount.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
        }
        assertEquals("3", amount.text.toString())

        amount.setText("3000")
        cashOut.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.account).setText("13800000000")
        dialog.findViewById<EditText>(R.id.realname).setText("张三")
        dialog.findViewById<View>(R.id.confirm).performClick()
        // 3000 taken from 5000 leaves 2000, which the label shows once the request returns.
        waitUntil("the cash out") { balance.text.toString() == "2000金币" }
        assertEquals("提现成功", lastToast())
        assertEquals(2000, account.user["balance"])
        assertEquals(3000, account.cashouts[0]["amount"])
        assertEquals("张三", account.cashouts[0]["name"])

        wallet.findViewById<View>(R.id.tixianjilu).performClick()
        // The tap only records a start intent; the bill activity is built from that intent by
        // hand.
        val screen = Robolectric.buildActivity(CashRecordActivity::class.java, shadowOf(wallet).nextStartedActivity).setup()
        val bill = screen.get()
        val rows = bill.findViewById<RecyclerView>(R.id.searchList)
        // Stepping the clock lets the list lay out; one row means only the single cash-out is
        // listed.
        waitUntil("the bill", 10000, 50) { rows.isShown && rows.childCount == 1 }
        assertTrue(rows.getChildAt(0).findViewById<TextView>(R.id.amount).text.contains("3000"))

        // Turned, the screen gets a new list view; the kept records no longer tell the old one.
        var redrawn = 0
        bill.getcashrecordAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { redrawn++ }
        })
        // Adding to the recreated screen's records must not notify the first screen's adapter, so
        // redrawn stays 0.
        screen.recreate().get().vm.records.add(GetCashRecord())
        assertEquals(0, redrawn)
    }

    @Test fun feedbackNeedsTitleAndContentThenIsStored() {
        val account = newUser()
        val screen = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val send = screen.findViewById<View>(R.id.confirm)
        send.performClick()
        assertEquals("标题不能为空", lastToast())
        screen.findViewById<EditText>(R.id.feed_title).setText("步数不准")
        send.performClick()
        assertEquals("内容不能为空", lastToast())
        screen.findViewById<EditText>(R.id.feed_content).setText("今天走了很多")
        send.performClick()
        // The screen finishes only after the server accepts, then the stored entry is read from
        // the account.
        waitUntil("the feedback sent") { screen.isFinishing }
        assertEquals("提交成功", lastToast())
        assertEquals("步数不准", account.feedback[0]["title"])
        assertEquals("今天走了很多", account.feedback[0]["content"])
    }
}
