/*
 * Maps each NightMode value to one ThemeMode. The when has no else branch, so it compiles only
 * while these three cases cover NightMode.
 */
package app.settings.menu

import ru.quasano.money.core.base.ThemeMode
import ru.quasano.money.settings_api.api.model.NightMode

fun NightMode.toThemeMode(): ThemeMode {
    return when (this) {
        NightMode.MODE_NIGHT_NO -> ThemeMode.LIGHT
        NightMode.MODE_NIGHT_YES -> ThemeMode.DARK
        NightMode.MODE_NIGHT_FOLLOW_SYSTEM -> ThemeMode.AS_SYSTEM
    }
}
