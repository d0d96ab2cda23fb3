package ru.evtatia.sdk.gui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.tabs.TabLayout
import ru.evtatia.sdk.gui.gui.R
import com.google.android.material.R as MaterialR

/**
 * Compact tab bar, e.g. inside a dialog: like [TabBar] but with caption-sized labels and narrower
 * tabs. Its look comes from the GuiWidget.SmallTabBar style, which an overlay on the view's
 * context makes the tab style; attributes in the XML still win.
 */
open class SmallTabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = MaterialR.attr.tabStyle
) : TabLayout(ContextThemeWrapper(context, R.style.GuiWidget_ThemeOverlay_SmallTabBar), attrs, defStyleAttr)
