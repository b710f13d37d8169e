/*
 * Fills a search-result row from one User with its avatar, name and time, and makes the whole row
 * open that user's profile. It runs inside binding.root.run, so context is the row's own context.
 */
package com.privetra.microtalk.view.adapter

import android.content.Intent

import com.privetra.microtalk.config.Config
import com.privetra.microtalk.databinding.MicrotalkSearchUserItemBinding
import com.privetra.microtalk.glide.RoundConerFactory
import com.privetra.microtalk.model.User
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.view.UserInfoActivity
import com.bumptech.glide.Glide

open class SearchUserViewHolder(binding: MicrotalkSearchUserItemBinding) : BaseRecycleViewHolder<User, MicrotalkSearchUserItemBinding>(binding) {


    override fun bindData(data: User) {
        binding.root.run {
            LogUtils.d("searchUsers => bindData $data")

            Glide.with(context).load(data.head_img).apply(RoundConerFactory.getRoundOptions(binding.root.context))
                .into(binding.headImg!!)

            binding.nickName.text = data.user_name

            binding.time.text = data.create_time

            // The listener is replaced on each bind, so a reused row opens the profile of the user
            // it now shows, passing user_id under Config.INTENT.USER_DATA.
            binding.root.setOnClickListener {
                val intent = Intent(context, UserInfoActivity::class.java)
                intent.putExtra(Config.INTENT.USER_DATA, data.user_id)
                context.startActivity(intent)
            }

        }
    }
}
