package app.identification.presentation

import api.error.Failure
import showcase3.ShowcaseState

/**
 * Контракт для обработки эффектов различных состояний экрана идентификации
 */
interface IdentificationEffectHandler {

    /**
     * Обработка эффекта прохождения онбординга
     */
    suspend fun handleOnboarding(isOnboardingInProgress: Boolean): ShowcaseState

    /**
     * Обработка эффекта отправки полученных данных на сервер
     */
    suspend fun submitSynonym(synonym: String, fields: Map<String, String>): ShowcaseState

    /**
     * Обработка эффекта полученной ошибки с сервера
     */
    suspend fun handleFailure(failure: Failure): ShowcaseState

    /**
     * Обработка эффекта полеченного ссылка для перенаправления
     */
    suspend fun handleRedirect(redirectedUrl: String): ShowcaseState
}
