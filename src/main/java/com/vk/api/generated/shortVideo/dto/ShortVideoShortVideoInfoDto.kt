/*
 * Holds optional short-video metadata mapped from JSON by Gson, and lets an instance be sent
 * across an Android Parcel. writeToParcel writes the fields in declaration order. Each field
 * starts with an int marker: 0 means null, and 1 means a value follows. The nested creator reads
 * the same sequence in the same order. Adding, removing or reordering a field therefore means
 * editing both sides together. Nested objects and list elements delegate to their own
 * writeToParcel and CREATOR.
 */
package com.vk.api.generated.shortVideo.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.audio.dto.AudioAudioDto
import com.vk.api.generated.masks.dto.MasksEffectDto
import com.vk.api.generated.masks.dto.MasksMaskDto
import helpers.ListParcelUtil
import helpers.ParcelUtil
import helpers.TypedListReader
import parcel.ParcelBooleanUtil
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so an instance can hold any subset of fields;
 * the parcel format keeps the difference between null and a present value.
 */
data class ShortVideoShortVideoInfoDto(
    @SerializedName("clickable_stickers")
    private val clickableStickers: ShortVideoClickableStickersDto? = null,
    @SerializedName("masks")
    private val masks: List<MasksMaskDto>? = null,
    @SerializedName("effects")
    private val effects: List<MasksEffectDto>? = null,
    @SerializedName("audio")
    private val audio: AudioAudioDto? = null,
    @SerializedName("original_sound_status")
    private val originalSoundStatus: OriginalSoundStatusDto? = null,
    @SerializedName("interactive")
    private val interactive: ShortVideoInteractiveDto? = null,
    @SerializedName("can_make_duet")
    private val canMakeDuet: Boolean? = null,
    @SerializedName("show_make_duet_tooltip")
    private val showMakeDuetTooltip: Boolean? = null,
    @SerializedName("duet")
    private val duet: ShortVideoDuetDto? = null,
    @SerializedName("compilations")
    private val compilations: List<ShortVideoCompilationInfoDto>? = null,
    @SerializedName("mini_app_id")
    private val miniAppId: Int? = null,
    @SerializedName("contest_id")
    private val contestId: Int? = null,
    @SerializedName("friends_only")
    private val friendsOnly: Boolean? = null,
    @SerializedName("anon_can_like")
    private val anonCanLike: Boolean? = null,
    @SerializedName("anon_user_like_exists")
    private val anonUserLikeExists: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShortVideoShortVideoInfoDto> = ShortVideoInfoDtoCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // A null field costs a single 0 int; otherwise 1 is written before the object's own data,
        // matching the readInt check in the creator.
        if (clickableStickers == null) {
            writeInt(0)
        } else {
            writeInt(1)
            clickableStickers.writeToParcel(out, flags)
        }
        if (masks == null) {
            writeInt(0)
        } else {
            // The creator expects this header to be followed by the list size and then the
            // elements one by one, so an empty list still writes a header and stays distinct from
            // null.
            val iterator = ListParcelUtil.writeHeader(out, 1, masks)
            while (iterator.hasNext()) {
                (iterator.next() as MasksMaskDto).writeToParcel(out, flags)
            }
        }
        if (effects == null) {
            writeInt(0)
        } else {
            val iterator = ListParcelUtil.writeHeader(out, 1, effects)
            while (iterator.hasNext()) {
                (iterator.next() as MasksEffectDto).writeToParcel(out, flags)
            }
        }
        if (audio == null) {
            writeInt(0)
        } else {
            writeInt(1)
            audio.writeToParcel(out, flags)
        }
        if (originalSoundStatus == null) {
            writeInt(0)
        } else {
            writeInt(1)
            originalSoundStatus.writeToParcel(out, flags)
        }
        if (interactive == null) {
            writeInt(0)
        } else {
            writeInt(1)
            interactive.writeToParcel(out, flags)
        }
        if (canMakeDuet == null) {
            writeInt(0)
        } else {
            // The reader expects the flag followed by an int in which any nonzero value means
            // true.
            ParcelBooleanUtil.writeFlaggedBoolean(out, 1, canMakeDuet)
        }
        if (showMakeDuetTooltip == null) {
            writeInt(0)
        } else {
            ParcelBooleanUtil.writeFlaggedBoolean(out, 1, showMakeDuetTooltip)
        }
        if (duet == null) {
            writeInt(0)
        } else {
            writeInt(1)
            duet.writeToParcel(out, flags)
        }
        if (compilations == null) {
            writeInt(0)
        } else {
            val iterator = ListParcelUtil.writeHeader(out, 1, compilations)
            while (iterator.hasNext()) {
                (iterator.next() as ShortVideoCompilationInfoDto).writeToParcel(out, flags)
            }
        }
        if (miniAppId == null) {
            writeInt(0)
        } else {
            // The reader takes the flag, then the int value as is, so any Int including 0 or
            // negatives survives the round trip.
            ParcelUtil.writeFlaggedInt(out, 1, miniAppId)
        }
        if (contestId == null) {
            writeInt(0)
        } else {
            ParcelUtil.writeFlaggedInt(out, 1, contestId)
        }
        if (friendsOnly == null) {
            writeInt(0)
        } else {
            ParcelBooleanUtil.writeFlaggedBoolean(out, 1, friendsOnly)
        }
        if (anonCanLike == null) {
            writeInt(0)
        } else {
            ParcelBooleanUtil.writeFlaggedBoolean(out, 1, anonCanLike)
        }
        if (anonUserLikeExists == null) {
            writeInt(0)
        } else {
            ParcelBooleanUtil.writeFlaggedBoolean(out, 1, anonUserLikeExists)
        }
    }

    /**
     * Returning 0 declares that no file descriptors are embedded in the parcel.
     */
    override fun describeContents(): Int = 0

    enum class OriginalSoundStatusDto(
        val value: Int
    ) : Parcelable {
        /**
         * Gson matches these constants against the JSON text "1", "2" and "3", while value keeps
         * the same number as an Int.
         */
        @SerializedName("1")
        PENDING(1),
        @SerializedName("2")
        APPROVED(2),
        @SerializedName("3")
        REJECTED(3);

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Only the constant's name goes into the parcel, not value, so renaming a constant
            // changes the parcel form that the creator reads.
            out.writeString(name)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OriginalSoundStatusDto> = OriginalSoundStatusDtoCreator()
        }

        class OriginalSoundStatusDtoCreator : Parcelable.Creator<OriginalSoundStatusDto> {
            override fun createFromParcel(parcel: Parcel): OriginalSoundStatusDto =
                OriginalSoundStatusDto.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<OriginalSoundStatusDto?> = arrayOfNulls(size)
        }
    }

    class ShortVideoInfoDtoCreator : Parcelable.Creator<ShortVideoShortVideoInfoDto> {
        override fun createFromParcel(parcel: Parcel): ShortVideoShortVideoInfoDto =
            ShortVideoShortVideoInfoDto(
        clickableStickers = if (parcel.readInt() == 0) {
            null
        } else {
            ShortVideoClickableStickersDto.CREATOR.createFromParcel(parcel)
        },
        masks = if (parcel.readInt() == 0) {
            null
        } else {
            // The size follows the marker. For example, two masks arrive as 1, 2 and then two mask
            // records, which yields a list of two.
            val size = parcel.readInt()
            val list = ArrayList<MasksMaskDto>(size)
            // each call reads one element into the list and returns the next index
            var index = 0
            // The loop ends only when index equals size exactly, so it depends on readElement
            // advancing the index by one per element.
            while (index != size) {
                index = TypedListReader.readElement(MasksMaskDto.CREATOR, parcel, list, index, 1)
            }
            list
        },
        effects = if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<MasksEffectDto>(size)
            var index = 0
            while (index != size) {
                index = TypedListReader.readElement(MasksEffectDto.CREATOR, parcel, list, index, 1)
            }
            list
        },
        audio = if (parcel.readInt() == 0) {
            null
        } else {
            AudioAudioDto.CREATOR.createFromParcel(parcel)
        },
        originalSoundStatus = if (parcel.readInt() == 0) {
            null
        } else {
            OriginalSoundStatusDto.CREATOR.createFromParcel(parcel)
        },
        interactive = if (parcel.readInt() == 0) {
            null
        } else {
            ShortVideoInteractiveDto.CREATOR.createFromParcel(parcel)
        },
        canMakeDuet = if (parcel.readInt() == 0) {
            null
        } else {
            // Any nonzero int counts as true, not just 1.
            parcel.readInt() != 0
        },
        showMakeDuetTooltip = if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        },
        duet = if (parcel.readInt() == 0) {
            null
        } else {
            ShortVideoDuetDto.CREATOR.createFromParcel(parcel)
        },
        compilations = if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<ShortVideoCompilationInfoDto>(size)
            var index = 0
            while (index != size) {
                index = TypedListReader.readElement(ShortVideoCompilationInfoDto.CREATOR, parcel, list, index, 1)
            }
            list
        },
        miniAppId = if (parcel.readInt() == 0) {
            null
        } else {
            // The value is read directly after the flag, mirroring ParcelUtil.writeFlaggedInt on
            // the writing side.
            parcel.readInt()
        },
        contestId = if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        friendsOnly = if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        },
        anonCanLike = if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        },
        anonUserLikeExists = if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        }
    )

        /**
         * Android calls this when it unparcels arrays of this type; the slots start as null.
         */
        override fun newArray(size: Int): Array<ShortVideoShortVideoInfoDto?> = arrayOfNulls(size)
    }
}
