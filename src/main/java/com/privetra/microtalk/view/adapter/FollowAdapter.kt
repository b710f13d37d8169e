/*
 * Adapts a list of Follow records to rows built from the follow item layout. onCreateViewHolder
 * inflates a data binding and wraps it in a FollowViewHolder. onBindViewHolder sets the layout's
 * data variable, lets the holder fill views and listeners, then flushes the bindings.
 */
package com.privetra.microtalk.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privetra.microtalk.R
import com.privetra.microtalk.databinding.MicrotalkFollowItemBinding
import com.privetra.microtalk.model.Follow

open class FollowAdapter(var data: List<Follow>) : RecyclerView.Adapter<FollowViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FollowViewHolder {
        // 创建新视图
        val binding: MicrotalkFollowItemBinding? = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.microtalk_follow_item, parent, false
        )
        // The !! throws if DataBindingUtil.inflate returns null for this layout.
        return FollowViewHolder(binding!!)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    // 使用新数据替换此ViewHolder的内容
    override fun onBindViewHolder(holder: FollowViewHolder, position: Int) {
        holder.binding.data = data[position]
        holder.bindData(data[position])
        // Applies the binding now instead of on the next frame, so the row shows the new item at
        // once.
        holder.binding.executePendingBindings()
    }
}
