/*
 * Shows one reply and the replies made to it on a single page. onCreate reads the Reply from the
 * launching intent, builds a SecondReplyViewModel around it, then wires the views and asks the
 * view model for the first page. Each loaded child reply arrives as a SecondReplyLoadMoreEvent on
 * the default EventBus and is inflated into discussContainer by loadElement. Other events hide the
 * load-more footer, show a toast or rebuild the whole list. The order in onCreate matters: vm and
 * inflater must be set before any load callback or event handler uses them.
 */
package com.privetra.microtalk.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.privetra.microtalk.R
import com.privetra.microtalk.config.Config
import com.privetra.microtalk.databinding.MicrotalkActivitySecondReplyBinding
import com.privetra.microtalk.eventbus.HideLoadMoreEvent
import com.privetra.microtalk.eventbus.RefreshTopicEvent
import com.privetra.microtalk.eventbus.SecondReplyLoadMoreEvent
import com.privetra.microtalk.eventbus.ToastEvent
import com.privetra.microtalk.glide.RoundConerFactory
import com.privetra.microtalk.model.Reply
import com.privetra.microtalk.repository.UserRepo
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.utils.ToastUtils
import com.privetra.microtalk.view.dialog.ReplyDialog
import com.privetra.microtalk.viewmodel.SecondReplyViewModel
import com.bumptech.glide.Glide

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SecondReplyActivity: BaseActivity<MicrotalkActivitySecondReplyBinding>() {


    /**
     * The parent reply passed in the intent. Both the header and the view model factory are built
     * from it.
     */
    lateinit var reply: Reply

    /**
     * Set in initView. loadElement inflates each child item with it, so it must be set before the
     * first SecondReplyLoadMoreEvent arrives.
     */
    lateinit var inflater: LayoutInflater

    lateinit var vm: SecondReplyViewModel

    override fun getLayoutResId(): Int = R.layout.microtalk_activity_second_reply

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this;
        // The cast throws if the extra is missing or is not a Reply.
        reply = intent.getSerializableExtra(Config.INTENT.REPLY_DATA) as Reply
        // The view model is stored under the key of this class's simple name. The factory hands it
        // the parent reply and the application.
        binding.vm = ViewModelProvider(this,
                SecondReplyViewModel.ViewModelFactory(reply,application))
                .get(this.javaClass.simpleName,SecondReplyViewModel::class.java)
        // This is read back from the binding so that the click and load callbacks can reach the
        // view model without going through the binding.
        vm = binding.vm!!
        initView()
        initReply()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setWindowBlackStatusBarColor()
    }

    fun initView(){
        inflater = LayoutInflater.from(this)
        // Pull-to-refresh is turned off in both directions. Paging only happens through
        // loadMoreView.
        binding.refresh.setPullDownEnable(false)
        binding.refresh.setPullUpEnable(false)
        binding.back.setOnClickListener { finish() }
        binding.loadMoreView.setLoadMoreCallback {
            vm.loadMore {
                binding.loadMoreView.finishLoading()
            }
        }
    }

    /**
     * This also runs again on RefreshTopicEvent. Clearing discussContainer first keeps the items
     * already loaded from being added a second time.
     */
    fun initReply(){
        binding.discussContainer.removeAllViews()
        binding.nickName.text = reply.user_name
        binding.time.text = reply.create_time
        binding.content.text = reply.content
        Glide.with(this).load(reply.head_img).apply(RoundConerFactory.getRoundOptions(this))
                .into(binding.headImg)
        binding.headImg.setOnClickListener {
            val intent = Intent(this,UserInfoActivity::class.java)
            intent.putExtra(Config.INTENT.USER_DATA,reply.user_id)
            startActivity(intent)
        }
        // The page is reset to 1 so that a refresh starts again from the first page.
        vm.replyPage = 1
        vm.loadMore {
            binding.loadMoreView.finishLoading()
        }
        // When all the replies fit on one page, the footer is hidden. For example, if the page
        // size were 10, a reply_total of 7 would hide it.
        if (reply.reply_total<= Config.PAGE.PAGESIZE){
            binding.loadMoreView.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN,priority = 2)
    fun hideLoadMore(event:HideLoadMoreEvent){
        binding.loadMoreView.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN,priority = 2)
    fun showToast(event:ToastEvent){
        ToastUtils.showToast(this,event.message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN,priority = 2)
    fun refreshReply(event:RefreshTopicEvent){
        initReply()
    }

    /**
     * Runs on the thread that posted the event. It adds one inflated item to discussContainer for
     * each non-null reply.
     */
    @Subscribe(threadMode = ThreadMode.POSTING,priority = 1)
    fun loadElement(event:SecondReplyLoadMoreEvent){
        LogUtils.d("SecondReplyLoadMoreEvent => ")
        event.reply?.let { reply ->
            val v = inflater.inflate(R.layout.microtalk_reply_item,null)
            val headImg:ImageView = v.findViewById(R.id.head_img)
            val nickName:TextView = v.findViewById(R.id.nick_name)
            val content:TextView = v.findViewById(R.id.content)
            val time: TextView = v.findViewById(R.id.time)
            val lastReplyName: TextView = v.findViewById(R.id.lastReplyName)
            val lastReplyContent: TextView = v.findViewById(R.id.lastReplyContent)
            val secondReplyLayout:LinearLayout = v.findViewById(R.id.second_reply_layout)
            val showAll:TextView = v.findViewById(R.id.show_all)
            // The nested preview block only appears when a last-reply user name is present. The
            // "show all" label also needs at least two replies, e.g. a reply_total of 5 gives
            // prefix + "5" + suffix.
            if (!TextUtils.isEmpty(reply.lastReplyUserName)){
                lastReplyName.text = reply.lastReplyUserName
                lastReplyContent.text = reply.lastReplyContent
                if (reply.reply_total>=2){
                    showAll.text = "${getString(R.string.microtalk_show_all_reply_prefix)}" +
                            "${reply.reply_total}${getString(R.string.microtalk_show_all_reply_suffix)}"
                    showAll.visibility = View.VISIBLE
                }
            }else{
                secondReplyLayout.visibility = View.GONE
            }
            // A reply that has a reply_user is labeled "author 回复 parent author". Otherwise only
            // the author's name is shown.
            if (reply.reply_user!=null){
                nickName.text = "${reply.user_name} 回复 ${reply.parent_reply_username}"
            }else{
                nickName.text = reply.user_name
            }
            content.text = reply.content
            time.text = reply.create_time
            Glide.with(this)
                    .load(reply.head_img)
                    .apply(RoundConerFactory.getRoundOptions(this)).into(headImg)
            binding.discussContainer.addView(v)
            v.setOnClickListener {
                // The reply dialog opens only for replies written by someone other than the
                // current user.
                if (UserRepo.userId()!=reply.user_id) {
                    val dialog = ReplyDialog(this@SecondReplyActivity)
                    dialog.setReplyObj(reply)
                    dialog.show()
                }
            }
            headImg.setOnClickListener {
                val intent = Intent(this,UserInfoActivity::class.java)
                intent.putExtra(Config.INTENT.USER_DATA,reply.user_id)
                startActivity(intent)
            }
            LogUtils.d("loadElement => ${event.reply}")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from the default EventBus so that events are no longer delivered to the
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }
}
