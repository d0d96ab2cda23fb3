/*
 * Maps domain previews to view items and view items back to their id list. The frame flag is the
 * inverse of the viewed flag.
 */
package app.content.preview

import android.content.Context

import common.extensions.parseColorOr

import ru.evtatia.sdk.gui.gui.c_2
import ru.evtatia.sdk.gui.utils.extensions.ContextHelpers

import milanor.MilaNorPreview

/**
 * A null receiver yields an empty list.
 */
fun List<ContentPreviewViewItem>?.toContentIds(): List<String> {
    return this?.map { it.id } ?: emptyList()
}

fun List<MilaNorPreview>.toViewItems(context: Context): List<ContentPreviewViewItem> {
    return this.map {
        // The context-derived color is passed to parseColorOr as its fallback.
        ContentPreviewViewItem(
            id = it.contentId,
            title = it.title,
            backgroundColor = it.backgroundColor.parseColorOr(
                ContextHelpers.e(context, c_2.h)
            ),
            imageUrl = it.imageUrl,
            isWithFrame = !it.isViewed
        )
    }
}
