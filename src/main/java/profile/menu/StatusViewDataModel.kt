/*
 * Data for a status block, where the tag, both icons and the table may be null.
 */
package profile.menu

import androidx.annotation.LayoutRes

data class StatusViewDataModel(
    val title: String,
    val subTitle: String,
    val tagText: String?,
    @LayoutRes val iconRightResId: Int?,
    @LayoutRes val iconLeftResId: Int?,
    val table: List<StatusTableItem>?
)
