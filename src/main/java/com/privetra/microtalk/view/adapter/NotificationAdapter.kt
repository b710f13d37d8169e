/*
 * Feeds a RecyclerView one data-bound row per Notification in data; holders are created once and
 * rebound as rows scroll, so each bind must overwrite every shown field.
 */
package com.privetra.microtalk.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.privetra.microtalk.R
import com.privetra.microtalk.databinding.MicrotalkNotificationItemBinding
import com.privetra.microtalk.model.Notification
import com.privetra.microtalk.utils.LogUtils

open class NotificationAdapter(var data: List<Notification>) : RecyclerView.Adapter<NotificationViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = DataBindingUtil.inflate<MicrotalkNotificationItemBinding>(LayoutInflater.from(parent.context),R.layout.microtalk_notification_item, parent, false)
        return NotificationViewHolder(binding)
    }

    override fun getItemCount(): Int {
        LogUtils.d("getItemCount = ${data.size}")
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // Sets the layout variable, lets bindData fill the fields set in code, then applies the
        // binding at once so a recycled row shows no stale item.
        holder.binding.data = data[position]
        holder.bindData(data[position])
        holder.binding.executePendingBindings()
    }
}
