/*
 * Fills one ranking row with a rounded avatar, a rank badge taken from the row position, the user
 * name and the answer total with a suffix.
 */
package com.syvavel.ttzlzq.view.adapter

import android.text.TextUtils
import com.privetra.microtalk.glide.RoundConerFactory
import com.privetra.microtalk.utils.LogUtils
import com.bumptech.glide.Glide
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.databinding.DtphItemBinding
import com.syvavel.ttzlzq.model.User

class DtphViewHolder(binding: DtphItemBinding) : BaseRecycleViewHolder<User, DtphItemBinding>(binding) {
    /**
     * Zero-based list position, written by DtphAdapter before each bindData call.
     */
    var pos = 0

    override fun bindData(data: User) {
        val context = binding.root.context
        LogUtils.d("DtphAdatper => bindData $data")
        // With an empty head_img, sex 0 gets the default_man drawable and any other sex value gets
        // default_woman; otherwise the URL is loaded. All three loads use the same rounded
        // options.
        if (TextUtils.isEmpty(data.head_img)) {
            if (data.sex == 0) {
                Glide.with(context).load(R.drawable.default_man).apply(RoundConerFactory.getRoundOptions(binding.root.context)).into(binding.headImg)
            } else {
                Glide.with(context).load(R.drawable.default_woman).apply(RoundConerFactory.getRoundOptions(binding.root.context)).into(binding.headImg)
            }
        } else {
            Glide.with(context).load(data.head_img).apply(RoundConerFactory.getRoundOptions(binding.root.context)).into(binding.headImg)
        }
        // Text and background are cleared first because holders are reused, so a row that showed
        // rank 1's medal does not keep it. For example, pos 4 shows the text 5 with no background.
        binding.num.text = ""
        binding.num.setBackgroundResource(0)
        // Top three ranks get a medal background, the rest show their number
        if (pos == 0) binding.num.setBackgroundResource(R.drawable.jinpai)
        else if (pos == 1) binding.num.setBackgroundResource(R.drawable.yinpai)
        else if (pos == 2) binding.num.setBackgroundResource(R.drawable.tongpai)
        else binding.num.text = (pos + 1).toString()
        binding.nickName.text = data.user_name
        binding.dtText.text = data.answer_total.toString() + "题"

        binding.headImg.setOnClickListener {
        }
    }


}
