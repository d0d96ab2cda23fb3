/*
 * Onboarding version of the main-menu buttons editor that supplies its own title, layout, menu and
 * a toolbar taken from a TopBarLarge. The confirm item is enabled and tinted according to
 * hasChanges(). finishWithResult reports RESULT_OK before the base class finishes. createIntent
 * passes the optional referrer info as an extra.
 */
package ru.quasano.money.view.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import io.you.money.R
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.view.MainMenuButtonsActivity
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.widget.TopBarLarge
import ru.evtatia.sdk.gui.widget.text.TextCaption1View

internal class OnboardingMainMenuButtonsActivity : MainMenuButtonsActivity() {

    override val titleId: Int = R.string.onboarding_main_buttons_title

    override val layoutId: Int = R.layout.activity_onboarding_main_menu_buttons

    override val menuId: Int = R.menu.menu_onboarding_main_buttons

    override val toolbar by lazy {
        // Lazy, so the lookup happens on first access, once the layout is set by the base
        // onCreate.
        findViewById<TopBarLarge>(R.ViewIds.top_bar).toolbar
    }

    /**
     * Nothing in this class changes it, so isConfirmEnabled reports false here.
     */
    private var confirmEnabled = false

    override fun isConfirmEnabled(): Boolean {
        return confirmEnabled
    }

    override fun updateMenuState() {
        // If getConfirmMenuItem returns null, for example before the menu exists, only the enable
        // step is skipped.
        getConfirmMenuItem()?.isEnabled = hasChanges()

        // The theme attribute colorTint marks unsaved changes, and colorGhostTint marks the
        // unchanged state.
        val color = if (hasChanges()) {
            this.resolveColor(R.attr.colorTint)
        } else {
            this.resolveColor(R.attr.colorGhostTint)
        }

        // The tint applies only when a view with the menu_confirm id is present in the hierarchy.
        findViewById<TextView>(R.ViewIds.menu_confirm)?.setTextColor(color)
    }

    override fun finishWithResult() {
        // The result is set before the base call so the launching screen receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        super.finishWithResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val descriptionTextView =
            findViewById<TextCaption1View>(R.ViewIds.description)
        descriptionTextView.text = getString(R.string.onboarding_main_buttons_description)

        getButtonsList().isNestedScrollingEnabled = false
    }

    companion object ThemeActivityLauncher {
        fun createIntent(context: Context, referrerInfo: ReferrerInfo?): Intent {
            // A null referrerInfo is still written under this key.
            return Intent(context, OnboardingMainMenuButtonsActivity::class.java)
                .putExtra("ru.quasano.money.extra.REFERRER_INFO", referrerInfo)
        }
    }
}
