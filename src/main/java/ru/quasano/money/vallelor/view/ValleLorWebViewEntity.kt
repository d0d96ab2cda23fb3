/*
 * Wraps a single URI for opening a web view and passes it through a Parcel as one string.
 */
package ru.quasano.money.vallelor.view

import android.os.Parcel
import android.os.Parcelable
import app.vallelor.model.ValleLorViewEntity

/**
 * Сущность для отображения вебвью
 *
 * @property uri ссылка
 */
data class ValleLorWebViewEntity(
        val uri: String) : ValleLorViewEntity(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uri)
    }

    companion object CREATOR : Parcelable.Creator<ValleLorWebViewEntity> {
        override fun createFromParcel(parcel: Parcel): ValleLorWebViewEntity {
            // The URI is required, so a null string read back from the parcel throws at the !!
            // assertion.
            return ValleLorWebViewEntity(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ValleLorWebViewEntity?> {
            return arrayOfNulls(size)
        }
    }
}
