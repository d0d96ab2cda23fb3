/*
 * Shows a screen that renders category-list states from a view model and reacts to its one-off
 * effects. onCreate injects dependencies, onCreateView inflates the binding, and onViewCreated
 * wires listeners that turn taps into MonthCategoriesAction values before subscribing to the view
 * model. Each state switches the headline and stateFlip between content, loading, error or hidden.
 * Each effect starts an activity, opens a web page or shows a snackbar. The binding exists only
 * between onCreateView and onDestroyView, and the lazily built view model reads the injected
 * factory, so injection must come first.
 */
package ru.quasano.money.cashback.launcher.categories.presentation

import android.animation.LayoutTransition
import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.YooViewModelProvider
import javax.inject.Inject
import account.AccountProvider
import app.cashback.MonthCategoriesAction
import app.cashback.web.CashbackNavigation
import app.categories.createCategoryView
import app.categories.getEmptyCategoryMessage
import app.categories.toErrorViewState
import app.common.messages.ResourceFailureMessageProvider
import app.resources.first.SharedResources
import ids.CategoryStrings
import ids.ColorIds
import ids.DimenIds
import ids.ViewIds
import ru.quasano.money.cashback.categoryList.domain.CategoryListEntityType
import cashback.CategoryListItemEntityRegular
import cashback.CategoryListItemWithLogoEntity
import cashback.CategoryListItemWithoutDescriptionEntity
import ru.quasano.money.cashback.categoryList.view.CashbackActivity
import ru.quasano.money.cashback.chooseCategories.presentation.ChooseCategoriesActivity
import ru.quasano.money.cashback.di.CashbackFeatureComponentHolder
import ru.quasano.money.cashback.domain.CategoryDomain
import app.cashback.SeldaDor
import ru.quasano.money.cashback.launcher.categories.CategoriesState
import ru.quasano.money.cashback.launcher.categories.LoyaltyCategoriesLauncherViewModelFactory
import ru.quasano.money.core.extensions.showMessageSnackbar
import ru.quasano.money.core.extensions.showNoticeSnackbar
import ru.quasano.money.core.notifications.Notice
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryActionView
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe
import ui.binding3.EmptyStateBinding

class CashbackLauncherFragment : Fragment() {

    /**
     * Fetched when the fragment is constructed; it is only used in onCreate to fill the injected
     * fields.
     */
    private val component = CashbackFeatureComponentHolder.getFeatureComponent()

    @Inject
    lateinit var cashbackRouter: AccountProvider

    @Inject
    lateinit var factory: LoyaltyCategoriesLauncherViewModelFactory

    @Inject
    lateinit var cashbackIntegration: CashbackNavigation

    /**
     * Null outside the view's lifetime; it is set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: EmptyStateBinding? = null

    /**
     * requireNotNull throws IllegalArgumentException if this is read before onCreateView or after
     * onDestroyView.
     */
    private val binding: EmptyStateBinding
        get() = requireNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the view model is first read, because its lazy initialiser uses the
        // injected factory.
        component.injectCashbackLauncherFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = EmptyStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so a fragment kept alive without its view does not hold the
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headline.setActionViewId(ViewIds.headlineActionView)

