/*
 * Adapts a list of Follow records to rows built from the befollow item layout. onCreateViewHolder
 * inflates a data binding and wraps it in a BeFollowViewHolder. onBindViewHolder sets the layout's
 * data variable, lets the holder fill views and listeners, then flushes the bindings.
 */
package com.privetra.microtalk.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privetra.microtalk.R
import com.privetra.microtalk.databinding.MicrotalkBefollowItemBinding
import com.privetra.microtalk.model.Follow

open class BeFollowAdapter(var data: List<Follow>) : RecyclerView.Adapter<BeFollowViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BeFollowViewHolder {
        // 创建新视图
        val binding: MicrotalkBefollowItemBinding? = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.microtalk_befollow_item, parent, false
        )
        // The !! throws if DataBindingUtil.inflate returns null for this layout.
        return BeFollowViewHolder(binding!!)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    // 使用新数据替换此ViewHolder的内容
    override fun onBindViewHolder(holder: BeFollowViewHolder, position: Int) {
        holder.binding.data = data[position]
        holder.bindData(data[position])
        // Applies the binding now instead of on the next frame, so the row is laid out with the
        // new item's values.
        holder.binding.executePendingBindings()
    }
}
