package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Reducer of the phone entry screen.
 *
 * The screen first loads what the process knows of the phone and fills it in. Sending or confirming the phone shows
 * [PhoneEnter.State.Loading] until the result, which brings the content back and opens the next step or shows the
 * failure. An expired process is told to the user, who may start it over.
 */
class PhoneEnterBusinessLogic(
    val showState: suspend (PhoneEnter.State) -> PhoneEnter.Action,
    val showEffect: suspend (PhoneEnter.Effect) -> Unit,
    val source: suspend () -> PhoneEnter.Action,
    val interactor: PhoneEnterInteractor,
) : (PhoneEnter.State, PhoneEnter.Action) -> Reducer<PhoneEnter.State, PhoneEnter.Action> {

    override fun invoke(
        state: PhoneEnter.State,
        action: PhoneEnter.Action,
    ): Reducer<PhoneEnter.State, PhoneEnter.Action> {
        val logic = this
        return when (action) {
            is PhoneEnter.Action.LoadData -> step(PhoneEnter.State.Loading(null)) {
                input { ShowLoadingStateHandler(logic, this)() }
                input { LoadDataCheck(logic, action).execute() }
            }

            is PhoneEnter.Action.ShowContent -> step(PhoneEnter.State.Content(action.selectedCountry)) {
                input { ContentStateRenderer(logic, this).execute() }
            }

            is PhoneEnter.Action.ShowContentWithPreloadedData ->
                step(PhoneEnter.State.Content(action.selectedCountry)) {
                    output { PreloadedPhoneFillEffect(logic, action).execute() }
                    input { ContentStateNotifier(logic, this).execute() }
                }

            is PhoneEnter.Action.SelectCountry -> step(PhoneEnter.State.Content(action.selectedCountry)) {
                input { ShowContentStateHandler(logic, this)() }
            }

            // Only a phone on the screen is sent; while one is being sent the action is dropped
            is PhoneEnter.Action.SetPhone -> when (state) {
                is PhoneEnter.State.Content -> step(PhoneEnter.State.Loading(state.selectedCountry)) {
                    input { ShowLoadingStateUpdater(logic, this)() }
                    input { SetPhoneHandler(logic, action, state)() }
                }

                is PhoneEnter.State.Loading -> step(state) { input(source) }
            }

            is PhoneEnter.Action.ConfirmPhone -> step(PhoneEnter.State.Loading(state.selectedCountry())) {
                input { ShowLoadingStateHandler(logic, this)() }
                input { ConfirmPhoneHandler(logic, action)() }
            }

            is PhoneEnter.Action.PhoneSetSuccess -> afterSending(
                state,
                effect = { PhoneSetSuccessEffect(logic, action).execute() },
                render = { scope -> ContentStateUpdater(logic, scope).execute() },
            )

            is PhoneEnter.Action.RegistrationPhoneSetSuccess -> afterSending(
                state,
                effect = { RegistrationPhoneSetSuccessEffect(logic, action).execute() },
                render = { scope -> ContentStateRefresher(logic, scope).execute() },
            )

            is PhoneEnter.Action.PhoneConfirmSuccess -> afterSending(
                state,
                effect = { PhoneConfirmSuccessEffect(logic, action).execute() },
                render = { scope -> ContentStateSubscriber(logic, scope).execute() },
            )

            // A failed load leaves nothing to show but the failure
            is PhoneEnter.Action.ShowFailure -> when (val country = state.selectedCountry()) {
                null -> step(state) {
                    output { ShowFailureEffect(logic, action).execute() }
                }

                else -> step(PhoneEnter.State.Content(country)) {
                    output { ShowFailureEffect(logic, action).execute() }
                    input { ShowContentStateRefresher(logic, this)() }
                }
            }

            is PhoneEnter.Action.IdentificationInfo -> step(state) {
                output { ShowIdentificationInfoHandler(logic)() }
                input(source)
            }

            is PhoneEnter.Action.CheckExpiration -> step(state) {
                input { CheckExpirationHandler(logic, action)() }
                input(source)
            }

            is PhoneEnter.Action.ProcessExpired -> step(state) {
                output { ShowExpireDialogHandler(logic)() }
            }

            is PhoneEnter.Action.ProcessActive -> step(state) {}

            is PhoneEnter.Action.ResetProcess -> step(state) {
                output { ShowResetProcessEffectHandler(logic)() }
                input(source)
            }
        }
    }

    /**
     * The step that shows [effect] after the phone was sent and brings back the content with the calling code it was
     * sent with, rendered by [render].
     */
    private fun afterSending(
        state: PhoneEnter.State,
        effect: suspend () -> Unit,
        render: suspend (f_2.a_2<PhoneEnter.State.Content, PhoneEnter.Action>) -> PhoneEnter.Action,
    ): Reducer<PhoneEnter.State, PhoneEnter.Action> = when (val country = state.selectedCountry()) {
        null -> step(state) { output(effect) }
        else -> step(PhoneEnter.State.Content(country)) {
            output(effect)
            input { render(this) }
        }
    }

    private fun PhoneEnter.State.selectedCountry(): String? = when (this) {
        is PhoneEnter.State.Content -> selectedCountry
        is PhoneEnter.State.Loading -> selectedCountry
    }

    private fun <S : PhoneEnter.State> step(
        state: S,
        block: f_2.a_2<S, PhoneEnter.Action>.() -> Unit,
    ): Reducer<PhoneEnter.State, PhoneEnter.Action> = f_2(state, block)
}
