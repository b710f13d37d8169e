/*
 * Base holder that keeps a row's data binding and makes subclasses fill it from one item.
 */
package com.syvavel.ttzlzq.view.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecycleViewHolder<T, V : ViewDataBinding>(var binding: V) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bindData(data: T)
}
