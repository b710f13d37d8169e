/*
 * Shows one user's profile: their avatar, name, follower counts, sex icon and a follow button,
 * then a paged list of their topics built by hand as rows in a container. onCreate takes the user
 * id from the intent and gets a view model for it, but the page is only set up once a UserEvent
 * carrying that view model's own user arrives. Setup then registers a list callback and starts the
 * first fetch. Each later batch the view model inserts into vm.topics becomes new rows appended to
 * the container. Rows are tagged with their topic_id so that deletes and count updates can find
 * them again. EventBus handlers switch the loading view's state, finish pull-to-load-more, patch
 * one row's counts and redraw the header after follow changes.
 */
package com.privetra.microtalk.view

import android.content.Intent
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModelProvider
import com.privetra.microtalk.R
import com.privetra.microtalk.config.Config
import com.privetra.microtalk.databinding.MicrotalkActivityUserInfoBinding
import com.privetra.microtalk.eventbus.PullEvent
import com.privetra.microtalk.eventbus.RefreshOneTopicEvent
import com.privetra.microtalk.eventbus.RefreshTopicEvent
import com.privetra.microtalk.eventbus.RefreshUserAddFollowEvent
import com.privetra.microtalk.eventbus.RefreshUserCancelFollowEvent
import com.privetra.microtalk.eventbus.UserEvent
import com.privetra.microtalk.eventbus.UserInfoFirstLoadEvent
import com.privetra.microtalk.glide.RoundConerFactory
import com.privetra.microtalk.model.Topic
import com.privetra.microtalk.repository.MainTopicListRepo
import com.privetra.microtalk.repository.TopicRepo
import com.privetra.microtalk.repository.UserRepo
import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.utils.SystemUtils
import com.privetra.microtalk.utils.ToastUtils
import com.privetra.microtalk.view.adapter.UserInfoTopicListAdapter
import com.privetra.microtalk.view.dialog.DeleteDailog
import com.privetra.microtalk.view.dialog.ReplyDialog
import com.privetra.microtalk.view.preview.PicPreView
import com.privetra.microtalk.view.refresh.PullToRefreshLayout
import com.privetra.microtalk.viewmodel.UserInfoViewModel
import com.bumptech.glide.Glide
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserInfoActivity : BaseActivity<MicrotalkActivityUserInfoBinding>() {
    /**
     * Banner height, recorded once in initView after layout. Zero means not yet measured, and only
     * a zero value is overwritten.
     */
    private var orignHeight: Int = 0

    /**
     * Profile owner's id, taken from the intent. Where it equals UserRepo.userId() the page treats
     * itself as the signed-in user's own profile.
     */
    lateinit var userId: String

    /**
     * The same instance the binding holds, kept here so code outside data binding can reach it
     * without the binding's nullable getter.
     */
    lateinit var vm: UserInfoViewModel

    /**
     * Assigned in initView through also { } and detached in onDestroy. It stays uninitialized if
     * no matching UserEvent ever arrives, which is why onDestroy checks isInitialized.
     */
    lateinit var listCallback: ObservableList.OnListChangedCallback<ObservableArrayList<Topic>>

    lateinit var topicListAdapter: UserInfoTopicListAdapter

    override fun getLayoutResId(): Int = R.layout.microtalk_activity_user_info

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = intent.getStringExtra(Config.INTENT.USER_DATA).toString()
        getBinding().lifecycleOwner = this
        // The factory hands userId to the view model when one is first created. On recreation,
        // such as a rotation, the provider returns the model already stored under the class-name
        // key, and the factory is not used.
        getBinding().vm = ViewModelProvider(
                this,
                UserInfoViewModel.ViewModelFactory(application, userId)
        ).get(
                javaClass.simpleName,
                UserInfoViewModel::class.java
        )
        // The binding's vm was assigned on the line above, so the non-null assertion holds here.
        vm = getBinding().vm!!

        // The page slides in from the right on entry and slides back out to the right on return.
        window.enterTransition = Slide(Gravity.RIGHT)
        window.returnTransition = Slide(Gravity.RIGHT)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setWindowBlackStatusBarColor()
    }

    /**
     * Reads every header field from vm.user, so calling it again after the user changes redraws
     * the header. It does nothing while vm.user is null. It is called from initView and from both
     * follow event handlers.
     */
    fun initUserBaseInfo() {
        if (null != vm.user) {
            val user = vm.user!!

            Glide.with(this)
                    .load(user.head_img)
                    .apply(RoundConerFactory.getRoundOptions(binding.root.context))
                    .into(binding.headImg)

            // Only the value 1 counts as followed; any other value shows the plain follow label.
            if (user.isFollowed == 1) {
                binding.followBtn.setText(getString(R.string.microtalk_add_follow_already))
            } else {
                binding.followBtn.setText(getString(R.string.microtalk_add_follow))
            }
            // A user cannot follow themselves, so the button is hidden on their own profile.
            if (user.user_id == UserRepo.userId()) {
                binding.followBtn.visibility = View.GONE
            }
            binding.nickName.text = user.user_name
            binding.fans.text = user.be_follow_total.toString()
            binding.follow.text = user.follow_total.toString()
            // Sex 0 gets the male icon; every other value falls through to the female icon.
            if (user.sex == 0) {
                binding.sexIcon.setImageResource(R.drawable.microtalk_man_default)
            } else {
                binding.sexIcon.setImageResource(R.drawable.microtalk_woman_default)
            }
        }
    }

    /**
     * Builds and appends one row per topic, in list order, at the end of the container. Nothing
     * here clears existing rows, so callers must pass only topics not yet shown. The row is
     * inflated without a parent, so its width and height come from the params given at addView.
     */
    fun addContainer(datas: List<Topic>) {
        datas.forEach { topic ->
            val view = LayoutInflater.from(this).inflate(R.layout.microtalk_main_topic_item, null)
            val title = view.findViewById<TextView>(R.id.title)
            val nickName = view.findViewById<TextView>(R.id.nick_name)
            val time = view.findViewById<TextView>(R.id.time)
            val replyTotal = view.findViewById<TextView>(R.id.reply_total)
            val likeTotal = view.findViewById<TextView>(R.id.like_total)
            val myHeadLayout = view.findViewById<View>(R.id.my_head_layout)
            val headImg = view.findViewById<ImageView>(R.id.head_img)
            val myHeadImg = view.findViewById<ImageView>(R.id.my_head_img)
            val likeIcon = view.findViewById<ImageView>(R.id.like_icon)
            val userInfoLayout = view.findViewById<View>(R.id.user_info_layout)
            val row_1 = view.findViewById<View>(R.id.row_1)
            val row_2 = view.findViewById<View>(R.id.row_2)
            val row_3 = view.findViewById<View>(R.id.row_3)
            val content = view.findViewById<TextView>(R.id.content)
            val sexIcon = view.findViewById<ImageView>(R.id.sex_icon)
            val replyLayout = view.findViewById<View>(R.id.reply_layout)
            val delete = view.findViewById<View>(R.id.delete)

            content.text = topic.content
            title.text = topic.topic_name
            nickName.text = topic.user_name
            time.text = topic.create_time
            replyTotal.text = topic.reply_total.toString()
            likeTotal.text = topic.like_total.toString()

            LogUtils.d("data.head_img => " + topic.head_img)

            Glide.with(this)
                    .load(topic.head_img)
                    .apply(RoundConerFactory.getRoundOptions(this))
                    .into(headImg)

            // The nine cells of the 3×3 picture grid, in reading order; a cell's index is the
            // image index it displays.
            var imageViews = mutableListOf<ImageView>(
                    row_1.findViewById(R.id.col1),
                    row_1.findViewById(R.id.col2),
                    row_1.findViewById(R.id.col3),
                    row_2.findViewById(R.id.col1),
                    row_2.findViewById(R.id.col2),
                    row_2.findViewById(R.id.col3),
                    row_3.findViewById(R.id.col1),
                    row_3.findViewById(R.id.col2),
                    row_3.findViewById(R.id.col3)
            )
            // Every cell is cleared first so a cell with no image of its own shows nothing.
            imageViews.forEach {
                it.setImageResource(0)
            }
            if (topic.sex == 0) {
                sexIcon.setImageResource(R.drawable.microtalk_man_default)
            } else {
                sexIcon.setImageResource(R.drawable.microtalk_woman_default)
            }
            // This avatar is the signed-in user's, not the topic author's. It sits beside the
            // reply entry for this topic.
            Glide.with(this)
                    .load(UserRepo.headImg())
                    .apply(RoundConerFactory.getRoundOptions(binding.root.context))
                    .into(myHeadImg)

            myHeadLayout.setOnClickListener {
                var replyDialog = ReplyDialog(this)
                replyDialog.setReplyObj(topic)
                replyDialog.show()
            }

            // Rows start hidden and are revealed by image count: more than 0 shows row 1, more
            // than 3 adds row 2, more than 6 adds row 3. For example, 5 images show rows 1 and 2.
            // Cells 0–4 then get images, and cell 5 stays visible but blank.
            row_1.visibility = View.GONE
            row_2.visibility = View.GONE
            row_3.visibility = View.GONE

            if (topic.images.size > 0) {
                row_1.visibility = View.VISIBLE
            }
            if (topic.images.size > 3) {
                row_2.visibility = View.VISIBLE
            }
            if (topic.images.size > 6) {
                row_3.visibility = View.VISIBLE
            }
            // With fewer than three images, the unused cells in row 1 are removed entirely rather
            // than left blank. With 1 image, cols 2 and 3 go; with 2 images, only col 3 goes.
            if (topic.images.size == 1) {
                row_1.findViewById<ImageView>(R.id.col2).visibility = View.GONE
                row_1.findViewById<ImageView>(R.id.col3).visibility = View.GONE
            }
            if (topic.images.size == 2) {
                row_1.findViewById<ImageView>(R.id.col3).visibility = View.GONE
            }

            if (topic.self_like == 1) {
                likeIcon.setImageResource(R.drawable.microtalk_zan)
            } else {
                likeIcon.setImageResource(R.drawable.microtalk_unzan)
            }
            // Tapping the content or the reply area opens the reply screen with the whole topic as
            // an extra.
            content.setOnClickListener {
                var intent = Intent(this, ReplyActivity::class.java);
                intent.putExtra(Config.INTENT.TOPIC_DATA, topic)
                startActivity(intent)
            }
            replyLayout.setOnClickListener {
                var intent = Intent(this, ReplyActivity::class.java);
                intent.putExtra(Config.INTENT.TOPIC_DATA, topic)
                startActivity(intent)
            }

            // Delete is offered only on the signed-in user's own topics. After confirmation and a
            // server OK, the topic leaves vm.topics and its row is removed here directly. This
            // direct removal is needed because the list callback's onItemRangeRemoved does
            // nothing. A RefreshTopicEvent then tells other subscribers the list changed.
            if (UserRepo.userId() == topic.user_id) {
                delete.setOnClickListener {
                    DeleteDailog().show(this) {
                        if (it == Config.BUTTON.CONFIRM) {
                            TopicRepo.deleteTopic(topic.topic_id) {
                                if (it == Config.RESP.OK) {
                                    vm.topics.remove(topic)
                                    remove(topic)
                                    EventBus.getDefault().post(RefreshTopicEvent())
                                    ToastUtils.showToast(this, getString(R.string.microtalk_delete_success))
                                }
                            }
                        }
                    }
                }
                delete.visibility = View.VISIBLE
            } else {
                delete.visibility = View.GONE
            }

            // The choice between like and unlike is made from topic.self_like at each tap, not
            // from the icon currently shown. On an OK response the icon and count are updated in
            // place, and the returned topic is passed to topic.copy.
            likeIcon.setOnClickListener {
                LogUtils.d("bindData 点击 => " + topic)
                if (topic.self_like != 1) {
                    MainTopicListRepo.addTopicLike(UserRepo.userId(), topic.topic_id) { status, likeTopic ->
                        if (status == Config.RESP.OK) {
                            likeIcon.setImageResource(R.drawable.microtalk_zan)
                            // If likeTopic is null this shows the text "null".
                            likeTotal.text = likeTopic?.like_total.toString()
                            topic.copy(likeTopic)
                            LogUtils.d("bindData 点赞 => " + topic)
                        }
                    }
                } else {
                    MainTopicListRepo.cancelTopicLike(UserRepo.userId(), topic.topic_id) { status, likeTopic ->
                        if (status == Config.RESP.OK) {
                            likeIcon.setImageResource(R.drawable.microtalk_unzan)
                            likeTotal.text = likeTopic?.like_total.toString()
                            topic.copy(likeTopic)
                            LogUtils.d("bindData 取消点赞 => " + topic)
                        }
                    }
                }
            }
            LogUtils.d("bindData => " + topic)
            // Image i loads into cell i, and tapping it opens the preview over all of this topic's
            // images starting at i.
            topic.images.forEachIndexed { index, url ->
                Glide.with(this)
                        .load(url)
                        .into(imageViews[index])
                imageViews[index].setOnClickListener {
                    var picPreView = PicPreView(this, topic.images)
                    picPreView.setCurrIndex(index)
                    picPreView.show()
                }
            }
            myHeadImg.setOnClickListener {
                var intent = Intent(this, UserInfoActivity::class.java);
                intent.putExtra(Config.INTENT.USER_DATA, topic.user_id)
                startActivity(intent)
            }
            // Tapping the author area opens another instance of this page for the topic's author,
            // which does its own fetch.
            userInfoLayout.setOnClickListener {
                var intent = Intent(this, UserInfoActivity::class.java);
                intent.putExtra(Config.INTENT.USER_DATA, topic.user_id)
                startActivity(intent)
            }
            LogUtils.d("addContainer " + topic.user_id)
            val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The tag is the lookup key that remove and refreshTopic use to find this row later.
            view.tag = topic.topic_id
            getBinding().container.addView(view, lp)
        }
    }

    /**
     * Removes the first child whose tag equals the topic's id, then stops. If no row matches,
     * nothing changes.
     */
    fun remove(data: Topic) {
        var childCount = getBinding().container.childCount
        for (i in 0 until childCount) {
            var item = getBinding().container.getChildAt(i)
            if (null != item.tag && item.tag == data.topic_id) {
                getBinding().container.removeView(item)
                break
            }
        }
    }

    /**
     * Plain getter and setter for the banner height recorded in initView.
     */
    fun getOrignHeight(): Int {
        return orignHeight
    }

    fun setOrignHeight(height: Int) {
        this.orignHeight = height
    }

    /**
     * Runs when this page's own UserEvent arrives; each call adds another list callback and starts
     * another fetch.
     */
    fun initView() {
        // Posted so the height is read after layout, when the banner has been measured.
        getBinding().bannerImg.post {
            if (orignHeight == 0) {
                this.orignHeight = getBinding().bannerImg.height
            }
        }
        // Pushes the title bar down by the status bar height so it does not sit under the status
        // bar.
        getBinding().titleLayout.post {
            val lp = getBinding().titleLayout.layoutParams as FrameLayout.LayoutParams
            lp.topMargin = SystemUtils.getStatusBarHeight(this)
        }
        getBinding().back.setOnClickListener {
            finish()
        }
        // Only on the user's own profile do the follower and following counts open the follow
        // list.
        if (userId == UserRepo.userId()) {
            getBinding().clickBefollowBtn.setOnClickListener {
                val intent = Intent(this, MyFollowActivity::class.java)
                startActivity(intent);
            }
            getBinding().clickFollowBtn.setOnClickListener {
                val intent = Intent(this, MyFollowActivity::class.java)
                startActivity(intent);
            }
        }
        initUserBaseInfo()
        // Pull-down refresh is disabled, both here and through canRefresh returning false, so only
        // load-more fetches data. Load-more asks the view model for its next batch after 100 ms,
        // and onRefresh only logs.
        getBinding().refresh.setPullDownEnable(false)
        getBinding().refresh.setOnPullRefreshListener(object :
                PullToRefreshLayout.OnRefreshListener {
            override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout?) {
                Scheduler.delay({
                    LogUtils.d("pull => onLoadMore")
                    vm.fetchUserTopicList()
                }, 100)
            }

            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout?) {
                Scheduler.delay({
                    LogUtils.d("pull => onRefresh")
                }, 100)
            }

            override fun canOnLoadMore(): Boolean {
                return true
            }

            override fun canRefresh(): Boolean {
                return false
            }

        })
        // Only insertions are drawn; changes, moves and removals are ignored. Rows are always
        // appended, so the container matches the list only while the view model adds topics at the
        // end.
        vm.topics.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableArrayList<Topic>>() {
            override fun onChanged(sender: ObservableArrayList<Topic>?) {

            }

            override fun onItemRangeChanged(sender: ObservableArrayList<Topic>?, positionStart: Int, itemCount: Int) {

            }

            override fun onItemRangeInserted(sender: ObservableArrayList<Topic>?, positionStart: Int, itemCount: Int) {
                // The inserted range is exactly the new topics. For example, a batch of 10 added
                // to 20 existing topics gives positionStart 20 and itemCount 10, so topics 20–29
                // become rows 21–30.
                var inserted = sender?.subList(positionStart, positionStart + itemCount)
                LogUtils.d("vm.topics onItemRangeInsertedsss " + inserted?.size)
                addContainer(inserted!!)

            }

            override fun onItemRangeMoved(sender: ObservableArrayList<Topic>?, fromPosition: Int, toPosition: Int, itemCount: Int) {

            }

            override fun onItemRangeRemoved(sender: ObservableArrayList<Topic>?, positionStart: Int, itemCount: Int) {

            }
        }.also { listCallback = it })

        // The loading state stays up until firstLoad receives the first fetch's status.
        getBinding().loaddingView.showLoading()
        vm.fetchUserTopicList()
    }

    /**
     * Maps the first fetch's status to the loading view after 100 ms: OK shows the content,
     * NO_MORE shows the empty state, and any other status shows the error state.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun firstLoad(event: UserInfoFirstLoadEvent) {
        val status = event.status;
        Scheduler.delay({
            if (status == Config.RESP.OK) {
                getBinding()!!.loaddingView.showContent(true)
            } else if (status == Config.RESP.NO_MORE) {
                getBinding()!!.loaddingView.showEmpty(true)
            } else {
                getBinding()!!.loaddingView.showError(true)
            }
        }, 100)
    }

    /**
     * Closes whichever pull is in progress. A load-more with action 2 ends as NO_MORE; any other
     * action ends as SUCCEED. If neither pull is active, the event changes nothing.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun pullDone(event: PullEvent) {
        LogUtils.d("pullDonw => " + event.action)
        if (getBinding().refresh.isRefreshing) {
            getBinding().refresh.refreshFinish(PullToRefreshLayout.SUCCEED);
        } else if (getBinding().refresh.isLoading) {
            if (event.action == 2) {
                getBinding().refresh.loadmoreFinish(PullToRefreshLayout.NO_MORE);
            } else {
                getBinding().refresh.loadmoreFinish(PullToRefreshLayout.SUCCEED);
            }

        }
        LogUtils.d("userInfo pullDone ")
    }

    /**
     * Updates only the reply and like counts of the row tagged with this topic's id. It stops at
     * the first match and ignores topics that have no row on this page.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    fun refreshTopic(event: RefreshOneTopicEvent) {
        val topic = event.topic
        LogUtils.d("RefreshOneTopicEvent => " + topic)
        var childCount = getBinding().container.childCount
        for (i in 0 until childCount) {
            var item = getBinding().container.getChildAt(i)
            if (null != item.tag && item.tag == topic.topic_id) {
                LogUtils.d("RefreshOneTopicEvent => bingo ")
                var replyTotal = item.findViewById<TextView>(R.id.reply_total)
                var likeTotal = item.findViewById<TextView>(R.id.like_total)
                replyTotal.text = topic.reply_total.toString()
                likeTotal.text = topic.like_total.toString()
                return
            }
        }
    }

    /**
     * Compares by reference, so an equal user object from another page's view model does not
     * trigger setup.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    fun initUser(userEvent: UserEvent) {
        // Other pages' view models post their own user; only this page's sets it up.
        if (userEvent.user === vm.user) this.initView()
        LogUtils.d("userInfo initUser ")
    }

    /**
     * Any successful follow event redraws the header from vm.user, whichever user it concerned,
     * and shows a success toast. A failed event only logs.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    fun addFollowEvent(refreshUserFollowEvent: RefreshUserAddFollowEvent) {
        if (refreshUserFollowEvent.status == Config.RESP.OK) {
            this.initUserBaseInfo()
            ToastUtils.showToast(this, getString(R.string.microtalk_follow_success))
        }
        LogUtils.d("userInfo addFollowEvent ")
    }

    /**
     * Same as addFollowEvent but for unfollowing. A failed event is ignored silently.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    fun cancelFollowEvent(refreshUserFollowEvent: RefreshUserCancelFollowEvent) {
        if (refreshUserFollowEvent.status == Config.RESP.OK) {
            this.initUserBaseInfo()
            ToastUtils.showToast(
                    this,
                    getString(R.string.microtalk_cancel_follow_success)
            )
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model outlives a recreated screen, so its list lets go of this screen's callback.
        if (::listCallback.isInitialized) vm.topics.removeOnListChangedCallback(listCallback)
    }
}
