/*
 * Supplies the icon, title and description for an empty state.
 */
package app.resources5

import androidx.annotation.DrawableRes

interface EmptyStateMessageRepository {
    @get:DrawableRes
    val icon: Int

    val title: String
    val description: String
}
