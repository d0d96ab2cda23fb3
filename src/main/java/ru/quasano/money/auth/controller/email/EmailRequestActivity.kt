/*
 * Hosts EmailRequestFragment in a full-screen FrameLayout built in code and passes it the access
 * token from the launching Intent. createIntent writes the token under the same extra key that
 * onCreate reads, so callers should build the Intent through it. If the fragment manager already
 * holds a fragment under its class-name tag, that one is committed again instead of a new one.
 * With no such fragment and no token, the activity logs a warning and finishes at once.
 */
package ru.quasano.money.auth.controller.email

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.auth2.LoginStyleIds
import app.logging.AppLogger
import ru.quasano.money.core.extensions.findFragmentByTag
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.withFragmentManager
import ui.theme.ColorThemeImpl
import ui.theme.ThemeRepository

class EmailRequestActivity: AppCompatActivity() {

    internal lateinit var themeResolver: ThemeRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val theme = ColorThemeImpl("Authorized", LoginStyleIds.LOGIN_STYLE_ID)

        // The theme is applied before setContentView so the frame and fragment views are inflated
        // with it.
        setTheme(theme.themeRes)

        // The container needs an id because the fragment transaction replaces into a view id; it
        // is assigned to the frame below.
        val rootId = View.generateViewId()
        val frameLayout = FrameLayout(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            id = rootId
        }
        setContentView(frameLayout)

        withFragmentManager {
            // After recreation the restored fragment is found by tag and used; otherwise a new one
            // is built only when the token extra is non-null, so a missing token leaves fragment
            // null.
            val fragment =
                findFragmentByTag(EmailRequestFragment::class.java.name) as? EmailRequestFragment
                    ?: intent.getStringExtra("ru.yandex.money.extra.EXTRA_ACCESS_TOKEN")?.let(
                        EmailRequestFragment.FragmentFactory::newInstance
                    )

            fragment?.let {
                commitFragmentTransaction { transaction ->
                    transaction.replace(rootId, it, EmailRequestFragment::class.java.name)
                }
            } ?: run {
                // Reached only when no tagged fragment exists and the Intent carries no token.
                AppLogger.warn(EmailRequestActivity::class.simpleName, "This screen should be opened only with accessToken")
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow enabled by the fragment's toolbar setup acts like Back; the method
            // still returns the superclass result.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object IntentFactory {
        fun createIntent(
            context: Context,
            accessToken: String
        ): Intent {
            return Intent(context, EmailRequestActivity::class.java)
                .putExtra("ru.yandex.money.extra.EXTRA_ACCESS_TOKEN", accessToken)
        }
    }
}
