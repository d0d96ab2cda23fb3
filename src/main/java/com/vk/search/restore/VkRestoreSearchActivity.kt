/*
 * Hosts a single fragment, whose class comes from the intent's "fragmentClass" extra, inside a
 * container view. The superapp theme is applied first, and subclasses can supply their own layout
 * through createContentHolder. A fragment is added only when the container is empty. The activity
 * finishes if the extra is missing or adding the fragment throws.
 */
package com.vk.search.restore

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.vk.search.ViewIds
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.core.ui.FragmentHostActivity
import com.vk.superapp.core.utils.WebLogger

open class VkRestoreSearchActivity : FragmentHostActivity() {
    private var containerId = 0

    /**
     * Override to change activity's base layout.
     */
    protected open fun createContentHolder(): ContentHolder {
        val contentView: View = FrameLayout(this)
        contentView.id = ViewIds.fragment_container
        return ContentHolder(contentView, contentView.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val configuration = SuperappBridges.internalUi.getStyle(SuperappBridges.ui)
        // The theme is set before super.onCreate and setContentView, so the views are inflated
        // with it.
        setTheme(configuration)
        super.onCreate(savedInstanceState)

        val contentHolder = createContentHolder()
        setContentView(contentHolder.contentView)
        containerId = contentHolder.containerId
        val manager = supportFragmentManager

        // When the activity is recreated, the fragment manager has already restored the fragment,
        // and adding it again would create a duplicate.
        if (manager.findFragmentById(containerId) == null) {
            val intent = intent
            val fragmentClassTmp = intent?.getSerializableExtra("fragmentClass")
            try {
                if (fragmentClassTmp != null) {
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

    class ContentHolder(val contentView: View, val containerId: Int)
}
