/*
 * Parcelable consultant description with a name, a position and an optional avatar string.
 */
package ru.quasano.money.chatthreads.model

import android.os.Parcelable

interface Consultant : Parcelable {
    val name: String
    val position: String
    val avatar: String?
}
