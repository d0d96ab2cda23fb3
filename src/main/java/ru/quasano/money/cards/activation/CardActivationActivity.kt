/*
 * Runs the card activation flow: the view model emits process states and one-off outcomes, and
 * this activity renders them into fragments in the content container or into other activities.
 * Both fragment types are looked up by navigator-supplied tags before a new one is created, so
 * existing instances are reused. The set-PIN screen's result is fed back to the view model as a
 * SetPin event. The card image extra passed to createIntent is carried through to the activation
 * code fragment and the error screen. Injection in onCreate must come before the view model is
 * first read.
 */
package ru.quasano.money.cards.activation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.common.messages.ResourceFailureMessageProvider
import valrinia.LayoutIds
import valrinia.ViewIdResources
import app.cards.navigation.CardFeatureNavigator
import ru.quasano.money.cards.api.model.Image
import ru.quasano.money.cards.activation.impl.CardActivationViewModelFactory
import ru.quasano.money.cards.detailsCoordinator.presentation.CardDetailsCoordinatorActivity
import ru.quasano.money.cards.di.CardsFeatureComponent
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.cards.entity.MessageType
import ru.quasano.money.cards.pin.CardPinActivity
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.hideKeyboard
import ru.quasano.money.core.extensions.showMessageSnackbar
import ru.quasano.money.core.extensions.showNoticeSnackbarWithAction
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.uicomponents.setupToolbarWithHomeIndicator
import ru.evtatia.sdk.gui.view.ProgressFragment
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.j
import app.resources.first.IconResources
import app.resources.first.SharedResources
import ui.theme.BaseThemedActivity
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.jvm.JvmStatic

/**
 * Key for the card image extra, written by createIntent and read back when building the activation
 * code fragment and the error screen; a missing extra reads back as null.
 */
private const val EXTRA_CARD_IMAGE = "ru.quasano.money.cards.activation.EXTRA_CARD_IMAGE"

/**
 * Cards activation
 */
@Suppress("TooManyFunctions")
class CardActivationActivity : BaseThemedActivity(), ActivationCodeFragment.OutOfScreenListener {

    /**
     * Set by injectCardActivationActivity in onCreate; reading viewModel before that throws
     * UninitializedPropertyAccessException because the lazy block needs this factory.
     */
    @Inject
    lateinit var viewModelFactory: CardActivationViewModelFactory

    private val cardsComponent: CardsFeatureComponent = CardsFeatureComponentHolder.component

