/*
 * Describes a link button's action: a required type plus optional payloads such as a community id,
 * target, market write, call, modal page, url action, share options and amp data, mapped from JSON
 * by Gson keys. writeToParcel writes the fields in declaration order, and
 * ButtonActionCreator.createFromParcel reads them back in the same order, so the two must change
 * together. Each nullable nested DTO is preceded by a presence int (0 absent, 1 present). Strings,
 * the untyped awayParams and the UserId groupId rely on Parcel's own null handling.
 */
package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.snippets.dto.SnippetsAmpDto
import com.vk.dto.common.id.UserId
import com.google.gson.annotations.SerializedName as JsonKey

data class BaseLinkButtonActionDto(
    /**
     * Button Action type
     */
    @JsonKey("type")
    val type: BaseLinkButtonActionTypeDto,
    @JsonKey("away_params")
    val awayParams: Any?,
    /**
     * Community id
     */
    @JsonKey("group_id")
    val groupId: UserId?,
    @JsonKey("target")
    val target: BaseOwnerButtonActionTargetDto?,
    @JsonKey("market_write")
    val marketWrite: BaseLinkButtonActionMarketWriteDto?,
    @JsonKey("call")
    val call: BaseLinkButtonActionCallDto?,
    @JsonKey("modal_page")
    val modalPage: BaseLinkButtonActionModalPageDto?,
    @JsonKey("perform_action_with_url")
    val performActionWithUrl: BaseLinkButtonActionPerformActionWithUrlDto?,
    /**
     * Url
     */
    @JsonKey("url")
    val url: String?,
    /**
     * Consume reason
     */
    @JsonKey("consume_reason")
    val consumeReason: String?,
    /**
     * JWT string
     */
    @JsonKey("jwt")
    val jwt: String?,
    /**
     * Share options
     */
    @JsonKey("share_options")
    val shareOptions: BaseLinkButtonActionShareOptionsDto?,
    @JsonKey("amp")
    val amp: SnippetsAmpDto?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The type is written with no presence flag because it is non-null. The reader calls the
        // type's CREATOR directly at the same position.
        this.type.writeToParcel(out, flags)
        // writeValue tags the value with its kind, so awayParams may be null or any type Parcel
        // supports. An unsupported type makes the write throw.
        out.writeValue(this.awayParams)
        // writeParcelable stores the class name before the data, which is why the reader passes a
        // class loader to rebuild the UserId.
        out.writeParcelable(this.groupId, flags)
        // Example: with target null and marketWrite set, the parcel holds 0, then 1 followed by
        // marketWrite's fields. The reader consumes the 0 and returns null, then reads the 1 and
        // hands the parcel to the market write creator.
        if (this.target == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.target.writeToParcel(out, flags)
        }
        if (this.marketWrite == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.marketWrite.writeToParcel(out, flags)
        }
        if (this.call == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.call.writeToParcel(out, flags)
        }
        if (this.modalPage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.modalPage.writeToParcel(out, flags)
        }
        if (this.performActionWithUrl == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.performActionWithUrl.writeToParcel(out, flags)
        }
        // These three strings go out without flags, since writeString encodes null itself and
        // readString returns it.
        out.writeString(this.url)
        out.writeString(this.consumeReason)
        out.writeString(this.jwt)
        if (this.shareOptions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.shareOptions.writeToParcel(out, flags)
        }
        if (this.amp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.amp.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseLinkButtonActionDto> = ButtonActionCreator()
    }

    class ButtonActionCreator : Parcelable.Creator<BaseLinkButtonActionDto> {
        /**
         * Argument order here is also read order, matching writeToParcel step for step. Reordering
         * either side shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel) = BaseLinkButtonActionDto(
            type = BaseLinkButtonActionTypeDto.CREATOR.createFromParcel(parcel),
            awayParams = parcel.readValue(BaseLinkButtonActionDto::class.java.classLoader),
            groupId = parcel.readParcelable(BaseLinkButtonActionDto::class.java.classLoader),
            target = run {
                // Any nonzero flag counts as present, though the writer only emits 0 or 1.
                val parcelValue = parcel.readInt()
                if (parcelValue == 0) null else BaseOwnerButtonActionTargetDto.CREATOR.createFromParcel(parcel)
            },
            marketWrite = run {
                val parcelValue = parcel.readInt()
                if (parcelValue == 0) null else BaseLinkButtonActionMarketWriteDto.CREATOR.createFromParcel(parcel)
            },
            call = run {
                val parcelValue = parcel.readInt()
                if (parcelValue == 0) null else BaseLinkButtonActionCallDto.CREATOR.createFromParcel(parcel)
            },
            modalPage = run {
                val parcelValue = parcel.readInt()
                if (parcelValue == 0) null else BaseLinkButtonActionModalPageDto.CREATOR.createFromParcel(parcel)
            },
            performActionWithUrl = run {
                val parcelValue = parcel.readInt()
                if (parcelValue == 0) null else BaseLinkButtonActionPerformActionWithUrlDto.CREATOR.createFromParcel(parcel)
            },
            url = parcel.readString(),
            consumeReason = parcel.readString(),
            jwt = parcel.readString(),
            shareOptions = run {
                val parcelValue = parcel.readInt()
                if (parcelValue == 0) null else BaseLinkButtonActionShareOptionsDto.CREATOR.createFromParcel(parcel)
            },
            amp = run {
                val parcelValue = parcel.readInt()
                if (parcelValue == 0) null else SnippetsAmpDto.CREATOR.createFromParcel(parcel)
            },
        )

        override fun newArray(size: Int): Array<BaseLinkButtonActionDto?> = arrayOfNulls(size)
    }
}
