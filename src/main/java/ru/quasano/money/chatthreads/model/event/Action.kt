package ru.quasano.money.chatthreads.model.event

import com.google.gson.annotations.SerializedName

/**
 * Тип запроса, на который приходит ответ.
 */
enum class Action {
    /**
     * Отправка регистрационного запроса на сервер.
     */
    @SerializedName("registerDevice")
    REGISTER_DEVICE,

    /**
     * Запрос сообщений.
     */
    @SerializedName("getMessages")
    GET_MESSAGES,

    /**
     * Запрос на обновление статуса сообщений.
     */
    @SerializedName("updateStatuses")
    UPDATE_STATUSES,

    /**
     * Запрос на отправку сообщений.
     */
    @SerializedName("sendMessage")
    SEND_MESSAGE,

    /**
     * Запрос на получение статуса сообщений.
     */
    @SerializedName("getStatuses")
    GET_STATUSES,

    /**
     * Соединение установлено.
     */
    CONNECT,

    /**
     * Ошибка.
     */
    ERROR,

    /**
     * Неизвестное событие.
     */
    UNKNOWN;
}
