package ui.payment.state

/**
 * Интерфейс, сообщающий, включено ли состояние.
 */
interface Toggleable {
    /**
     * Reports only the current state; implementers decide when it changes.
     */
    val isEnabled: Boolean
}
