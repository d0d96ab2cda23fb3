/*
 * Data-less credit item whose isEnabled is always false.
 */
package app.credit

class ToggleState : CreditItem {
    override val isEnabled: Boolean = false
}
