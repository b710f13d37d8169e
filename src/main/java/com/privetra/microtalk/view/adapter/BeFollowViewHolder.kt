/*
 * Fills one row of the list of users who follow the current user. It loads the avatar with rounded
 * corners through Glide and shows the follower's name with the "follows you" string and the
 * creation time. A tap on the avatar opens UserInfoActivity, and a tap on the follow button posts
 * a CancelFollowEvent on the default EventBus. Listeners are set again on every bind and replace
 * the old ones, so a recycled holder never acts on its previous item.
 */
package com.privetra.microtalk.view.adapter

import android.content.Intent
import com.privetra.microtalk.R
import com.privetra.microtalk.config.Config
import com.privetra.microtalk.databinding.MicrotalkBefollowItemBinding
import com.privetra.microtalk.eventbus.CancelFollowEvent
import com.privetra.microtalk.glide.RoundConerFactory
import com.privetra.microtalk.model.Follow
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.view.UserInfoActivity
import com.bumptech.glide.Glide
import org.greenrobot.eventbus.EventBus

class BeFollowViewHolder(binding: MicrotalkBefollowItemBinding) :
    BaseRecycleViewHolder<Follow, MicrotalkBefollowItemBinding>(binding) {

    override fun bindData(data: Follow) {
        val context = binding.root.context
        LogUtils.d("FollowAdatper => bindData " + data)

        Glide.with(context).load(data.head_img).apply(RoundConerFactory.getRoundOptions(binding.root.context)).into(binding.headImg)

        binding.headImg.setOnClickListener {
            val intent = Intent(context, UserInfoActivity::class.java)
            // The profile opened is data.user_id, the follower, whereas FollowViewHolder opens
            // be_follow_user.
            intent.putExtra(Config.INTENT.USER_DATA, data.user_id)
            context.startActivity(intent)
        }

        // Joins the name and the localized suffix with one space.
        binding.nickName.text = "${data.be_follow_user_name} ${context.getString(R.string.microtalk_follow_you)}"
        binding.time.text = data.create_time

        // The row only posts the event with the follower as the user to stop following; the
        // subscriber performs the cancel request.
        binding.followBtn.setOnClickListener {
            // A new Follow is built rather than passing data, so no field other than
            // be_follow_user is copied from the row's record.
            EventBus.getDefault().post(CancelFollowEvent(Follow().also { it.be_follow_user = data.user_id }))
        }
    }

}
