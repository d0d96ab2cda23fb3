/*
 * A Parcelable list entry whose name the dialog shows as text.
 */
package ru.quasano.money.showcase.screens.dialog

import android.os.Parcelable

interface SelectionShowcaseItem : Parcelable {
    val name: String
}
