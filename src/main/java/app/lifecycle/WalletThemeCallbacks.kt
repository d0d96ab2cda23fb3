package app.lifecycle

import android.app.Activity
import android.os.Bundle
import app.settings.menu.SettingsStore
import app.util3.ActivityCallbacks
import account.prefs.AccountPrefsManager
import ru.quasano.money.settings_api.api.model.Theme
import ru.quasano.money.utils.fromTheme
import ru.quasano.money.view.WalletActivity
import ui.theme.ThemeRepository

/**
 * Writes the cached [SettingsStore] values into the persistent layers when a [WalletActivity] is
 * destroyed, but only when [accountPrefsResolver] points at the account currently held by
 * [mobileApplicationSettingsCache]. If [SettingsStore.getTheme] returns `null` the
 * [ThemeRepository] entry is left untouched.
 */
class WalletThemeCallbacks(

    /** Account-scoped cache. Reset when a [WalletActivity] of the same account is destroyed. */
    private val mobileApplicationSettingsCache: SettingsStore,

    /** Receives the cached theme on [WalletActivity] destroy. */
    private val themeResolver: ThemeRepository,

    /** Receives the cached menu order and provides the current account. */
    private val accountPrefsResolver: AccountPrefsManager,
) : ActivityCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity.isWalletActivity) WalletThemeApplier.apply(activity)
    }

    /**
     * Runs for every activity, so everything but a WalletActivity is ignored here.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (!activity.isWalletActivity) return
        // A cache filled for another account must not be written into the current account's prefs
        // or theme; it is then also not reset.
        if (accountPrefsResolver.publicPrefs.accountId != mobileApplicationSettingsCache.getAccountId()) return

        mobileApplicationSettingsCache.getTheme()?.let { theme: Theme ->
            themeResolver.saveTheme(theme.fromTheme())
        }
        // An empty cached order would overwrite the stored menu order with nothing, so it is
        // skipped.
        if (mobileApplicationSettingsCache.getMenuOrder().isNotEmpty()) {
            accountPrefsResolver.publicPrefs.mainMenuButtons = mobileApplicationSettingsCache.getMenuOrder()
        }
        // Reset comes last because the theme and menu order above are read from the cache; it runs
        // even when neither was written.
        mobileApplicationSettingsCache.reset()
    }

    private val Activity.isWalletActivity get() = this is WalletActivity
}
