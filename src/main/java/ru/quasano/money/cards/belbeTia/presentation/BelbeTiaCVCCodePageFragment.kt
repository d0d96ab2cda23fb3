/*
 * Shows one card security code as a page hosted by a BelbeTiaDialogFragment. The parent pushes
 * screen state in through render and copy confirmations through showCopiedNotice, and taps on the
 * page go back to the parent as BelbeTiaAction values through handleAction. The card id and code
 * type come from the arguments Bundle built by newInstance, and the view binding exists only
 * between onCreateView and onDestroyView.
 */
package ru.quasano.money.cards.belbeTia.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import api.cards.CardsFailure
import app.feature.belbetia.CardCode
import belbetia.bindInformerAlert
import belbetia.bindItemValue
import belbetia.getCodeTitleRes
import belbetia.getParameterTitle
import belbetia.toCodeInput
import fennemex.BelbeTiaState
import valrinia.StringRes2
import fennemex.BelbeTiaAction
import ru.quasano.money.cards.belbeTia.domain.CardParameterType
import ru.quasano.money.cards.belbeTia.domain.CodeType
import ru.quasano.money.cards.di.CardsFeatureComponent
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbarInView
import ui.binding.InformerBinding

class BelbeTiaCVCCodePageFragment: Fragment() {

    /**
     * Read lazily from the arguments and falls back to an empty string when absent. It is only
     * used to build the Reload action on the retry button.
     */
    private val cardId: String by lazy {
        arguments?.getSerializable(ExtraCardId) as? String ?: ""
    }

    private val component: CardsFeatureComponent = CardsFeatureComponentHolder.component

    /**
     * Falls back to CVC when the argument is missing or not a CodeType. It picks which code is
     * taken from the content and which title prefixes the copy notice.
     */
    private val codeType: CodeType by lazy {
        arguments?.getSerializable(ExtraCardCodeType) as? CodeType ?: CodeType.CVC
    }

    private var binding: InformerBinding? = null
    /**
     * Throws when binding is null, so render and showCopiedNotice must only be called while the
     * view exists.
     */
    private val requireBinding get() = requireNotNull(binding)

    companion object Factory {
        private const val ExtraCardId = "ru.quasano.money.cards.belbeTia.presentation.ExtraCardId"
        private const val ExtraCardCodeType = "ru.quasano.money.cards.belbeTia.presentation.ExtraCardCodeType"

        // Sets the only arguments this fragment reads. The code type is stored as a Serializable,
        // which enums support.
        fun newInstance(cardId: String, codeType: CodeType): BelbeTiaCVCCodePageFragment {
            return BelbeTiaCVCCodePageFragment().apply {
                arguments = Bundle().apply {
                    putString(ExtraCardId, cardId)
                    putSerializable(ExtraCardCodeType, codeType)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component is taken from the holder when the field is initialised, so the holder must
        // be populated before this fragment is constructed.
        component.injectBelbeTiaCVCCodePageFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = InformerBinding.inflate(inflater, container, false)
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
        // If the fragment is not hosted inside a BelbeTiaDialogFragment, the cast yields null and
        // the action is dropped, returning null.
        val parent: BelbeTiaDialogFragment? = parentFragment as? BelbeTiaDialogFragment
        return parent?.submitAction(action)
    }

    private fun handleErrorState(state: BelbeTiaState.Error) {
        when (state.failure) {
            is CardsFailure.WalletBlockedFailure -> {
                // A blocked wallet gets its own failure view. Every other failure gets a generic
                // alert whose button reloads this card.
                showWalletBlockedFailure(requireBinding.errorContainer, ::handleAction)
            }
            else -> {
                requireBinding.errorContainer.bindInformerAlert(
                    message = getString(StringRes2.cards_requisites_technical_error),
                    action = getString(StringRes2.cards_retry_action_title)
                ) {
                    handleAction(BelbeTiaAction.Reload(cardId))
                }
            }
        }
        // The error view is flipped to only after the container has been bound, so it never shows
        // stale content.
        requireBinding.stateFlip.showError()
    }

    private fun showCardCode(cardCode: CardCode) {
        requireBinding.contentContainer.setTitle(this@BelbeTiaCVCCodePageFragment.getString(cardCode.codeType.getCodeTitleRes()))
        requireBinding.contentContainer.bindItemValue(cardCode.code)
    }

    private fun initViews() {
        requireBinding.contentContainer.setOnClickListener {
            handleAction(BelbeTiaAction.CopySecureCode)
        }
    }

    fun render(state: BelbeTiaState) {
        when (state) {
            is BelbeTiaState.Loading -> requireBinding.stateFlip.showLoading()
            is BelbeTiaState.Error -> handleErrorState(state)
            is BelbeTiaState.Content -> {
                // Extracts the code matching this page's codeType from the shared content before
                // binding it.
                showCardCode(state.content.toCodeInput(codeType))
                requireBinding.stateFlip.showContent()
            }
        }
    }

    fun showCopiedNotice(parameterType: CardParameterType) {
        // The notice text is the code title followed by the parameter title, joined by a single
        // space.
        val parameterTitle = codeType.getCodeTitleRes().let { getString(it) }
        val notice = Notice.createPlain("$parameterTitle ${parameterType.getParameterTitle(resources)}")
        showNoticeSnackbarInView(notice, requireBinding.coordinatorLayout).show()
    }
}
