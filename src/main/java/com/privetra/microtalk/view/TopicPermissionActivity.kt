/*
 * Lets the user pick one of four topic visibility codes (0 to 3) and hands the choice back to the
 * caller as an Int extra under Config.INTENT.TOPIC_VISIBILITY. onCreate reads the current code
 * from the launching intent, sets right-side slide transitions, then calls initView, which checks
 * the matching button and wires each row. Tapping a row checks its button, sets RESULT_OK with
 * that row's code, then finishes after a short delay. The back button finishes without setting a
 * result, so the caller gets Android's default RESULT_CANCELED.
 */
package com.privetra.microtalk.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import com.privetra.microtalk.R
import com.privetra.microtalk.config.Config
import com.privetra.microtalk.databinding.MicrotalkActivityChooseTopicPermissionBinding
import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.viewmodel.UserSearchViewModel

class TopicPermissionActivity : BaseActivity<MicrotalkActivityChooseTopicPermissionBinding>() {

    /**
     * The current visibility code; the same 0 to 3 numbering is used for the incoming extra and
     * for the returned result.
     */
    var index = 0
    lateinit var vm: UserSearchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        needEventBus = false
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this

        // With no extra the code is 0, so the public button starts checked.
        index = intent.getIntExtra(Config.INTENT.TOPIC_VISIBILITY, 0)
        window.enterTransition = Slide(Gravity.RIGHT)
        window.returnTransition = Slide(Gravity.RIGHT)
        initView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setWindowBlackStatusBarColor()
    }

    override fun getLayoutResId() = R.layout.microtalk_activity_choose_topic_permission

    fun initView() {
        // A code outside 0 to 3 matches no branch and leaves every button unchecked.
        when(index) {
            0 -> binding.btnPublic.isChecked = true
            1 -> binding.btnFollow.isChecked = true
            2 -> binding.btnBefollow.isChecked = true
            3 -> binding.btnSelf.isChecked = true
        }

        // The buttons ignore taps, so a tap anywhere in a row reaches the row's listener, which
        // checks the button itself and returns the code.
        binding.btnPublic.isClickable = false
        binding.btnFollow.isClickable =false
        binding.btnBefollow.isClickable = false
        binding.btnSelf.isClickable = false

        binding.publicLayout.setOnClickListener {
            binding.btnPublic.isChecked = true
            val intent = Intent()
            intent.putExtra(Config.INTENT.TOPIC_VISIBILITY, 0)
            setResult(Activity.RESULT_OK, intent)
            exit()
        }

        binding.followLayout.setOnClickListener {
            binding.btnFollow.isChecked = true
            val intent = Intent()
            intent.putExtra(Config.INTENT.TOPIC_VISIBILITY,1)
            setResult(Activity.RESULT_OK, intent)
            exit()
        }

        binding.befollowLayout.setOnClickListener {
            binding.btnBefollow.isChecked = true
            val intent = Intent()
            intent.putExtra(Config.INTENT.TOPIC_VISIBILITY, 2)
            setResult(Activity.RESULT_OK, intent)
            exit()
        }

        binding.selfLayout.setOnClickListener {
            binding.btnSelf.isChecked = true
            val intent = Intent()
            intent.putExtra(Config.INTENT.TOPIC_VISIBILITY,3)
            setResult(Activity.RESULT_OK, intent)
            exit()
        }

        binding.back.setOnClickListener {
            finish()
        }
    }

    /**
     * The result is already set when this runs; finish is only deferred through Scheduler.delay
     * with 200 rather than called at once.
     */
    fun exit() {
        Scheduler.delay({
            finish()
        },200)
    }
}
