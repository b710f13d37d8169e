/*
 * Binds each cash-out record to a data-bound row. After the binding variable is set, the holder
 * fills the amount and time by hand. executePendingBindings then runs the binding at once, so the
 * row is complete before it is drawn.
 */
package com.syvavel.ttzlzq.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.databinding.GetCashRecordItemBinding
import com.syvavel.ttzlzq.model.GetCashRecord

/**
 * Rows of the bill screen: the coins cashed out (with their yuan value) and when.
 */
class GetCashRecordAdapter(var data: List<GetCashRecord>) : RecyclerView.Adapter<GetCashRecordAdapter.Holder>() {

    class Holder(binding: GetCashRecordItemBinding) : BaseRecycleViewHolder<GetCashRecord, GetCashRecordItemBinding>(binding) {
        override fun bindData(data: GetCashRecord) {
            // Coins convert at 10000 per yuan, e.g. 12500 coins show as 提现12500金币（1.25元）, with two
            // decimals always shown.
            binding.amount.text = String.format("提现%d金币（%.2f元）", data.amount, data.amount / 10000f)
            binding.createTime.text = data.create_time
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.get_cash_record_item, parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.data = data[position]
        holder.bindData(data[position])
        holder.binding.executePendingBindings()
    }
}
