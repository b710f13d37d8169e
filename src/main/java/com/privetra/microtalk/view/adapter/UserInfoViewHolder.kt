/*
 * Binds one topic to a feed row and wires that row's taps. It fills the texts and icons, loads the
 * avatars and up to nine images into a three-by-three grid, and sets listeners that open the reply
 * screen, the poster's profile, the reply dialog, the image preview, deletion and like toggling.
 * Because holders are reused, every view state that an earlier topic may have changed is reset
 * before it is set again. The body text is cut only after layout, when a global layout listener
 * can read the real width and decide whether to shorten it to four lines with a clickable tail
 * through dealText.
 */
package com.privetra.microtalk.view.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import com.privetra.microtalk.R
import com.privetra.microtalk.databinding.MicrotalkMainTopicItemBinding
import com.privetra.microtalk.glide.RoundConerFactory
import com.privetra.microtalk.model.Topic
import com.privetra.microtalk.repository.MainTopicListRepo
import com.privetra.microtalk.repository.TopicRepo
import com.privetra.microtalk.repository.UserRepo
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.utils.ToastUtils
import com.privetra.microtalk.view.custom.TextViewSpan
import com.privetra.microtalk.view.dialog.DeleteDailog
import com.privetra.microtalk.view.dialog.ReplyDialog
import com.privetra.microtalk.view.preview.PicPreView
import com.privetra.microtalk.view.ReplyActivity
import com.privetra.microtalk.view.UserInfoActivity
import com.privetra.microtalk.config.Config
import com.privetra.microtalk.eventbus.RefreshTopicEvent
import com.bumptech.glide.Glide

import org.greenrobot.eventbus.EventBus

