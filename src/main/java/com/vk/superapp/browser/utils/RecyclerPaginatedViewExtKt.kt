/*
 * Applies list decoration and padding to RecyclerPaginatedView lists, with extra side padding on
 * tablets. addDecoration creates a BlockItemDecoration and defers installing it until the first
 * global layout. It then sets list padding through applyListPadding, which delegates to
 * applyRecyclerPadding and computeSidePadding. Phones get zero side padding, while tablets get
 * padding that grows with screen width.
 */
package com.vk.superapp.browser.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.runOnGlobalLayoutOnce
import com.vk.core.util.Screen
import com.vk.lists.AdapterWrapper
import com.vk.lists.BlockTypeProvider
import com.vk.lists.RecyclerPaginatedView
import com.vk.lists.decoration.BlockItemDecoration
import com.vk.lists.decoration.SidePaddingDecoration
import com.vk.superapp.browser.R
import kotlin.math.max

internal fun Context.computeSidePadding(
    isRounded: Boolean
): Int {
    val screenWidth = resources.configuration.screenWidthDp
    // Half of the width exceeding the content limit, but not less than the minimal inset
    val sidePadding = if (isRounded) {
        // Example: a 1280dp-wide rounded screen gives (1280 - 800) / 2 = 240, while a 900dp screen
        // gives 50, which is raised to the 64 minimum.
        val diff = screenWidth - 800
        Screen.dp(max(64f, diff / 2f ))
    } else {
        // Non-rounded lists use a 924dp limit and a minimum of 16, so a 1200dp screen yields 138.
        val diff = screenWidth - 924
        Screen.dp(max(16f, diff / 2f))
    }
    return sidePadding
}

fun RecyclerPaginatedView.addDecoration(
    decorProvider: DecorationProvider? = null,
    addFirstPadding: Boolean = true,
    topPadding: Int = 0
): BlockItemDecoration {
    val isTablet = Screen.isTablet(recyclerView.context)
    // Phones get a full-width decoration. Without a provider, the adapter (unwrapped from
    // AdapterWrapper if needed) must implement BlockTypeProvider, or the cast throws.
    val decoration = decorProvider?.let { it.createDecoration(recyclerView, !isTablet) }
        ?: BlockItemDecoration(
            recyclerView,
            recyclerView.adapter.let { if (it is AdapterWrapper) it.delegate else it } as BlockTypeProvider,
            !isTablet
        )
    val paddingBottom = if (isTablet && addFirstPadding) Screen.dp(8f) else 0
    decoration.setPaddings(
        Screen.dp(2f),
        Screen.dp(3f),
        paddingBottom,
        0
    )
    // The decoration is parked in a view tag and applied on the first global layout, after which
    // the tag is cleared. If this runs twice before layout, only the last stored decoration is
    // installed.
    setTag(R.id.item_decoration_tag, decoration)
    recyclerView.runOnGlobalLayoutOnce {
        (getTag(R.id.item_decoration_tag) as RecyclerView.ItemDecoration?)?.let { decor ->
            setItemDecoration(decor)

            setTag(R.id.item_decoration_tag, null)
        }
    }

    // isRounded keeps its false default here, so the 924dp rule applies on tablets.
    applyListPadding(recyclerView.context, top = topPadding)
    if (isTablet) {
        setDecoration(SidePaddingDecoration())
    }

    return decoration
}

internal fun RecyclerView.applyRecyclerPadding(
    context: Context,
    isRounded: Boolean,
    top: Int,
    bottom: Int
) {
    val padding = if (Screen.isTablet(context)) {
        context.computeSidePadding(isRounded)
    } else {
        0
    }
    this.setPadding(padding, top, padding, bottom)
}

internal fun RecyclerPaginatedView.applyListPadding(
    context: Context,
    isRounded: Boolean = false,
    top: Int = 0,
    bottom: Int = 0,
) {
    recyclerView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_INSET
    // With clipToPadding off, items scroll through the padding area instead of being cut off at
    // it.
    recyclerView.clipToPadding = false
    recyclerView
        .applyRecyclerPadding(
            context,
            isRounded,
            top,
            bottom
        )
}
