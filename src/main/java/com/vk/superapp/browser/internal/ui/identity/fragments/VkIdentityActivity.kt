/*
 * Hosts one fragment inside a container view. onCreate applies the bridge theme, builds the
 * container, remembers its id and, when the container is still empty, calls addFragmentFromIntent
 * if the intent carries a "fragmentClass" extra; otherwise it finishes. Back presses go to that
 * fragment first. Subclasses can supply a different container by overriding
 * createContentContainer.
 */
package com.vk.superapp.browser.internal.ui.identity.fragments

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.R
import com.vk.superapp.core.ui.FragmentHostActivity
import com.vk.superapp.core.ui.mvp.BaseMvpFragment
import com.vk.superapp.core.utils.WebLogger

open class VkIdentityActivity : FragmentHostActivity() {

    /**
     * Set in onCreate from the created container. onBackPressed looks the fragment up by this id,
     * so it stays 0 until onCreate has run.
     */
    private var containerId = 0

    protected open fun createContentContainer(): ContentContainer =
        FrameLayout(this)
            .apply { id = R.id.fragment_container }
            .let { ContentContainer(contentView = it, containerId = it.id) }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(containerId)
        if (fragment is BaseMvpFragment<*> && fragment.handleBackPressed()) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so that the views inflated
        // afterwards use it.
        setTheme(SuperappBridges.internalUi.getStyle(SuperappBridges.ui))
        super.onCreate(savedInstanceState)
        val container = createContentContainer()
        setContentView(container.contentView)
        containerId = container.containerId
        // After recreation the fragment manager has already restored the fragment, so a non-null
        // result skips adding a second copy.
        val fragment = supportFragmentManager.findFragmentById(containerId)
        if (fragment == null) {
            val fragmentClass = intent?.getSerializableExtra("fragmentClass")
            try {
                if (null != fragmentClass) {
                    addFragmentFromIntent(containerId)
                } else {
                    finish()
                }
            } catch (e: Exception) {
                WebLogger.logException(e)
                finish()
            }
        }
    }

    class ContentContainer(val contentView: View, @IdRes val containerId: Int)
}
