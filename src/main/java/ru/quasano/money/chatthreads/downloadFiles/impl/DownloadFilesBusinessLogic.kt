/*
 * Reduces a current LoadState and an incoming DownloadResult action into an f_2 value. An Empty
 * state moves to Loading only on LoadFiles, which passes the action's URIs to the interactor. A
 * Loading state returns to Empty on a download success or failure, and reports a matching
 * ProcessStatus through showEffect. Any other pairing keeps the state as it is.
 */
package ru.quasano.money.chatthreads.downloadFiles.impl

import app.result2.DownloadResult
import app.result2.State as LoadState
import app.result2.ProcessStatus
import fileuri.UriListProcessor
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.i

/**
 *  Бизнес-логика для модуля загрузки файлов.
 */
class DownloadFilesBusinessLogic(
        private val showState: suspend (LoadState) -> DownloadResult,
        private val showEffect: suspend (ProcessStatus) -> Unit,
        private val source: suspend () -> DownloadResult,
        private val interactor: UriListProcessor
) : (LoadState, DownloadResult) -> f_2<LoadState, DownloadResult> {

    /**
     * The when has no else because Empty and Loading must be every LoadState subtype, so a new
     * subtype needs a new branch here.
     */
    override fun invoke(state: LoadState, action: DownloadResult): f_2<LoadState, DownloadResult> {
        return when (state) {
            is LoadState.Empty -> handleEmpty(state, action)
            is LoadState.Loading -> handleLoading(state, action)
        }
    }

    private fun handleEmpty(
            state: LoadState.Empty,
            action: DownloadResult
    ): f_2<LoadState, DownloadResult> {
        // The same action.uris become the Loading state's payload and the interactor's input.
        return if (action is DownloadResult.LoadFiles) {
            f_2.c.a(LoadState.Loading(action.uris)) {
                f {
                    showState(c())
                }
                f {
                    interactor.processUris(action.uris)
                }
            }
        } else {
            // Unmatched actions leave Empty unchanged and pass it on together with source.
            f_2.c.b(state, source)
        }
    }

    private fun handleLoading(
            state: LoadState.Loading,
            action: DownloadResult
    ): f_2<LoadState, DownloadResult> {
        // Success and failure both go back to Empty and differ only in the ProcessStatus they
        // report.
        return when (action) {
            is DownloadResult.DownloadSucceed -> f_2.c.a(LoadState.Empty) {
                f {
                    showState(c())
                }
                i {
                    showEffect(ProcessStatus.Finish(action.uris))
                }
            }
            is DownloadResult.DownloadFailed -> f_2.c.a(LoadState.Empty) {
                f {
                    showState(c())
                }
                i {
                    // The failure value is passed to the Error status as received.
                    showEffect(ProcessStatus.Error(action.failure))
                }
            }
            else -> f_2.c.b(state, source)
        }
    }

}
