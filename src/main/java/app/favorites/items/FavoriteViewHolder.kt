/*
 * Base holder type for favorite rows in a RecyclerView.
 */
package app.favorites.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class FavoriteViewHolder(view: View) : RecyclerView.ViewHolder(view)