class UserInfoViewHolder(binding: MicrotalkMainTopicItemBinding):
    BaseRecycleViewHolder<Topic, MicrotalkMainTopicItemBinding>(binding) {
    override fun bindData(data:Topic) {
        var context = binding.root.context
        binding.title.text = data.topic_name
        binding.nickName.text = data.user_name
        binding.time.text = data.create_time
        binding.replyTotal.text = data.reply_total.toString()
        binding.likeTotal.text = data.like_total.toString()
        // The poster's avatar is loaded with the shared rounded options. The current user's own
        // avatar is loaded the same way further down.
        var requestBuilder = Glide.with(context)
            .load(data.head_img)
        requestBuilder.apply(RoundConerFactory.getRoundOptions(context)).into(binding.headImg)
        // The cells are listed row by row, so image index i lands in row i / 3 and column i % 3.
        // For example, index 4 goes to row2, col2.
        var imgViewList = mutableListOf<ImageView>(
            binding.row1.findViewById(R.id.col1),
            binding.row1.findViewById(R.id.col2),
            binding.row1.findViewById(R.id.col3),

            binding.row2.findViewById(R.id.col1),
            binding.row2.findViewById(R.id.col2),
            binding.row2.findViewById(R.id.col3),

            binding.row3.findViewById(R.id.col1),
            binding.row3.findViewById(R.id.col2),
            binding.row3.findViewById(R.id.col3)
        )
        // Holders are reused, so the images and taps from the previous topic are cleared before
        // the new ones load.
        imgViewList.forEach {
            it.setImageResource(0)
            it.setOnClickListener(null)
        }
        // A sex value of 0 shows the male icon. Any other value, including an unknown one, shows
        // the female icon.
        if(data.sex == 0) {
            binding.sexIcon.setImageResource(R.drawable.microtalk_man_default)
        }else{
            binding.sexIcon.setImageResource(R.drawable.microtalk_woman_default)
        }
        var myHeadRequestBuilder = Glide.with(context).load(UserRepo.headImg())
        myHeadRequestBuilder.apply(RoundConerFactory.getRoundOptions(context)).into(binding.myHeadImg)
        // Tapping your own avatar area opens a reply dialog aimed at this topic.
        binding.myHeadLayout.setOnClickListener {
            var replyDialog = ReplyDialog(context)
            replyDialog.setReplyObj(data)
            replyDialog.show()
        }
        // All rows start hidden and are then shown by image count. With 5 images, row1 and row2
        // are shown, and row2's third cell stays blank because it was cleared above.
        binding.row1.visibility = View.GONE
        binding.row2.visibility = View.GONE
        binding.row3.visibility = View.GONE
        // The first row's cells are shown again, as an earlier bind with one or two images may
        // have hidden them.
        if(data.images.size > 0){
            binding.row1.findViewById<View>(R.id.col1).visibility = View.VISIBLE
            binding.row1.findViewById<View>(R.id.col2).visibility = View.VISIBLE
            binding.row1.findViewById<View>(R.id.col3).visibility = View.VISIBLE
            binding.row1.visibility = View.VISIBLE
        }
        if(data.images.size > 3) {
            binding.row2.visibility = View.VISIBLE
        }
        if(data.images.size > 6){
            binding.row3.visibility = View.VISIBLE
        }
        // Hides the spare cells in the first row when there are one or two images.
        if(data.images.size == 1) {
            binding.row1.findViewById<View>(R.id.col2).visibility = View.GONE
            binding.row1.findViewById<View>(R.id.col3).visibility = View.GONE
        }
        if(data.images.size == 2){
            binding.row1.findViewById<View>(R.id.col3).visibility = View.GONE
        }
        // The icon shows liked only when self_like is exactly 1. The tap handler below uses the
        // same test to choose between adding and cancelling the like.
        if(data.self_like == 1){
            binding.likeIcon.setImageResource(R.drawable.microtalk_zan)
        }else{
            binding.likeIcon.setImageResource(R.drawable.microtalk_unzan)
        }
        // The content text and the reply area both open ReplyActivity with the whole topic as an
        // extra.
        binding.content.setOnClickListener {
            var intent = Intent(context, ReplyActivity::class.java)
            intent.putExtra(Config.INTENT.TOPIC_DATA, data)
            context.startActivity(intent)
        }
        binding.replyLayout.setOnClickListener {
            var intent = Intent(context, ReplyActivity::class.java)
            intent.putExtra(Config.INTENT.TOPIC_DATA, data)
            context.startActivity(intent)
        }
        LogUtils.d("userId == ${UserRepo.userId()} ${data.user_id}")
        // The delete button is shown and wired only on the poster's own topics. Otherwise it is
        // hidden, so a reused holder does not keep an earlier owner's button.
        if(UserRepo.userId() == data.user_id) {
            binding.delete.setOnClickListener {
                var dialog = DeleteDailog()
                // The topic is deleted only after the dialog reports CONFIRM. On an OK response, a
                // RefreshTopicEvent lets subscribers reload the list, and a toast is shown.
                dialog.show(context){
                    if(it == Config.BUTTON.CONFIRM){
                        TopicRepo.deleteTopic(data.topic_id){
                            if(it == Config.RESP.OK){
                                EventBus.getDefault().post(RefreshTopicEvent())
                                ToastUtils.showToast(context, context.getString(R.string.microtalk_delete_success))
                            }
                        }
                    }
                }
            }
            binding.delete.visibility = View.VISIBLE
        }else{
            binding.delete.visibility = View.GONE
        }

        //点赞
        binding.likeIcon.setOnClickListener {
            LogUtils.d("bindData 点击 => ${data}")
            if(data.self_like != 1) {
                // The icon and count change only when the server answers OK, so a failed request
                // leaves the row as it was.
                MainTopicListRepo.addTopicLike(UserRepo.userId(), data.topic_id) { code, topic ->
                    if (code == Config.RESP.OK) {
                        binding.likeIcon.setImageResource(R.drawable.microtalk_zan)
                        binding.likeTotal.text = topic?.like_total.toString()
                        // copy overwrites data with the server's topic, so self_like flips and the
                        // next tap sends the opposite request.
                        data.copy(topic)
                        LogUtils.d("bindData 点赞 => ${data}")
                    }
                }
            }else{
                MainTopicListRepo.cancelTopicLike(UserRepo.userId(), data.topic_id) { code, topic ->
                    if (code == Config.RESP.OK) {
                        binding.likeIcon.setImageResource(R.drawable.microtalk_unzan)
                        binding.likeTotal.text = topic?.like_total.toString()
                        data.copy(topic)
                        LogUtils.d("bindData 取消点赞 => ${data}")
                    }
                }
            }
        }
        LogUtils.d("bindData => ${data}")
        // Each image is loaded into the cell matching its index. Its tap opens the preview over
        // the full image list, starting at that index.
        data.images.forEachIndexed{i,it->
            Glide.with(binding.root.context).load(it).into(imgViewList[i])
            imgViewList[i].setOnClickListener {
                var pic = PicPreView(context, data.images)
                pic.setCurrIndex(i)
                pic.show()
            }
        }

        // The avatar and the user info area both open the poster's profile, passing only the user
        // id.
        binding.headImg.setOnClickListener {
            var intent = Intent(context, UserInfoActivity::class.java)
            intent.putExtra(Config.INTENT.USER_DATA, data.user_id)
            context.startActivity(intent)
        }
        binding.userInfoLayout.setOnClickListener {
            var intent = Intent(context, UserInfoActivity::class.java)
            intent.putExtra(Config.INTENT.USER_DATA, data.user_id)
            context.startActivity(intent)
        }
        binding.content.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so it runs once for this bind. Listeners
                // added by later binds do not pile up.
                binding.content.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val measureWidth = binding.content.paint.measureText(data.content)
                LogUtils.d("measureWidth = $measureWidth, root = " +
                        "${binding.root.width}, name = ${data.topic_name}, view parent = ${binding.root.parent}")
                // A width of 0 means the view has no size yet, so there is nothing to measure
                // against and the full text is shown.
                if(binding.content.width == 0){
                    binding.content.text = data.content
                }else if(measureWidth >= binding.content.measuredWidth * 4) {
                    dealText(context, data)
                }else{
                    binding.content.text = data.content
                }
            }
        })
    }

    fun subStringByMaxLine(tv:TextView, content:String, line:Int):String {
        var maxWidth = line * tv.width
        var retText = ""
        var width = 0
        var idx = 0
        while (width < maxWidth) {
            retText += content[idx]
            // Each width is truncated to an Int, so the sum can run slightly below the drawn
            // width.
            width += tv.paint.measureText("${content[idx]}").toInt()
            idx++
        }
        retText = retText.substring(0, retText.length - 1)
        return retText
    }

    fun dealText(context: Context, data: Topic) {
        var content = subStringByMaxLine(binding.content, data.content, 4)
        LogUtils.d("content = 未展开 $content,width = ${binding.content.measuredWidth}")
        // Five characters are removed and five are appended (two dots, a space and two
        // characters), so the shortened text stays within the four-line width.
        content = "${content.substring(0, content.length - 5)}.. 全文"
        // Only the last two characters become a clickable blue span. Tapping them opens
        // ReplyActivity like the content tap does.
        TextViewSpan.setClickSpan(binding.content, content, content.length - 2, content.length,
                 Color.parseColor("#0000ff"), false, object:TextViewSpan.TextClickCallback{
                    override fun onClick() {
                        var intent = Intent(context, ReplyActivity::class.java)
                        intent.putExtra(Config.INTENT.TOPIC_DATA, data)
                        context.startActivity(intent)
                    }
            })
    }

    /**
     * Measures the view with both specs UNSPECIFIED, so the result is the width the view wants
     * with no parent limit, not its laid-out width.
     */
    fun measureWidth(view: View):Int {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return view.measuredWidth
    }
}
