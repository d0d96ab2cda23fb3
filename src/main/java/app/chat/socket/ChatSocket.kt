package app.chat.socket

import app.chatthreads.event.ChatEvent

interface ChatSocket : ChatObserverRegistry {
    /**
     * Отправляет событие на сервер
     * @param event Исходящее событие
     */
    fun send(event: ChatEvent)

    /**
     * Открывает соединение с сервером
     */
    fun run()

    /**
     * Отсоединение сокета от сервера
     */
    fun stop()
}
