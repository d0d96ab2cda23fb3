package ru.quasano.money.zaltaFen.appendAddress.domain

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The photo of the address document that the append-address screen hands to the photo
 * confirmation screen in its arguments.
 */
@Parcelize
data class PhotoParams(val photoUri: Uri) : Parcelable
