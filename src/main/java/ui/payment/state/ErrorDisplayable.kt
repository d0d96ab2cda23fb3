package ui.payment.state

import app.common.messages.FailureMessageProvider

/**
 * Интерфейс, предоставляющий текст сообщения для отображения.
 */
interface ErrorDisplayable : FailureMessageProvider {
    /**
     * May be null; the interface does not define what a null message means to callers.
     */
    val message: CharSequence?
}
