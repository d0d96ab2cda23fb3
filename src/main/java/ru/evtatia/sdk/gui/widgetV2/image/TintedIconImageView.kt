package ru.evtatia.sdk.gui.widgetV2.image

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ImageView
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.resolveColor

/**
 * Vector icon drawn without a background and tinted with the secondary text colour unless the
 * owner sets another tint.
 */
open class TintedIconImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractIconImageView(context, attrs, defStyleAttr) {

    override val imageSizeRes: Int get() = R.dimen.gui_icon_vector_size

    init {
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    override fun getImageColor(): ColorStateList? =
        ColorStateList.valueOf(context.resolveColor(android.R.attr.textColorSecondary))
}
