/*
 * Reads a barcode string from the fragment arguments, sends it to a MarchViewModel as a Recognize
 * action, and renders the states and effects that come back. onViewCreated sets up a blank error
 * view and subscribes to the view model. onResume registers a callback on accountProvider, at most
 * once per view and only when the host reports it is not in the foreground, and that callback
 * starts recognition. Error states fill the empty-state texts and a repeat button from
 * FailureMessages. Recognized effects either open a showcase and finish the activity, or open the
 * QR login flow. All navigation goes through the hosting activity only if it implements
 * StatusNavigator.
 */
package ru.quasano.money.payments.barcodeRecognize

import account.AccountProvider
import account.observeWithLifecycle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import wallet.barcode2.BarcodeRecognizeRepeatFailure
import wallet.barcode2.WalletContentFailure
import additionalsource.binding.ScreenStateBinding
import api.error.Failure2
import api.error.TechnicalFailure2
import app.barcode.failure.FailureMessages
import barcode.recognize.BarcodeRecognizeQrCodeLoginResponse
import barcode.recognize.BarcodeRecognizeResponse
import barcode.recognize.BarcodeRecognizeShowcaseResponse
import javax.inject.Inject
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.identification_data.domain.StatusPage
import ru.quasano.money.showcase.model.ShowcaseReference
import ru.quasano.money.wallet.model.content.BarcodeRecognizeRule
import ru.evtatia.sdk.gui.gui.DrawableRes2
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe
import app.resources.first.SharedResources
import cyronor.StatusNavigator

internal class BarcodeRecognizeFragment : Fragment() {

    @Inject
    internal lateinit var accountProvider: AccountProvider

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var errorMessageRepository: FailureMessages

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: ScreenStateBinding? = null

    /**
     * Stops the account callback from being registered twice for the same view; it is reset in
     * onDestroyView so that a recreated view registers again.
     */
    private var isAccountObserved = false

    @Suppress("UNCHECKED_CAST")
    private val viewModel: MarchViewModel<BarcodeRecognizeState, BarcodeRecognizeAction, BarcodeRecognizeEffect> by lazy {
        // Keyed as "BarcodeRecognize" in this fragment's store and cast without a check; the first
        // access needs viewModelFactory to be injected already.
        YooViewModelProvider(viewModelStore, viewModelFactory).get("BarcodeRecognize",
            MarchViewModel::class.java) as MarchViewModel<BarcodeRecognizeState, BarcodeRecognizeAction, BarcodeRecognizeEffect>
    }

    /**
     * Does nothing once the argument is missing, for example after clearBarcodeArgument. It also
     * serves as the retry handler for error actions.
     */
    private val loadAction: () -> Unit = {
        readBarcodeContent()?.let {
            viewModel.handleAction(BarcodeRecognizeAction.Recognize(it))
        }
    }

    companion object Factory {
        fun newInstance(barcodeContent: String): BarcodeRecognizeFragment {
            return BarcodeRecognizeFragment().apply {
                // This key is the same one that readBarcodeContent reads and clearBarcodeArgument
                // removes.
                arguments = bundleOf("barcodeContent" to barcodeContent)
            }
        }
    }

    private fun clearBarcodeArgument() {
        arguments?.remove("barcodeContent")
    }

    private fun closeScreen() {
        activity?.finish()
    }

    private fun readBarcodeContent(): String? {
        return arguments?.getString("barcodeContent")
    }

    private val binding get() = requireNotNull(_binding)
    /**
     * Null when the activity is missing or does not implement StatusNavigator, in which case every
     * router call here is skipped.
     */
    private val router: StatusNavigator? get() = activity as? StatusNavigator

    /**
     * Handles the repeat button. A wallet rule failure opens the matching status page, a repeat
     * failure sends the same content again, and anything else only hides progress.
     */
    private fun onRepeatScanClick(failure: Failure2) {
        when (failure) {
            is WalletContentFailure -> showRuleStatus(failure)
            is BarcodeRecognizeRepeatFailure -> loadAction()
            else -> router?.hideProgress()
        }
    }

    private fun showErrorState(state: BarcodeRecognizeState.Error) = with(binding) {
        handleFailure(state.failure)
        stateFlipGroup.showError()
    }

