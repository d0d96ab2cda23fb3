/*
 * Shows card requisites (masked card number, expiry and holder name) as a page hosted by a
 * BelbeTiaDialogFragment, plus an optional informer with a prolonged close date. The parent drives
 * the page by calling render with each state and showCopiedNotice after a copy. Row taps are
 * forwarded to the parent as copy actions through handleAction. Arguments come from newInstance,
 * the navigator is injected in onCreate, and the binding lives from onCreateView to onDestroyView.
 */
package ru.quasano.money.cards.belbeTia.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import api.cards.CardsFailure
import app.cards.navigation.CardNavigator
import app.feature.belbetia.BelbeTiaViewEntity
import app.resources.first.SecondIdHolder
import belbetia.bindInformerAlert
import belbetia.bindItemValue
import belbetia.getParameterTitle
import belbetia.toRequisitesData
import fennemex.BelbeTiaState
import javax.inject.Inject
import valrinia.StringRes2
import fennemex.BelbeTiaAction
import ru.quasano.money.cards.belbeTia.domain.CardParameterType
import ru.quasano.money.cards.di.CardsFeatureComponent
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbarInView
import com.vk.core.extensions.show
import ui.binding.ScreenBinding

class BelbeTiaDataPageFragment : Fragment() {

    /**
     * Read lazily and falls back to an empty string when absent. It is only used when building the
     * Reload action.
     */
    private val cardId: String by lazy {
        arguments?.getSerializable(ExtraCardId) as? String ?: ""
    }

    /**
     * Null when newInstance got a null date, in which case initViews leaves the informer
     * untouched.
     */
    private val prolongedCloseDateString: String? by lazy {
        arguments?.getString(ExtraProlongedDateString)
    }

    private val component: CardsFeatureComponent = CardsFeatureComponentHolder.component

    @Inject
    lateinit var integration: CardNavigator

    private var binding: ScreenBinding? = null
    /**
     * Throws outside the view's lifetime, so render and showCopiedNotice must not be called before
     * onCreateView or after onDestroyView.
     */
    private val requireBinding get() = requireNotNull(binding)

    companion object Factory {

        private const val ExtraCardId = "ru.quasano.money.cards.belbeTia.presentation.ExtraCardId"
        private const val ExtraProlongedDateString = "ru.quasano.money.cards.belbeTia.presentation.ExtraProlongedDateString"

        // A null close date is stored as a null string, so the fragment reads it back as null and
        // shows no informer.
        fun newInstance(cardId: String, prolongedCloseDate: String?): BelbeTiaDataPageFragment {
            return BelbeTiaDataPageFragment().apply {
                arguments = Bundle().apply {
                    putString(ExtraCardId, cardId)
                    putString(ExtraProlongedDateString, prolongedCloseDate)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens before any view is created, so integration is ready by the time render
        // can run.
        component.injectBelbeTiaDataPageFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ScreenBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun handleAction(action: BelbeTiaAction): Unit? {
        // Without a BelbeTiaDialogFragment parent, the action is silently dropped and null is
        // returned.
        val parent: BelbeTiaDialogFragment? = parentFragment as? BelbeTiaDialogFragment
        return parent?.submitAction(action)
    }

    private fun handleErrorState(state: BelbeTiaState.Error) {
        when (state.failure) {
            is CardsFailure.WalletBlockedFailure -> {
                // A blocked wallet shows the dedicated failure view, and its callback may send a
                // support request to the parent.
                showWalletBlockedFailure(requireBinding.errorContainer) {
                    // Contacting support is offered only when the resource flag enables it
                    if (resources.getBoolean(SecondIdHolder.COLOR_ID)) {
                        handleAction(BelbeTiaAction.ContactSupport)
                    }
                }
            }
            else -> {
                // Other failures get a generic alert whose button sends Reload for this card's id.
                requireBinding.errorContainer.bindInformerAlert(
                    message = getString(StringRes2.cards_requisites_technical_error),
                    action = resources.getString(StringRes2.cards_bind_approve_repeat_code)
                ) {
                    handleAction(BelbeTiaAction.Reload(cardId))
                }
            }
        }
        requireBinding.stateFlip.showError()
    }

    private fun showBelbeTia(belbeTia: BelbeTiaViewEntity) {
        with(requireBinding) {
            // The PAN passes through the navigator's masking before display, so this view only
            // binds the masked form.
            cardNumber.bindItemValue(integration.getMaskedCardNumber(belbeTia.pan))
            cardExpired.bindItemValue(belbeTia.expired)
            // The fallback string is supplied for when the holder name is missing.
            cardHolder.bindItemValue(belbeTia.holderName, fallbackValue = getString(StringRes2.cards_missing_value))
        }
    }

    private fun initViews() {
        // The informer is configured and made visible only when a close date was passed. The date
        // is inserted into the formatted message.
        prolongedCloseDateString?.let { closeDate ->
            requireBinding.informer.apply {
                setMessage(context.getString(StringRes2.cards_requisites_prolonged_close_date, closeDate))
                show()
            }
        }
        // Each row sends its own copy action, and the parent decides what is copied.
        requireBinding.cardNumber.setOnClickListener {
            handleAction(BelbeTiaAction.CopyCardPan)
        }
        requireBinding.cardExpired.setOnClickListener {
            handleAction(BelbeTiaAction.CopyExpiredDate)
        }
        requireBinding.cardHolder.setOnClickListener {
            handleAction(BelbeTiaAction.CopyHolderName)
        }
    }

    fun render(state: BelbeTiaState) = when (state) {
        is BelbeTiaState.Loading -> requireBinding.stateFlip.showLoading()
        is BelbeTiaState.Error -> handleErrorState(state)
        is BelbeTiaState.Content -> {
            // Converts the shared content to requisites data before binding, then switches the
            // state flip to the content view.
            showBelbeTia(state.content.toRequisitesData())
            requireBinding.stateFlip.showContent()
        }
    }

    fun showCopiedNotice(parameterType: CardParameterType) {
        // Unlike the code page, the notice text is only the parameter title, with no code-type
        // prefix.
        val notice = Notice.createPlain(parameterType.getParameterTitle(resources))
        showNoticeSnackbarInView(notice, requireBinding.coordinatorLayout).show()
    }
}
