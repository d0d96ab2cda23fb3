/*
 * Builds the download-files view model as a RuntimeViewModel typed over LoadState, DownloadResult
 * and ProcessStatus and labelled "DownloadFiles". The first lambda sets the initial state and the
 * first action. The second lambda creates the DownloadFilesBusinessLogic around the
 * UriListProcessor given to the factory.
 */
package ru.quasano.money.chatthreads.downloadFiles.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.result2.DownloadResult
import app.result2.State as LoadState
import app.result2.ProcessStatus
import fileuri.UriListProcessor
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

class DownloadFilesViewModelFactoryImpl(
    private val interactor: UriListProcessor
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel =
            RuntimeViewModel<LoadState, DownloadResult, ProcessStatus>(
                "DownloadFiles",
                {
                    // starts in the empty state; the first action comes from b() applied to that state
                    f_2(LoadState.Empty) {
                        f { this@RuntimeViewModel.b()(c()) }
                    }
                },
                {
                    // Every view model made by this factory gets the same interactor instance
                    // passed to the constructor.
                    DownloadFilesBusinessLogic(b(), a(), c(), interactor)
                }
            )
        // modelClass is never consulted, so this view model type is returned for any requested
        // class.
        return viewModel as T
    }

    companion object
}
