/*
 * Shows a card's details as a bottom sheet with two tabs: a data page and a page for the card's
 * code type. newInstance returns any fragment already registered under TAG, or else builds one
 * whose arguments feed the lazy cardId, codeType and prolongedCloseDateString. The chain is lazy:
 * interactor (clipboard plus injected repository), then factory, then view model. It is first
 * touched in onViewCreated, so the injection in onCreate must come before it. View model states go
 * to both pages, found by their pager tags, and effects go to the selected page or open the
 * support chat.
 */
package ru.quasano.money.cards.belbeTia.presentation

import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.cards.navigation.CardNavigator
import app.carddata.CardDataSource
import app.cards.requisites.BelbeTiaRepository
import app.resources.first.SharedResources
import belbetia.getCodeTitleRes
import com.google.android.material.tabs.TabLayoutMediator
import fennemex.BelbeTiaAction
import fennemex.BelbeTiaEffect
import fennemex.BelbeTiaState
import javax.inject.Inject
import valrinia.R.string as StringRes
import ru.quasano.money.cards.belbeTia.domain.CodeType
import ru.quasano.money.cards.belbeTia.impl.BelbeTiaInteractorImpl
import ru.quasano.money.cards.belbeTia.impl.BelbeTiaViewModelFactory
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.evtatia.sdk.gui.utils.extensions.d
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment
import ru.evtatia.sdk.gui.widgetV2.dialog.bottomSheetBehavior
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.j
import ui.binding.TabsBinding

class BelbeTiaDialogFragment : YmBaseBottomSheetDialogFragment() {

