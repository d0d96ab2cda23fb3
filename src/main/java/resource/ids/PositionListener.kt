/*
 * Callback that receives a selected position.
 */
package resource.ids

interface PositionListener {
    fun onPositionSelected(position: Int)
}
