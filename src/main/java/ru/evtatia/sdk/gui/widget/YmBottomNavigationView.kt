package ru.evtatia.sdk.gui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.color.MaterialColors
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.R as MaterialR

/**
 * Bottom navigation of the main screen: every item keeps its label, and the chosen item's icon
 * and label take the accent colour while the others stay secondary, with no indicator behind the
 * icon.
 */
open class YmBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = MaterialR.attr.bottomNavigationStyle
) : BottomNavigationView(context, attrs, defStyleAttr) {

    init {
        labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
        isItemActiveIndicatorEnabled = false
        val itemColors = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(
                MaterialColors.getColor(this, MaterialR.attr.colorPrimary),
                MaterialColors.getColor(this, android.R.attr.textColorSecondary)
            )
        )
        itemIconTintList = itemColors
        itemTextColor = itemColors
    }
}
