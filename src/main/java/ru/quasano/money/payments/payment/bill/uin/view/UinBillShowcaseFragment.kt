/*
 * Shows a bill showcase and, when its form parameters carry a UIN, sends BillAction.LoadCharges to
 * a RuntimeViewModel and reacts to what comes back. The loading states show a progress dialog. The
 * failed states hide the dialog and offer a retry notice whose action sends BillAction.Retry to
 * the same view model. The ShowShowcase effect starts ShowcasePaymentsActivity with the found scid
 * and parameters and finishes the current activity. Injection in onAttach must come before
 * onViewCreated, which first reads the lazy view model.
 */
package ru.quasano.money.payments.payment.bill.uin.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.YooViewModelProvider
import app.common.messages.ResourceFailureMessageProvider
import dagger.android.support.AndroidSupportInjection
import io.you.money.R
import ru.evtatia.sdk.gui.dialog.ProgressDialog
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.utils.extensions.withFragmentManager
import ru.quasano.money.payments.payment.ShowcaseFragment
import ru.quasano.money.payments.payment.ShowcasePaymentsActivity
import ru.quasano.money.payments.payment.di.UinBillShowcaseVmFactory
import showcase5.BillAction
import showcase5.BillEffect
import showcase5.BillState
import javax.inject.Inject

/**
 * Fragment that shows the showcase for paying a bill by UIN (scid 948311).
 *
 * When it is opened with a SupplierBillID among the form parameters, the charges of that bill are
 * loaded and the showcase they are paid with is opened in their place.
 */
class UinBillShowcaseFragment : ShowcaseFragment() {

    companion object {

        private const val SCID = 948311L

        private const val UIN_PARAMETER = "SupplierBillID"

        private const val ARG_REFERRER_INFO = "ru.quasano.money.extra.REFERRER_INFO"

        @JvmStatic
        fun newInstance(referrerInfo: ReferrerInfo, formParameters: Map<String, String>): UinBillShowcaseFragment {
            return UinBillShowcaseFragment().apply {
                // The referrer info is added under its own key to the bundle that newScidArguments
                // builds from the scid and the form parameters.
                arguments = newScidArguments(SCID, formParameters).apply {
                    putParcelable(ARG_REFERRER_INFO, referrerInfo)
                }
            }
        }
    }

    @Inject
    lateinit var vmFactory: UinBillShowcaseVmFactory.Factory

    private val referrerInfo: ReferrerInfo by lazy {
        // A missing referrer fails on first access, when the view model is created in
        // onViewCreated.
        requireArguments().getParcelable<ReferrerInfo>(ARG_REFERRER_INFO)
            ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Lazy, because vmFactory is injected in onAttach.
     */
    private val viewModel: RuntimeViewModel<BillState, BillAction, BillEffect> by lazy {
        // The view model is kept in this fragment's viewModelStore under a fixed key, so a
        // recreated fragment gets the same instance. The cast is unchecked because the class token
        // carries no type arguments.
        @Suppress("UNCHECKED_CAST")
        YooViewModelProvider(viewModelStore, vmFactory.create(referrerInfo)).get(
            "UinBillShowcase",
            RuntimeViewModel::class.java
        ) as RuntimeViewModel<BillState, BillAction, BillEffect>
    }

    /**
     * Lazy, because resources are only reachable once the fragment is attached.
     */
    private val failureMessages by lazy { ResourceFailureMessageProvider(resources) }

    @LayoutRes
    private val layoutResId: Int = R.layout.fragment_bill_showcase

    override val layoutId: Int
        get() = layoutResId

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so vmFactory is set before anything later in the
        // lifecycle reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // States go to showState and effects go to showEffect. The trailing callback falls back to
        // showFailure, which shows the generic error with a retry.
        viewModel.observe(viewLifecycleOwner, ::showState, ::showEffect) { showFailure() }
        // The charges are asked for once; a recreated fragment gets the state the view model kept.
        if (savedInstanceState == null) {
            // An absent or empty UIN sends no action, so no charges are loaded.
            getFormParameters()[UIN_PARAMETER]
                ?.takeIf { it.isNotEmpty() }
                ?.let { viewModel.handleAction(BillAction.LoadCharges(it)) }
        }
    }

    private fun showState(state: BillState) {
        // Both loading states share the progress dialog. Both failed states hide it and show a
        // retry notice with the message for their failure.
        when (state) {
            is BillState.Idle -> hideLoading()
            is BillState.LoadingCharges,
            is BillState.LoadingShowcaseByParameters -> showLoading()
            is BillState.LoadingChargesFailed -> {
                hideLoading()
                showRetry(failureMessages.getFailureMessage(state.failure))
            }
            is BillState.LoadingShowcaseByParametersFailed -> {
                hideLoading()
                showRetry(failureMessages.getFailureMessage(state.failure))
            }
        }
    }

    /**
     * The showcase found for the bill replaces this one, prefilled with the bill's payment
     * parameters.
     */
    private fun showEffect(effect: BillEffect) {
        when (effect) {
            is BillEffect.ShowShowcase -> {
                startActivity(
                    ShowcasePaymentsActivity.buildIntent(
                        context = requireContext(),
                        patternId = effect.scid,
                        params = effect.formParameters,
                        referrerInfo = referrerInfo
                    )
                )
                // Finishing the host activity after starting the new one keeps this bill showcase
                // out of the back stack.
                requireActivity().finish()
            }
        }
    }

    private fun showFailure() {
        hideLoading()
        // A fixed unknown-error text is shown, since this path has no failure object to describe.
        showRetry(getText(R.string.err_unknown))
    }

    private fun showRetry(message: CharSequence) {
        // Tapping the notice action hides the notice first, then sends Retry to the view model.
        showNotice(message, getText(R.string.action_try_again)) {
            hideNotice()
            viewModel.handleAction(BillAction.Retry)
        }
    }

    private fun showLoading() {
        withFragmentManager { fm -> ProgressDialog.show(fm) }
    }

    private fun hideLoading() {
        withFragmentManager { fm -> ProgressDialog.hide(fm) }
    }
}
