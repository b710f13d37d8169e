/*
 * Checks the app's user, task, reward, sign-in, cash-out and invite flows against the test server,
 * through the real view models and Retrofit services. Most results arrive as EventBus events.
 * Recorder keeps each event it receives in arrival order, and next waits for the first event of a
 * type recorded after a given index. A test therefore takes the event count before a call so it
 * sees only that call's event. Each test gets a fresh DbManager and logs in first. The account
 * helper reads and writes the server's own record of the user, either to set up a case such as a
 * past sign-in day or to check what was stored.
 */
package com.syvavel.ttzlzq

import com.alibaba.fastjson.JSONObject
import com.privetra.microtalk.eventbus.SignInfoLoaded
import com.privetra.microtalk.eventbus.TaskLoaded
import com.syvavel.ttzlzq.config.Config
import com.syvavel.ttzlzq.database.DbManager
import com.syvavel.ttzlzq.event.*
import com.syvavel.ttzlzq.http.RetrofitManager
import com.syvavel.ttzlzq.http.resp.CashoutResp
import com.syvavel.ttzlzq.http.resp.InviteResp
import com.syvavel.ttzlzq.http.resp.RequestUserInfoResp
import com.syvavel.ttzlzq.http.service.GetCashService
import com.syvavel.ttzlzq.http.service.InviteService
import com.syvavel.ttzlzq.http.service.RandGoldService
import com.syvavel.ttzlzq.http.service.ShareService
import com.syvavel.ttzlzq.http.service.UserService
import com.syvavel.ttzlzq.model.User
import com.syvavel.ttzlzq.viewmodel.*
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDataTest {

    /**
     * There is one handler per event type because EventBus delivers by the handler's parameter
     * type; all handlers add to one list so arrival order is kept.
     */
    class Recorder {
        val events = mutableListOf<Any>()
        @Subscribe fun on(e: LoginEvent) { events.add(e) }
        @Subscribe fun on(e: RefreshUserEvent) { events.add(e) }
        @Subscribe fun on(e: TaskLoaded) { events.add(e) }
        @Subscribe fun on(e: SignInfoLoaded) { events.add(e) }
        @Subscribe fun on(e: GetRewardEvent) { events.add(e) }
        @Subscribe fun on(e: ShowRedPacketEvent) { events.add(e) }
        @Subscribe fun on(e: GetRedPacketEvent) { events.add(e) }
        @Subscribe fun on(e: RecvGoldEvent) { events.add(e) }
        @Subscribe fun on(e: AnswerListPullDoneEvent) { events.add(e) }
        @Subscribe fun on(e: AnswerViewFirstLoadedEvent) { events.add(e) }
        @Subscribe fun on(e: NotificationFirstLoadedEvent) { events.add(e) }
        @Subscribe fun on(e: UnReadNotifiEvent) { events.add(e) }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val rec = Recorder()

    @Before fun setUp() {
        server
        DbManager.INSTANCE = DbManager(app)
        // Registered before any view model call so no event is missed; tearDown unregisters it
        // once the test ends.
        EventBus.getDefault().register(rec)
    }

    @After fun tearDown() = EventBus.getDefault().unregister(rec)

    /**
     * The default index is the count at the moment next itself is called, so an event already
     * posted by then is skipped. Callers that start work before calling next pass the count they
     * took beforehand. The first matching event after the index is returned, not the latest one.
     */
    private inline fun <reified T> next(what: String, after: Int = rec.events.size): T {
        waitUntil(what) { rec.events.drop(after).any { it is T } }
        return rec.events.drop(after).first { it is T } as T
    }

    /** Lets pending answers arrive, for checks that something was not posted. */
    private fun settle() { Thread.sleep(300); waitUntil("idle") { true } }

    private fun login(): User {
        val n = rec.events.size
        // Fetching user info posts LoginEvent once the user is stored; the user is then read back
        // from the DbManager cache.
        MainActivityViewModel(app).requestUserInfo()
        next<LoginEvent>("login", n)
        return DbManager.INSTANCE!!.cacheUser!!
    }

    private fun user() = DbManager.INSTANCE!!.cacheUser!!

    private fun refreshUser() {
        val n = rec.events.size
        MainCategoryViewModel(app).requestUserInfo()
        next<RefreshUserEvent>("user", n)
    }

    /**
     * This is the server's record of the user, keyed by user_id; it fails on the spot if the
     * server has no such account.
     */
    private fun account(u: User = user()) = server.app.accounts[u.user_id]!!

    /** What the ad network's server does when a rewarded video of that slot was watched. */
    private fun adReward(codeId: String): JSONObject {
        // Posts the form the ad network's reward callback would send to the URL given by the
        // ad.reward.callback.url property. It returns the parsed JSON answer, whose isValid flag
        // says whether the reward was granted.
        val body = FormBody.Builder().add("code_id", codeId).add("user_id", user().user_id)
            .add("reward_name", "金币").add("reward_amount", "1").add("media_extra", "").build()
        val call = OkHttpClient().newCall(Request.Builder().url(System.getProperty("ad.reward.callback.url")).post(body).build())
        return JSONObject.parseObject(call.execute().body()!!.string())
    }

    private inline fun <reified T> api() = RetrofitManager.instance.create(T::class.java)

    @Test fun firstFetchCreatesTheUserStoresItAndPostsLoginAndLaterFetchesKeepIt() {
        val u = login()
        assertTrue(rec.events.any { it is RefreshUserEvent })
        assertTrue(u.inviteCode.isNotEmpty())
        assertEquals(0, u.isSignIn)
        // A new DbManager still finds the stored user id, and a second login returns the same user
        // instead of creating another.
        DbManager.INSTANCE = DbManager(app)
        assertEquals(u.user_id, DbManager.INSTANCE!!.dbUserId())
        assertEquals(u.user_id, login().user_id)
        // This app is not debuggable: no bodies in the log, and a silent server fails within a minute.
        val client = RetrofitManager.instance.callFactory() as OkHttpClient
        assertEquals(HttpLoggingInterceptor.Level.NONE, (client.interceptors()[0] as HttpLoggingInterceptor).level)
        assertEquals(60000, client.readTimeoutMillis())
    }

    @Test fun tasksGoFromToDoToClaimableToDoneAndPayOnce() {
        login()
        val vm = TaskViewModel(app)
        vm.getTaskList()
        next<TaskLoaded>("tasks")
        // Twenty tasks are split across the achievement and daily lists: ids 1 to 25 except 2, 10,
        // 11, 12 and 22.
        assertEquals((1..25).filter { it !in listOf(2, 10, 11, 12, 22) }, (vm.achiTask + vm.dayTask).map { it.taskId }.sorted())
        // Judging by the transitions below, state 0 means claimable, 2 means still to do and 1
        // means done. Task 1 can be claimed at once, while task 13 only becomes claimable after a
        // share.
        assertEquals(0, vm.achiTask.first { it.taskId == 1 }.state)
        assertEquals(2, vm.dayTask.first { it.taskId == 13 }.state)

        vm.getReward("1")
        assertEquals(100, next<GetRewardEvent>("reward").reward)
        assertEquals(1, vm.achiTask.first { it.taskId == 1 }.state)
        // A second claim of task 1 and a claim of the not yet claimable task 13 must post no
        // reward event. settle gives their answers time to arrive before the count is taken.
        vm.getReward("1")
        vm.getReward("13")
        settle()
        assertEquals(1, rec.events.count { it is GetRewardEvent })

        api<ShareService>().share(user().user_id).blockingFirst()
        vm.getTaskList()
        next<TaskLoaded>("tasks again")
        // Sharing makes task 13 claimable, but it is not claimed here, so the balance stays at
        // task 1's 100.
        assertEquals(0, vm.dayTask.first { it.taskId == 13 }.state)
        refreshUser()
        assertEquals(100, user().balance)
    }

    @Test fun newUserRedPacketIsOfferedAndPaidOnce() {
        login()
        val vm = MainCategoryViewModel(app)
        vm.checkRedPacketTask()
        next<ShowRedPacketEvent>("offer")
        vm.getRedPacketTask()
        val paid = next<GetRedPacketEvent>("red packet")
        // The paid reward is random between 10000 and 30000, so the balance is compared with the
        // amount paid rather than a fixed number.
        assertTrue(paid.reward in 10000..30000)
        assertEquals(1, paid.task.state)

        // Only events from here on are checked: once the packet is paid, neither an offer nor a
        // second payment may be posted.
        val n = rec.events.size
        vm.checkRedPacketTask()
        vm.getRedPacketTask()
        settle()
        assertTrue(rec.events.drop(n).none { it is ShowRedPacketEvent || it is GetRedPacketEvent })
        refreshUser()
        assertEquals(paid.reward, user().balance)
    }

    @Test fun floatingGoldStopsAtTheDailyCap() {
        login()
        val vm = MainCategoryViewModel(app)
        var total = 0
        // Claims gold until a claim yields 0. The sum of all claims must be exactly the daily cap
        // of 200, and a direct service call after that answers with the cap message.
        do {
            val n = rec.events.size
            vm.recGold()
            val gold = next<RecvGoldEvent>("gold", n).gold
            total += gold
        } while (gold > 0)
        assertEquals(200, total)
        assertEquals(200, user().balance)
        assertEquals("已达到今日领取上限", JSONObject.parseObject(api<RandGoldService>().recGold(user().user_id).blockingFirst()).getString("msg"))
    }

    @Test fun signInVideoSignsOnceADayWithTheStreakReward() {
        login()
        val vm = TaskViewModel(app)
        // The first day-sign callback is valid and a second one on the same day is not, so only
        // one reward of 10 lands.
        assertTrue(adReward(Config.TTA.DAY_SIGN).getBooleanValue("isValid"))
        assertTrue(!adReward(Config.TTA.DAY_SIGN).getBooleanValue("isValid"))
        refreshUser()
        assertEquals("10", user().last_reward)
        assertEquals(1, user().continueSign)
        vm.getSignData()
        next<SignInfoLoaded>("sign data")
        assertEquals(1, vm.has_sign)
        assertEquals(10, vm.signRecords.single().reward)

        // signed the six days before: the seventh slot pays most
        account().lastSignDay = java.time.LocalDate.now().minusDays(1).toString()
        account().user["continueSign"] = 6
        adReward(Config.TTA.CHECK_DAY_SIGN)
        refreshUser()
        assertEquals(7, user().continueSign)
        assertEquals("100", user().last_reward)

        // a missed day breaks the streak
        account().lastSignDay = java.time.LocalDate.now().minusDays(2).toString()
        refreshUser()
        assertEquals(0, user().continueSign)
        adReward(Config.TTA.DAY_SIGN)
        refreshUser()
        assertEquals(1, user().continueSign)
        // That is 10 from the first sign, 100 from the seventh-day sign and 10 from the restarted
        // streak, 120 in all.
        assertEquals(10 + 100 + 10, user().balance)
    }

    @Test fun cashOutIsCheckedRecordedAndNotified() {
        login()
        account().user["balance"] = 5000
        val service = api<GetCashService>()
        fun cashout(mount: Int, account: String = "a@pay") =
            JSONObject.parseObject(service.cashout(user().user_id, "$mount", account, "Li").blockingFirst(), CashoutResp::class.java)
        // Starting from a balance of 5000: 2999 is below the 3000 minimum, 5001 exceeds the
        // balance, a blank account gives status 1, and 3000 succeeds and leaves 2000.
        assertEquals("最低提现3000金币", cashout(2999).msg)
        assertEquals("余额不足", cashout(5001).msg)
        assertEquals(1, cashout(3000, " ").status)
        val done = cashout(3000)
        assertEquals(Config.RESP.OK, done.status)
        assertEquals(2000, done.data.balance)

        val records = GetcashRecordViewModel(app)
        records.fetchCashRecord()
        assertEquals(Config.RESP.OK, next<AnswerViewFirstLoadedEvent>("records").status)
        assertEquals(3000, records.records.single().amount)
        // The single record fills the first page, so the next fetch reports NO_MORE.
        val n = rec.events.size
        records.fetchCashRecord()
        assertEquals(Config.RESP.NO_MORE, next<AnswerListPullDoneEvent>("no more", n).status)

        val info = InfoViewModel(app)
        info.getUnReadCount()
        assertEquals(1, next<UnReadNotifiEvent>("unread").count)
        val messages = NotificationListViewModel(app)
        messages.getMessageList()
        assertEquals(Config.RESP.OK, next<NotificationFirstLoadedEvent>("messages").status)
        assertEquals("提现申请已提交", messages.notifications.single().title)
        // Fetching the message list marks the one notification as read, so the unread count drops
        // from 1 to 0.
        val m = rec.events.size
        info.getUnReadCount()
        assertEquals(0, next<UnReadNotifiEvent>("read", m).count)
    }

    @Test fun inviteCodeMustBeSomeoneElsesAndIsEnteredOnce() {
        val me = login()
        // Requesting user info without an id makes the server create a second user, whose invite
        // code is used below.
        val friend = JSONObject.parseObject(api<UserService>().requestUserInfo(null).blockingFirst(), RequestUserInfoResp::class.java).data
        fun invite(code: String) =
            JSONObject.parseObject(api<InviteService>().invite(me.user_id, code).blockingFirst(), InviteResp::class.java)
        // The rejections are checked before the valid code: an empty code, the user's own code and
        // an unknown code. After one success the same code is refused, and the friend's invite
        // total is 1.
        assertEquals("邀请码不能为空", invite("").msg)
        assertEquals("不能填写自己的邀请码", invite(me.inviteCode).msg)
        assertEquals("邀请码不存在", invite("nope").msg)
        val ok = invite(friend.inviteCode)
        assertEquals(Config.RESP.OK, ok.status)
        assertEquals(friend.inviteCode, ok.data.beInviteCode)
        assertEquals("已经填写过邀请码", invite(friend.inviteCode).msg)
        assertEquals(1, account(friend).user["inviteTotal"])
    }
}
