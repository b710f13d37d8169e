/*
 * Base RecyclerView holder that keeps a data binding, uses its root as the row view, and requires
 * bindData.
 */
package com.privetra.microtalk.view.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecycleViewHolder<T, V : ViewDataBinding>(var binding: V) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bindData(data: T)
}
