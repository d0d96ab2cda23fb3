/*
 * Keeps settings in plain in-memory fields, so values last only as long as this instance.
 */
package app.settings.menu

import ru.quasano.money.settings_api.api.model.NightMode
import ru.quasano.money.settings_api.api.model.Theme

class SettingsStoreImpl : SettingsStore {

    private var accountId: String? = null
    private var theme: Theme? = null
    private var nightMode: NightMode? = null
    /**
     * Starts empty, which is the same value reset restores.
     */
    private var menuOrder: List<String> = emptyList()

    override fun getTheme(): Theme? {
        return theme
    }

    override fun setTheme(theme: Theme?) {
        this.theme = theme
    }

    override fun setNightMode(nightMode: NightMode?) {
        this.nightMode = nightMode
    }

    override fun setAccountId(accountId: String?) {
        this.accountId = accountId
    }

    override fun setMenuOrder(menuOrder: List<String>) {
        // Stores the caller's list reference as given, and no copy is made here.
        this.menuOrder = menuOrder
    }

    override fun getAccountId(): String? = accountId

    override fun getMenuOrder(): List<String> = menuOrder

    /**
     * Returns every field to its initial value through the setters, so any behavior added to those
     * setters also runs on reset.
     */
    override fun reset() {
        setAccountId(null)
        setNightMode(null)
        setTheme(null)
        setMenuOrder(emptyList())
    }
}
