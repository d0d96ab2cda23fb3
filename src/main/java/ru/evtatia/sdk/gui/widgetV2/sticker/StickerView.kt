package ru.evtatia.sdk.gui.widgetV2.sticker

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.ConfigurationCompat
import ru.evtatia.sdk.gui.gui.StickerAttrs

/**
 * Sticker laid over a card, e.g. the offer, credit and percent stickers of a shopping card. The
 * kind comes from the XML `stickerType` attribute (cashback when absent) or from [type]; the
 * image follows the kind and the device language.
 */
class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var type: StickerViewType = StickerViewType.CASHBACK
        set(value) {
            field = value
            val language = ConfigurationCompat.getLocales(resources.configuration)[0]?.language.orEmpty()
            setImageResource(value.imageRes(language))
        }

    init {
        // The sticker attribute is declared once, in the sticker styleable shared with
        // StickerInverseView.
        val a = context.theme.obtainStyledAttributes(attrs, StickerAttrs.D4, defStyleAttr, 0)
        val ordinal = a.getInt(StickerAttrs.E4, 0)
        a.recycle()
        type = StickerViewType.entries.getOrElse(ordinal) { StickerViewType.CASHBACK }
    }
}
