/*
 * Shows a ranking list of User records in dtph_item rows, passing each row's list position and
 * user to DtphViewHolder.
 */
package com.syvavel.ttzlzq.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.databinding.DtphItemBinding
import com.syvavel.ttzlzq.model.User

class DtphAdapter(var data: List<User>) : RecyclerView.Adapter<DtphViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DtphViewHolder {
        val binding = DataBindingUtil.inflate<DtphItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.dtph_item,
            parent,
            false
        )
        return DtphViewHolder(binding)
    }

    /**
     * The row count is the list size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * pos must be set before bindData, because bindData reads it to pick the medal or the rank
     * number.
     */
    override fun onBindViewHolder(holder: DtphViewHolder, position: Int) {
        holder.binding.data = data[position]
        holder.pos = position
        holder.bindData(data[position])
        holder.binding.executePendingBindings()
    }


}
