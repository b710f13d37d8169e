/*
 * Shows a second ranking list of User records in dwph_item rows, passing each row's position and
 * user to DwphViewHolder.
 */
package com.syvavel.ttzlzq.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.databinding.DwphItemBinding
import com.syvavel.ttzlzq.model.User

class DwphAdapter(var data: List<User>) : RecyclerView.Adapter<DwphViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DwphViewHolder {
        val binding = DataBindingUtil.inflate<DwphItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.dwph_item,
            parent,
            false
        )
        return DwphViewHolder(binding)
    }

    /**
     * An empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * pos is assigned before bindData because bindData reads it to choose the medal or the number.
     * The binding is flushed last so the row is complete when drawn.
     */
    override fun onBindViewHolder(holder: DwphViewHolder, position: Int) {
        holder.binding.data = data[position]
        holder.pos = position
        holder.bindData(data[position])
        holder.binding.executePendingBindings()
    }


}
