/*
 * Callback that receives the String id of the selected item.
 */
package app.payments.similar

interface SelectionListener {
    fun onIdSelected(id: String)
}
