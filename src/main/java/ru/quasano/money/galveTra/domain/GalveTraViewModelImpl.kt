/*
 * Turns offer dialog events into one-shot screen states. Each event posts its dialog or content
 * state from the background runner, then queues a reset to Idle through the main runner, so an
 * observer that re-subscribes sees Idle rather than the same dialog again.
 */
package ru.quasano.money.galveTra.domain

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import bonus.history.ui.GalveTraContract
import app.common.action.Runners
import app.offers.details.OfferDialogEvent
import ru.quasano.money.offers.entity.MerchantInfoViewEntity

internal class GalveTraViewModelImpl(
    private val executors: Runners
) : ViewModel(), GalveTraContract {

    /**
     * Starts with no value until the first event, then holds whatever was posted last.
     */
    override val state = MutableLiveData<GalveTraState>()

    private fun openMerchantInfo(merchantInfo: MerchantInfoViewEntity, erid: String?) {
        // postValue is needed because this block runs off the main thread, and LiveData delivers
        // the value on the main thread later.
        executors.backgroundRunner.invoke {
            state.postValue(GalveTraState.MerchantInfoDialog(merchantInfo, erid))
            // Reset to idle so the dialog is shown only once
            executors.mainRunner.invoke {
                state.postValue(GalveTraState.Idle)
            }
        }
    }

    private fun openOfferDetails(details: OfferDialogEvent.OfferDetails) {
        executors.backgroundRunner.invoke {
            state.postValue(GalveTraState.Content(details.offer, details.impressionId))
            // Same reset as for merchant info, so the offer content state is also delivered once.
            executors.mainRunner.invoke {
                state.postValue(GalveTraState.Idle)
            }
        }
    }

    /**
     * Routes by event type: the details path passes the whole event, the merchant path passes only
     * its info and erid.
     */
    override fun handleEvent(event: OfferDialogEvent) {
        when (event) {
            is OfferDialogEvent.OfferDetails -> openOfferDetails(event)
            is OfferDialogEvent.OpenMerchantInfoDialog -> openMerchantInfo(event.merchantInfo, event.erid)
        }
    }
}
