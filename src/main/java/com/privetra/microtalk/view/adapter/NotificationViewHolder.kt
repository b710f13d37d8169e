/*
 * Fills a notification row from one Notification and wires its taps. The code runs inside
 * binding.root.run, so context is the row view's context. Both click listeners are set again on
 * every bind, so a recycled row always acts on its current item.
 */
package com.privetra.microtalk.view.adapter

import android.view.View
import android.text.TextUtils

import com.privetra.microtalk.config.Config
import com.privetra.microtalk.databinding.MicrotalkNotificationItemBinding
import com.privetra.microtalk.glide.RoundConerFactory
import com.privetra.microtalk.model.Notification
import com.privetra.microtalk.model.Reply
import com.privetra.microtalk.view.UserInfoActivity
import com.privetra.microtalk.view.dialog.ReplyDialog
import com.bumptech.glide.Glide

import android.content.Intent

open class NotificationViewHolder(binding: MicrotalkNotificationItemBinding) : BaseRecycleViewHolder<Notification, MicrotalkNotificationItemBinding>(binding) {

    override fun bindData(data: Notification) {
        binding.root.run {
            val nickName = binding.nickName
            nickName.text = data.src_user_name
            // Empty or null tips hide the view; a non-empty one shows it again, as a recycled row
            // may have hidden it earlier.
            if (TextUtils.isEmpty(data.tips)) binding.tips.visibility = View.GONE else {
                binding.tips.text = data.tips
                binding.tips.visibility = View.VISIBLE
            }

            // Glide loads the sender's avatar into headImg with the rounded options, replacing
            // whatever image the recycled view held.
            Glide.with(context).load(data.src_head_img).apply(RoundConerFactory.getRoundOptions(context)).into(binding.headImg)

            binding.time.text = data.create_time

            binding.content.text = data.content

            // Tapping a reply notification opens the reply dialog for that reply
            binding.root.setOnClickListener {
                // Other notification types get no action on a row tap. For a reply, a Reply is
                // rebuilt whose user is the notification's sender, so the dialog answers that
                // sender in the same topic and reply thread.
                if (data.notification_type == Config.NOTIFICATIOIN.TYPE_REPLY) {
                    val reply = Reply()
                    reply.parent_reply_id = data.parent_reply_id
                    reply.topic_id = data.topic_id
                    reply.reply_id = data.reply_id
                    reply.user_id = data.src_user_id
                    reply.user_name = data.src_user_name
                    val replyDialog = ReplyDialog(context)
                    replyDialog.setReplyObj(reply)
                    replyDialog.show()
                }

            }

            // Tapping the avatar opens the sender's profile, passing src_user_id under
            // Config.INTENT.USER_DATA.
            binding.headImg.setOnClickListener {
                val intent = Intent(context, UserInfoActivity::class.java)
                intent.putExtra(Config.INTENT.USER_DATA, data.src_user_id)
                context.startActivity(intent)
            }
        }
    }
}
