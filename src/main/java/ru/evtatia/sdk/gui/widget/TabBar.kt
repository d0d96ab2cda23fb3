package ru.evtatia.sdk.gui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.tabs.TabLayout
import ru.evtatia.sdk.gui.gui.R
import com.google.android.material.R as MaterialR

/**
 * Tab bar of a screen with pages: tabs share the width, labels in body text, the chosen one marked
 * by an accent line. Its look comes from the GuiWidget.TabBar style, which an overlay on the
 * view's context makes the tab style; attributes in the XML still win.
 */
open class TabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = MaterialR.attr.tabStyle
) : TabLayout(ContextThemeWrapper(context, R.style.GuiWidget_ThemeOverlay_TabBar), attrs, defStyleAttr)
