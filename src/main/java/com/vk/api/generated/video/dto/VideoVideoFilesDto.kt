/*
 * Holds 27 optional string fields for a video's sources, filled by Gson from the JSON keys in the
 * @SerializedName annotations, and lets the object travel through an Android Parcel. writeToParcel
 * writes every field in declaration order, and VideoFilesDtoCreator reads them back in exactly
 * that order, because the parcel stores no field names. Adding, removing or reordering a field
 * means changing the constructor, the write list and the read list together. Every field defaults
 * to null, so an absent key or an absent source simply stays null.
 */
package com.vk.api.generated.video.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * All properties are private, so other code cannot read them directly; they are set only through
 * the constructor, by Gson, or by the parcel reader.
 */
data class VideoVideoFilesDto(
    @SerializedName("external")
    private val external: String? = null,
    @SerializedName("mp4_144")
    private val mp4144: String? = null,
    @SerializedName("mp4_240")
    private val mp4240: String? = null,
    @SerializedName("mp4_360")
    private val mp4360: String? = null,
    @SerializedName("mp4_480")
    private val mp4480: String? = null,
    @SerializedName("mp4_720")
    private val mp4720: String? = null,
    @SerializedName("mp4_1080")
    private val mp41080: String? = null,
    @SerializedName("mp4_1440")
    private val mp41440: String? = null,
    @SerializedName("mp4_2160")
    private val mp42160: String? = null,
    @SerializedName("flv_320")
    private val flv320: String? = null,
    @SerializedName("src")
    private val src: String? = null,
    @SerializedName("live")
    private val live: String? = null,
    @SerializedName("hls")
    private val hls: String? = null,
    @SerializedName("rtmp")
    private val rtmp: String? = null,
    @SerializedName("okmp_rtmp")
    private val okmpRtmp: String? = null,
    @SerializedName("ws")
    private val ws: String? = null,
    @SerializedName("cmaf")
    private val cmaf: String? = null,
    @SerializedName("dash_uni")
    private val dashUni: String? = null,
    @SerializedName("dash_sep")
    private val dashSep: String? = null,
    @SerializedName("dash_webm")
    private val dashWebm: String? = null,
    @SerializedName("dash_hevc")
    private val dashHevc: String? = null,
    @SerializedName("dash_webm_live")
    private val dashWebmLive: String? = null,
    @SerializedName("hls_live_playback")
    private val hlsLivePlayback: String? = null,
    @SerializedName("dash_live_playback")
    private val dashLivePlayback: String? = null,
    @SerializedName("hls_ondemand")
    private val hlsOndemand: String? = null,
    @SerializedName("dash_ondemand")
    private val dashOndemand: String? = null,
    @SerializedName("failover_host")
    private val failoverHost: String? = null
) : Parcelable {
    // Returns 0 because the parcel holds only strings and no file descriptors.
    override fun describeContents(): Int = 0

    // Parcel.writeString accepts null and readString returns it, so null fields round-trip without
    // the 1/0 presence flags that nested objects need; flags is unused because no nested
    // Parcelable is written.
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        // Position in this sequence is the wire format: the nth write must match the nth read in
        // createFromParcel.
        writeString(external)
        writeString(mp4144)
        writeString(mp4240)
        writeString(mp4360)
        writeString(mp4480)
        writeString(mp4720)
        writeString(mp41080)
        writeString(mp41440)
        writeString(mp42160)
        writeString(flv320)
        writeString(src)
        writeString(live)
        writeString(hls)
        writeString(rtmp)
        writeString(okmpRtmp)
        writeString(ws)
        writeString(cmaf)
        writeString(dashUni)
        writeString(dashSep)
        writeString(dashWebm)
        writeString(dashHevc)
        writeString(dashWebmLive)
        writeString(hlsLivePlayback)
        writeString(dashLivePlayback)
        writeString(hlsOndemand)
        writeString(dashOndemand)
        // Written last, so it must stay the last value read by the creator.
        writeString(failoverHost)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoVideoFilesDto> = VideoFilesDtoCreator()
    }

    // Reads the 27 strings in the same order writeToParcel wrote them.
    class VideoFilesDtoCreator : Parcelable.Creator<VideoVideoFilesDto> {
        /**
         * Kotlin evaluates named arguments in the order written here, so this list, not the
         * constructor's parameter order, fixes the read sequence.
         */
        override fun createFromParcel(parcel: Parcel): VideoVideoFilesDto = VideoVideoFilesDto(
            external = parcel.readString(),
            mp4144 = parcel.readString(),
            mp4240 = parcel.readString(),
            mp4360 = parcel.readString(),
            mp4480 = parcel.readString(),
            mp4720 = parcel.readString(),
            mp41080 = parcel.readString(),
            mp41440 = parcel.readString(),
            mp42160 = parcel.readString(),
            flv320 = parcel.readString(),
            src = parcel.readString(),
            live = parcel.readString(),
            hls = parcel.readString(),
            rtmp = parcel.readString(),
            okmpRtmp = parcel.readString(),
            ws = parcel.readString(),
            cmaf = parcel.readString(),
            dashUni = parcel.readString(),
            dashSep = parcel.readString(),
            dashWebm = parcel.readString(),
            dashHevc = parcel.readString(),
            dashWebmLive = parcel.readString(),
            hlsLivePlayback = parcel.readString(),
            dashLivePlayback = parcel.readString(),
            hlsOndemand = parcel.readString(),
            dashOndemand = parcel.readString(),
            failoverHost = parcel.readString()
        )

        /**
         * Returns an array filled with nulls for typed-array reads from a Parcel.
         */
        override fun newArray(size: Int): Array<VideoVideoFilesDto?> = arrayOfNulls(size)
    }
}
