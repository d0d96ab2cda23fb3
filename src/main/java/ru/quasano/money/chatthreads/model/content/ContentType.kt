package ru.quasano.money.chatthreads.model.content

import com.google.gson.annotations.SerializedName

/**
 * Each constant maps to the server name given in its SerializedName annotation, so renaming a
 * Kotlin constant is safe but changing an annotation value breaks parsing of that content type.
 * UNKNOWN has no annotation; it serves as the fallback for content types this client does not
 * model, and must stay last-resort rather than being matched by a real server value.
 */
internal enum class ContentType {

    /**
     * Инициализация чата.
     */
    @SerializedName("INIT_CHAT")
    INIT_CHAT,

    /**
     * Уведомление о подключении к чату оператора.
     */
    @SerializedName("OPERATOR_JOINED")
    OPERATOR_JOINED,

    /**
     * Информация о клиенте.
     */
    @SerializedName("CLIENT_INFO")
    CLIENT_INFO,

    /**
     * Уведомление о статусе печати сообщения оператором.
     */
    @SerializedName("TYPING")
    TYPING,

    /**
     * Закрытие тикета.
     */
    @SerializedName("CLOSE_THREAD")
    CLOSE_THREAD,

    /**
     * Повторное открытие тикета.
     */
    @SerializedName("REOPEN_THREAD")
    REOPEN_THREAD,

    /**
     * Данные для опроса по окончанию чата.
     */
    @SerializedName("SURVEY")
    SURVEY,

    /**
     * Оповещение о том что опрос пройден.
     */
    @SerializedName("SURVEY_PASSED")
    SURVEY_PASSED,

    /**
     * Ответ на вопрос в рамках опроса.
     */
    @SerializedName("SURVEY_QUESTION_ANSWER")
    SURVEY_QUESTION_ANSWER,

    /**
     * Клиент не в сети.
     */
    @SerializedName("CLIENT_OFFLINE")
    CLIENT_OFFLINE,

    /**
     * Сообщение.
     */
    @SerializedName("MESSAGE")
    MESSAGE,

    /**
     * Запрос на закрытие тикета.
     */
    @SerializedName("REQUEST_CLOSE_THREAD")
    REQUEST_CLOSE_THREAD,

    /**
     * Тикет открыт.
     */
    @SerializedName("THREAD_OPENED")
    THREAD_OPENED,

    /**
     * Тикет закрыт.
     */
    @SerializedName("THREAD_CLOSED")
    THREAD_CLOSED,

    /**
     * Тикет поставлен в очередь.
     */
    @SerializedName("THREAD_ENQUEUED")
    THREAD_ENQUEUED,

    /**
     * Время до присоединения к чату.
     */
    @SerializedName("AVERAGE_WAIT_TIME")
    AVERAGE_WAIT_TIME,

    /**
     * Прощание после опроса.
     */
    @SerializedName("PARTING_AFTER_SURVEY")
    PARTING_AFTER_SURVEY,

    /**
     * Тикет будет переназначен на нового оператора.
     */
    @SerializedName("THREAD_WILL_BE_REASSIGNED")
    THREAD_WILL_BE_REASSIGNED,

    /**
     * Тикет в работе.
     */
    @SerializedName("THREAD_IN_PROGRESS")
    THREAD_IN_PROGRESS,

    /**
     * Неизвестный контент
     */
    UNKNOWN
}
