/*
 * Shows the payment methods for a fine in a list and reacts to what its presenter asks it to show.
 * Clicks on list rows go to the presenter, which sends the saved cards back through showSavedCards
 * into the same adapter. showLoading opens a dialog with request code DIALOG_OFFLINE. Its negative
 * button closes the activity and posts a RefreshEvent. Its positive button opens the system date
 * settings, and coming back from there asks the presenter for the payment methods again. Every
 * activity result goes first to the presenter's money-token delegate, and the fragment's own
 * handling runs only when the delegate does not take it.
 */
package ru.quasano.sdk.fines.presentation.paymentswithouttoken.paymentmethods.money

import payment.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import app.paymentmethods.DividerDecoration
import app.config.RefreshEvent
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.cards2.CardSelection
import app.cards2.SavedCardsView
import app.common2.DrawableIds
import app.common2.LayoutIds
import app.common2.StringIds
import app.common2.ViewIds
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.presentation.BaseFragment
import ru.quasano.sdk.fines.presentation.common.DefaultDialogFragment
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.paymentmethods.PaymentsWithoutTokenPresenter
import ru.evtatia.sdk.gui.widget.TopBarDefault
import app.fines.injection.PaymentMethodsAdapter

class PaymentsWithoutTokenFragment :
    BaseFragment<PaymentsWithoutTokenPresenter>(),
    SavedCardsView,
    DefaultDialogFragment.ResultListener {

    /**
     * Set through the binder's bind call; reading it before Moxy has bound the presenter throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: PaymentsWithoutTokenPresenter

    /**
     * Moxy reaches this through the binder's providePresenter when it needs a new presenter; it
     * delegates to the base fragment's getPresenter.
     */
    @ProvidePresenter
    fun createPresenter(): PaymentsWithoutTokenPresenter = getPresenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast below assumes the host is a BaseActivity; any other host activity throws
        // ClassCastException here.
        view.findViewById<TopBarDefault>(ViewIds.topBar).apply {
            title = getScreenTitle()
            toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), DrawableIds.navigationIcon)
            (activity as BaseActivity<*>).setSupportActionBar(toolbar)
        }

        view.findViewById<RecyclerView>(ViewIds.paymentMethodsList).apply {
            // Clicks on rows are forwarded straight to the presenter; showSavedCards later casts
            // this adapter back to PaymentMethodsAdapter.
            adapter = PaymentMethodsAdapter(presenter::onPaymentVariantSelected)
            itemAnimator = DefaultItemAnimator()
            // With recycle-on-detach, the layout manager returns its child views to the recycled
            // pool when the list is detached from the window.
            layoutManager = LinearLayoutManager(this@PaymentsWithoutTokenFragment.context).apply {
                setRecycleChildrenOnDetach(true)
            }
            addItemDecoration(DividerDecoration(requireContext()))
        }
    }

    /**
     * Logs the analytics event first and then shows the dialog; the chosen button comes back
     * through onPositiveClicked or onNegativeClicked with DIALOG_OFFLINE as the request code.
     */
    override fun showLoading() {
        YooFinesSDK.trackEvent("fines.screen.notification")
        showDialog(
            DIALOG_OFFLINE,
            StringIds.notificationTitle,
            StringIds.notificationMessage,
            StringIds.notificationPositiveButton,
            StringIds.notificationNegativeButton
        )
    }

    override fun onNegativeClicked(requestCode: Int) {
        // Request codes other than DIALOG_OFFLINE are ignored.
        when (requestCode) {
            DIALOG_OFFLINE -> {
                requireActivity().finish()
                EventBus.getDefault().post(RefreshEvent())
            }
        }
    }

    override fun onPositiveClicked(requestCode: Int) {
        when (requestCode) {
            DIALOG_OFFLINE -> {
                // The request code RC_SETTINGS lets onActivityResult tell a return from the date
                // settings apart from the other results.
                startActivityForResult(Intent(Settings.ACTION_DATE_SETTINGS), RC_SETTINGS)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The delegate returns true when it handled the result. The lambda lets it finish the
        // activity. It sees every result before the settings check runs.
        val isWalletResult = presenter.getMoneyTokenDelegate().handleActivityResult(
            requestCode,
            resultCode,
            data
        ) {
            requireActivity().finish()
        }

        if (isWalletResult.not()) {
            // The result code is not checked, so leaving the settings by any means reloads the
            // payment methods.
            if (requestCode == RC_SETTINGS) {
                presenter.requestPaymentMethods()
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun getScreenTitle(): String? = getString(StringIds.paymentMethodsTitle)

    override fun isToolbarEnabled(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.paymentsWithoutTokenFragment, container, false)
    }

    override fun showSavedCards(savedCards: List<CardSelection>) {
        // This needs the view and the adapter from onViewCreated. If it is called earlier,
        // requireView or the cast throws.
        val adapter = requireView().findViewById<RecyclerView>(ViewIds.paymentMethodsList).adapter as PaymentMethodsAdapter
        adapter.setItems(savedCards)
    }

    override fun openAuthorization(url: String, parameters: ByteArray, redirectUrl: String) {
        // Authorization goes to the same delegate that onActivityResult asks first, with this
        // fragment as the host.
        presenter.getMoneyTokenDelegate().startAuthorization(this, url, parameters, redirectUrl)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {

        /**
         * DIALOG_OFFLINE is a dialog request code and RC_SETTINGS is an activity request code;
         * they are compared in separate callbacks.
         */
        private const val DIALOG_OFFLINE = 3
        private const val RC_SETTINGS = 5467
        private const val DATA_FINE = "FINE"

        @JvmStatic
        fun createInstance(data: StateChargesGetResponse.Item): PaymentsWithoutTokenFragment {
            return PaymentsWithoutTokenFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(DATA_FINE, data)
                }
            }
        }
    }
}
