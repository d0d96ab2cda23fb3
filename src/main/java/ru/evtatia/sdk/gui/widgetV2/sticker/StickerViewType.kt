package ru.evtatia.sdk.gui.widgetV2.sticker

import androidx.annotation.DrawableRes
import ru.evtatia.sdk.gui.gui.DrawableRes2

/**
 * Kind of a sticker; the `stickerType` attribute stores its ordinal, so the order of the entries
 * is the order of the attribute's values.
 */
enum class StickerViewType {
    CASHBACK,
    OFFER,
    CREDIT,
    PERCENT;

    /**
     * Image of the sticker in [language]: cashback and offer stickers carry text and have a
     * Russian and an English image (English for any other language); credit and percent
     * stickers have one image.
     */
    @DrawableRes
    fun imageRes(language: String): Int = when (this) {
        CASHBACK -> if (language == "ru") DrawableRes2.H else DrawableRes2.G
        OFFER -> if (language == "ru") DrawableRes2.N else DrawableRes2.M
        CREDIT -> DrawableRes2.K
        PERCENT -> DrawableRes2.Q
    }
}
