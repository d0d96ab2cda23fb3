package com.vk.api.generated.market.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Информация о бейдже товара
 *
 * @param text - Текст бейджа
 * @param bkgColor - Цвет бейджа
 * @param bkgColorDark - Цвет бейджа в темной теме
 * @param textColor - Цвет шрифта бейджа
 * @param textColorDark - Цвет шрифта бейджа в темной теме
 * @param tooltipHeader - Заголовок всплывающей подсказки
 * @param tooltipText - Текст всплывающей подсказки
 * @param tooltipFooter - Дополнительный текст всплывающей подсказки
 */
data class MarketBadgeDto(
    @SerializedName("text")
    private val text: String,
    @SerializedName("bkg_color")
    private val bkgColor: Int,
    @SerializedName("bkg_color_dark")
    private val bkgColorDark: Int,
    @SerializedName("text_color")
    private val textColor: Int,
    @SerializedName("text_color_dark")
    private val textColorDark: Int,
    @SerializedName("tooltip_header")
    private val tooltipHeader: String?,
    @SerializedName("tooltip_text")
    private val tooltipText: String?,
    @SerializedName("tooltip_footer")
    private val tooltipFooter: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The eight fields are written in declaration order; CREATOR reads them back in that order, so
     * both sides must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        // Colors are plain ints with no null marker, so all four color fields must always be
        // present.
        out.writeInt(bkgColor)
        out.writeInt(bkgColorDark)
        out.writeInt(textColor)
        out.writeInt(textColorDark)
        // Tooltip strings may be null; writeString records null itself, so no separate presence
        // int is needed.
        out.writeString(tooltipHeader)
        out.writeString(tooltipText)
        out.writeString(tooltipFooter)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketBadgeDto> = object : Parcelable.Creator<MarketBadgeDto> {
            override fun createFromParcel(parcel: Parcel): MarketBadgeDto = MarketBadgeDto(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<MarketBadgeDto?> = arrayOfNulls(size)
        }
    }

}
