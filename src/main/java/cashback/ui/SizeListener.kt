/*
 * Callback that receives new size values as two integers, x and y.
 */
package cashback.ui

internal interface SizeListener {
    fun onSizeChanged(x: Int, y: Int)
}
