package app.identification.presentation

import api.error.Failure
import api.result.Outcome
import identification.data.ServiceRepository
import payment.state.isFinalState
import payment.state.isPaymentState
import showcase3.ShowcaseState
import ru.quasano.money.identification.esia.personaldata.domain.ErrorActionType
import ru.quasano.money.rateme.RateMeLocation
import ru.quasano.money.showcase.legacy.Showcase
import ru.quasano.money.showcase.legacy.components.containers.Group
import rateme.ui.RateMeController

/**
 * Класс инкапсулирует обработку отложенных эффектов для процесса идентификации.
 *
 * Внутри класса вызывается нужный сервис для отправки или обработки полученных данных на сервер
 * На основании результат запроса происходит изменение стета всего процесса
 *
 * @param repository сервис обработки запросов идентификации
 * @param rateMePrefs вызов диалога оценки приложения в случае успеха
 */
internal class RemoteIdentificationEffects(
    private val repository: ServiceRepository,
    private val rateMePrefs: RateMeController
) : IdentificationEffectHandler {

    /**
     * Обработка эффекта прохождения онбординга
     */
    override suspend fun handleOnboarding(isOnboardingInProgress: Boolean): ShowcaseState {
        // The rate-me dialog is shown only when onboarding is not in progress; either way the flow
        // moves to Completed.
        if (!isOnboardingInProgress) {
            rateMePrefs.show(RateMeLocation.SUCCESS_IDENTIFICATION)
        }
        return ShowcaseState.Completed
    }

    /**
     * Обработка эффекта отправки полученных данных на сервер
     */
    override suspend fun submitSynonym(
        synonym: String,
        fields: Map<String, String>
    ): ShowcaseState {
        // A successful submit maps to Skipped, which the analytics reducer reports as
        // identification.Submit with type=success.
        return when (val result = repository.personifyEsiaPersonifyAccount(synonym, fields)) {
            is Outcome.Success -> ShowcaseState.Skipped
            is Outcome.Failure -> ShowcaseState.FailPersonifyAccount(
                failure = result.error,
                errorActionType = if (result.error.isPaymentState()) {
                    // Payment-related failures get an action button, all others a retry button;
                    // the same rule applies to redirect failures.
                    ErrorActionType.ACTION_BUTTON
                } else {
                    ErrorActionType.RETRY_BUTTON
                }
            )
        }
    }

    /**
     * Обработка эффекта полученной ошибки с сервера
     */
    override suspend fun handleFailure(failure: Failure): ShowcaseState {
        // Final-state failures map to Loading, all others to Refreshing.
        return if (failure.isFinalState()) {
            ShowcaseState.Loading
        } else {
            ShowcaseState.Refreshing
        }
    }

    /**
     * Обработка эффекта полеченного ссылка для перенаправления
     */
    override suspend fun handleRedirect(redirectedUrl: String): ShowcaseState {
        return when (val result = repository.personifyEsiaGetPersonalData(redirectedUrl)) {
            is Outcome.Success -> {
                // The cast is needed because the builder's build() is not typed as Group here;
                // the loaded form is wrapped in a single vertical group.
                val group = Group.Builder()
                    .setLayout(Group.Layout.VERTICAL)
                    .setComponents(result.value.form)
                    .build() as Group

                // The showcase is built with an empty title, so any heading comes from the form
                // content.
                val showcase = Showcase.Builder()
                    .setTitle("")
                    .setForm(group)
                    .create()

                ShowcaseState.SuccessLoadedShowcase(result.value.synonym, showcase)
            }

            is Outcome.Failure -> ShowcaseState.FailLoadedShowcase(
                failure = result.error,
                errorActionType = if (result.error.isPaymentState()) {
                    ErrorActionType.ACTION_BUTTON
                } else {
                    ErrorActionType.RETRY_BUTTON
                }
            )
        }
    }
}
