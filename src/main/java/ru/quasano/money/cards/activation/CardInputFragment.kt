/*
 * Collects a card number for activation in one of three ways: typing it, scanning the card with
 * the camera, or reading it over NFC. The result goes to an activity-scoped view model. onCreate
 * injects the factory and dispatcher, and onViewCreated builds the NFC helper and the input
 * listener. Menu actions from the options menu then start a scan or read, and successful results
 * are written into the card number field. The binding exists only between onCreateView and
 * onDestroyView. showCardAnimated swaps the input form for a card preview.
 */
package ru.quasano.money.cards.activation

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.cards.scan.CardScannerContract
import app.events.CoreStrings
import app.permissions.requestPermissionFromFragment
import card.validation.toCardView
import emv.card.CardReadResult
import extensions.digitsOnly
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import valrinia.CardsMenu
import valrinia.R
import valrinia.ViewIdResources
import ru.quasano.money.cardnfcscanner.NfcCardReaderHelper
import ru.quasano.money.cards.activation.impl.CardActivationViewModelFactory
import ru.quasano.money.cards.di.CardsFeatureComponent
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.tint
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.march.RuntimeViewModel
import ui.binding.CardDetailsBinding

class CardInputFragment : Fragment() {
    companion object {

        fun newInstance(): CardInputFragment {
            return CardInputFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: CardActivationViewModelFactory

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * Resolved through viewModelLazy, so the first access needs the injected factory and an
     * attached activity.
     */
    private val viewModel: RuntimeViewModel<ActivationProcessState, ActivationState, ActivationOutcome>
        get() {
            return viewModelLazy.value
        }

    private lateinit var nfcCardReaderHelper: NfcCardReaderHelper

    /**
     * Holds the id returned by addAction in onViewCreated; it stays 0 until then, and showAction
     * relies on it.
     */
    private var actionId: Int = 0
    private var scanMenuItem: MenuItem? = null
    private var nfcMenuItem: MenuItem? = null

    /**
     * Set to null in onDestroyView, so code that may run later must check it rather than call
     * requireBinding.
     */
    private var binding: CardDetailsBinding? = null

    /**
     * Kept so onDestroyView can cancel an animation that is still running.
     */
    private var cardAnimator: Animator? = null

    private val component: CardsFeatureComponent = CardsFeatureComponentHolder.component

    private val scanResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::handleScanResult
    )

    /**
     * Keyed "CardActivation" on the activity's store, so any fragment of the same activity asking
     * for this key receives the same instance.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)
            .get("CardActivation", RuntimeViewModel::class.java)
                as RuntimeViewModel<ActivationProcessState, ActivationState, ActivationOutcome>
    }

    /**
     * Throws IllegalStateException when called outside the view's lifetime.
     */
    private fun requireBinding() =
        checkNotNull(binding)

    /**
     * A successful read fills the card number field; the two failure cases show error snackbars
     * with different messages.
     */
    private fun renderCardReaderResult(cardReaderResult: CardReadResult) {
        when (cardReaderResult) {
            is CardReadResult.Success -> {
                requireBinding().cardNumberInput.editText.setText(cardReaderResult.cardInfo.cardNumber)
            }
            CardReadResult.ReadFailed -> {
                val notice =
                    Notice.createError(getString(R.string.bank_card_nfc_scan_error_title))
                showNoticeSnackbar(notice).show()
            }
            CardReadResult.NoCardFound -> {
                val notice =
                    Notice.createError(getString(R.string.bank_card_nfc_scan_error_fast_move_title))
                showNoticeSnackbar(notice).show()
            }
        }
    }

    private val scanner = CardScannerContract()

    private fun fillPanFromIntent(data: Intent) {
        // A result without a pan returns early and leaves the field unchanged.
        val pan = scanner.parseResult(data).pan ?: return
        requireBinding().cardNumberInput.editText.setText(pan)
    }

    private fun handleScanResult(result: ActivityResult) {
        val data = result.data
        // A cancelled scan or one with no intent data is ignored.
        if (data != null && result.resultCode == Activity.RESULT_OK) {
            fillPanFromIntent(data)
        }
    }

    private fun startCardScan() {
        // The launcher runs only if the permission is granted and the fragment still has a
        // context; a denial shows the core camera-denied error.
        requestPermissionFromFragment(
            Manifest.permission.CAMERA,
            onGranted = { context?.let { scanResultLauncher.launch(scanner.createIntent(it)) } },
            onDenied = {
                showNoticeSnackbar(
                    Notice.createError(getString(CoreStrings.camera_permission_denied))
                ).show()
            }
        )
    }

    /**
     * Runs for 225 ms. The cardView slides from the anchor's y to its laid-out position and fades
     * in, while contentContainer fades out. When the animation ends the form is hidden and onEnd
     * is called.
     */
    fun showCardAnimated(pan: String, onEnd: () -> Unit) {
        with(requireBinding().cardView) {
            val context = requireContext()
            setCardViewModel(toCardView(context, null))
            cardNumber = pan
            cardAnimator = AnimatorSet().apply {
                duration = 225L
                interpolator = FastOutSlowInInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        // Made visible at the start so its fade-in can be seen.
                        requireBinding().cardView.setVisibleOrGone(true)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // When onDestroyView cancels the animator, the end callback still fires,
                        // but binding is already null, so it returns without hiding views or
                        // calling onEnd.
                        val currentBinding = binding ?: return
                        currentBinding.contentContainer.setVisibleOrGone(false)
                        onEnd()
                    }
                })
                // If cardAnchor.y is 400, the card starts 400 px below its layout position and
                // finishes at translationY 0.
                playTogether(
                    ObjectAnimator.ofFloat(requireBinding().cardView, "translationY", requireBinding().cardAnchor.y, 0f),
                    ObjectAnimator.ofFloat(requireBinding().cardView, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat(requireBinding().contentContainer, "alpha", 1f, 0f)
                )
            }.also { it.start() }
        }
    }

    fun showAction() {
        // Shows the ProgressBar action registered in onViewCreated.
        requireBinding().cardNumberInput.displayAction(actionId)
    }

    fun showAppropriateAction() {
        // Does nothing while the fragment is not attached.
        if (isAdded) {
            requireBinding().cardNumberInput.displayAppropriateAction()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills viewModelFactory and ioDispatcher, which viewModelLazy and onViewCreated need
        // later.
        component.injectCardInputFragment(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(CardsMenu.card_input_menu, menu)
        // Both menu icons are tinted with the theme's iconTint color.
        scanMenuItem = menu.findItem(ViewIdResources.scan_card)?.apply {
            icon?.let { icon ->
                icon.tint(requireContext().resolveColor(AttrRes2.iconTint))
            }
        }
        nfcMenuItem = menu.findItem(ViewIdResources.nfc_read)?.apply {
            icon?.let { icon ->
                icon.tint(requireContext().resolveColor(AttrRes2.iconTint))
            }
        }?.also {
            // Hides NFC reading on devices without NFC; this needs nfcCardReaderHelper, which
            // exists once onViewCreated has run.
            it.isVisible = nfcCardReaderHelper.isNfcAvailable()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CardDetailsBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    /**
     * binding is cleared before cancel, so the animator's end callback finds no binding and skips
     * onEnd.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        cardAnimator?.cancel()
        cardAnimator = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            ViewIdResources.scan_card -> {
                startCardScan()
            }
            ViewIdResources.nfc_read -> {
                nfcCardReaderHelper.requestScan()
            }
        }
        // The super result is returned for every item, including the two handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // NFC listening is active only while the fragment is resumed; onResume starts it again.
        nfcCardReaderHelper.stopListening()
    }

    override fun onResume() {
        super.onResume()
        nfcCardReaderHelper.startListening()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The helper gets the fragment's lifecycleScope and ioDispatcher, and every read result is
        // routed to renderCardReaderResult.
        withChildFragmentManager {
            nfcCardReaderHelper = NfcCardReaderHelper(
                activity = activity,
                fragmentManager = childFragmentManager,
                lifecycleScope = lifecycleScope,
                ioDispatcher = ioDispatcher,
                handleNfcScanResult = { cardReadResult: CardReadResult ->
                    renderCardReaderResult(cardReaderResult = cardReadResult)
                }
            )
        }
        // When the input reports a ready number, it is passed through digitsOnly and sent to the
        // view model as SetPan.
        requireBinding().cardNumberInput.panReadyListener = { cardNumber ->
            viewModel.handleAction(ActivationState.SetPan(cardNumber.digitsOnly()))
        }
        // Registers a ProgressBar as an action of the input and stores its id for showAction.
        actionId = requireBinding().cardNumberInput.addAction(ProgressBar(view.context)) { false }
        // Called last, so the menu, which reads nfcCardReaderHelper, is built only after the
        // helper exists.
        setHasOptionsMenu(true)
    }
}
