/*
 * Feeds a RecyclerView one data-bound row per User found by a search. onCreateViewHolder inflates
 * a row and wraps it in a SearchUserViewHolder. onBindViewHolder fills it for a position below
 * getItemCount, and both steps log through LogUtils.
 */
package com.privetra.microtalk.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.privetra.microtalk.R
import com.privetra.microtalk.databinding.MicrotalkSearchUserItemBinding
import com.privetra.microtalk.model.User
import com.privetra.microtalk.utils.LogUtils

open class SearchUserAdapter(var data: List<User>) : RecyclerView.Adapter<SearchUserViewHolder>(){


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchUserViewHolder {
        LogUtils.d("searchUsers => onCreateViewHolder ")
        val binding: MicrotalkSearchUserItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.microtalk_search_user_item,
                parent,
                false
            )
        return SearchUserViewHolder(binding)
    }

    override fun getItemCount(): Int {
        LogUtils.d("searchUsers => getItemCount ${data.size}")
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: SearchUserViewHolder, position: Int) {
        // The binding is applied at once after bindData, so a reused holder shows the new user,
        // not the old one, before it is drawn.
        holder.binding.data = data[position]
        holder.bindData(data[position])
        holder.binding.executePendingBindings()
    }
}
