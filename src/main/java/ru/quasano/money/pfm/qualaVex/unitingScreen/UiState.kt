package ru.quasano.money.pfm.qualaVex.unitingScreen

import api.error.Failure2

/**
 * Состояние UI
 * @param content [analytics.Content] текущее состояние
 */
sealed class UiState {
    /**
     * Every state, including Error, keeps content, so the screen can still draw the last data
     * while showing a failure.
     */
    abstract val content: analytics.Content

    /**
     * Начальное состояние
     * @param content [analytics.Content] текущее состояние
     */
    data class Initial(override val content: analytics.Content) : UiState()

    /**
     * Состояние, когда данные успешно загружены
     * @param content [analytics.Content] текущее состояние
     */
    data class Content(override val content: analytics.Content) : UiState()

    /**
     * Ошибка
     * @param content [analytics.Content] текущее состояние
     * @param failure [Failure2] возможная ошибка
     */
    data class Error(override val content: analytics.Content, val failure: Failure2) : UiState()
}
