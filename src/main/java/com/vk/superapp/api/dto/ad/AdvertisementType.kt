/*
 * Ad kinds that cross process boundaries as a Parcelable ordinal, or are parsed by name from
 * strings in any letter case.
 */
package com.vk.superapp.api.dto.ad

import android.os.Parcel
import android.os.Parcelable

/**
 * Позволяет использовать parcelable и parse из строки
 */
@Suppress("unused")
enum class AdvertisementType : Parcelable {
    PRELOADER, REWARD, INTERSTITIAL;

    override fun describeContents(): Int = 0

    // Пишем порядковый номер константы
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ordinal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdvertisementType> = object : Parcelable.Creator<AdvertisementType> {
            // Reads back the ordinal written by writeToParcel, so reordering the constants breaks
            // parcels written before, and an out-of-range int throws.
            override fun createFromParcel(parcel: Parcel): AdvertisementType = values()[parcel.readInt()]
            override fun newArray(size: Int): Array<AdvertisementType?> = arrayOfNulls(size)
        }

        /**
         * Парсим тип рекламы по его имени
         */
        fun parse(value: String) = AdvertisementType.valueOf(value.uppercase())
    }
}
