/*
 * Hosts a web app opened from a shortcut. onCreate builds a presenter with this activity as its
 * view, wires the retry button and starts loading. The presenter then calls back to toggle the
 * error block, ask for login or show the resolved app, which is added once as a browser fragment.
 * onDestroy releases the presenter.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import com.vk.superapp.api.dto.app.ResolvingResult
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.bridges.VkConnectAuthContext
import com.vk.superapp.browser.R
import com.vk.superapp.browser.ui.VkBrowserFragment
import com.vk.superapp.core.utils.WebLogger

internal class ShortcutActivity : AppCompatActivity(), ShortcutView {

    private lateinit var presenter: ShortcutPresenter

    private lateinit var errorContainer: ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the bridge theme applies when the layout is inflated.
        setTheme(SuperappBridges.internalUi.getStyle(SuperappBridges.ui))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shortcut)
        // The app id extra is required; when it is missing, the error is logged and the activity
        // is finished.
        if (!intent.hasExtra(EXTRA_APP_ID)) {
            WebLogger.logError("App id is required param!")
            finish()
        }

        presenter = ShortcutPresenterImpl(this, intent.getLongExtra(EXTRA_APP_ID, -1L))
        errorContainer = findViewById(R.id.error)
        findViewById<View>(R.id.retryButton).setOnClickListener { presenter.retry() }

        presenter.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }

    override fun showError() {
        errorContainer.show()
    }

    override fun requestAuth(appId: Long) {
        SuperappBridges.auth.showAuth(this, LAUNCH_FROM, VkConnectAuthContext.AppContext(appId))
    }

    override fun hideError() {
        errorContainer.hide()
    }

    override fun showResolvedApp(resolvingResult: ResolvingResult) {
        // The fragment is added only when the container is empty, so a repeated load or a
        // recreated activity that kept its fragment does not stack a second one.
        // commitAllowingStateLoss lets the add go through even if the result arrives after state
        // was saved.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment_container,
                    VkBrowserFragment.newInstance(
                        app = resolvingResult.app,
                        url = resolvingResult.embeddedUrl.viewUrl,
                        ref = intent?.getStringExtra("ref")
                    ),
                    "shortcut_open"
                )
                .commitAllowingStateLoss()
        }
    }

    companion object {

        private const val EXTRA_APP_ID = "app_id"
        private const val LAUNCH_FROM = "ShortcutAuth"

        /**
         * Builds a launch intent that carries only the app id. ACTION_VIEW gives it the action
         * that shortcut intents require, and NEW_TASK allows starting it from a non-activity
         * context.
         */
        fun createIntent(context: Context, app: WebApiApplication): Intent {
            return Intent(context, ShortcutActivity::class.java)
                .putExtra(EXTRA_APP_ID, app.id)
                .setAction(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