    /**
     * Registered as a property initializer, i.e. during construction, which the Activity Result
     * API requires (registration before the activity is STARTED).
     */
    private val pinLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handlePinResult(result)
        }

    /**
     * Supplies both the fragment factories and the tags used to find existing fragments, so reuse
     * after recreation depends on these tags staying stable.
     */
    private val cardsFragmentFactory: CardFeatureNavigator by lazy {
        CardsFeatureComponentHolder.api.getCardNavigator()
    }
    /**
     * The fixed key makes the provider return the same instance from this activity's
     * ViewModelStore across configuration changes; the unchecked cast assumes the factory builds a
     * RuntimeViewModel with these three type arguments.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(
            "CardActivation",
            RuntimeViewModel::class.java
        ) as RuntimeViewModel<ActivationProcessState, ActivationState, ActivationOutcome>
    }
    /**
     * Turns a failure object from an outcome into display text using the app resources.
     */
    private val errorMessageRepository by lazy {
        ResourceFailureMessageProvider(resources)
    }
    /**
     * Both views are looked up on first use, so they must not be read before setContentView has
     * run in onCreate.
     */
    private val appBar by lazy { findViewById<View>(ViewIdResources.appBar) }
    private val toolbar by lazy { findViewById<Toolbar>(ViewIdResources.toolbar) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection precedes setContentView and the first viewModel access, which needs
        // viewModelFactory.
        cardsComponent.injectCardActivationActivity(this)

        setContentView(LayoutIds.activity_card_activation)
        // Empty title; only the back icon is shown.
        setupToolbarWithHomeIndicator(toolbar, "", IconResources.ic_back)

        // Passes this activity, the state and outcome renderers, and a lambda that shows the
        // default error title in a snackbar.
        viewModel.j(
            this,
            ::showState,
            ::showEffect
        ) {
            showMessageSnackbar(getString(SharedResources.error_code_default_title)).show()
        }
    }

    /**
     * Handles one-off outcomes; Fail shows the mapped failure text as an error notice with an
     * action, Cancelled opens the set-PIN screen whose result returns via handlePinResult.
     */
    private fun showEffect(effect: ActivationOutcome) {
        when (effect) {
            is ActivationOutcome.Fail -> {
                val notice = Notice.createError(
                    errorMessageRepository.getFailureMessage(effect.failure)
                )
                showNoticeSnackbarWithAction(notice).show()
            }

            is ActivationOutcome.Cancelled -> pinLauncher.launch(CardPinActivity.createSetPinIntent(this))
            is ActivationOutcome.Success -> showActivationCodeError()
        }

    }

    /**
     * Maps each process state to screen changes; every branch of the sealed state is handled, so
     * the when needs no else.
     */
    private fun showState(state: ActivationProcessState) {
        when (state) {
            is ActivationProcessState.Closed -> {
                // Reuses the card input fragment found by tag, or creates one, then puts it into
                // the content container under that same tag so later lookups find it.
                withFragmentManager {
                    ProgressFragment.a(it)
                    val cardInputFragment =
                        (it.findFragmentByTag(cardsFragmentFactory.getCardInputFragmentTag())
                                as? CardInputFragment)
                            ?: cardsFragmentFactory.createCardInputFragment()
                    commitFragmentTransaction {
                        it.replace(
                            ViewIdResources.contentFragment,
                            cardInputFragment,
                            cardsFragmentFactory.getCardInputFragmentTag()
                        )
                    }
                    cardInputFragment.showAppropriateAction()
                }
            }

            is ActivationProcessState.ProcessPan -> showProgress()
            is ActivationProcessState.SetPinAwait -> {
                withFragmentManager {
                    ProgressFragment.f(it)
                }
            }

            is ActivationProcessState.ActivationCodeRequired -> {
                // hideProgress restores the input fragment's action first; if the input fragment
                // is attached, the card animation plays and the code screen opens in its callback,
                // otherwise the code screen opens at once so the flow does not stall.
                withFragmentManager {
                    hideProgress()
                    ProgressFragment.a(it)
                    val cardInputFragment = it.findFragmentByTag(cardsFragmentFactory.getCardInputFragmentTag())
                    if (cardInputFragment is CardInputFragment && cardInputFragment.isAdded) {
                        cardInputFragment.showCardAnimated(state.pan) {
                            openActivationCodeFragment(state.pan, state.activationCost)
                        }
                    } else {
                        openActivationCodeFragment(state.pan, state.activationCost)
                    }
                }
            }

            is ActivationProcessState.ProcessActivationCode -> {
                withFragmentManager { fragmentManager ->
                    ProgressFragment.f(fragmentManager)
                }
            }

            is ActivationProcessState.CardActivatedFinish -> {
                // Opens card details with the card id and the card-activated message, then reports
                // RESULT_OK and finishes so Back does not return to activation.
                startActivity(
                    CardDetailsCoordinatorActivity.createIntent(
                        this,
                        state.cardId,
                        MessageType.MESSAGE_TYPE_CARD_ACTIVATED
                    )
                )
                setResult(Activity.RESULT_OK)
                finish()
            }

            is ActivationProcessState.Finished -> openActivationErrorActivity()
        }
    }

    /**
     * A successful PIN result is forwarded to the view model; any other result code (for example
     * the user backing out) still returns RESULT_OK to the caller and closes this screen.
     */
    private fun handlePinResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing data intent or missing extra becomes an empty string, so SetPin always
            // receives a non-null value.
            val pinValue = result.data?.getStringExtra("ru.quasano.money.extra.PIN").orEmpty()
            viewModel.i(ActivationState.SetPin(pinValue))
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Shows the error inline on the activation code fragment when it is attached; if it is absent
     * or detached, falls back to the full error screen.
     */
    private fun showActivationCodeError() {
        withFragmentManager {
            ProgressFragment.a(it)
        }
        withFragmentManager {
            val activationCodeFragment =
                it.findFragmentByTag(cardsFragmentFactory.getActivationCodeFragmentTag())
            if (activationCodeFragment is ActivationCodeFragment && activationCodeFragment.isAdded) {
                activationCodeFragment.showCodeError()
            } else {
                openActivationErrorActivity()
            }
        }
    }

    /**
     * When a fragment already exists under the code tag it is reused as is, so the pan and
     * activationCost passed here are ignored in that case.
     */
    private fun openActivationCodeFragment(pan: String, activationCost: BigDecimal?) {
        withFragmentManager {
            ProgressFragment.a(it)
            val activationCodeFragment =
                (it.findFragmentByTag(cardsFragmentFactory.getActivationCodeFragmentTag()))
                    ?: cardsFragmentFactory.createActivationCodeFragment(
                        pan,
                        activationCost,
                        intent.getParcelableExtra(EXTRA_CARD_IMAGE)
                    )
            commitFragmentTransaction {
                it.replace(
                    ViewIdResources.contentFragment,
                    activationCodeFragment,
                    cardsFragmentFactory.getActivationCodeFragmentTag()
                )
            }
        }
    }

    /**
     * Forwards the card image and finishes without setting a result, so the error screen takes
     * this screen's place in the back stack.
     */
    private fun openActivationErrorActivity() {
        startActivity(
            ActivationErrorActivity.createIntent(
                this,
                intent.getParcelableExtra(EXTRA_CARD_IMAGE)
            )
        )
        finish()
    }

    /**
     * Lifts the app bar to 12 elevation units while content is scrolled out of view and back to 0
     * otherwise, animated over 100 ms.
     */
    override fun onOutOfScreenChanged(outOfScreen: Boolean) {
        appBar.animate().setDuration(100).z(if (outOfScreen) 12f else 0f)
    }

    /**
     * Asks the card input fragment to show its action and hides the keyboard; the fragment call is
     * skipped if no CardInputFragment is found under the tag.
     */
    fun showProgress() {
        withFragmentManager {
            (it.findFragmentByTag(cardsFragmentFactory.getCardInputFragmentTag()) as? CardInputFragment)?.showAction()
        }
        hideKeyboard()
    }

    /**
     * Counterpart of showProgress; also skipped when no CardInputFragment is found under the tag.
     */
    fun hideProgress() {
        withFragmentManager {
            (it.findFragmentByTag(cardsFragmentFactory.getCardInputFragmentTag()) as? CardInputFragment)?.showAppropriateAction()
        }
    }

    companion object {
        /**
         * Create intent for Card activation screen.
         * @param context is your context.
         * @param cardImage card image, may be null.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            cardImage: Image?
        ) = Intent(context, CardActivationActivity::class.java).apply {
            // A null cardImage is stored as is, and readers of EXTRA_CARD_IMAGE then get null.
            putExtra(EXTRA_CARD_IMAGE, cardImage)
        }
    }

}