    companion object {

        /**
         * The same tag is used for lookup in newInstance and in showSafely, so a second request
         * reuses or skips the fragment already in the manager.
         */
        private val TAG = BelbeTiaDialogFragment::class.java.simpleName

        private const val ExtraCardId = "ru.quasano.money.cards.belbeTia.presentation.ExtraCardId"
        private const val ExtraCardCodeType = "ru.quasano.money.cards.belbeTia.presentation.ExtraCardCodeType"
        private const val ExtraProlongedDateString = "ru.quasano.money.cards.belbeTia.presentation.ExtraProlongedDateString"

        fun newInstance(
            manager: FragmentManager,
            cardId: String,
            codeType: CodeType,
            prolongedCloseDateString: String?
        ): BelbeTiaDialogFragment {
            // If a fragment with this tag exists, it is returned as is and the cardId, codeType
            // and date given to this call are dropped.
            return manager.findFragmentByTag(TAG) as? BelbeTiaDialogFragment
                ?: BelbeTiaDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString(ExtraCardId, cardId)
                        putSerializable(ExtraCardCodeType, codeType)
                        putString(ExtraProlongedDateString, prolongedCloseDateString)
                    }
                }
        }
    }

    private val cardsComponent = CardsFeatureComponentHolder.component

    @Inject
    lateinit var repository: CardDataSource

    @Inject
    lateinit var integration: CardNavigator

    /**
     * Holds the view binding only between onCreateView and onDestroyView; requireBinding throws
     * IllegalArgumentException outside that window.
     */
    private var binding: TabsBinding? = null
    private fun requireBinding(): TabsBinding {
        return requireNotNull(binding)
    }

    private val cardId by lazy {
        // A missing argument yields an empty id rather than a crash.
        arguments?.getString(ExtraCardId) ?: ""
    }

    private val codeType by lazy {
        // Falls back to CVC when the argument is absent or is not a CodeType.
        arguments?.getSerializable(ExtraCardCodeType) as? CodeType ?: CodeType.CVC
    }

    private val prolongedCloseDateString by lazy {
        arguments?.getString(ExtraProlongedDateString)
    }

    /**
     * The clipboard manager is null if the fragment has no context at first access; repository
     * must already be injected by then.
     */
    private val interactor: BelbeTiaRepository by lazy {
        BelbeTiaInteractorImpl(context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager,
            repository
        )
    }

    private val viewModelFactory by lazy { BelbeTiaViewModelFactory(interactor, cardId) }

    @Suppress("UNCHECKED_CAST")
    private val viewModel: RuntimeViewModel<BelbeTiaState,
            BelbeTiaAction,
            BelbeTiaEffect> by lazy {
        // The fixed key "BelbeTia" makes every instance of this fragment share one view
        // model slot in its own store.
        ViewModelProvider(this,
            viewModelFactory
        )["BelbeTia", RuntimeViewModel::class.java] as RuntimeViewModel<BelbeTiaState,
                BelbeTiaAction,
                BelbeTiaEffect>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the view model is first read, because the lazy interactor reads the
        // injected repository.
        cardsComponent.injectBelbeTiaDialogFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Not attached to the container here; the dialog machinery adds the root view itself.
        binding = TabsBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Peek height is capped at 60% of the screen height without the status bar
        attachListener({
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            val statusBarHeight = view.context.d()
            val screenSize = screenHeight - statusBarHeight
            // Example: heightPixels 2400 minus 80 gives 2320, whose 60% is 1392; a view measured
            // at 1600 peeks at 1392, one at 900 keeps 900.
            val desiredHeight = view.measuredHeight.coerceAtMost((screenSize * 0.6).toInt())
            this.bottomSheetBehavior.peekHeight = desiredHeight
        })

        initViews()
        // Registers showState and showEffect with the view model for this fragment; the trailing
        // block shows a snackbar with the shared default error title.
        viewModel.j(
            this,
            ::showState,
            ::showEffect
        ) {
            showSnackbarWithMessage(getString(SharedResources.error_code_default_title)).show()
        }
    }

    fun submitAction(action: BelbeTiaAction) {
        viewModel.i(action)
    }

    fun showSafely(fragmentManager: FragmentManager) {
        // showNow commits at once, so a repeated call sees the tag and does nothing.
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            super.showNow(fragmentManager, TAG)
        }
    }

    private fun showEffect(effect: BelbeTiaEffect) {
        when (effect) {
            is BelbeTiaEffect.NoticeSuccessCopied -> handlePageEffect(effect)
            is BelbeTiaEffect.OpenSupportChat -> requireContext().let { context ->
                startActivity(integration.createCardMessageIntent(context, null))
            }
        }
    }

    /**
     * The copied notice goes only to the page currently shown; any other fragment, or none, is
     * ignored.
     */
    private fun handlePageEffect(effect: BelbeTiaEffect.NoticeSuccessCopied) =
        when (val fragment = getPageFragment(requireBinding().pager.currentItem)) {
            is BelbeTiaDataPageFragment -> fragment.showCopiedNotice(effect.parameterType)
            is BelbeTiaCVCCodePageFragment -> fragment.showCopiedNotice(effect.parameterType)
            else -> Unit
        }

    // Pages of the pager are tagged "f" followed by their position
    private fun getPageFragment(position: Int): Fragment? =
        withChildFragmentManager { it.findFragmentByTag("f${position}") }

    /**
     * Positions 0 and 1 match the adapter; a page not yet created, or of another type, is skipped
     * by the safe cast.
     */
    private fun showState(state: BelbeTiaState) {
        (getPageFragment(0) as? BelbeTiaDataPageFragment)?.render(state)
        (getPageFragment(1) as? BelbeTiaCVCCodePageFragment)?.render(state)
    }

    private fun initViews() {
        with(requireBinding()) {
            // Swiping is off, so pages change only through the tabs.
            pager.isUserInputEnabled = false
            pager.adapter = BelbeTiaPagerAdapter(
                this@BelbeTiaDialogFragment,
                cardId,
                codeType,
                prolongedCloseDateString
            )
            // With two pages, a limit of 2 keeps both alive, so showState can reach either page.
            pager.offscreenPageLimit = 2

            // Tab 1's title depends on codeType; any position above 1 throws, which the adapter's
            // count of 2 never reaches.
            TabLayoutMediator(tabBar, pager) { tab, position ->
                val tabString = getString(
                    when (position) {
                        0 -> StringRes.card_requisites_data_tab

                        1 -> codeType.getCodeTitleRes()
                        else -> error("unsupported page selected")
                    }
                )
                tab.text = tabString
            }.attach()
        }
    }
}
