/*
 * Holds the peer to write to, as a required UserId, and an optional message for a market write
 * button action, keyed for Gson. The peer is parcelled first and the message second, and
 * MarketWriteCreator reads them in that order.
 */
package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.dto.common.id.UserId
import com.google.gson.annotations.SerializedName as JsonKey

data class BaseLinkButtonActionMarketWriteDto(
    @JsonKey("peer_id")
    val peerId: UserId,
    @JsonKey("message")
    val message: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(this.peerId, flags)
        out.writeString(this.message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseLinkButtonActionMarketWriteDto> = MarketWriteCreator()
    }

    class MarketWriteCreator : Parcelable.Creator<BaseLinkButtonActionMarketWriteDto> {
        /**
         * readParcelable can yield null, so the !! assertion makes a parcel without a peer fail
         * rather than build an object with a null peerId.
         */
        override fun createFromParcel(parcel: Parcel) = BaseLinkButtonActionMarketWriteDto(
            peerId = parcel.readParcelable(BaseLinkButtonActionMarketWriteDto::class.java.classLoader)!!,
            message = parcel.readString(),
        )

        override fun newArray(size: Int): Array<BaseLinkButtonActionMarketWriteDto?> = arrayOfNulls(size)
    }
}
