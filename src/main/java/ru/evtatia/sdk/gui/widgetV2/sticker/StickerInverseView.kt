/*
 * Reads a sticker type from the view's XML attributes and shows a matching image, chosen by that
 * type and the language of the first configured locale. The typed array is read and recycled
 * before the image is resolved, so it is only used inside the init block.
 */
package ru.evtatia.sdk.gui.widgetV2.sticker

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.ConfigurationCompat
import ru.evtatia.sdk.gui.gui.DrawableRes2
import ru.evtatia.sdk.gui.gui.StickerAttrs

class StickerInverseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        val a = context.theme.obtainStyledAttributes(attrs, StickerAttrs.D4, defStyleAttr, 0)
        // A missing attribute reads as 0. The value is compared with StickerViewType ordinals, so
        // reordering that enum changes which image a value picks.
        val stickerType = a.getInt(StickerAttrs.E4, 0)
        a.recycle()
        val cashbackImageResId = resolveImageResource(stickerType)
        setImageResource(cashbackImageResId)
    }

    private fun resolveImageResource(stickerType: Int): Int {
        val locale = ConfigurationCompat.getLocales(resources.configuration)[0]!!.language
        // For example, CASHBACK with language "ru" gives H, while any language other than "ru"
        // gives G.
        return if (stickerType == StickerViewType.CASHBACK.ordinal) {
            when (locale) {
                "en" -> {
                    DrawableRes2.G
                }
                "ru" -> {
                    DrawableRes2.H
                }
                else -> {
                    DrawableRes2.G // en image as base
                }
            }
        } else if (stickerType == StickerViewType.OFFER.ordinal) {
            when (locale) {
                "en" -> {
                    DrawableRes2.M
                }
                "ru" -> {
                    DrawableRes2.N
                }
                else -> {
                    DrawableRes2.M // en image as base
                }
            }
        } else if (stickerType == StickerViewType.CREDIT.ordinal) {
            // Credit and percent stickers use the same image whatever the locale.
            DrawableRes2.K
        } else if (stickerType == StickerViewType.PERCENT.ordinal) {
            DrawableRes2.Q
        } else {
            // Any unmatched type value shows the cashback "en" image.
            DrawableRes2.G // en image as base
        }
    }
}
