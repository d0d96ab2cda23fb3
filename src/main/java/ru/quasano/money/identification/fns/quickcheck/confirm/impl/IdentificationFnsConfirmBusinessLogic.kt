package ru.quasano.money.identification.fns.quickcheck.confirm.impl

import personaldata.ContentState
import personaldata.PersonalDataState
import personaldata.ScreenState
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

/**
 * Логика для работы проверки идентификации через ФНС
 */
class IdentificationFnsConfirmBusinessLogic(
    private val showState: suspend (ContentState) -> PersonalDataState,
    private val showEffect: suspend (ScreenState) -> Unit,
    private val source: suspend () -> PersonalDataState,
) : (ContentState, PersonalDataState) -> f_2<ContentState, PersonalDataState> {

    override fun invoke(
        state: ContentState,
        action: PersonalDataState,
    ): f_2<ContentState, PersonalDataState> {
        // Dispatch is exhaustive over the three ContentState kinds, so adding a kind fails
        // compilation until it is routed here. Progress goes to handleError.
        return when (state) {
            is ContentState.Empty -> handleEmpty(state, action)
            is ContentState.Content -> handleContent(state, action)
            is ContentState.Progress -> handleError(state, action)
        }
    }

    private fun handleContent(
        state: ContentState.Content,
        action: PersonalDataState,
    ): f_2<ContentState, PersonalDataState> {
        // Only Loading and Hidden send a screen effect. Both keep the current state and hand back
        // source afterwards.
        return when (action) {
            is PersonalDataState.Loading -> {
                f_2.c.a(state) {
                    i { showEffect(ScreenState.Opened) }
                    f(source)
                }
            }
            is PersonalDataState.Hidden -> {
                f_2.c.a(state) {
                    i { showEffect(ScreenState.Closed) }
                    f(source)
                }
            }
            else -> {
                // Any other action keeps this Content state and passes source on unchanged.
                f_2.c.b(state, source)
            }
        }
    }

    private fun handleEmpty(
        state: ContentState.Empty,
        action: PersonalDataState,
    ): f_2<ContentState, PersonalDataState> {
        // ShowContent is the only action that leaves Empty. All four fields are copied from the
        // action into the new Content state.
        return when (action) {
            is PersonalDataState.ShowContent -> {
                f_2.c.a(
                    ContentState.Content(
                        titleText = action.titleText,
                        informerMessage = action.informerMessage,
                        personalDataList = action.personalDataList,
                        arePersonalDataHaveMistake = action.arePersonalDataHaveMistake
                    )
                ) {
                    // shows the builder's new content state
                    f {
                        showState(c())
                    }
                }
            }
            else -> {
                // Every other action keeps the screen Empty.
                f_2.c.b(state, source)
            }
        }
    }

    private fun handleError(
        state: ContentState.Progress,
        action: PersonalDataState,
    ): f_2<ContentState, PersonalDataState> {
        // Only Loading is handled while in Progress. Hidden falls to the default branch here, so
        // no Closed effect is sent from this state.
        return when (action) {
            is PersonalDataState.Loading -> {
                f_2.c.a(state) {
                    i { showEffect(ScreenState.Opened) }
                    f(source)
                }
            }
            else -> {
                f_2.c.b(state, source)
            }
        }
    }
}
