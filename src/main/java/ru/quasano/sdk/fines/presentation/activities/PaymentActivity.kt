/*
 * Hosts the payment flow for one fine inside a single fragment container. newIntent packs the
 * caller's theme and the fine into extras. onCreate may switch the SDK-wide application type from
 * an extra, then sets the container layout and keeps the progress bar. Back presses go first to
 * any registered listener and otherwise to the presenter, which Moxy obtains through
 * createPresenter.
 */
package ru.quasano.sdk.fines.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.fines.di2.FinesMessageNotifier
import payment.BaseActivity
import payment.BrariVex
import app.checkout.SdkPreferences
import app.common2.LayoutIds
import app.common2.ViewIds
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.presentation.mainscreen.YooFinesActivity

class PaymentActivity : BaseActivity<PaymentActivityPresenter>(), BrariVex {
    @Inject
    lateinit var router: FinesMessageNotifier

    @Inject
    lateinit var preference: SdkPreferences

    @InjectPresenter
    lateinit var presenter: PaymentActivityPresenter

    @ProvidePresenter
    fun createPresenter(): PaymentActivityPresenter = getOrCreatePresenter() as PaymentActivityPresenter

    override fun getFragmentContainerId(): Int = ViewIds.screenPayment

    override fun onBackPressed() {
        // The elvis branch runs when the ?. chain yields null, which includes the case where no
        // listener is registered.
        backPressListener.get()?.onBackPressed()
            ?: run {
                presenter.goBack()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This only ever switches the global type to EvtaTia; a later launch without the flag does
        // not switch it back.
        if (intent.getBooleanExtra("FROM_YA_MONEY", false)) {
            YooFinesSDK.applicationType = YooFinesSDK.ApplicationType.EvtaTia
        }

        setContentView(LayoutIds.activity_with_container)
        progressBar = findViewById(ViewIds.progress_bar)
        setTitle("")
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, fine: StateChargesGetResponse.Item): Intent {
            val intent = Intent(context, PaymentActivity::class.java)
            // context must be a YooFinesActivity or this cast throws; its THEME extra is copied
            // through, with 0 when it is absent.
            intent.putExtra("THEME", (context as YooFinesActivity).intent.getIntExtra("THEME", 0))
            intent.putExtra("PaymentActivityParams", fine)

            return intent
        }
    }
}
