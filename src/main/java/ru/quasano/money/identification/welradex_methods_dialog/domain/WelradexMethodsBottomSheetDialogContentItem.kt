/*
 * A Parcelable entry pairing an icon drawable id and a text string id with the item's method type
 * and icon type. Lint checks that each annotated id has the right resource kind.
 */
package ru.quasano.money.identification.welradex_methods_dialog.domain

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class WelradexMethodsBottomSheetDialogContentItem(
    @DrawableRes val iconRes: Int,
    @StringRes val textRes: Int,
    val methodType: WelradexMethodsBottomSheetDialogContentItemMethodType,
    val iconType: WelradexMethodsBottomSheetDialogContentItemIconType,
) : Parcelable
