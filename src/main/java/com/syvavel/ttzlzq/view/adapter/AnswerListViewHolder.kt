/*
 * Fills one answer row with the title, the creation time and a coloured result label, and opens a
 * detail dialog for that question when the row is tapped.
 */
package com.syvavel.ttzlzq.view.adapter

import com.privetra.microtalk.utils.LogUtils
import com.syvavel.ttzlzq.databinding.AnswerListItemBinding
import com.syvavel.ttzlzq.model.Analyse
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.view.dialog.AnswerDetailDialog

class AnswerListViewHolder(binding: AnswerListItemBinding) :
    BaseRecycleViewHolder<Analyse, AnswerListItemBinding>(binding) {
    override fun bindData(data: Analyse) {
        val context = binding.root.context
        LogUtils.d("searchUsers => bindData $data")
        binding.title.text = data.title
        // Only is_right equal to 1 counts as right; 0 or any other value shows the wrong-answer
        // text and colour.
        if (data.is_right == 1) {
            binding.isRight.text = "您答对了"
            binding.isRight.setTextColor(context.resources.getColor(R.color.answer_right_color))
        } else {
            binding.isRight.text = "您答错了"
            binding.isRight.setTextColor(context.resources.getColor(R.color.answer_wrong_color))
        }
        binding.createTime.text = data.create_time
        // The listener is set again on every bind, so a recycled row opens the dialog for its
        // current item. Each tap builds a new dialog with that item's question_id and is_right.
        binding.root.setOnClickListener {
          LogUtils.d("answer list")

          val dialog = AnswerDetailDialog(context)
          dialog.show(data.question_id,data.is_right)
        }
    }


}
