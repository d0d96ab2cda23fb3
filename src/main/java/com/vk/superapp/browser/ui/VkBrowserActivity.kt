package com.vk.superapp.browser.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.delegates.data.AuthOutcome
import com.vk.superapp.core.ui.FragmentHostActivity
import com.vk.superapp.core.utils.WebLogger

/**
 * Hosts a browser fragment: the fragment class and arguments given to [create], or a plain
 * [VkBrowserFragment] for the "directUrl" extra. Without either the activity closes.
 */
open class VkBrowserActivity : FragmentHostActivity() {

    private var containerId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that restored views pick it up.
        setTheme(SuperappBridges.internalUi.getStyle(SuperappBridges.ui))
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.fragment_container }
        setContentView(container)
        containerId = container.id
        // Every hosted browser, the restored one included, reports its page's close to onClose.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            (fragment as? VkBrowserFragment)?.setOnCloseListener(VkBrowserActivityOnCloseRef(this))
        }
        // After a configuration change the fragment manager restores the previous fragment.
        if (supportFragmentManager.findFragmentById(containerId) != null) return
        try {
            val directUrl = intent?.getStringExtra(EXTRA_DIRECT_URL)
            when {
                intent?.hasExtra(EXTRA_FRAGMENT_CLASS) == true -> addFragmentFromIntent(containerId)
                directUrl != null -> supportFragmentManager.beginTransaction()
                    .add(containerId, VkBrowserFragment().apply { arguments = VkBrowserFragment.create(directUrl) })
                    .commit()
                else -> finish()
            }
        } catch (e: Exception) {
            WebLogger.logException(e)
            finish()
        }
    }

    /**
     * The hosted browser gets the back press first; only when its page cannot go back does the
     * activity handle it.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(containerId)
        if (fragment is VkBrowserFragment && fragment.onBackPressed()) return
        super.onBackPressed()
    }

    /**
     * The page closed the app: a service response goes back to the caller as the result
     * (status, payload and request id, read by the caller's result handler), then the activity
     * finishes.
     */
    fun onClose(closeData: AuthOutcome) {
        if (closeData is AuthOutcome.ServiceResponse) {
            val result = Intent()
                .putExtra(EXTRA_CLOSE_STATUS, closeData.status)
                .putExtra(EXTRA_CLOSE_PAYLOAD, closeData.payload)
                .putExtra(EXTRA_REQUEST_ID, closeData.requestId)
            setResult(RESULT_OK, result)
        }
        finish()
    }

    companion object {
        private const val EXTRA_FRAGMENT_CLASS = "fragmentClass"
        private const val EXTRA_DIRECT_URL = "directUrl"
        private const val EXTRA_CLOSE_STATUS = "VkWebAppClose_status"
        private const val EXTRA_CLOSE_PAYLOAD = "VKWebAppClose_payload"
        private const val EXTRA_REQUEST_ID = "request_id"

        fun create(context: Context, fragmentClass: Class<out VkBrowserFragment>, args: Bundle): Intent =
            FragmentHostActivity.createIntent(context, VkBrowserActivity::class.java, fragmentClass, args)

        fun startFragment(context: Context, fragmentClass: Class<out VkBrowserFragment>, args: Bundle) {
            context.startActivity(create(context, fragmentClass, args))
        }
    }
}
