/*
 * Feeds a RecyclerView one row per Topic in data, reusing the main topic item layout and a
 * UserInfoViewHolder for each row. Each bind sets the layout variable, calls bindData, then
 * applies the binding at once so a recycled row shows its new topic.
 */
package com.privetra.microtalk.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.privetra.microtalk.R
import com.privetra.microtalk.databinding.MicrotalkMainTopicItemBinding
import com.privetra.microtalk.model.Topic
import com.privetra.microtalk.utils.LogUtils

open class UserInfoTopicListAdapter(var data: List<Topic>) : RecyclerView.Adapter<UserInfoViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserInfoViewHolder {
        val binding: MicrotalkMainTopicItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.microtalk_main_topic_item,
                parent,
                false
            )
        return UserInfoViewHolder(binding)
    }

    /**
     * Returns the default type, 0, for every position, so all rows share one type and
     * onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        LogUtils.d("getItemCount = ${data.size}")
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: UserInfoViewHolder, position: Int) {
        holder.binding.data = data[position]
        holder.bindData(data[position])
        holder.binding.executePendingBindings()
    }
}
