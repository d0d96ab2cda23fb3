/*
 * Gathers what one status entry shows (a card, a current flag, feature and limit lists, a link and
 * an optional action) and flattens it all into one Parcel. Nested models write themselves in
 * sequence into that same parcel, so read and write order must match field for field.
 */
package ru.quasano.money.identification.model

import android.os.Parcel
import android.os.Parcelable

data class StatusViewModel(
    val statusCardViewModel: StatusCardViewModel,
    val isCurrent: Boolean,
    val statusFeatures: List<StatusFeature>,
    val limits: List<LimitItem>,
    val link: StatusLink,
    val actionType: Int?,
    val actionButtonText: String?,
) : Parcelable {
    /**
     * The card is read in place from the shared parcel and consumes exactly the fields its own
     * writeToParcel produced.
     */
    constructor(parcel: Parcel) : this(
        StatusCardViewModel(parcel),
        parcel.readInt() != 0,
        mutableListOf<StatusFeature>().apply {
            // Each list is preceded by its size; e.g. two features give 2, then two title-and-flag
            // pairs, so reading repeats twice.
            val featureCount = parcel.readInt()
            repeat(featureCount) {
                add(StatusFeature(parcel))
            }
        },
        mutableListOf<LimitItem>().apply {
            val limitsCount = parcel.readInt()
            repeat(limitsCount) {
                add(LimitItem(parcel))
            }
        },
        StatusLink(parcel),
        // a leading 0 marks a missing action type, otherwise the value follows
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        statusCardViewModel.writeToParcel(parcel, flags)
        parcel.writeInt(if (isCurrent) 1 else 0)
        parcel.writeInt(statusFeatures.size)
        statusFeatures.forEach { statusFeature ->
            statusFeature.writeToParcel(parcel, flags)
        }
        parcel.writeInt(limits.size)
        limits.forEach { limitItem ->
            limitItem.writeToParcel(parcel, flags)
        }
        link.writeToParcel(parcel, flags)
        // For example, action type 5 is written as 1 then 5, while null is written as a single 0.
        when (actionType) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(actionType)
            }
        }
        // The button text comes last and may be null.
        parcel.writeString(actionButtonText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StatusViewModel> {
        override fun createFromParcel(parcel: Parcel) = StatusViewModel(parcel)
        override fun newArray(size: Int): Array<StatusViewModel?> = arrayOfNulls(size)
    }
}
