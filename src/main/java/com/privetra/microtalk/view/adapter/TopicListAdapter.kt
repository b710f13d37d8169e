/*
 * Shows a list of Topic objects as RecyclerView rows, each with author details, up to nine images
 * in a three-by-three grid, like and reply counts, and content text that is cut to four lines with
 * a clickable tail when it runs longer. onCreateViewHolder inflates a row with data binding and
 * gives every holder the same ReplyDialog, which is created on the first call. onBindViewHolder
 * sets the binding variable, calls bindData, and then flushes pending bindings. bindData first
 * resets state left on a recycled row, then applies the new topic and attaches handlers that check
 * login, start activities, open dialogs or call the repositories.
 */
package com.privetra.microtalk.view.adapter

import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.privetra.microtalk.R
import com.privetra.microtalk.config.Config.BUTTON
import com.privetra.microtalk.config.Config.INTENT
import com.privetra.microtalk.config.Config.RESP
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.databinding.MicrotalkMainTopicItemBinding
import com.privetra.microtalk.eventbus.RefreshTopicEvent
import com.privetra.microtalk.glide.RoundConerFactory
import com.privetra.microtalk.model.Topic
import com.privetra.microtalk.repository.MainTopicListRepo
import com.privetra.microtalk.repository.TopicRepo
import com.privetra.microtalk.repository.UserRepo
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.utils.ToastUtils
import com.privetra.microtalk.view.ReplyActivity
import com.privetra.microtalk.view.UserInfoActivity
import com.privetra.microtalk.view.animation.AnimatonViewHelper
import com.privetra.microtalk.view.custom.TextViewSpan
import com.privetra.microtalk.view.dialog.DeleteDailog
import com.privetra.microtalk.view.dialog.ReplyDialog
import com.privetra.microtalk.view.preview.PicPreView
import com.bumptech.glide.Glide
import org.greenrobot.eventbus.EventBus

/**
 * getItemCount and onBindViewHolder read the public data list directly, so any change to it or
 * replacement of it must be followed by a RecyclerView notify call to keep the rows in step.
 */
