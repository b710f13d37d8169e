/*
 * Shows one topic with its details, image grid and top-level replies, and lets the user favor it,
 * reply to it, and open profiles, image previews or nested reply threads. onCreate puts the Topic
 * from the intent into a ReplyViewModel. initView then wires the controls and calls refresh, which
 * goes through reloadTopic; on success initTopic redraws the topic and restarts reply paging.
 * Results return through callbacks and EventBus subscribers: firstLoad switches the loading view
 * and loadElement appends reply rows. The click handlers read vm.topic when clicked, so they
 * follow each reload.
 */
package com.privetra.microtalk.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.privetra.microtalk.R
import com.privetra.microtalk.config.Config
import com.privetra.microtalk.databinding.MicrotalkActivityReplyBinding
import com.privetra.microtalk.eventbus.HideLoadMoreEvent
import com.privetra.microtalk.eventbus.RefreshTopicEvent
import com.privetra.microtalk.eventbus.ReplyFirstLoadEvent
import com.privetra.microtalk.eventbus.ReplyLoadMoreEvent
import com.privetra.microtalk.eventbus.ToastEvent
import com.privetra.microtalk.glide.RoundConerFactory
import com.privetra.microtalk.model.Topic
import com.privetra.microtalk.repository.FavorRepo
import com.privetra.microtalk.repository.UserRepo
import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.utils.ToastUtils
import com.privetra.microtalk.view.dialog.ReplyDialog
import com.privetra.microtalk.view.preview.PicPreView
import com.privetra.microtalk.view.refresh.PullToRefreshLayout
import com.privetra.microtalk.viewmodel.ReplyViewModel
import com.bumptech.glide.Glide
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReplyActivity : BaseActivity<MicrotalkActivityReplyBinding>() {
    /**
     * Mirrors binding.vm so handlers reach the view model without a non-null assertion each time;
     * set in onCreate before initView, which reads it.
     */
    lateinit var vm: ReplyViewModel

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        // The launching intent must carry a Topic under TOPIC_DATA; if it is absent or of another
        // type, this cast throws and the screen never opens.
        val data = intent.getSerializableExtra(Config.INTENT.TOPIC_DATA) as Topic
        // The view model is keyed by the class's simple name and built by a factory that receives
        // the initial topic and the application.
        binding.vm = ViewModelProvider(this, ReplyViewModel.ViewModelFactory(data, application))
            .get(javaClass.simpleName, ReplyViewModel::class.java)
        vm = binding.vm!!
        // Both entering and leaving slide along the right edge.
        window.enterTransition = Slide(Gravity.RIGHT)
        window.returnTransition = Slide(Gravity.RIGHT)
        initView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setWindowBlackStatusBarColor()
    }

    override fun getLayoutResId(): Int {
        return R.layout.microtalk_activity_reply
    }

    /**
     * Set in initView; loadElement inflates rows with it, so no ReplyLoadMoreEvent may reach
     * loadElement before initView has run.
     */
    lateinit var inflater: LayoutInflater
    fun initView() {
        inflater = LayoutInflater.from(this)

        binding.refresh.setPullDownEnable(false)
        binding.refresh.setPullUpEnable(false)
        binding.refresh.setOnPullRefreshListener(object : PullToRefreshLayout.OnRefreshListener {
            override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout) {
          }

            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout) {
        }

            override fun canRefresh(): Boolean {
                return true
            }

            override fun canOnLoadMore(): Boolean {
                return false
            }
        })

        // Defers vm.loadMore through Scheduler.delay with 200. The load-more view's loading state
        // is ended only from loadMore's completion callback.
        binding.loadMoreView.setLoadMoreCallback {
            Scheduler.delay({
                vm.loadMore {
                    binding.loadMoreView.finishLoading()
                }
            }, 200)
        }

        binding.favor.setOnClickListener {
            // A self_favor of 1 marks the topic as already favored, so a click toggles it. The
            // flag and icon change only on an OK response; on a failed request both stay as they
            // were.
            if (vm.topic.self_favor == 1) {
                FavorRepo.deleteFavor(UserRepo.userId(), vm.topic.topic_id) {
                    if (it == Config.RESP.OK) {
                        vm.topic.self_favor = 0
                        binding.favor.setImageResource(R.drawable.microtalk_favor)
                    }
                }
            } else {
                // The add callback has three parameters and the status is the second; the delete
                // callback above gets the status as its only argument.
                FavorRepo.addFavor(UserRepo.userId(), vm.topic.topic_id) { _, status, _ ->
                    if (status == Config.RESP.OK) {
                        vm.topic.self_favor = 1
                        binding.favor.setImageResource(R.drawable.microtalk_favor_already)
                    }
                }
            }
        }

        binding.back.setOnClickListener {
            finish()
        }

        binding.replyLayout.setOnClickListener {
            val dialog = ReplyDialog(this)
            dialog.setReplyObj(vm.topic)
            dialog.show()
        }

        // The loading view stays in its loading state until firstLoad receives a status and
        // switches it.
        binding.loadingView.showLoading()
        // Called directly rather than posted, so the first topic fetch starts as soon as the view
        // is wired.
        refresh(RefreshTopicEvent())
    }

    fun reloadTopic() {
        // Only an OK status replaces the topic and redraws; any other status leaves the current
        // view untouched. On OK the topic is assumed non-null.
        vm.reloadTopic { status, topic ->
            if (status == Config.RESP.OK) {
                LogUtils.d("refresh => $status,topic = $topic")
                vm.topic = topic!!
                initTopic()
            }
        }
    }

    fun initTopic() {
        val context = binding.root.context
        binding.topicTitle.text = vm.topic.topic_name
        binding.nickName.text = vm.topic.user_name
        binding.content.text = vm.topic.content
        binding.time.text = vm.topic.create_time

        binding.likeTotal.text = "${getString(R.string.microtalk_like_total)} ${vm.topic.like_total}"
        binding.relpyTotal.text = "${getString(R.string.microtalk_reply_total)} ${vm.topic.reply_total}"

        Glide.with(context)
            .load(vm.topic.head_img)
            .apply(RoundConerFactory.getRoundOptions(binding.root.context))
            .into(binding.headImg)

        // The listener reads vm.topic when clicked, so after a reload it opens the profile of the
        // current topic's author.
        binding.headImg.setOnClickListener {
            val intent = android.content.Intent(this, UserInfoActivity::class.java)
            intent.putExtra(Config.INTENT.USER_DATA, vm.topic.user_id)
            startActivity(intent)
        }

        val row1Imgs = mutableListOf(
            binding.row1.findViewById<ImageView>(R.id.col1),
            binding.row1.findViewById<ImageView>(R.id.col2),
            binding.row1.findViewById<ImageView>(R.id.col3),
        )
        val row2Imgs = mutableListOf(
            binding.row2.findViewById<ImageView>(R.id.col1),
            binding.row2.findViewById<ImageView>(R.id.col2),
            binding.row2.findViewById<ImageView>(R.id.col3),
        )
        val row3Imgs = mutableListOf(
            binding.row3.findViewById<ImageView>(R.id.col1),
            binding.row3.findViewById<ImageView>(R.id.col2),
            binding.row3.findViewById<ImageView>(R.id.col3),
        )
        // Flattens the three rows into nine slots in reading order, so image n goes to row n/3,
        // column n%3.
        val list = mutableListOf<ImageView>()
        list += row1Imgs
        list += row2Imgs
        list += row3Imgs

        // Rows are shown by image count. For example, 5 images give size>0 and size>3 but not
        // size>6, so row1 and row2 are shown. With 1 or 2 images the unused columns of row1 are
        // hidden below.
        if (vm.topic.images.size > 0) {
            binding.row1.visibility = View.VISIBLE
        }
        if (vm.topic.images.size > 3) {
            binding.row2.visibility = View.VISIBLE
        }
        if (vm.topic.images.size > 6) {
            binding.row3.visibility = View.VISIBLE
        }
        if (vm.topic.images.size == 1) {
            binding.row1.findViewById<View>(R.id.col2).visibility = View.GONE
            binding.row1.findViewById<View>(R.id.col3).visibility = View.GONE
        }
        if (vm.topic.images.size == 2) {
            binding.row1.findViewById<View>(R.id.col3).visibility = View.GONE
        }

        var i = 0
        vm.topic.images.forEach {
            Glide.with(binding.root.context).load(it).into(list[i])
            // Copied into a val so each click listener keeps its own position; capturing the var i
            // would give every listener the final count.
            val index = i
            list[i].setOnClickListener {
                // The preview gets the whole image list and opens at the tapped image.
                val preview = PicPreView(context, vm.topic.images)
                preview.setCurrIndex(index)
                preview.show()
            }
            i++
        }

        // When the topic's reply_total is no more than one page, the load-more control is hidden.
        // A topic with exactly PAGESIZE replies hides it too.
        if (vm.topic.reply_total <= Config.PAGE.PAGESIZE) {
            binding.loadMoreView.visibility = View.GONE
        } else {
            binding.loadMoreView.visibility = View.VISIBLE
        }

        // Clears earlier reply rows and resets paging before the first page is loaded, so a reload
        // does not append duplicates after the old list.
        binding.discussContainer.removeAllViews()
        vm.resetLoadPage()
        vm.loadMore {
            binding.loadMoreView.finishLoading()
        }

        // Keeps the favor icon matching the reloaded topic's self_favor, in step with the toggle
        // in initView.
        if (vm.topic.self_favor == 1) {
            binding.favor.setImageResource(R.drawable.microtalk_favor_already)
        } else {
            binding.favor.setImageResource(R.drawable.microtalk_favor)
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun firstLoad(event: ReplyFirstLoadEvent) {
        val status = event.status
        // An OK status shows the content, NO_MORE (no replies at all) shows the empty state, and
        // any other status shows the error state. The switch runs through Scheduler.delay with
        // 100.
        Scheduler.delay({
            if (status == Config.RESP.OK) {
                binding.loadingView.showContent(true)
            } else if (status == Config.RESP.NO_MORE) {
                binding.loadingView.showEmpty(true)
            } else {
                binding.loadingView.showError(true)
            }
        }, 100)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 2)
    fun hideLoadMore(event: HideLoadMoreEvent) {
        binding.loadMoreView.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 2)
    fun showToast(event: ToastEvent) {
        ToastUtils.showToast(this, event.message)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND, priority = 2)
    fun refresh(event: RefreshTopicEvent) {
        reloadTopic()
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun loadElement(event: ReplyLoadMoreEvent) {
        val reply = event.reply
        // only top-level replies are listed here
        if (reply == null || !TextUtils.isEmpty(reply.parent_reply_id)) {
            return
        }

        val item = inflater.inflate(R.layout.microtalk_reply_item, null)
        val headImg = item.findViewById<ImageView>(R.id.head_img)
        val nickName = item.findViewById<TextView>(R.id.nick_name)
        val content = item.findViewById<TextView>(R.id.content)
        val time = item.findViewById<TextView>(R.id.time)
        val lastReplyName = item.findViewById<TextView>(R.id.lastReplyName)
        val lastReplyContent = item.findViewById<TextView>(R.id.lastReplyContent)
        val replyDetail = item.findViewById<LinearLayout>(R.id.second_reply_layout)
        val replyCount = item.findViewById<TextView>(R.id.show_all)
        val lastReplyLayout = item.findViewById<LinearLayout>(R.id.lastReplyLayout)
        // The preview of the latest nested reply is hidden when the reply has no last reply user
        // name.
        if (TextUtils.isEmpty(reply.lastReplyUserName)) {
            replyDetail.visibility = View.GONE
        } else {
            lastReplyName.text = reply.lastReplyUserName
            lastReplyContent.text = reply.lastReplyContent
            // The show-all text and the link to SecondReplyActivity appear only when the reply has
            // at least one nested reply. For example, a reply_total of 3 reads as prefix + "3" +
            // suffix.
            if (reply.reply_total >= 1) {
                replyCount.text = getString(R.string.microtalk_show_all_reply_prefix) + reply.reply_total + getString(R.string.microtalk_show_all_reply_suffix)
                replyCount.visibility = View.VISIBLE
                replyDetail.setOnClickListener {
                    val intent = android.content.Intent(this, SecondReplyActivity::class.java)
                    intent.putExtra(Config.INTENT.REPLY_DATA, reply)
                    startActivity(intent)
                }
            }
        }

        item.setOnClickListener {
            // Tapping a row opens the reply dialog only for other users' replies; tapping your own
            // reply does nothing.
            if (UserRepo.userId() != reply.user_id) {
                val dialog = ReplyDialog(this)
                dialog.setReplyObj(reply)
                dialog.show()
            }
        }

        headImg.setOnClickListener {
            val intent = android.content.Intent(this, UserInfoActivity::class.java)
            intent.putExtra(Config.INTENT.USER_DATA, reply.user_id)
            startActivity(intent)
        }

        nickName.text = reply.user_name
        content.text = reply.content
        time.text = reply.create_time
        Glide.with(this)
            .load(reply.head_img)
            .apply(RoundConerFactory.getRoundOptions(this))
            .into(headImg)
        // Each event appends one row at the end, so rows appear in the order the events arrive.
        binding.discussContainer.addView(item)
        LogUtils.d("loadElement => ${event.reply}")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from the default bus so no further events are delivered to this destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }
}
