package ui.payment.state

import app.common.messages.FailureMessageProvider

/**
 * Интерфейс, предоставляющий текст сообщения для отображения.
 */
interface ErrorDisplayable : FailureMessageProvider {
    /**
     * Text shown for the error state this provider stands for.
     */
    val message: CharSequence
}
