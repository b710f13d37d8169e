/*
 * Fills one row of the list of users the current user follows. It loads the avatar through Glide,
 * shows be_follow_user_name and the creation time, and sets the button to the cancel-follow
 * string. A tap on the avatar opens UserInfoActivity for be_follow_user, and a tap on the button
 * posts a CancelFollowEvent carrying this row's own Follow.
 */
package com.privetra.microtalk.view.adapter

import android.content.Intent
import com.privetra.microtalk.R
import com.privetra.microtalk.config.Config
import com.privetra.microtalk.databinding.MicrotalkFollowItemBinding
import com.privetra.microtalk.eventbus.CancelFollowEvent
import com.privetra.microtalk.glide.RoundConerFactory
import com.privetra.microtalk.model.Follow
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.view.UserInfoActivity
import com.bumptech.glide.Glide
import org.greenrobot.eventbus.EventBus

class FollowViewHolder(binding: MicrotalkFollowItemBinding) :
    BaseRecycleViewHolder<Follow, MicrotalkFollowItemBinding>(binding) {

    override fun bindData(data: Follow) {
        val context = binding.root.context
        LogUtils.d("FollowAdatper => bindData " + data)

        Glide.with(context).load(data.head_img).apply(RoundConerFactory.getRoundOptions(binding.root.context)).into(binding.headImg)
        binding.nickName.text = data.be_follow_user_name
        binding.time.text = data.create_time
        // The text is set on every bind, so a reused holder never keeps a label from another row.
        binding.followBtn.text = context.getString(R.string.microtalk_cancel_follow)

        binding.headImg.setOnClickListener {
            val intent = Intent(context, UserInfoActivity::class.java)
            intent.putExtra(Config.INTENT.USER_DATA, data.be_follow_user)
            context.startActivity(intent)
        }

        binding.followBtn.setOnClickListener {
            // The whole record is sent, unlike BeFollowViewHolder, which builds a new Follow
            // holding only be_follow_user.
            EventBus.getDefault().post(CancelFollowEvent(data))
        }
    }

}