    private fun handleFailure(failure: Failure2) {
        // Hidden first so that only the repeat-failure branch below shows branding again.
        binding.brandingView.hide()

        val errorView = binding.emptyState
        errorView.title = errorMessageRepository.errorTitle(failure)
        errorView.subtitle = errorMessageRepository.getFailureMessage(failure)
        errorView.action = errorMessageRepository.tryAgainText(failure)

        with(binding.actionButton) {
            text = errorMessageRepository.repeatActionText(failure)
            // The listener captures this failure; each new error replaces the listener of the
            // previous one.
            setOnClickListener { onRepeatScanClick(failure) }
        }

        // A technical failure retries through the empty-state action and hides the button. A
        // repeat failure shows progress, branding and the button. Any other failure shows only the
        // button.
        when (failure) {
            is TechnicalFailure2.ErrorTechnicalFailure -> {
                errorView.setActionListener(loadAction)
                binding.actionButton.hide()
            }
            is BarcodeRecognizeRepeatFailure -> {
                router?.showProgress()
                errorView.setActionListener(null)
                binding.brandingView.show()
                binding.actionButton.show()
            }
            else -> {
                errorView.setActionListener(null)
                binding.actionButton.show()
            }
        }
    }

    private fun showRuleStatus(failure: WalletContentFailure) {
        // Each of the two rules opens its own status page, and any other rule only hides progress.
        when (failure.rule) {
            BarcodeRecognizeRule.WELRADEX_REQUIRED -> {
                router?.showStatus(requireContext(), StatusPage.NAMED)
            }

            BarcodeRecognizeRule.IDENTIFICATION_REQUIRED -> {
                router?.showStatus(requireContext(), StatusPage.IDENTIFICATION)
            }

            else -> {
                router?.hideProgress()
            }
        }
    }

    private fun showEffect(effect: BarcodeRecognizeEffect) {
        when (effect) {
            is BarcodeRecognizeEffect.Recognized -> showRecognized(effect.result)

            is BarcodeRecognizeEffect.ShowError -> {
                // Only a snackbar; the displayed state is left as it was.
                showSnackbarWithMessage(errorMessageRepository.getFailureMessage(effect.failure)).show()
            }
        }
    }

    /**
     * A showcase opens the showcase, a QR login opens the login process; this screen opens no
     * other kind of result.
     */
    private fun showRecognized(result: BarcodeRecognizeResponse) {
        when (result) {
            is BarcodeRecognizeShowcaseResponse -> {
                openShowcase(
                    ShowcaseReference.Builder()
                        .setScid(result.getId().toLong())
                        .setTitle(result.getTitle())
                        .setUrl(result.getUrl())
                        .setParams(result.getParameters())
                        .create()
                )
                // Finishes the host activity right after asking the router to open the showcase.
                closeScreen()
            }

            is BarcodeRecognizeQrCodeLoginResponse -> {
                // The argument is removed before navigating, so an onResume or retry reached after
                // returning here finds no content and sends no Recognize.
                clearBarcodeArgument()
                router?.openFragment(this, result.getProcessId())
            }

            else -> router?.hideProgress()
        }
    }

    private fun showState(state: BarcodeRecognizeState) {
        // Called before every state is rendered, including Progress.
        router?.close()
        when (state) {
            BarcodeRecognizeState.Progress -> binding.stateFlipGroup.showLoading()

            is BarcodeRecognizeState.Error -> showErrorState(state)
        }
    }

    private fun openShowcase(showcaseReference: ShowcaseReference) {
        router?.openShowcase(showcaseReference)
    }

    /**
     * The icon is set once here, and the texts start blank until handleFailure fills them.
     */
    private fun initErrorView() {
        with(binding.emptyState) {
            icon = AppCompatResources.getDrawable(requireContext(), DrawableRes2.errorStateIcon)
            title = ""
            subtitle = ""
            action = ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container; the fragment manager adds the returned root itself.
        _binding = ScreenStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Allows onResume to register the account callback again for the next view.
        isAccountObserved = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                closeScreen()
            }
        }
        // The result of super is returned even after closing on home.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // True only when a router exists and reports false; without a router no callback is
        // registered and nothing is loaded.
        if (!isAccountObserved && router?.isInForeground() == false) {
            isAccountObserved = true
            // The callback is tied to the view lifecycle at RESUMED and runs loadAction, which
            // needs the barcode argument to still be present.
            accountProvider.observeWithLifecycle(viewLifecycleOwner, Lifecycle.State.RESUMED) { loadAction() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initErrorView()

        // States go to showState and effects to showEffect, while the third callback shows a
        // default error-title snackbar.
        viewModel.observe(
            viewLifecycleOwner,
            ::showState,
            ::showEffect,
            {
                showSnackbarWithMessage(getString(SharedResources.error_code_default_title)).show()
            }
        )
    }
}
