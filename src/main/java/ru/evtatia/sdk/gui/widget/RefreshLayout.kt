package ru.evtatia.sdk.gui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.color.MaterialColors
import com.google.android.material.R as MaterialR

/**
 * Pull-to-refresh container whose spinner takes the theme's primary colour.
 */
open class RefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    init {
        setColorSchemeColors(MaterialColors.getColor(context, MaterialR.attr.colorPrimary, DEFAULT_COLOR))
    }

    private companion object {
        /** Used when the theme sets no primary colour. */
        const val DEFAULT_COLOR = 0xFF000000.toInt()
    }
}
