/*
 * A Parcelable holder for a list of welradex method items, with the Parcelable code generated by
 * @Parcelize.
 */
package ru.quasano.money.identification.welradex_methods_dialog.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WelradexMethodsBottomSheetDialogContent (val itemsList: List<WelradexMethodsBottomSheetDialogContentItem>) : Parcelable
