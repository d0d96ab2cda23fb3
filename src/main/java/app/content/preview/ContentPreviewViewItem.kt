/*
 * Display state for one content preview in a list.
 */
package app.content.preview

import androidx.annotation.ColorInt

data class ContentPreviewViewItem(
    val id: String,
    val title: String,
    @ColorInt val backgroundColor: Int,
    val imageUrl: String?,
    val isWithFrame: Boolean
)
