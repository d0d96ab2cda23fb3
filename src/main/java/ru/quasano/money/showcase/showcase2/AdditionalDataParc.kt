/*
 * Makes AdditionalData parcelable without adding any fields. Writing is inherited from
 * ParameterControlParc, and reading passes an empty AdditionalData.Builder to the parent
 * constructor, which restores the shared parameter-control state.
 */
package ru.quasano.money.showcase.showcase2

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.showcase.legacy.components.uicontrols.AdditionalData

internal class AdditionalDataParc : ParameterControlParc {
    constructor(additionalData: AdditionalData) : super(additionalData)
    private constructor(parcel: Parcel) : super(
        parcel,
        AdditionalData.Builder()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalDataParc> = object : Parcelable.Creator<AdditionalDataParc> {
            override fun createFromParcel(source: Parcel): AdditionalDataParc {
                return AdditionalDataParc(source)
            }

            override fun newArray(size: Int): Array<AdditionalDataParc?> {
                return arrayOfNulls(size)
            }
        }
    }
}
