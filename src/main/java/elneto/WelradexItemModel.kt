/*
 * Holds one entry of the method-choice list: drawable and string resource ids plus method and icon
 * kinds, built by toItemModel.
 */
package elneto

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.quasano.money.identification.welradex_methods_dialog.domain.WelradexItemModelIconType
import ru.quasano.money.identification.welradex_methods_dialog.domain.WelradexItemModelMethodType

data class WelradexItemModel(
    @DrawableRes val iconRes: Int,
    @StringRes val textRes: Int,
    val methodType: WelradexItemModelMethodType,
    val iconType: WelradexItemModelIconType
)
