/*
 * Creates a view model for the signed-in user's id and a ViewPager of two fragments, the follow
 * list and the be-follow list, and links the pager to the tab strip.
 */
package com.privetra.microtalk.view

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import com.privetra.microtalk.R
import com.privetra.microtalk.databinding.MicrotalkActivityMyFollowBinding
import com.privetra.microtalk.repository.UserRepo
import com.privetra.microtalk.view.fragment.MyBeFollowFragment
import com.privetra.microtalk.view.fragment.MyFollowFragment
import com.privetra.microtalk.viewmodel.MyFollowActivityViewModel

/**
 * The signed-in user's follows: one tab for the people followed, one for the followers.
 */
class MyFollowActivity : BaseActivity<MicrotalkActivityMyFollowBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be cleared before super.onCreate, which reads it to decide on EventBus
        // registration, so this screen is never registered.
        needEventBus = false
        super.onCreate(savedInstanceState)
        // Lets LiveData bound in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this
        // The factory supplies the application and the user id. ViewModelProvider returns the same
        // instance for as long as this activity's view model store lives.
        binding.vm = ViewModelProvider(this, MyFollowActivityViewModel.ViewModelFactory(application, UserRepo.userId()))
            .get(MyFollowActivityViewModel::class.java)
        binding.back.setOnClickListener { finish() }
        val pages = FragmentPagerItems.with(this)
            .add(R.string.microtalk_my_follow, MyFollowFragment::class.java)
            .add(R.string.microtalk_my_be_follow, MyBeFollowFragment::class.java)
            .create()
        binding.viewPager.adapter = FragmentPagerItemAdapter(supportFragmentManager, pages)
        // Runs after the adapter is set, because setViewPager reads the adapter for the tab
        // titles.
        binding.syTab.setViewPager(binding.viewPager)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setWindowBlackStatusBarColor()
    }

    override fun getLayoutResId(): Int {
        return R.layout.microtalk_activity_my_follow
    }
}
