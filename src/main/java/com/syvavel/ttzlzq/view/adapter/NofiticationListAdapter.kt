/*
 * Binds each message to a data-bound row. It sets the binding variable, then fills title, content,
 * time and the unread mark by hand. executePendingBindings runs the binding immediately, so the
 * row is complete before the list draws it.
 */
package com.syvavel.ttzlzq.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.databinding.NofiticaitonListItemBinding
import com.syvavel.ttzlzq.model.Notification

/**
 * Rows of the messages screen; the "未读" mark shows while a message is unread.
 */
class NofiticationListAdapter(var data: List<Notification>) : RecyclerView.Adapter<NofiticationListAdapter.Holder>() {

    class Holder(binding: NofiticaitonListItemBinding) : BaseRecycleViewHolder<Notification, NofiticaitonListItemBinding>(binding) {
        override fun bindData(data: Notification) {
            binding.title.text = data.title
            binding.content.text = data.content
            binding.createTime.text = data.create_time
            // Only is_read 0 counts as unread; any other value hides the mark, and GONE also frees
            // the space it took.
            binding.isUnRead.visibility = if (data.is_read == 0) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.nofiticaiton_list_item, parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.data = data[position]
        holder.bindData(data[position])
        holder.binding.executePendingBindings()
    }
}
