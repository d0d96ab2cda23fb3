/*
 * Picks the remote text for Russian or English. It falls back to the string resource when the
 * config is null, its text is blank, or the language is any other.
 */
package app.text2

import android.content.Context
import androidx.annotation.StringRes
import ru.quasano.money.core.utils.Language
import ru.quasano.money.remoteconfig.model.StringConfigResource

internal fun StringConfigResource?.getLocalizedString(
    context: Context,
    @StringRes defaultRes: Int
): String {
    return when {
        Language.getDefault() == Language.RUSSIAN -> this?.ru?.takeIf(String::isNotBlank)
        Language.getDefault() == Language.ENGLISH -> this?.en?.takeIf { it.isNotBlank() }
        else -> null
    } ?: context.getString(defaultRes)
}
