/*
 * Reduces a screen for choosing categories: each call takes the current ChooseMonthCategoriesState
 * and an incoming CategoriesState action and returns an f_2 holding the next state together with
 * follow-up work. Dispatch switches on the screen state first and on the action second, so an
 * action matters only in the states that list it. Every other pairing returns f_2.b with the
 * unchanged state and source. Follow-up blocks use showState to render, showEffect for one-shot
 * failure messages, and the CategoriesActions interactor to load, select or toggle categories.
 * Loading moves Initial to Content or Error; a selection goes from Content to ProgressWithContent,
 * returning to Content on Fail or moving on to Progress on Idle.
 */
package ru.quasano.money.cashback.chooseCategories.impl

import transfers.categories.CategoriesState
import transfers.categories.MessageState
import app.cashback.categories.CategoriesActions
import ru.quasano.money.cashback.chooseCategories.ChooseMonthCategoriesState
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

/**
 * Implements the two-argument function type, so callers invoke an instance directly with the
 * current state and the action.
 */
class ChooseMonthCategoriesBusinessLogic(
    val showState: suspend (
        state: ChooseMonthCategoriesState
    ) -> CategoriesState,
    val showEffect: suspend (effect: MessageState) -> Unit,
    val source: suspend () -> CategoriesState,
    val interactor: CategoriesActions,
) : (ChooseMonthCategoriesState, CategoriesState) -> f_2<ChooseMonthCategoriesState, CategoriesState> {
    override fun invoke(
        state: ChooseMonthCategoriesState,
        action: CategoriesState
    ): f_2<ChooseMonthCategoriesState, CategoriesState> =
        when (state) {
            is ChooseMonthCategoriesState.Initial -> processStateLoadingAction(state, action)

            is ChooseMonthCategoriesState.Content -> processStateContentAction(state, action)

            is ChooseMonthCategoriesState.Error -> processStateErrorAction(state, action)

            is ChooseMonthCategoriesState.Progress -> f_2.b(state, source)

            is ChooseMonthCategoriesState.ProgressWithContent -> processStateProgressWithContentAction(
                state,
                action
            )
        }

    /**
     * While a selection request is pending, Idle ends in Progress, and Fail restores Content with
     * the same categories, choiceCount and enabledChooseAction.
     */
    private fun processStateProgressWithContentAction(
        state: ChooseMonthCategoriesState.ProgressWithContent,
        action: CategoriesState
    ): f_2<ChooseMonthCategoriesState, CategoriesState> =
        when (action) {
            is CategoriesState.Idle -> f_2.a(ChooseMonthCategoriesState.Progress) {
                f { showState(this.c()) }
            }

            is CategoriesState.Fail -> f_2.a(
                ChooseMonthCategoriesState.Content(
                    state.categories,
                    state.choiceCount,
                    state.enabledChooseAction
                )
            ) {
                f { showState(this.c()) }
                // The failure goes out through showEffect instead of being stored, so the restored
                // Content carries no trace of the error.
                i { showEffect(MessageState.FailMessage(action.failure)) }
            }

            else -> f_2.b(state, source)
        }

    /**
     * Success copies categories, choiceCount and enabledChooseAction from the action into Content,
     * while Fail keeps only action.failure in Error.
     */
    private fun processStateLoadingAction(
        state: ChooseMonthCategoriesState.Initial,
        action: CategoriesState
    ): f_2<ChooseMonthCategoriesState,
            CategoriesState> = when (action) {
        is CategoriesState.ChoosableCategoriesLoadSuccess -> f_2.a(
            ChooseMonthCategoriesState.Content(
                action.categories,
                action.choiceCount,
                action.enabledChooseAction,
            )
        ) {
            f { showState(this.c()) }
        }

        is CategoriesState.Fail -> f_2.a(ChooseMonthCategoriesState.Error(action.failure)) {
            f { showState(this.c()) }
        }

        else -> f_2.b(state, source)
    }

    /**
     * Empty is the only way out of Error: it resets to Initial and starts loadCategories again, so
     * the new load result is handled by the Initial branch.
     */
    private fun processStateErrorAction(
        state: ChooseMonthCategoriesState.Error,
        action: CategoriesState
    ): f_2<ChooseMonthCategoriesState, CategoriesState> =
        when (action) {
            is CategoriesState.Empty -> f_2.a(ChooseMonthCategoriesState.Initial) {
                f { showState(this.c()) }
                f {
                    interactor.loadCategories()
                }
            }

            else -> f_2.b(state, source)
        }

    private fun processStateContentAction(
        state: ChooseMonthCategoriesState.Content,
        action: CategoriesState
    ): f_2<ChooseMonthCategoriesState, CategoriesState> =
        when (action) {
            is CategoriesState.Loading -> f_2.a(
                ChooseMonthCategoriesState.ProgressWithContent(
                    state.categories,
                    state.choiceCount,
                    state.enabledChooseAction
                )
            ) {
                f { showState(this.c()) }
                f {
                    // Sends the categories held in the current Content; the Loading action carries
                    // no data of its own.
                    interactor.selectCategories(state.categories)
                }
            }

            is CategoriesState.ChoosableCategoriesLoadSuccess -> f_2.a(
                ChooseMonthCategoriesState.Content(
                    action.categories,
                    action.choiceCount,
                    action.enabledChooseAction,
                )
            ) {
                f { showState(this.c()) }
            }

            is CategoriesState.Fail -> f_2.a(state) {
                // Fail keeps the current Content unchanged and only reports the failure.
                i { showEffect(MessageState.FailMessage(action.failure)) }
                f(source)
            }

            is CategoriesState.SelectCategory -> f_2.a(
                state
            ) {
                f {
                    // The state returned here is still the old Content, so the shown list changes
                    // only when a later ChoosableCategoriesLoadSuccess reaches this reducer.
                    interactor.toggleCategory(
                        state.categories,
                        state.choiceCount,
                        action.categoryId
                    )
                }
                f(source)
            }

            else -> f_2.b(state, source)
        }
}
