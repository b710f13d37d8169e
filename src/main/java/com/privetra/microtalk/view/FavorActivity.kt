/*
 * Shows the current user's favourite topics as a vertical stack of item views, built by hand
 * inside binding.container instead of an adapter. On start and on each load-more pull,
 * vm.fetchFavorTopicList() is called after a short delay. Topics appended to vm.topics reach the
 * insert callback, which passes them to addContainer. addContainer inflates one view per topic,
 * fills it in and tags it with the topic's topic_id. That tag lets remove() and refreshTopic()
 * find the view later, while EventBus handlers switch the loading view and close the load-more
 * pull.
 */
package com.privetra.microtalk.view

import android.content.Intent
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModelProvider
import com.privetra.microtalk.R
import com.privetra.microtalk.config.Config
import com.privetra.microtalk.databinding.MicrotalkActivityFavorBinding
import com.privetra.microtalk.eventbus.FavorFirstLoadEvent
import com.privetra.microtalk.eventbus.PullEvent
import com.privetra.microtalk.eventbus.RefreshOneTopicEvent
import com.privetra.microtalk.glide.RoundConerFactory
import com.privetra.microtalk.model.Topic
import com.privetra.microtalk.repository.FavorRepo
import com.privetra.microtalk.repository.MainTopicListRepo
import com.privetra.microtalk.repository.UserRepo
import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.utils.ToastUtils
import com.privetra.microtalk.view.dialog.DeleteDailog
import com.privetra.microtalk.view.dialog.ReplyDialog
import com.privetra.microtalk.view.preview.PicPreView
import com.privetra.microtalk.view.refresh.PullToRefreshLayout
import com.privetra.microtalk.viewmodel.FavorViewModel
import com.bumptech.glide.Glide
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FavorActivity : BaseActivity<MicrotalkActivityFavorBinding>() {

    override fun getLayoutResId(): Int {

        return R.layout.microtalk_activity_favor
    }

    public lateinit var vm: FavorViewModel
    /**
     * Assigned inside initView through also(), so initView must run before onDestroy or this
     * lateinit field is read before it is set.
     */
    lateinit var topicsCallback: ObservableList.OnListChangedCallback<ObservableArrayList<Topic>>
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)


        binding.lifecycleOwner = this

        // The view model is fetched under the key javaClass.simpleName, so the provider returns
        // the same FavorViewModel for that key while this activity's ViewModelStore lives.
        binding.vm = ViewModelProvider(this, FavorViewModel.ViewModelFactory(application)).get(javaClass.simpleName,  FavorViewModel::class.java)
        // Later code goes through this alias instead of binding.vm.
        vm = binding.vm!!


        // The screen slides in from the right edge and slides back out to the same edge.
        window.enterTransition = Slide(Gravity.RIGHT)
        window.returnTransition = Slide(Gravity.RIGHT)

        initView()

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setWindowBlackStatusBarColor()
    }

    /**
     * Builds and appends one item view per topic, in list order, and never clears the container.
     * Each click handler captures its own `data` object, so deleting, liking and opening replies
     * all act on the topic the view was built from.
     */
    fun addContainer(datas: List<Topic>) {

        LogUtils.d("addContainer => " + datas.size);
        for (data in datas) {
            val v = LayoutInflater.from(this).inflate(R.layout.microtalk_main_topic_item, null)

            val title = v.findViewById<TextView>(R.id.title)
            val nick_name = v.findViewById<TextView>(R.id.nick_name)
            val time = v.findViewById<TextView>(R.id.time)
            val reply_total = v.findViewById<TextView>(R.id.reply_total)
            val like_total = v.findViewById<TextView>(R.id.like_total)
            val my_head_layout = v.findViewById<View>(R.id.my_head_layout)
            val head_img = v.findViewById<ImageView>(R.id.head_img)
            val my_head_img = v.findViewById<ImageView>(R.id.my_head_img)
            val like_icon = v.findViewById<ImageView>(R.id.like_icon)

            val user_info_layout = v.findViewById<View>(R.id.user_info_layout)

            val row1 = v.findViewById<View>(R.id.row_1)
            val row2 = v.findViewById<View>(R.id.row_2)
            val row3 = v.findViewById<View>(R.id.row_3)

            val content = v.findViewById<TextView>(R.id.content)

            val sex_icon = v.findViewById<ImageView>(R.id.sex_icon)
            val reply_layout = v.findViewById<View>(R.id.reply_layout)
            val delete = v.findViewById<View>(R.id.delete)


            content.text = data.content
            title.text = data.topic_name
            nick_name.text = data.user_name
            time.text = data.create_time
            reply_total.text = data.reply_total.toString()
            like_total.text = data.like_total.toString()

            Glide.with(this).load(data.head_img).apply(RoundConerFactory.getRoundOptions(this)).into(head_img)
            val row1col1 = row1.findViewById<ImageView>(R.id.col1)
            val row1col2 = row1.findViewById<ImageView>(R.id.col2)
            val row1col3 = row1.findViewById<ImageView>(R.id.col3)

            val row2col1 = row2.findViewById<ImageView>(R.id.col1)
            val row2col2 = row2.findViewById<ImageView>(R.id.col2)
            val row2col3 = row2.findViewById<ImageView>(R.id.col3)

            val row3col1 = row3.findViewById<ImageView>(R.id.col1)
            val row3col2 = row3.findViewById<ImageView>(R.id.col2)
            val row3col3 = row3.findViewById<ImageView>(R.id.col3)

            // The nine grid cells are laid out row by row, so image i in data.images goes to
            // cols[i].
            val cols = arrayOf(row1col1, row1col2, row1col3, row2col1, row2col2, row2col3, row3col1, row3col2, row3col3)

            // Clearing every cell first means cells with no matching image show nothing instead of
            // a drawable left over from the layout.
            for (col in cols) {
                col.setImageResource(0)
            }

            if (data.sex == 0) {
                sex_icon.setImageResource(R.drawable.microtalk_man_default)
            } else {
                sex_icon.setImageResource(R.drawable.microtalk_woman_default)
            }


            // The current user's avatar is shown in every item, not the author's; the author's
            // image goes into head_img above.
            Glide.with(this).load(UserRepo.headImg()).apply(RoundConerFactory.getRoundOptions(binding.root.context)).into(my_head_img)

            // Tapping the current user's avatar area opens a reply dialog aimed at this topic.
            my_head_layout.setOnClickListener { v ->
                val dialog = ReplyDialog(this)
                dialog.setReplyObj(data)
                dialog.show()
            }


            // Rows are hidden first, then one row is shown per started group of three images. With
            // 5 images, rows 1 and 2 show, row 3 stays hidden, and row 2's third cell stays
            // visible but empty.
            row1.visibility = View.GONE
            row2.visibility = View.GONE
            row3.visibility = View.GONE
            if (data.images.size > 0) {
                row1.visibility = View.VISIBLE
            }

            if (data.images.size > 3) {
                row2.visibility = View.VISIBLE
            }

            if (data.images.size > 6) {
                row3.visibility = View.VISIBLE
            }
            // With fewer than three images, the unused cells of row 1 are removed from layout
            // rather than left blank. With 1 image, col2 and col3 are gone; with 2 images, only
            // col3 is gone.
            if (data.images.size == 1) {
                row1col2.visibility = View.GONE
                row1col3.visibility = View.GONE
            }
            if (data.images.size == 2) {
                row1col3.visibility = View.GONE
            }
            // A self_like of 1 marks the topic as liked by the current user; any other value shows
            // the un-liked icon.
            if (data.self_like == 1) {
                like_icon.setImageResource(R.drawable.microtalk_zan)
            } else {
                like_icon.setImageResource(R.drawable.microtalk_unzan)
            }

            content.setOnClickListener { v ->
                val intent = Intent(this, ReplyActivity::class.java)
                intent.putExtra(Config.INTENT.TOPIC_DATA, data)
                startActivity(intent)

            }
            reply_layout.setOnClickListener { v ->

                val intent = Intent(this, ReplyActivity::class.java)
                intent.putExtra(Config.INTENT.TOPIC_DATA, data)
                startActivity(intent)

            }


            // The delete control is wired and shown only when the topic's user_id equals the
            // logged-in user's id; otherwise it is hidden and has no listener.
            if (UserRepo.userId() == data.user_id) {

                delete.setOnClickListener {

                    DeleteDailog().show(this){ operator ->

                        if(operator == Config.BUTTON.CONFIRM){

                            // Removal happens only after the server answers Config.RESP.OK. On any
                            // other code, the list and the view stay as they are.
                            FavorRepo.deleteFavor(UserRepo.userId(), data.topic_id) { code ->
                                if(code == Config.RESP.OK){
                                    // Removing from vm.topics fires onItemRangeRemoved, which does
                                    // nothing. So the matching view has to be taken out by the
                                    // explicit remove(data) call that follows.
                                    vm.topics.remove(data)
                                    remove(data)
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

            like_icon.setOnClickListener {
                LogUtils.d("bindData 点击 => " + data)

                // The branch is chosen from the locally held self_like. After a successful call,
                // the icon and like count are set from the topic the server returns.
                if (data.self_like != 1) {
                    MainTopicListRepo.addTopicLike(UserRepo.userId(),
                        data.topic_id
                    ) { code, topic ->
                        if (code == Config.RESP.OK) {
                            like_icon.setImageResource(R.drawable.microtalk_zan)
                            like_total.setText(topic?.like_total.toString())
                            data.copy(topic)
                            LogUtils.d("bindData 点赞 => " + data)

                        }
                    }
                } else {
                    MainTopicListRepo.cancelTopicLike(UserRepo.userId(),
                        data.topic_id
                    ) { code, topic ->
                        if (code == Config.RESP.OK) {
                            like_icon.setImageResource(R.drawable.microtalk_unzan)
                            like_total.setText(topic?.like_total.toString())
                            data.copy(topic)
                            LogUtils.d("bindData 取消点赞 => " + data)
                        }
                    }

                }
            }
            LogUtils.d("bindData => " + data)

            // i counts images so each one lands in the grid cell with the same index.
            var i = 0
            for (img in data.images) {

                Glide.with(this).load(img).into(cols[i])

                // index copies i's current value because the lambda would otherwise capture the
                // var i itself and see its final value after the loop.
                val index = i
                cols[i].setOnClickListener {
                    // The preview gets the whole image list and opens at the tapped image.
                    val preview = PicPreView(this, data.images)
                    preview.setCurrIndex(index)
                    preview.show()
                }

                i++
            }

            // Both the avatar image and the user info area open the profile of the topic's author,
            // passed by user_id.
            my_head_img.setOnClickListener {
                val intent = Intent(this, UserInfoActivity::class.java)
                intent.putExtra(Config.INTENT.USER_DATA, data.user_id)
                startActivity(intent)
            }

            user_info_layout.setOnClickListener {

                val intent = Intent(this, UserInfoActivity::class.java)
                intent.putExtra(Config.INTENT.USER_DATA, data.user_id)
                startActivity(intent)
            }


            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The tag is the only link between a view and its topic. remove() and refreshTopic()
            // compare it to topic_id with ==, which compares boxed values by equality.
            v.tag = data.topic_id
            binding.container.addView(v, lp)
        }

    }

    /**
     * Scans the container's children in order and removes only the first view whose tag equals the
     * topic's id. If no view matches, nothing changes.
     */
    fun remove(data: Topic) {

        for (i in 0 until binding.container.childCount) {

            val child = binding.container.getChildAt(i)
            if (child.tag != null && child.tag == data.topic_id) {
                binding.container.removeView(child)
                break
            }
        }
    }


    /**
     * Sets up the loading state, back navigation, the pull-to-load-more listener and the list
     * observer, then starts the first fetch.
     */
    fun initView() {

        // The loading indicator stays up until a FavorFirstLoadEvent replaces it with content, an
        // empty state or an error state.
        binding.loaddingView.showLoading()

        binding.back.setOnClickListener {
            finish()
        }

        // Pull-down is turned off and canRefresh() returns false, so only pulling up to load more
        // ever triggers a fetch; onRefresh only logs.
        binding.refresh.setPullDownEnable(false)
        binding.refresh.setOnPullRefreshListener(object : PullToRefreshLayout.OnRefreshListener{
            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout?) {

                Scheduler.delay({
                    LogUtils.d("pull => onRefresh");

                },100)
            }

            override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout?) {

                // Each load-more pull calls vm.fetchFavorTopicList() after 100 ms. pullDone()
                // later closes the pull.
                Scheduler.delay({
                    LogUtils.d("pull => onLoadMore");
                    vm.fetchFavorTopicList()

                },100)
            }

            override fun canRefresh(): Boolean {
                return false
            }

            override fun canOnLoadMore(): Boolean {
                return true
            }
        })


        // The container is never rebuilt. It only grows on insertions, so the views reflect
        // vm.topics only while items are appended or removed through remove(). The view model
        // outlives a recreated screen, so onDestroy takes this callback off again.
        vm.topics.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableArrayList<Topic>>() {
            override fun onChanged(sender: ObservableArrayList<Topic>?) {

            }

            override fun onItemRangeInserted(sender: ObservableArrayList<Topic>?, positionStart: Int, itemCount: Int) {
                // news is a view over just the newly inserted range. addContainer walks it right
                // away, before the list can change again.
                val news = sender?.subList(positionStart, positionStart + itemCount);
                LogUtils.d("vm.topics onItemRangeInsertedsss " + news?.size);
                addContainer(news!!)
            }

            override fun onItemRangeChanged(sender: ObservableArrayList<Topic>?, positionStart: Int, itemCount: Int) {

            }

            override fun onItemRangeMoved(sender: ObservableArrayList<Topic>?, fromPosition: Int, toPosition: Int, itemCount: Int) {

            }

            override fun onItemRangeRemoved(sender: ObservableArrayList<Topic>?, positionStart: Int, itemCount: Int) {

            }


        }.also { topicsCallback = it })
        // The first fetch waits 1000 ms and runs only after the callback above is registered, so
        // the results it inserts are sure to be rendered.
        Scheduler.delay({

            vm.fetchFavorTopicList()
        },1000)
    }


    override fun onDestroy() {
        super.onDestroy()
        vm.topics.removeOnListChangedCallback(topicsCallback)
    }

    /**
     * Picks the loading view's final state from the first-load status: OK shows content, NO_MORE
     * shows the empty state, and any other status shows the error state.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING )
    fun firstLoad(event: FavorFirstLoadEvent){

        LogUtils.d("FavorFirstLoadEvent => " + event.status);

        val status = event.status
        // status is read before the delay, so the 100 ms delayed block works on the value this
        // event carried.
        Scheduler.delay({

            if(status == Config.RESP.OK){
                binding!!.loaddingView.showContent(true)
            }else if(status == Config.RESP.NO_MORE){
                binding!!.loaddingView.showEmpty(true)
            }else{
                binding!!.loaddingView.showError(true)
            }
        },100)

    }

    /**
     * Closes whichever pull is in progress. If neither a refresh nor a load-more is running, the
     * event only logs.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING )
    fun pullDone(event: PullEvent){

        LogUtils.d("pullDonw => " + event.action);

        if(binding.refresh.isRefreshing){
            binding.refresh.refreshFinish(PullToRefreshLayout.SUCCEED)
        } else if(binding.refresh.isLoading){

            // An action of 2 ends the load-more with NO_MORE; any other action ends it with
            // SUCCEED.
            if(event.action == 2){

                binding.refresh.loadmoreFinish(PullToRefreshLayout.NO_MORE)
            }else{
                binding.refresh.loadmoreFinish(PullToRefreshLayout.SUCCEED)
            }
        }

        LogUtils.d("userInfo pullDone " )
    }


    /**
     * Runs on the main thread, since it finds and edits views in the container. Only the reply and
     * like counts are rewritten; the text, images and like icon keep their old values.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN )
    fun refreshTopic(event: RefreshOneTopicEvent){
        val topic = event.topic

        LogUtils.d("RefreshOneTopicEvent => " + topic);

        for(i in 0 until binding.container.childCount) {
            val child = binding.container.getChildAt(i)

            // Only the first view whose tag matches the event topic's topic_id is updated. If the
            // topic isn't shown on this screen, the loop ends without changes.
            if(child.tag != null && child.tag == topic.topic_id){
                LogUtils.d("RefreshOneTopicEvent => bingo " );

                val reply_total = child.findViewById<TextView>(R.id.reply_total)
                val like_total = child.findViewById<TextView>(R.id.like_total)

                reply_total.text = topic.reply_total.toString()
                like_total.text = topic.like_total.toString()
                break;
            }
        }
    }
}
