/*
 * A single action with its title, run through onAction.
 */
package hce.result

interface HceTransactionActions {
    fun onAction()
    val actionTitle: String
}
