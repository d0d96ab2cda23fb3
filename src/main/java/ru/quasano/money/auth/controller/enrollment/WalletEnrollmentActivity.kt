/*
 * Hosts the wallet enrollment screen in a full-screen container built in code and fills it with
 * one WalletEnrollmentFragment made from the launching intent. createIntent writes the
 * "auth_result" and "error_message" extras that onCreate reads back, so the keys in both places
 * must match. The theme is chosen and applied before setContentView so that the views created
 * afterwards use it.
 */
package ru.quasano.money.auth.controller.enrollment

import analytics.ActivityResultLauncherProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.auth2.LoginLayoutIds
import app.auth2.LoginStyleIds
import javax.inject.Inject
import ru.quasano.money.auth.controller.AuthResult
import ru.quasano.money.core.extensions.findFragmentByTag
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.withFragmentManager
import ui.theme.ColorThemeImpl
import ui.theme.ThemeRepository

internal class WalletEnrollmentActivity : AppCompatActivity(), ActivityResultLauncherProvider {

    override val screenName: String? = "login.OfertaAccept"

    @Inject
    lateinit var themeResolver: ThemeRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The resource flag selects a fixed "Authorized" theme instead of the current one
        setTheme((if (resources.getBoolean(LoginLayoutIds.LOGIN_RESOURCE_ID)) (ColorThemeImpl("Authorized", LoginStyleIds.LOGIN_STYLE_ID)) else themeResolver.getCurrentTheme()).themeRes)

        // The container id is generated at run time, so the existing fragment is found by its tag
        // rather than by a fixed id.
        val containerId = View.generateViewId()
        setContentView(FrameLayout(this).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            id = containerId
        })

        withFragmentManager {
            // After recreation the FragmentManager has already restored the fragment, so this
            // lookup finds it and a second copy is not added.
            var fragment = findFragmentByTag(WalletEnrollmentFragment::class.java.name) as? WalletEnrollmentFragment

            val authResult = intent.getParcelableExtra<AuthResult>("auth_result")

            // If the intent has no auth result, nothing is added and the screen stays an empty
            // frame.
            if (fragment == null && authResult != null) {
                fragment = WalletEnrollmentFragment.newInstance(
                    authResult,
                    intent.getCharSequenceExtra("error_message")
                )

                commitFragmentTransaction {
                    it.replace(
                        containerId,
                        fragment,
                        WalletEnrollmentFragment::class.java.name
                    )
                }
            }
        }
    }

    companion object IntentFactory {
        /**
         * A null errorMessage is stored as a null extra, so the fragment later gets null and shows
         * no snackbar.
         */
        fun createIntent(context: Context, authResult: AuthResult, errorMessage: CharSequence?): Intent {
            return Intent(context, WalletEnrollmentActivity::class.java)
                .putExtra("auth_result", authResult)
                .putExtra("error_message", errorMessage)
        }
    }
}