class TopicListAdapter(var data: MutableList<Topic>):
    RecyclerView.Adapter<TopicListAdapter.ViewHolder>() {

    /**
     * Stays null until the first onCreateViewHolder builds it from that row's context. After that,
     * all holders share this one instance.
     */
    var replyDialog: ReplyDialog? = null

    /**
     * Receives the shared dialog so a tap on the user's own avatar can aim it at this row's topic.
     * The binding property comes from BaseRecycleViewHolder.
     */
    inner class ViewHolder(binding: MicrotalkMainTopicItemBinding, var replyDialog: ReplyDialog): BaseRecycleViewHolder<Topic, MicrotalkMainTopicItemBinding>(binding) {

        /**
         * Builds a looping Lottie view from gold.json, with image assets under lottie/, at 0.8
         * speed. Two seconds later it attaches that view over likeIcon through AnimatonViewHelper.
         * The Activity cast requires the row to be inflated from an Activity context.
         */
        fun testAnimation() {
            val detailView = LottieAnimationView(binding.root.context)
            detailView.imageAssetsFolder = "lottie/"
            detailView.setAnimation("gold.json")
            detailView.speed = 0.8f
            detailView.loop(true)
            detailView.playAnimation()

            val anim = AnimatonViewHelper()

            val valueAnimator = ValueAnimator.ofFloat(0f, 1f)

            detailView.postDelayed(Runnable {

                anim.attachToWindow(
                    binding.root.context as Activity,
                    binding.likeIcon,
                    detailView,
                    100,
                    100,
                    AnimatonViewHelper.ANCHOR.CENTER,
                    0,
                    0
                )

            }, 2000)

            // 10*1000L is 10,000 ms; the Long literal matches the type of duration.
            valueAnimator.duration = 10*1000L
            valueAnimator.addUpdateListener {
            }

            valueAnimator.start()

        }

        /**
         * Runs on every bind, including a recycled view, so each branch sets both states (visible
         * or gone, listener or null) instead of setting only the case that applies.
         */
        override fun bindData(data: Topic) {
            val context = binding.root.context
            binding.root.tag = data.topic_id
            binding.title.text = data.topic_name
            binding.nickName.text = data.user_name
            binding.time.text = data.create_time
            binding.replyTotal.text = data.reply_total.toString()
            binding.likeTotal.text = data.like_total.toString()

            // sex 0 selects the man drawable, and every other value selects the woman drawable.
            if( data.sex == 0 ) {
                binding.sexIcon.setImageResource(R.drawable.microtalk_man_default)
            }
            else {
                binding.sexIcon.setImageResource(R.drawable.microtalk_woman_default)
            }

            Glide.with(context).load(data.head_img).apply(RoundConerFactory.getRoundOptions(binding.root.context)).into(binding.headImg)

            // Cells are listed row by row, so image index i lands in row i/3+1 and column i%3+1.
            // For example, index 4 is row2 col2 and index 8 is row3 col3.
            val imgs = arrayOf<ImageView>(
                binding.row1.findViewById<ImageView>(R.id.col1),
                binding.row1.findViewById<ImageView>(R.id.col2),
                binding.row1.findViewById<ImageView>(R.id.col3),
                binding.row2.findViewById<ImageView>(R.id.col1),
                binding.row2.findViewById<ImageView>(R.id.col2),
                binding.row2.findViewById<ImageView>(R.id.col3),
                binding.row3.findViewById<ImageView>(R.id.col1),
                binding.row3.findViewById<ImageView>(R.id.col2),
                binding.row3.findViewById<ImageView>(R.id.col3)
            )

            // Views are recycled, so images and taps from a previously bound topic are cleared
            // before the new ones load.
            for( i in 0..imgs.size-1 ) {
                imgs[i].setImageResource(0)
                imgs[i].setOnClickListener(null)
            }

            // The login check here only decides whether the reply avatar is shown. The click
            // handler checks again because login state can change after the row is bound.
            if( UserRepo.isLogin() ) {
                binding.myHeadLayout.visibility = View.VISIBLE
                Glide.with(context).load(UserRepo.headImg()).apply(RoundConerFactory.getRoundOptions(binding.root.context)).into(binding.myHeadImg)
                binding.myHeadLayout.setOnClickListener {
                    if( !UserRepo.isLogin() ) {
                        MicroTalk.triggerLogin()
                        return@setOnClickListener
                    }
                    // The dialog is shared by all rows, so setReplyObj points it at this row's
                    // topic before it opens.
                    replyDialog.setReplyObj(data)
                    replyDialog.show()
                }
            }
            else {
                binding.myHeadLayout.visibility = View.GONE
            }

            // All rows are hidden first and then shown by count: 1 to 3 images show row1, 4 to 6
            // add row2, and 7 or more add row3.
            binding.row1.visibility = View.GONE
            binding.row2.visibility = View.GONE
            binding.row3.visibility = View.GONE
            if( data.images.size > 0 ) {
                // row1's columns are made visible again because an earlier bind with 1 or 2 images
                // may have hidden them. Row2 and row3 columns are never hidden one by one, so with
                // 5 images row2 col3 stays visible but empty after the clearing loop.
                binding.row1.findViewById<ImageView>(R.id.col1).visibility = View.VISIBLE
                binding.row1.findViewById<ImageView>(R.id.col2).visibility = View.VISIBLE
                binding.row1.findViewById<ImageView>(R.id.col3).visibility = View.VISIBLE
                binding.row1.visibility = View.VISIBLE
            }
            if( data.images.size > 3 ) {
                binding.row2.visibility = View.VISIBLE
            }
            if( data.images.size > 6 ) {
                binding.row3.visibility = View.VISIBLE
            }

            // With 1 image, col2 and col3 are hidden. With 2 images, only col3 is hidden. With 3
            // or more, all of row1 stays visible.
            if( data.images.size == 1 ) {
                binding.row1.findViewById<ImageView>(R.id.col2).visibility = View.GONE
                binding.row1.findViewById<ImageView>(R.id.col3).visibility = View.GONE
            }
            if( data.images.size == 2 ) {
                binding.row1.findViewById<ImageView>(R.id.col3).visibility = View.GONE
            }

            if( data.self_like == 1 ) { // 已赞
                binding.likeIcon.setImageResource(R.drawable.microtalk_zan)
            }
            else { // 未赞
                binding.likeIcon.setImageResource(R.drawable.microtalk_unzan)
            }

            // Opens the topic screen with a shared-element transition. The AppCompatActivity cast
            // requires an activity context, and guests are sent to login instead.
            binding.content.setOnClickListener {
                if( !UserRepo.isLogin() ) {
                    MicroTalk.triggerLogin()
                    return@setOnClickListener
                }
                val intent = Intent(context, ReplyActivity::class.java)
                intent.putExtra(INTENT.TOPIC_DATA, data)
                context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(context as AppCompatActivity).toBundle())
            }

            binding.replyLayout.setOnClickListener {
                if( !UserRepo.isLogin() ) {
                    MicroTalk.triggerLogin()
                    return@setOnClickListener
                }
                val intent = Intent(context, ReplyActivity::class.java)
                intent.putExtra(INTENT.TOPIC_DATA, data)
                context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(context as AppCompatActivity).toBundle())
            }

            // Long-press delete is attached only for the author's own topic; a recycled view has
            // an earlier long-click listener taken off when this is false.
            if( UserRepo.userId() == data.user_id ) {
                // Returning true consumes the long press. Only the confirm button calls
                // deleteTopic. On RESP.OK the adapter posts RefreshTopicEvent for a subscriber to
                // reload the list, because this code does not remove the row itself. Any other
                // code produces no message.
                binding.root.setOnLongClickListener {
                    val dialog = DeleteDailog()
                    dialog.show(context) {
                        if( it == BUTTON.CONFIRM ) {
                            TopicRepo.deleteTopic(data.topic_id) {respCode ->
                                if( respCode == RESP.OK ) {
                                    EventBus.getDefault().post(RefreshTopicEvent())
                                    ToastUtils.showToast(context, context.getString(R.string.microtalk_delete_success))
                                }
                            }
                        }
                    }
                    true
                }
            } else {
                binding.root.setOnLongClickListener(null)
            }

            binding.likeIcon.setOnClickListener {
                if( !UserRepo.isLogin() ) {
                    MicroTalk.triggerLogin()
                    return@setOnClickListener
                }
                // The branch is chosen from data.self_like when the icon is tapped: any value
                // other than 1 sends a like, and 1 cancels it. The views change only after the
                // server answers OK.
                if( data.self_like != 1 ) {
                    MainTopicListRepo.addTopicLike(UserRepo.userId(), data.topic_id) { respCode, likeTopic ->
                        if( respCode == RESP.OK ) {
                            binding.likeIcon.setImageResource(R.drawable.microtalk_zan)
                            binding.likeTotal.text = likeTopic?.like_total.toString()
                            // The returned topic is passed to data.copy after the icon and count
                            // have already been set from the response.
                            data.copy(likeTopic)
                            LogUtils.d("bindData 点赞成功 => "+data)
                        }
                    }
                }
                else {
                    MainTopicListRepo.cancelTopicLike( UserRepo.userId(), data.topic_id) {respCode, likeTopic ->
                        if( respCode == RESP.OK ) {
                            binding.likeIcon.setImageResource(R.drawable.microtalk_unzan)
                            binding.likeTotal.text = likeTopic?.like_total.toString()
                            data.copy(likeTopic)
                            LogUtils.d("bindData 取消点赞 => "+data)
                        }
                    }
                }

            }

            // imgs has nine cells and index is used directly, so data.images must hold at most
            // nine URLs.
            data.images.forEachIndexed{ index, url ->
                Glide.with(binding.root.context).load(url).into(imgs[index])
                imgs[index].setOnClickListener {
                    // The preview gets the whole image list plus the tapped index, so it opens on
                    // that image and can page through the others.
                    val picPreView = PicPreView(context, data.images)
                    picPreView.setCurrIndex(index)
                    picPreView.show()
                }
            }

            // The avatar and the user info area both open UserInfoActivity with the author's
            // user_id. Neither checks login.
            binding.headImg.setOnClickListener {
                val intent = Intent(context, UserInfoActivity::class.java)
                intent.putExtra(INTENT.USER_DATA, data.user_id)
                context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(context as AppCompatActivity).toBundle())
            }

            binding.userInfoLayout.setOnClickListener {
                val intent = Intent(context, UserInfoActivity::class.java)
                intent.putExtra(INTENT.USER_DATA, data.user_id)
                context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(context as AppCompatActivity).toBundle())
            }

            // Waits for layout so the content view's width is known, and removes itself on the
            // first call so it runs once per bind. Width 0 shows the full text. Otherwise the text
            // is truncated when its measured width is at least four line widths. For example, with
            // measuredWidth 300 and text measuring 1500, 1500 ≥ 1200, so dealText runs; text
            // measuring 1000 is shown whole.
            binding.content.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.content.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val measureWidth = binding.content.paint.measureText(data.content)
                    LogUtils.d("measureWidth = ${measureWidth}, root = ${binding.root.width}, name = ${data.topic_name}, view parent = ${binding.root.parent}")
                    if( binding.content.width == 0 ) {
                        binding.content.text = data.content
                    }
                    else if( measureWidth >= binding.content.measuredWidth * 4 ){
                        dealText(context, data)
                    }
                    else {
                        binding.content.text = data.content
                    }
                }
            })
        }

        /**
         * The target is tv.width times line. Characters are appended while the running sum of
         * their widths, each rounded down by toInt, stays below the target. The character that
         * reaches the target is then dropped. For a width of 300 and 4 lines, the target is 1200.
         * The caller must pass content wider than the target, which dealText does only after the
         * four-line check.
         */
        fun subStringByMaxLine(tv: TextView, content: String, line: Int): String {
            val width = tv.width * line
            var curWidth = 0
            var result = ""
            var i = 0
            // take characters until the measured width fills the given number of lines
            while( curWidth < width ) {
                result += content[i]
                curWidth += tv.paint.measureText(content[i].toString()).toInt()
                i++
            }
            return result.substring(0, result.length-1)
        }

        /**
         * Drops the last five characters of the cut text and appends the five characters ".. 全文",
         * so the length stays the same: 100 characters become 95 plus 5. The blue click span
         * covers only the final two characters. That tap opens ReplyActivity without a transition
         * and without a login check.
         */
        fun dealText(context: Context, data: Topic) {
            val subContent = subStringByMaxLine(binding.content, data.content, 4)
            LogUtils.d("content = 未展开 $subContent,width = "+binding.content.measuredWidth)
            val suffix = subContent.substring(0..subContent.length-1-5) + ".. 全文"
            TextViewSpan.setClickSpan(binding.content, suffix, suffix.length-2, suffix.length, Color.parseColor("#0000ff"), false, object: TextViewSpan.TextClickCallback {
                override fun onClick() {
                    val intent = Intent(context, ReplyActivity::class.java)
                    intent.putExtra(INTENT.TOPIC_DATA, data)
                    context.startActivity(intent)
                }
            })
        }

        /**
         * Measuring with UNSPECIFIED in both directions gives the view's natural size with no
         * parent limit. As a side effect, it overwrites the view's measured size until the next
         * layout pass.
         */
        fun measureWidth(view: View): Int {
            val spec_width: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val spec_height: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(spec_width, spec_height)
            return view.measuredWidth
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = DataBindingUtil.inflate<MicrotalkMainTopicItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.microtalk_main_topic_item, parent, false
        )

        // Created once, from the first inflated row's context; every later holder receives the
        // same instance.
        if( replyDialog == null ) {
            replyDialog = ReplyDialog(itemBinding.root.context)
        }
        return ViewHolder(itemBinding, replyDialog!!)
    }

    override fun getItemCount(): Int {
        // Logs on every call, and RecyclerView calls this often during layout and scrolling.
        LogUtils.d("getItemCount = ${data.size}")
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The binding variable is set first for layout expressions. bindData then sets views and
        // listeners, and executePendingBindings applies the expressions at once instead of on the
        // next frame.
        holder.binding.data = data[position]
        holder.bindData(data[position])
        holder.binding.executePendingBindings()
    }
}
