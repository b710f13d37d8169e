/*
 * Shows a list of Analyse records in a RecyclerView, one answer_list_item row per record, and
 * hands each row to AnswerListViewHolder to fill. The list is used as given, so assigning a new
 * data list changes nothing on screen until the RecyclerView is told through a notify call.
 */
package com.syvavel.ttzlzq.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privetra.microtalk.utils.LogUtils
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.databinding.AnswerListItemBinding
import com.syvavel.ttzlzq.model.Analyse

class AnswerListAdapter(var data: List<Analyse>) : RecyclerView.Adapter<AnswerListViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerListViewHolder {
        LogUtils.d("searchUsers => onCreateViewHolder ")
        val binding = DataBindingUtil.inflate<AnswerListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.answer_list_item,
            parent,
            false
        )
        return AnswerListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        LogUtils.d("searchUsers => getItemCount ${data.size}")
        return data.size
    }

    /**
     * Sets the binding variable, then lets the holder fill the views and click handler, then
     * flushes pending bindings so the row is complete before it is drawn.
     */
    override fun onBindViewHolder(holder: AnswerListViewHolder, position: Int) {
        holder.binding.data = data[position]
        holder.bindData(data[position])
        holder.binding.executePendingBindings()
    }


}
