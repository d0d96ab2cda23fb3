package ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata

import app.fines.di2.FinesMessageNotifier
import fines.detailmoney.FineDetailMoneyHolder
import fines.detailmoney2.FineDetailMoneyView
import moxy.InjectViewState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import yoo.fines.di.BasePresenter

/**
 * Screen of the values the user types before the fine photos are requested. The values go to the
 * fine details screen; when the licence plate among them is refused, that screen posts
 * [FineDetailMoneyHolder] and this one asks for the number again.
 */
@InjectViewState
class AdditionalDataPresenter(
    private val router: FinesMessageNotifier
) : BasePresenter<FineDetailMoneyView>() {

    init {
        // Unregistered in onDestroy, so a closed screen is neither kept alive nor notified.
        EventBus.getDefault().register(this)
    }

    /**
     * The screen was opened because the licence plate entered before was refused.
     */
    fun onWrongLicensePlate() {
        viewState.showConfirmation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FineDetailMoneyHolder) {
        onWrongLicensePlate()
    }

    fun onBackClick() {
        router.exit()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
