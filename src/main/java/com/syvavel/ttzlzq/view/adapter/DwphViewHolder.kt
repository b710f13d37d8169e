/*
 * Fills one ranking row the same way as DtphViewHolder, but instead of an answer count it shows
 * the user's level text from levelToStr and a level icon chosen from bigLevel.
 */
package com.syvavel.ttzlzq.view.adapter

import android.text.TextUtils
import com.privetra.microtalk.glide.RoundConerFactory
import com.privetra.microtalk.utils.LogUtils
import com.bumptech.glide.Glide
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.databinding.DwphItemBinding
import com.syvavel.ttzlzq.model.User

class DwphViewHolder(binding: DwphItemBinding) : BaseRecycleViewHolder<User, DwphItemBinding>(binding) {
  /**
   * Zero-based position set by DwphAdapter before bindData; positions 0 to 2 get medal
   * backgrounds.
   */
  var pos = 0

  override fun bindData(data: User) {
    val context = binding.root.context
    LogUtils.d("DwphAdatper => bindData ${data.levelToStr()}")
    // An empty head_img falls back to a default drawable chosen by sex (0 or any other value); all
    // three loads share the rounded options.
    if (TextUtils.isEmpty(data.head_img)) {
      if (data.sex == 0) {
        Glide.with(context).load(R.drawable.default_man).apply(RoundConerFactory.getRoundOptions(binding.root.context)).into(binding.headImg)
      } else {
        Glide.with(context).load(R.drawable.default_woman).apply(RoundConerFactory.getRoundOptions(binding.root.context)).into(binding.headImg)
      }
    } else {
      Glide.with(context).load(data.head_img).apply(RoundConerFactory.getRoundOptions(binding.root.context)).into(binding.headImg)
    }
    // Reset before choosing, so a reused holder drops the previous row's medal or number; pos 3
    // shows the text 4.
    binding.num.text = ""
    binding.num.setBackgroundResource(0)
    // Top three ranks get a medal background, the rest show their number
    if (pos == 0) binding.num.setBackgroundResource(R.drawable.jinpai)
    else if (pos == 1) binding.num.setBackgroundResource(R.drawable.yinpai)
    else if (pos == 2) binding.num.setBackgroundResource(R.drawable.tongpai)
    else binding.num.text = (pos + 1).toString()
    binding.nickName.text = data.user_name
    binding.dwText.text = data.levelToStr()
    binding.dwIcon.setImageResource(getDwResByLevel(data))
    binding.headImg.setOnClickListener {
    }
  }

  /**
   * Maps bigLevel 0 to 5 onto six icons in that order. Any other value, negatives included,
   * returns 0, which is not a drawable resource id, so no level icon resource is set for that row.
   */
  fun getDwResByLevel(user: User): Int {
    return when (user.bigLevel) {
      0 -> R.drawable.qingtong_icon
      1 -> R.drawable.baiyin_icon
      2 -> R.drawable.huangjin_icon
      3 -> R.drawable.bojin_icon
      4 -> R.drawable.zuanshi_icon
      5 -> R.drawable.wangzhe_icon
      else -> 0
    }
  }

}
