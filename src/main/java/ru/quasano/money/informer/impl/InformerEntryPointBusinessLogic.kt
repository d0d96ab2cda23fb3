package ru.quasano.money.informer.impl

import informer.flow.InformerActions
import informer.action.InformerAction
import informer.action.InformerContent
import informer.InformerEffect
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Reducer of the informer entry point: maps the current state and an incoming action
 * to the next state together with the inputs and effects to run.
 */
class InformerEntryPointBusinessLogic(
    val showState: suspend (InformerContent) -> InformerAction,
    val showEffect: suspend (InformerEffect) -> Unit,
    val source: suspend () -> InformerAction,
    val interactor: InformerActions
) : (InformerContent, InformerAction) -> Out<InformerContent, InformerAction> {

    override fun invoke(
        state: InformerContent,
        action: InformerAction
    ): Out<InformerContent, InformerAction> =
        when (state) {
            is InformerContent.Loading -> handleLoading(state, action)
            is InformerContent.Error -> handleError(state, action)
            is InformerContent.SingleContent -> handleSingleContent(state, action)
            is InformerContent.MultiContent -> handleMultiContent(state, action)
        }

    /**
     * Only load results and Retry are handled while loading. Every other action keeps Loading and
     * waits on `source` for the next action.
     */
    private fun handleLoading(
        state: InformerContent.Loading,
        action: InformerAction
    ): Out<InformerContent, InformerAction> = when (action) {
        is InformerAction.LoadFailed -> {
            // `this.state` is the state held by the Out being built, here Error, not the `state`
            // parameter. The new screen state is handed to showState, and the action it returns is
            // the next input.
            Out(InformerContent.Error) {
                input { showState(this.state) }
            }
        }
        is InformerAction.LoadSingleContentSuccess -> {
            Out(InformerContent.SingleContent(action.informer)) {
                input { showState(this.state) }
            }
        }
        is InformerAction.LoadMultiContentSuccess -> {
            Out(InformerContent.MultiContent(action.informerList)) {
                input { showState(this.state) }
            }
        }
        is InformerAction.Retry -> {
            // On Retry while already Loading, the state stays Loading and showState is not called
            // again. Only the load is restarted, alongside waiting on `source`.
            Out(state) {
                input(source)
                input { interactor.loadContent() }
            }
        }
        else -> Out.skip(state, source)
    }

    /**
     * Error reacts only to Retry. Load results that arrive here are skipped, so content can reach
     * the screen again only after a Retry.
     */
    private fun handleError(
        state: InformerContent.Error,
        action: InformerAction
    ): Out<InformerContent, InformerAction> = when (action) {
        is InformerAction.Retry -> {
            // Moves to Loading before loading starts, so showState renders the loading screen
            // while `interactor.loadContent()` runs as a separate input.
            Out(InformerContent.Loading) {
                input { showState(this.state) }
                input { interactor.loadContent() }
            }
        }
        else -> Out.skip(state, source)
    }

    /**
     * Most branches keep the current list unchanged. They pair `input(source)`, which waits for
     * the next action, with either an interactor call or a one-off effect. Only the load-result
     * branches replace the state, and those feed from showState instead of `source`.
     */
    private fun handleMultiContent(
        state: InformerContent.MultiContent,
        action: InformerAction
    ): Out<InformerContent, InformerAction> = when (action) {
        is InformerAction.SelectInformerByModel -> {
            Out(state) {
                input(source)
                // Passes the whole current list along with the chosen informer, so the interactor
                // sees the selection in the context of everything shown.
                input { interactor.selectInformer(action.informer, state.informerList) }
            }
        }
        is InformerAction.Close -> {
            Out(state) {
                input(source)
                input { interactor.closeInformer(action.informer) }
            }
        }
        is InformerAction.OpenWalletBlocked -> {
            Out(state) {
                input(source)
                output { showEffect(InformerEffect.OpenWalletBlocked(action.informer)) }
            }
        }
        is InformerAction.SelectedWalletBlockedInformer -> {
            Out(state) {
                input(source)
                output { showEffect(InformerEffect.SelectedWalletBlockedInformer(action.informer)) }
            }
        }
        is InformerAction.Refresh -> {
            Out(state) {
                input(source)
                output { showEffect(InformerEffect.ReloadInformers) }
            }
        }
        is InformerAction.OpenOperationAuthentication -> {
            Out(state) {
                input(source)
                output { showEffect(InformerEffect.OpenOperationAuthentication(action.informer)) }
            }
        }
        is InformerAction.OpenInformerError -> {
            Out(state) {
                input(source)
                output { showEffect(InformerEffect.OpenInformerError(action.informer)) }
            }
        }
        is InformerAction.OpenPrepaid -> openUrl(state, action.url)
        is InformerAction.OpenFullIdentification -> {
            Out(state) {
                input(source)
                output { showEffect(InformerEffect.OpenFullIdentification(action.informer)) }
            }
        }
        is InformerAction.OpenSupportDialog -> {
            Out(state) {
                input(source)
                // The support dialog receives every informer currently listed, not only one.
                output { showEffect(InformerEffect.OpenSupportDialog(state.informerList)) }
            }
        }
        is InformerAction.OpenOperationsAuthentication -> {
            Out(state) {
                input(source)
                output { showEffect(InformerEffect.OpenOperationsAuthentication) }
            }
        }
        is InformerAction.OpenSupportChat -> {
            Out(state) {
                input(source)
                output { showEffect(InformerEffect.OpenSupportChat) }
            }
        }
        is InformerAction.OpenUncompletedOperations -> {
            Out(state) {
                input(source)
                output { showEffect(InformerEffect.OpenUncompletedOperations) }
            }
        }
        is InformerAction.OpenOTPPushCode -> {
            // Unlike the other branches, the effect is listed before `input(source)`. Keep this
            // order if the effect must be issued before the next action is awaited.
            Out(state) {
                output { showEffect(InformerEffect.OpenOTPPushCode(action.informer)) }
                input(source)
            }
        }
        is InformerAction.OpenTechnicalNoticeFromSupport -> openUrl(state, action.url)
        is InformerAction.Retry -> {
            Out(state) {
                input(source)
                input { interactor.loadContent() }
            }
        }
        is InformerAction.OpenMiteRo -> {
            Out(state) {
                input(source)
                output { showEffect(InformerEffect.OpenMiteRo) }
            }
        }
        is InformerAction.OpenZaltaFenPersonalDataScreen -> {
            Out(state) {
                input(source)
                output { showEffect(InformerEffect.OpenZaltaFenPersonalDataScreen) }
            }
        }
        is InformerAction.LoadFailed -> {
            // A load result here replaces the multi-item screen. A failed load drops the shown
            // list and switches to Error.
            Out(InformerContent.Error) {
                input { showState(this.state) }
            }
        }
        is InformerAction.LoadSingleContentSuccess -> {
            // A single result collapses the list into SingleContent. The reverse change happens in
            // handleSingleContent.
            Out(InformerContent.SingleContent(action.informer)) {
                input { showState(this.state) }
            }
        }
        is InformerAction.OpenPeriodicIdentification -> {
            Out(state) {
                input(source)
                output { showEffect(InformerEffect.OpenPeriodicIdentification) }
            }
        }
        is InformerAction.LoadMultiContentSuccess -> {
            Out(InformerContent.MultiContent(action.informerList)) {
                input { showState(this.state) }
            }
        }
        else -> Out.skip(state, source)
    }

    /**
     * Mirrors handleMultiContent, with one exception: there is no support-dialog action here,
     * because that dialog needs a list.
     */
    private fun handleSingleContent(
        state: InformerContent.SingleContent,
        action: InformerAction
    ): Out<InformerContent, InformerAction> = when (action) {
        is InformerAction.LoadFailed -> {
            Out(InformerContent.Error) {
                input { showState(this.state) }
            }
        }
        is InformerAction.LoadSingleContentSuccess -> {
            Out(InformerContent.SingleContent(action.informer)) {
                input { showState(this.state) }
            }
        }
        is InformerAction.LoadMultiContentSuccess -> {
            Out(InformerContent.MultiContent(action.informerList)) {
                input { showState(this.state) }
            }
        }
        is InformerAction.SelectInformer -> {
            // Selection uses the informer already held in the state, since a single-content screen
            // has only one candidate. Any informer carried by the action is ignored.
            Out(state) {
                input(source)
                input { interactor.selectInformer(state.informer) }
            }
        }
        is InformerAction.Close -> {
            Out(state) {
                input(source)
                input { interactor.closeInformer(action.informer) }
            }
        }
        is InformerAction.OpenWalletBlocked -> {
            Out(state) {
                input(source)
                output { showEffect(InformerEffect.OpenWalletBlocked(action.informer)) }
            }
        }
        is InformerAction.SelectedWalletBlockedInformer -> {
            Out(state) {
                input(source)
                output { showEffect(InformerEffect.SelectedWalletBlockedInformer(action.informer)) }
            }
        }
        is InformerAction.Refresh -> {
            Out(state) {
                input(source)
                output { showEffect(InformerEffect.ReloadInformers) }
            }
        }
        is InformerAction.OpenOperationAuthentication -> {
            Out(state) {
                input(source)
                output { showEffect(InformerEffect.OpenOperationAuthentication(action.informer)) }
            }
        }
        is InformerAction.OpenInformerError -> {
            Out(state) {
                input(source)
                output { showEffect(InformerEffect.OpenInformerError(action.informer)) }
            }
        }
        is InformerAction.OpenPrepaid -> openUrl(state, action.url)
        is InformerAction.OpenFullIdentification -> {
            Out(state) {
                input(source)
                output { showEffect(InformerEffect.OpenFullIdentification(action.informer)) }
            }
        }
        is InformerAction.OpenOperationsAuthentication -> {
            Out(state) {
                input(source)
                output { showEffect(InformerEffect.OpenOperationsAuthentication) }
            }
        }
        is InformerAction.OpenUncompletedOperations -> {
            Out(state) {
                input(source)
                output { showEffect(InformerEffect.OpenUncompletedOperations) }
            }
        }
        is InformerAction.OpenOTPPushCode -> {
            // The effect is listed before `input(source)`, in the same order as the multi-content
            // branch.
            Out(state) {
                output { showEffect(InformerEffect.OpenOTPPushCode(action.informer)) }
                input(source)
            }
        }
        is InformerAction.OpenTechnicalNoticeFromSupport -> openUrl(state, action.url)
        is InformerAction.OpenMiteRo -> {
            Out(state) {
                input(source)
                output { showEffect(InformerEffect.OpenMiteRo) }
            }
        }
        is InformerAction.OpenZaltaFenPersonalDataScreen -> {
            Out(state) {
                input(source)
                output { showEffect(InformerEffect.OpenZaltaFenPersonalDataScreen) }
            }
        }
        is InformerAction.OpenPeriodicIdentification -> {
            Out(state) {
                input(source)
                output { showEffect(InformerEffect.OpenPeriodicIdentification) }
            }
        }
        is InformerAction.OpenSupportChat -> {
            Out(state) {
                input(source)
                output { showEffect(InformerEffect.OpenSupportChat) }
            }
        }
        is InformerAction.Retry -> {
            Out(state) {
                input(source)
                input { interactor.loadContent() }
            }
        }
        else -> Out.skip(state, source)
    }

    /**
     * Shared by every URL-opening action. The state is unchanged, the next action is awaited from
     * `source`, and the URL is passed on as is, without checks for an empty or malformed value.
     */
    private fun openUrl(state: InformerContent, url: String): Out<InformerContent, InformerAction> =
        Out(state) {
            input(source)
            output { showEffect(InformerEffect.OpenUrl(url)) }
        }
}
