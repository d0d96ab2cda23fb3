package ru.evtatia.sdk.gui.widgetV2.image

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import ru.evtatia.sdk.gui.gui.R

/**
 * Vector icon centred on a round background, drawn in its own colours. Subclasses tint the vector
 * and the background.
 */
open class IconVectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractIconImageView(context, attrs, defStyleAttr) {

    override val imageSizeRes: Int get() = R.dimen.gui_icon_vector_size

    init {
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        if (background == null) {
            setBackgroundResource(R.drawable.gui_icon_round)
        }
    }
}
