/*
 * Runs the screen for composing a new topic, with its text, up to nine pictures and a visibility
 * level, all kept in the shared `vm.topic` owned by `AddTopicViewModel`. The picture picker
 * (request 21) and `TopicPermissionActivity` (request 1000) both return through
 * `onActivityResult`, which changes `vm.topic` and then calls `reSort` to redraw the picture grid
 * or `refreshPermission` to relabel the visibility button. Confirm calls `vm.addTopic`, and its
 * callback moves back to the UI thread to close the progress dialog and report the outcome. On
 * success the activity posts `RefreshTopicEvent` and finishes.
 */
package com.privetra.microtalk.view

import android.content.Intent
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.privetra.microtalk.R
import com.privetra.microtalk.config.Config
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.databinding.MicrotalkActivityAddTopicBinding
import com.privetra.microtalk.eventbus.RefreshTopicEvent
import com.privetra.microtalk.eventbus.ToastEvent
import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.utils.ToastUtils
import com.privetra.microtalk.view.pictureselector.PictureBean
import com.privetra.microtalk.view.pictureselector.PictureSelector
import com.privetra.microtalk.view.preview.AddPicView
import com.privetra.microtalk.view.preview.PicPreView
import com.privetra.microtalk.viewmodel.AddTopicViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddTopicActivity : BaseActivity<MicrotalkActivityAddTopicBinding>() {

    lateinit var vm: AddTopicViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        // The ViewModel is looked up under the class's simple name and placed in the binding so
        // layout expressions can read it. It must be set before `initView`, because the listeners
        // and `reSort` all read `vm.topic`.
        binding.vm = ViewModelProvider(
            this,
            AddTopicViewModel.ViewModelFactory(application)
        ).get(javaClass.simpleName, AddTopicViewModel::class.java)
        vm = binding.vm!!
        window.enterTransition = Slide(Gravity.RIGHT)
        window.returnTransition = Slide(Gravity.RIGHT)
        initView()

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setWindowBlackStatusBarColor()
    }

    override fun getLayoutResId(): Int {
        return R.layout.microtalk_activity_add_topic
    }

    fun initView() {

        binding.back.setOnClickListener {
            finish()
        }
        binding.confirm.setOnClickListener {
            // The progress dialog opens before the request and is closed in the callback on both
            // the success and the failure path.
            MicroTalk.showProgress(this)
            vm.addTopic { status, msg ->
                runOnUiThread {
                    MicroTalk.closeProgress()
                    if (status == Config.RESP.OK) {
                        ToastUtils.showToast(this@AddTopicActivity, getString(R.string.publish_success))
                        // The 150 ms delay lets the success toast show first, and
                        // `RefreshTopicEvent` is posted before `finish`.
                        Scheduler.delay({
                            EventBus.getDefault().post(RefreshTopicEvent())
                            finish()
                        }, 150)
                    } else {
                        ToastUtils.showToast(this@AddTopicActivity, msg)
                    }
                }
            }
        }

        binding.permission.setOnClickListener {
            val intent: Intent = Intent(this, TopicPermissionActivity::class.java)
            intent.putExtra(Config.INTENT.TOPIC_VISIBILITY, vm.topic.visibility)
            // The current visibility is sent along, and the reply comes back under request code
            // 1000.
            startActivityForResult(intent, 1000)
        }

        reSort()
        refreshPermission()
    }

    /**
     * Results are routed only by request code and `resultCode` is not checked, so any reply that
     * carries data is applied.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            21 -> {
                if (data != null) {
                    val result = data.getParcelableExtra<PictureBean>(PictureSelector.PICTURE_RESULT)!!
                    val path = result.path
                    // Paths are appended, so the grid shows pictures in the order they were
                    // picked.
                    vm.topic.images.add(path)
                    LogUtils.d("select picture : $path")
                    reSort()
                }
            }
            1000 -> {
                if (data != null && data.hasExtra(Config.INTENT.TOPIC_VISIBILITY)) {
                    // The default of 0 is never used here, because `hasExtra` was checked first.
                    vm.topic.visibility = data.getIntExtra(Config.INTENT.TOPIC_VISIBILITY, 0)
                    LogUtils.d("visibility => ${vm.topic.visibility}")
                    refreshPermission()
                }
            }
        }
    }

    fun refreshPermission() {

        // Visibility values 0 to 3 each map to a label, and any other value leaves the button text
        // unchanged.
        when (vm.topic.visibility) {
            0 -> {
                binding.permission.text = getString(R.string.microtalk_permission_public)
            }
            1 -> {
                binding.permission.text = getString(R.string.microtalk_permission_follow)
            }
            2 -> {
                binding.permission.text = getString(R.string.microtalk_permission_befollow)
            }
            3 -> {
                binding.permission.text = getString(R.string.microtalk_permission_self)
            }
        }

    }

    /**
     * Rebuilds the whole grid from `vm.topic.images` in rows of three. Each row has `weightSum` 3
     * and each cell has weight 1, so every cell takes a third of the width. With 4 images, index 0
     * starts a row holding images 0 to 2, index 3 starts the next row, and 4 % 3 is not 0, so the
     * plus button sits beside image 3 in that row.
     */
    fun reSort() {

        binding.picContainer.removeAllViews()

        var lineLinear = LinearLayout(this)
        lineLinear.weightSum = 3f
        lineLinear.orientation = LinearLayout.HORIZONTAL
        var param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.picContainer.addView(lineLinear, param)

        vm.topic.images.forEachIndexed { index, path ->
            run {

                // A new row starts at every index that is a multiple of three: 0, 3 and 6.
                if (index % 3 == 0) {
                    lineLinear = LinearLayout(this)
                    lineLinear.orientation = LinearLayout.HORIZONTAL
                    lineLinear.weightSum = 3f
                    var param =
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    binding.picContainer.addView(lineLinear, param)
                }
                var picView = AddPicView(this, path)

                picView.setClickCallback {
                    val images = vm.topic.images
                    // The preview gets the full list and opens at the tapped picture.
                    PicPreView(this, images).apply {
                        setCurrIndex(index)
                        show()
                    }
                    return@setClickCallback
                }
                picView.setRemoveCallback {
                    // `index` was captured when this grid was built, so the grid is rebuilt at
                    // once after a removal to give every callback a fresh index.
                    vm.topic.images.removeAt(index)
                    reSort()
                }

                // 设置间距
                var param = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                param.setMargins(5, 5, 5, 5)
                param.weight = 1f
                lineLinear.addView(picView, param)
                // `post` runs after layout, when the width is known, and copying the width into
                // the height makes the cell square.
                picView.post {
                    // 使得长宽一样
                    picView.layoutParams.height = picView.width
                    picView.requestLayout()
                }
            }
        }

        // 是否要新起一行
        if (vm.topic.images.size > 0) {
            // When the last row is full (3 or 6 images), the plus button needs a row of its own.
            if (vm.topic.images.size % 3 == 0) {
                lineLinear = LinearLayout(this)
                lineLinear.orientation = LinearLayout.HORIZONTAL
                lineLinear.weightSum = 3f
                var param = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                binding.picContainer.addView(lineLinear, param)
            }
        }
        // +号键
        if (vm.topic.images.size < 9) {
            var image = ImageView(this)
            image.setImageResource(R.drawable.microtalk_add_new_pic)
            var param = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            param.setMargins(5, 5, 5, 5)
            param.weight = 1f
            lineLinear.addView(image, param)
            image.post {
                // 使得长宽一样
                image.layoutParams.height = image.width
                image.requestLayout()
            }
            image.setOnClickListener {
                chooseImage()
            }
        }

    }

    private fun chooseImage() {
        // Request code 21 sends the picked picture to the 21 branch of `onActivityResult`.
        val picSelector = PictureSelector.create(this, 21)
        picSelector.selectPicture(false, 200, 200, 1, 1)
    }

    /**
     * EventBus calls this on the thread that posted the `ToastEvent`, with priority 1 among that
     * event's subscribers.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun showToast(event: ToastEvent) {
        ToastUtils.showToast(this, event.message)
    }
}
