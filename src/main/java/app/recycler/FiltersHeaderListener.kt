/*
 * Supplies the header view and maps an adapter position to the header's position.
 */
package app.recycler

import android.view.View

interface FiltersHeaderListener {
    fun getHeaderView(): View?
    fun findHeaderPosition(position: Int): Int
}
