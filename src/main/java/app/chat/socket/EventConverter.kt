package app.chat.socket

import app.chatthreads.event.ChatEvent

/**
 * Converts between wire strings and ChatEvent objects in both directions.
 */
interface EventConverter {
    /**
     * Парсит событие, полученное с сервера [message] в [ChatEvent].
     *
     * @param message Событие, полученное с сервера
     * @return Распарсенное событие
     */
    fun parseEvent(message: String): ChatEvent

    /**
     * Сериализует событие, отправляемое на сервер [event] в строку
     *
     * @param event Событие, отправляемое на сервер
     * @return Сериализованное событие
     */
    fun serializeEvent(event: ChatEvent): String
}