        initViews()
        observeViewModel()
    }

    /**
     * Maps each control to one action: the empty-state action sends Empty, the headline action
     * sends Loading, and the button sends Refresh.
     */
    private fun initViews() {
        (view as? ViewGroup)?.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)

        binding.emptyState.setActionListener {
            viewModel.handleAction(MonthCategoriesAction.Empty)
        }

        binding.headline.setActionListener(object : HeadlinePrimaryActionView.ActionListener {
            override fun onActionClick() {
                viewModel.handleAction(MonthCategoriesAction.Loading)
            }
        })

        binding.button.setOnClickListener(this::onContinueClick)
    }

    /**
     * The View parameter only matches the click-listener signature so the method can be passed as
     * a reference.
     */
    private fun onContinueClick(v: View) {
        viewModel.handleAction(MonthCategoriesAction.Refresh)
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so callbacks stop when the view is destroyed and never
        // touch a cleared binding. The third callback shows a snackbar with the default error
        // title.
        viewModel.observe(
                viewLifecycleOwner,
                this::showState,
                this::showEffect,
                {
                    // Nothing is shown if the fragment is no longer attached to an activity.
                    activity?.let { activity ->
                        activity.showMessageSnackbar(
                                getString(SharedResources.errorCodeDefaultTitle)
                        )?.show()
                    }
                }
        )
    }

    /**
     * stateFlip is shown for every state before branching, and the Empty branch hides it again.
     * Content and ProcessContent render the same way.
     */
    private fun showState(state: CategoriesState) = binding.stateFlip.also { it.show() }.let {
        when (state) {
            is CategoriesState.Content -> showCategories(
                    state.categories,
                    state.hasChoosableCategories
            )

            is CategoriesState.ProcessContent -> showCategories(
                    state.categories,
                    state.hasChoosableCategories
            )

            is CategoriesState.Empty -> {
                this.binding.headline.hide()
                this.binding.stateFlip.hide()
            }

            is CategoriesState.Error -> {
                this.binding.headline.show()
                // Error hides the headline's action view, while Loading shows it again.
                this.binding.headline.actionView.hide()
                showErrorState(state)
            }

            is CategoriesState.Loading -> {
                this.binding.headline.show()
                this.binding.headline.actionView.show()
                this.binding.stateFlip.showLoading()
            }
        }
    }

    private fun showCategories(categories: List<CategoryDomain>, hasChoosableCategories: Boolean) {
        fillCategories(categories)
        // The button text is recoloured only when this boolean resource is true; otherwise it
        // keeps its default colour.
        if (resources.getBoolean(DimenIds.dialogMarginId)) {
            val buttonSelector = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), ColorIds.primaryColorId))
            binding.button.setTextColor(buttonSelector)
        }
        // The card appears only when at least one category can still be chosen.
        binding.card.visibility = if (hasChoosableCategories) View.VISIBLE else View.GONE
        binding.stateFlip.show()
        binding.stateFlip.showContent()
    }

    private fun fillCategories(categories: List<CategoryDomain>) {
        binding.headline.show()
        // The headline text is derived from the whole list, so it is refreshed on every content
        // state.
        binding.headline.setAction(getEmptyCategoryMessage(requireContext(), categories))
        // Clearing first keeps repeated content states from duplicating rows.
        binding.content.removeAllViews()
        categories.forEach { category ->
            val categoryView = category.createCategoryView(
                    context = requireContext()
            ) { categoryListEntity ->
                viewModel.handleAction(MonthCategoriesAction.CashbackSelect(categoryListEntity))
            }
            // Each row fills the width and wraps its height, centred horizontally.
            binding.content.addView(categoryView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER_HORIZONTAL })
        }
    }

    /**
     * Built lazily because resources need an attached context; it is created on the first error
     * state.
     */
    private val errorMessageRepository by lazy { ResourceFailureMessageProvider(resources) }

    private fun showErrorState(errorState: CategoriesState.Error) {
        val viewState = errorState.toErrorViewState(
                resources = resources,
                errorMessageRepository = errorMessageRepository
        )
        binding.emptyState.also { emptyState ->
            emptyState.title = viewState.title
            emptyState.subtitle = viewState.description
            emptyState.action = viewState.actionText
            // A null icon id clears the icon. Otherwise the drawable is resolved against the empty
            // state's own context, so its theme applies.
            emptyState.icon = viewState.icon?.let { AppCompatResources.getDrawable(emptyState.context, it) }
        }
        binding.stateFlip.showError()
    }

    private fun showEffect(effect: SeldaDor) {
        when (effect) {
            is SeldaDor.Idle -> {
                openCashbackActivity()
            }
            is SeldaDor.ChooseCategories -> {
                // The choice screen opens only when both flags are true; otherwise the effect does
                // nothing.
                if (effect.hasChoosableCategories && effect.isNeedOpenCategoriesChoice) {
                    val intent = ChooseCategoriesActivity.createIntent(requireContext())
                    chooseCategoriesLauncher.launch(intent)
                }
            }
            is SeldaDor.Closed -> {
                showErrorMessage(getString(CategoryStrings.loyaltyNoticeErrorMessage))
            }
            is SeldaDor.OpenCashbackDetails -> {
                val url = resolveEffectUrl(effect)
                // When the entity type has no URL, the tap is ignored.
                if (url != null) {
                    openUrl(url)
                }
            }
        }
    }

    /**
     * The type tag picks the cast. A data object whose class does not match its tag throws
     * ClassCastException. Any other type gives null.
     */
    private fun resolveEffectUrl(effect: SeldaDor.OpenCashbackDetails): String? = when (effect.data.type) {
        CategoryListEntityType.CATEGORIES_ITEM_WITH_VALUE -> (effect.data as CategoryListItemEntityRegular).url
        CategoryListEntityType.CATEGORIES_ITEM_WITH_LOGO -> (effect.data as CategoryListItemWithLogoEntity).url
        CategoryListEntityType.CATEGORIES_ITEM_WITHOUT_DESCRIPTION -> (effect.data as CategoryListItemWithoutDescriptionEntity).url
        else -> null
    }

    private fun openUrl(url: String) {
        // If the fragment is detached, no page is opened.
        activity?.let { cashbackIntegration.openWebPage(activity = it, url = url) }
    }

    private fun showErrorMessage(message: CharSequence) {
        requireActivity().showNoticeSnackbar(Notice.createError(message)).show()
    }

    @Suppress("UNCHECKED_CAST")
    private val viewModel: MarchViewModel<CategoriesState, MonthCategoriesAction, SeldaDor> by lazy {
        // The fixed key makes the view model store return the same instance across configuration
        // changes. The cast is unchecked because a class literal carries no type arguments.
        YooViewModelProvider(viewModelStore, factory).get("LoyaltyCategoriesLauncher", MarchViewModel::class.java)
                as MarchViewModel<CategoriesState, MonthCategoriesAction, SeldaDor>
    }

    /**
     * Registered as a field initialiser, so registration happens while the fragment is being
     * constructed, before it is created, as registerForActivityResult requires.
     */
    private val chooseCategoriesLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this::onChooseCategoriesResult)

    private fun onChooseCategoriesResult(result: ActivityResult) {
        // Cancelled or other result codes are ignored: no action is sent and no snackbar appears.
        if (result.resultCode == Activity.RESULT_OK) {
            // The view model is told the choice is done before the success notice is shown.
            viewModel.handleAction(MonthCategoriesAction.Dismissed)
            requireActivity().showNoticeSnackbar(Notice.createPlain(getString(CategoryStrings.chooseCategoriesSuccess))).show()
        }
    }

    private fun openCashbackActivity() {
        val intent = CashbackActivity.create(requireContext())
        startActivity(intent)
    }
}
