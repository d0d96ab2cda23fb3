/*
 * Holder whose row view must be a ProgressBar.
 */
package app.favorites.items

import android.widget.ProgressBar

internal class ProgressViewHolder(view: ProgressBar) : FavoriteViewHolder(view)
