/*
 * Decides the next screen state and follow-up work for the ESIA personal-data identification flow.
 * It does this by first switching on the current ShowcaseContentState (Empty, Content or Error)
 * and then on the incoming ShowcaseState action. For each pair it picks the next content state and
 * a block that calls showEffect with a validation state, calls an interactor method, calls
 * showState, or passes source. Any action a branch doesn't list falls through to f_2.c.b(state,
 * source) with the state unchanged. The class keeps no mutable fields, only its four constructor
 * values.
 */
package ru.quasano.money.identification.esia.personaldata.impl

import app.identification.presentation.IdentificationEffectHandler
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i
import showcase3.ShowcaseContentState
import showcase3.ShowcaseState
import showcase3.ShowcaseValidationState

/**
 * Because the class implements the two-argument function type, an instance can be passed wherever
 * such a function is expected and is called through invoke.
 */
class IdentificationEsiaPersonalDataBusinessLogic(
    private val showState: suspend (ShowcaseContentState) -> ShowcaseState,
    private val showEffect: suspend (ShowcaseValidationState) -> Unit,
    private val source: suspend () -> ShowcaseState,
    private val interactor: IdentificationEffectHandler
) : (ShowcaseContentState, ShowcaseState) -> f_2<ShowcaseContentState, ShowcaseState> {


    override fun invoke(
        state: ShowcaseContentState,
        action: ShowcaseState
    ): f_2<ShowcaseContentState, ShowcaseState> {
        // The when has no else branch, so as an expression it compiles only if Empty, Content and
        // Error cover every ShowcaseContentState.
        return when (state) {
            is ShowcaseContentState.Empty -> handleLoading(state, action)
            is ShowcaseContentState.Content -> handleContent(state, action)
            is ShowcaseContentState.Error -> handleError(state, action)

        }
    }

    /**
     * Handles the Empty state. Only the two load-result actions replace it: with Content built
     * from the action's synonym and showcase, or with Error built from its failure and
     * errorActionType.
     */
    private fun handleLoading(
        state: ShowcaseContentState.Empty,
        action: ShowcaseState
    ): f_2<ShowcaseContentState, ShowcaseState> {
        return when (action) {
            is ShowcaseState.Initial -> f_2.c.a(state) {
                i { showEffect(ShowcaseValidationState.Valid) }
                f(source)
            }

            is ShowcaseState.LoadShowcase -> f_2.c.a(state) {
                // The redirect URL comes from the LoadShowcase action itself, and the state stays
                // Empty.
                f { interactor.handleRedirect(action.redirectedUrl) }
                f(source)
            }

            is ShowcaseState.SuccessLoadedShowcase -> f_2.c.a(
                ShowcaseContentState.Content(
                    synonym = action.synonym,
                    showcase = action.showcase
                )
            ) { f { showState(this.c()) } }

            is ShowcaseState.FailLoadedShowcase -> f_2.c.a(ShowcaseContentState.Error(action.failure, action.errorActionType)) {
                f { showState(this.c()) }
            }
            else -> f_2.c.b(state, source)
        }
    }

    /**
     * Only FailPersonifyAccount moves Content to Error; every other listed action keeps the same
     * Content instance.
     */
    private fun handleContent(
        state: ShowcaseContentState.Content,
        action: ShowcaseState
    ): f_2<ShowcaseContentState, ShowcaseState> {
        return when (action) {
            is ShowcaseState.Initial -> f_2.c.a(state) {
                i { showEffect(ShowcaseValidationState.Valid) }
                f(source)
            }

            is ShowcaseState.Completed -> f_2.c.a(state) {
                i { showEffect(ShowcaseValidationState.Unknown) }
                f(source)
            }
            is ShowcaseState.FailPersonifyAccount -> f_2.c.a(ShowcaseContentState.Error(action.failure, action.errorActionType)) {
                f { showState(this.c()) }
            }

            is ShowcaseState.Cancelled -> f_2.c.a(state) {
                // The effect carries the result of state.showcase.form.isValid(), read when this
                // block runs, not when the action was created.
                i { showEffect(ShowcaseValidationState.ValidateShowcase(state.showcase.form.isValid())) }
                f(source)
            }

            is ShowcaseState.Dismissed -> f_2.c.a(state) {
                i { showEffect(ShowcaseValidationState.Idle) }
                // Submits the synonym and payment parameters held in the current Content state, so
                // the values sent are whatever Content held when Dismissed arrived.
                f { interactor.submitSynonym(state.synonym, state.showcase.paymentParameters) }
                f(source)
            }

            is ShowcaseState.Skipped -> f_2.c.a(state) {
                i { showEffect(ShowcaseValidationState.Checking) }
                f(source)
            }

            is ShowcaseState.HandleRateMeCondition -> f_2.c.a(state) {
                f {
                    // The onboarding flag is taken from the action, not from the state.
                    interactor.handleOnboarding(
                        action.isOnboardingInProgress
                    )
                }
                f(source)
            }

            else -> f_2.c.b(state, source)
        }
    }

    /**
     * Retry is the only action that leaves Error, resetting to Empty, so a later load result can
     * produce Content again.
     */
    private fun handleError(
        state: ShowcaseContentState.Error,
        action: ShowcaseState
    ): f_2<ShowcaseContentState, ShowcaseState> {
        return when (action) {
            is ShowcaseState.Initial -> f_2.c.a(state) {
                i { showEffect(ShowcaseValidationState.Valid) }
                f(source)
            }

            is ShowcaseState.Retry -> f_2.c.a(ShowcaseContentState.Empty) {
                // The redirect is called before showState in the block.
                f { interactor.handleRedirect(action.redirectedUrl) }
                f { showState(this.c()) }
            }

            is ShowcaseState.Loading -> f_2.c.a(state) {
                i { showEffect(ShowcaseValidationState.Invalid) }
                f(source)
            }

            is ShowcaseState.Refreshing -> f_2.c.a(state) {
                i { showEffect(ShowcaseValidationState.Pending) }
                f(source)
            }
            is ShowcaseState.Empty -> f_2.c.a(state) {
                // The failure passed on is the one stored in the Error state, and the state
                // remains Error.
                f { interactor.handleFailure(state.failure) }
                f(source)
            }
            else -> f_2.c.b(state, source)
        }
    }
}
