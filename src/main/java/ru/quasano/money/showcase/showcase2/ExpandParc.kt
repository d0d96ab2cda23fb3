/*
 * Parcels an Expand container. The two labels and the child components are written ahead of the
 * ContainerParc state, and fromParcel reads them back in the same order into an Expand.Builder
 * that is handed to the parent constructor.
 */
package ru.quasano.money.showcase.showcase2

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.showcase.legacy.components.containers.Expand

internal class ExpandParc : ContainerParc {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(expand.labelMinimized)
        dest.writeString(expand.labelExpanded)
        ComponentParc.writeComponents(dest, flags, expand.components)
        // Parent state must come last. fromParcel runs as a super argument before the parent
        // reads, so reordering these writes would corrupt restoring.
        super.writeToParcel(dest, flags)
    }

    constructor(expand: Expand) : super(expand)
    private constructor(parcel: Parcel) : super(
        parcel,
        fromParcel(parcel)
    )

    val expand: Expand
        get() = component as Expand

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpandParc> = object : Parcelable.Creator<ExpandParc> {
            override fun createFromParcel(source: Parcel): ExpandParc {
                return ExpandParc(source)
            }

            override fun newArray(size: Int): Array<ExpandParc?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Read order must match writeToParcel: minimized label, expanded label, then components.
         */
        private fun fromParcel(parcel: Parcel): Expand.Builder {
            val builder = Expand.Builder()
                .setLabelMinimized(parcel.readString())
                .setLabelExpanded(parcel.readString())
            builder.setComponents(ComponentParc.readComponents(parcel))
            return builder
        }
    }
}
