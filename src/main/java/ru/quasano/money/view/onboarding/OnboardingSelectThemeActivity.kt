/*
 * Onboarding version of theme selection that supplies its own layout, title, apply button and
 * toolbar. requireViewById throws if a view is missing. When a theme is applied, the caller gets
 * RESULT_OK with the chosen theme's localized name before the base class applies the theme. The
 * home arrow goes to onBackPressed, and createIntent hands the base launcher this class as the
 * target.
 */
package ru.quasano.money.view.onboarding

import androidx.core.app.ActivityCompat
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import io.you.money.R
import ru.quasano.money.account.YmAccount
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.utils.getLocalizedName
import ru.quasano.money.view.SelectThemeActivity
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView

internal class OnboardingSelectThemeActivity : SelectThemeActivity() {

    override val titleRes: Int = R.string.onboarding_select_theme_title

    override val titleEnabled: Boolean = true

    override val applyThemeButton by lazy {
        // Lazy, so the view is looked up on first use after the layout is set; an absent id throws
        // instead of returning null.
        ActivityCompat.requireViewById<SecondaryButtonView>(this, R.ViewIds.apply_theme)
    }

    override val toolbar by lazy {
        ActivityCompat.requireViewById<TopBarDefault>(this, R.ViewIds.top_bar).toolbar
    }

    override val layoutRes = R.layout.act_onboarding_select_theme

    override fun applySelectedTheme() {
        // The result is set before super.applySelectedTheme, so it is in place even if the base
        // class finishes the activity.
        val data = Intent()
        data.putExtra(
            "ru.quasano.money.extra.EXTRA_ONBOARDING_THEME_NAME",
            selectedTheme.getLocalizedName(resources)
        )
        setResult(Activity.RESULT_OK, data)
        super.applySelectedTheme()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = true
        // The home item is consumed here and returns true; every other item is left to the base
        // class.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else {
            result = super.onOptionsItemSelected(item)
        }
        return result
    }

    companion object ThemeActivityLauncher {
        fun createIntent(
            context: Context,
            account: YmAccount,
            referrerInfo: ReferrerInfo?,
        ): Intent {
            // Passing this class makes the shared launcher build an intent that opens the
            // onboarding version, not the base screen.
            return SelectThemeActivity.createIntent(
                context,
                OnboardingSelectThemeActivity::class.java,
                account,
                referrerInfo
            )
        }
    }
}
