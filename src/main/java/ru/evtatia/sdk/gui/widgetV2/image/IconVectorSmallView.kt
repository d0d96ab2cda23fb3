package ru.evtatia.sdk.gui.widgetV2.image

import android.content.Context
import android.util.AttributeSet
import ru.evtatia.sdk.gui.gui.R

/**
 * Small vector icon, e.g. a bookmark on a picture; drawn in its own colours on a round background.
 */
open class IconVectorSmallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IconVectorView(context, attrs, defStyleAttr) {

    override val sizeRes: Int get() = R.dimen.gui_icon_small_size

    override val imageSizeRes: Int get() = R.dimen.gui_icon_small_vector_size
}
