package ru.quasano.money.pfm.qualaVex.unitingScreen

import api.error.Failure2
import app.spending.FennoLiaContent

/**
 * Состояние UI
 * @param content [FennoLiaContent] текущее состояние
 */
sealed class UiState {
    /**
     * Every state, including Error, keeps content, so the screen can still draw the last data
     * while showing a failure.
     */
    abstract val content: FennoLiaContent

    /**
     * Начальное состояние
     * @param content [FennoLiaContent] текущее состояние
     */
    data class Initial(override val content: FennoLiaContent) : UiState()

    /**
     * Состояние, когда данные успешно загружены
     * @param content [FennoLiaContent] текущее состояние
     */
    data class Content(override val content: FennoLiaContent) : UiState()

    /**
     * Ошибка
     * @param content [FennoLiaContent] текущее состояние
     * @param failure [Failure2] возможная ошибка
     */
    data class Error(override val content: FennoLiaContent, val failure: Failure2) : UiState()
}
