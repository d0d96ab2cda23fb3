/*
 * Contract for reading and writing the theme, account id and menu order, setting the night mode,
 * and clearing all of them through reset. Night mode has a setter but no getter here.
 */
package app.settings.menu

import ru.quasano.money.settings_api.api.model.NightMode
import ru.quasano.money.settings_api.api.model.Theme

interface SettingsStore {

    fun getTheme(): Theme?

    fun setTheme(theme: Theme?)

    fun getAccountId(): String?

    fun setAccountId(accountId: String?)

    fun getMenuOrder(): List<String>

    fun setMenuOrder(menuOrder: List<String>)

    fun setNightMode(nightMode: NightMode?)

    fun reset()
}
