package ru.quasano.money.transfers.me2me.confirmationBanksList.impl

import sbp.banks.state.BanksState
import sbp.banks.state.ContentState
import sbp.banks.state.NoticeState
import sbp.banks.loader.SbpBanksLoader
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

/**
 * State machine for the confirmation bank list: each (state, action) pair yields the next state
 * plus the commands to run, and every branch that waits for more input ends by pulling the next
 * action from source.
 */
internal class Me2MeConfirmationBanksListBusinessLogic(
    val showState: suspend (ContentState) -> BanksState,
    val showEffect: suspend (NoticeState) -> Unit,
    val source: suspend () -> BanksState,
    val interactor: SbpBanksLoader
) : (ContentState, BanksState) -> f_2<ContentState, BanksState> {
    /**
     * The when is exhaustive over ContentState, so adding a state subtype fails compilation until
     * it gets a handler here.
     */
    override fun invoke(state: ContentState, action: BanksState): f_2<ContentState, BanksState> = when (state) {
        is ContentState.Initial -> handleLoading(state, action)
        is ContentState.ContentLoaded -> handleContent(state, action)
        is ContentState.ContentReloading -> handleContentWithLoading(state, action)
        is ContentState.ErrorState -> handleError(state, action)
    }

    private fun handleContent(state: ContentState.ContentLoaded, action: BanksState): f_2<ContentState, BanksState> = when (action) {
        is BanksState.BankPicked -> f_2.c.a(ContentState.ContentReloading(bankList = state.bankList)) {
            f {
                showState(c())
            }

            f {
                // Its result is the next action; ContentReloading expects BankListShown or
                // AgreementRefreshFailed from it.
                interactor.updateAgreementState(action.bankId, state.bankList)
            }
        }

        is BanksState.Idle ->
            f_2.c.a(state) {
                i {
                    showEffect(NoticeState.NoticeHidden)
                }

                f(source)
            }

        else -> f_2.c.b(state, source)
    }

    private fun handleContentWithLoading(
        state: ContentState.ContentReloading,
        action: BanksState
    ): f_2<ContentState, BanksState> = when (action) {
        is BanksState.BankListShown -> f_2.c.a(ContentState.ContentLoaded(bankList = action.bankList)) {
            f {
                showState(c())
            }
        }

        is BanksState.AgreementRefreshFailed -> f_2.c.a(ContentState.ContentLoaded(bankList = state.bankList)) {
            i {
                showEffect(NoticeState.NoticeShown(action.failure))
            }

            f {
                showState(c())
            }
        }

        is BanksState.Idle ->
            f_2.c.a(state) {
                i {
                    showEffect(NoticeState.NoticeHidden)
                }

                f(source)
            }

        else -> f_2.c.b(state, source)
    }

    private fun handleError(state: ContentState.ErrorState, action: BanksState): f_2<ContentState, BanksState> = when (action) {
        is BanksState.Loading -> f_2.c.a(ContentState.Initial) {
            f {
                interactor.loadBankList()
            }

            f {
                showState(c())
            }
        }

        is BanksState.Idle ->
            f_2.c.a(state) {
                i {
                    showEffect(NoticeState.NoticeHidden)
                }

                f(source)
            }

        else -> f_2.c.b(state, source)
    }

    private fun handleLoading(state: ContentState.Initial, action: BanksState): f_2<ContentState, BanksState> = when (action) {
        is BanksState.ParticipantsLoaded -> f_2.c.a(state) {
            f {
                interactor.refreshBankList(action.bankList)
            }

            f(source)
        }

        is BanksState.LoadFailed -> f_2.c.a(ContentState.ErrorState(action.failure)) {
            f {
                showState(c())
            }
        }

        is BanksState.AgreementsSuccess -> f_2.c.a(state) {
            f {
                interactor.applyAgreements(action.bankList, action.agreements)
            }

            f(source)
        }

        is BanksState.BankListShown -> f_2.c.a(ContentState.ContentLoaded(bankList = action.bankList)) {
            f {
                showState(c())
            }
        }

        is BanksState.Idle ->
            f_2.c.a(state) {
                i {
                    showEffect(NoticeState.NoticeHidden)
                }

                f(source)
            }

        else -> f_2.c.b(state, source)
    }

}
