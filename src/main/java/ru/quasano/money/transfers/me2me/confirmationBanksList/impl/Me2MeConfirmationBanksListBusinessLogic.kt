/*
 * Runs the bank list as a state machine: invoke picks a handler by the current ContentState, and
 * each handler matches the BanksAction to a next state plus blocks that call showState,
 * showEffect, source or the SbpBanksLoader. Loading happens in Initial until ShowBankList moves to
 * Content or FailedLoaded moves to Error. Picking a bank in Content moves to ContentWithLoading
 * until the agreement update answers, and Loading in Error starts over from Initial. Idle in any
 * state hides the notice and reads source; other unmatched actions keep the state and go to
 * f_2.c.b with source.
 */
package ru.quasano.money.transfers.me2me.confirmationBanksList.impl

import sbp.banks.state.BanksAction
import sbp.banks.state.ContentState
import sbp.banks.state.NoticeState
import sbp.banks.loader.SbpBanksLoader
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

/**
 * showState and source both return a BanksAction, so either one can supply the next input to
 * invoke.
 */
internal class Me2MeConfirmationBanksListBusinessLogic(
    val showState: suspend (ContentState) -> BanksAction,
    val showEffect: suspend (NoticeState) -> Unit,
    val source: suspend () -> BanksAction,
    val interactor: SbpBanksLoader
) : (ContentState, BanksAction) -> f_2<ContentState, BanksAction> {
    /**
     * This when has no else, so adding a ContentState subtype stops it compiling until a handler
     * is added here.
     */
    override fun invoke(state: ContentState, action: BanksAction): f_2<ContentState, BanksAction> = when (state) {
        is ContentState.Initial -> handleLoading(state, action)
        is ContentState.Content -> handleContent(state, action)
        is ContentState.ContentWithLoading -> handleContentWithLoading(state, action)
        is ContentState.Error -> handleError(state, action)
    }

    private fun handleContent(state: ContentState.Content, action: BanksAction): f_2<ContentState, BanksAction> = when (action) {
        is BanksAction.BankPicked -> f_2.c.a(ContentState.ContentWithLoading(bankList = state.bankList)) {
            // The current list is carried into ContentWithLoading so that FailedAgreementRefreshed
            // can restore it unchanged.
            f {
                showState(c())
            }

            f {
                // Its result is the next action; ContentWithLoading expects ShowBankList or
                // FailedAgreementRefreshed from it.
                interactor.updateAgreementState(action.bankId, state.bankList)
            }
        }

        is BanksAction.Idle ->
            f_2.c.a(state) {
                // Idle never changes the state; it hides any shown notice and then reads source.
                i {
                    showEffect(NoticeState.NoticeHidden)
                }

                f(source)
            }

        else -> f_2.c.b(state, source)
    }

    private fun handleContentWithLoading(
        state: ContentState.ContentWithLoading,
        action: BanksAction
    ): f_2<ContentState, BanksAction> = when (action) {
        is BanksAction.ShowBankList -> f_2.c.a(ContentState.Content(bankList = action.bankList)) {
            f {
                showState(c())
            }
        }

        is BanksAction.FailedAgreementRefreshed -> f_2.c.a(ContentState.Content(bankList = state.bankList)) {
            // On failure the list from before the pick is kept, and the failure is shown as a
            // notice next to it.
            i {
                showEffect(NoticeState.ShowFailedNotice(action.failure))
            }

            f {
                showState(c())
            }
        }

        is BanksAction.Idle ->
            f_2.c.a(state) {
                i {
                    showEffect(NoticeState.NoticeHidden)
                }

                f(source)
            }

        else -> f_2.c.b(state, source)
    }

    /**
     * Only Loading leaves Error: it goes back to Initial, where the loading actions are handled,
     * and calls loadBankList again.
     */
    private fun handleError(state: ContentState.Error, action: BanksAction): f_2<ContentState, BanksAction> = when (action) {
        is BanksAction.Loading -> f_2.c.a(ContentState.Initial) {
            f {
                interactor.loadBankList()
            }

            f {
                showState(c())
            }
        }

        is BanksAction.Idle ->
            f_2.c.a(state) {
                i {
                    showEffect(NoticeState.NoticeHidden)
                }

                f(source)
            }

        else -> f_2.c.b(state, source)
    }

    /**
     * ParticipantsSuccessLoaded and AgreementsSuccessLoaded keep the state as Initial, so the next
     * loading step lands here too; only ShowBankList or FailedLoaded leave Initial.
     */
    private fun handleLoading(state: ContentState.Initial, action: BanksAction): f_2<ContentState, BanksAction> = when (action) {
        is BanksAction.ParticipantsSuccessLoaded -> f_2.c.a(state) {
            f {
                interactor.refreshBankList(action.bankList)
            }

            f(source)
        }

        is BanksAction.FailedLoaded -> f_2.c.a(ContentState.Error(action.failure)) {
            f {
                showState(c())
            }
        }

        is BanksAction.AgreementsSuccessLoaded -> f_2.c.a(state) {
            f {
                interactor.applyAgreements(action.bankList, action.agreements)
            }

            f(source)
        }

        is BanksAction.ShowBankList -> f_2.c.a(ContentState.Content(bankList = action.bankList)) {
            f {
                showState(c())
            }
        }

        is BanksAction.Idle ->
            f_2.c.a(state) {
                i {
                    showEffect(NoticeState.NoticeHidden)
                }

                f(source)
            }

        else -> f_2.c.b(state, source)
    }

}
