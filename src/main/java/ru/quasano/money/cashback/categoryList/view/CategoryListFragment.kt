/*
 * Shows cashback categories in a pull-to-refresh list and lets the user pick or change a category
 * through bottom sheets and a confirmation alert. The view model is built lazily from three parts:
 * a command router over the injected category repository, an analytics reducer wrapping the
 * business logic, and a starting Loading state paired with a categories-fetch command. User
 * actions (row taps, toggles, sheet item clicks, refresh, retry) become CashbackListEvent values
 * passed to viewModel.i. showState and showEffect are handed to viewModel.j in onViewCreated.
 * Injection in onCreate has to happen before the lazy view model is first read, because building
 * it uses injected fields.
 */
package ru.quasano.money.cashback.categoryList.view

import analytics4.AnalyticsListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import app.cashback.web.CashbackNavigation
import app.common.messages.ResourceFailureMessageProvider
import app.events.ButtonIds
import app.events.CoreStrings
import app.resources.first.IconResources
import app.resources.first.SharedResources
import app.util3.SpacingItemDecoration
import cashback.CashbackChangeDialogViewEntity
import cashback.CashbackSelectDialogEntity
import cashback.CategoryListEntity
import cashback.CategoryListItemEntity
import cashback.CategoryListItemEntityRegular
import cashback.CategoryListItemWithLogoEntity
import cashback.CategorySectionItem
import cashback.categories.CategoryListAnalyticsReducer
import cashback.categories.CategoryListCommandRouter
import cashback.categories.toCategoriesWithFlagAction
import cashback.categories.injection.CategoryItemListener
import cashback.categories.injection.CategoryListAdapter
import cashback.categories.injection.CategoryMenuMapper
import cashback.command.ChangeCashbackCategoryCommandHandler
import cashback.command.GetCashbackCategoriesCommand
import cashback.command.GetCashbackCategoriesCommandHandler
import ids.CategoryStrings
import ids.StringIds
import ids.ViewIds
import javax.inject.Inject
import app.cashback2.CashbackCategoryRepository
import app.cashback2.MonthCategoriesSource
import cashback.state.CashbackContentState
import cashback.state.CashbackListEvent
import cashback.state.CashbackMessage
import ru.quasano.money.cashback.categoryList.impl.CategoryListBusinessLogic
import ru.quasano.money.cashback.di.CashbackFeatureComponentHolder
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import ru.evtatia.sdk.gui.view.ProgressFragment
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.g
import ru.evtatia.sdk.march.i_2
import ru.evtatia.sdk.march.j
import ui.binding3.CoordinatorRefreshBinding

/**
 * Implements the bottom sheet listener; its itemClick override branches on the runtime type of the
 * clicked item.
 */
class CategoryListFragment : Fragment(), YmBottomSheetDialog.BottomSheetListener {
    @Inject
    lateinit var cashbackConfig: MonthCategoriesSource

    /**
     * Both command handlers in the view model are built on this repository, so it must be injected
     * before viewModel is first accessed.
     */
    @Inject
    lateinit var categoriesRepository: CashbackCategoryRepository

    /**
     * Passed to CategoryListAnalyticsReducer when the view model is built, under the same
     * injection-order rule as the repository.
     */
    @Inject
    lateinit var analyticsSender: AnalyticsListener

    /**
     * The two sheet references are kept so onPause can dismiss them, and so
     * showCashbackSelectDialog can close the action sheet first; each stays null until its sheet
     * has been created once.
     */
    private var cashbackActionDialog: YmBottomSheetDialog? = null
    private var cashbackSelectDialog: YmBottomSheetDialog? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: CoordinatorRefreshBinding? = null

    /**
     * Reading this outside that window makes requireNotNull throw IllegalArgumentException, so
     * view code must not run after onDestroyView.
     */
    private val binding: CoordinatorRefreshBinding
        get() = requireNotNull(_binding)

    /**
     * Lazy because resources can only be read once the fragment is attached, not at construction.
     */
    private val errorMessageRepository: ResourceFailureMessageProvider by lazy {
        ResourceFailureMessageProvider(
            resources
        )
    }
    /**
     * Read when the fragment is constructed; it is used only in onCreate to inject the fields
     * above.
     */
    private val featureComponent = CashbackFeatureComponentHolder.getFeatureComponent()

    /**
     * Opens the details link of a category and the support page from the settings menu item.
     */
    @Inject
    lateinit var cashbackIntegration: CashbackNavigation

    /**
     * Built on first access. Because the builder reads the injected repository and analytics
     * sender, this must not be touched before onCreate. The result of get is cast to the generic
     * type without a check.
     */
    private val viewModel: RuntimeViewModel<CashbackContentState, CashbackListEvent, CashbackMessage> by lazy {
        val executor = GetCashbackCategoriesCommandHandler<CashbackListEvent>(
            categoriesRepository
        )
        val commandRouter = CategoryListCommandRouter(
            getCategoriesCommandExecutor = executor,
            changeCashbackCategoryCommandExecutor = ChangeCashbackCategoryCommandHandler(
                categoriesRepository
            )
        )

        // g receives this fragment, the key "CategoryList", the starting pair from i_2.c (Loading
        // plus a categories command), the reducer's reduce and the router's execute.
        g(
            this,
            "CategoryList",
            i_2.c(
                CashbackContentState.Loading,
                GetCashbackCategoriesCommand(::toCategoriesWithFlagAction)
            ),
            CategoryListAnalyticsReducer(
                analyticsSender, CategoryListBusinessLogic()
            )::reduce,
            commandRouter::execute
        ).get(RuntimeViewModel::class.java) as RuntimeViewModel<CashbackContentState, CashbackListEvent, CashbackMessage>
    }

    /**
     * The listener runs only on row interaction, which happens after onCreate, so reading the lazy
     * viewModel inside it respects the injection order.
     */
    private val adapter = CategoryListAdapter(object : CategoryItemListener {
        override fun onItemClick(item: CategoryListEntity) {
            when (item) {
                is CategoryListItemEntity -> {
                    // A row whose url is non-empty always opens the action sheet and stops here.
                    // Only rows with a null or empty url, for example "", reach the option check
                    // below.
                    if (item.url.isNullOrEmpty().not()) {
                        showCashbackActionDialog(item)
                        return
                    }
                    // Rows with null options, or of any other subtype, open nothing.
                    when (item) {
                        is CategoryListItemEntityRegular -> item.options?.let(::showCashbackSelectDialog)
                        is CategoryListItemWithLogoEntity -> item.options?.let(::showCashbackSelectDialog)
                        else -> Unit
                    }
                }
                else -> Unit
            }
        }

        override fun onItemToggle(item: CategoryListEntity) {
            viewModel.i(CashbackListEvent.CashbackSelect(item))
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any use of the lateinit fields or the lazy view model.
        featureComponent.injectCategoryListFragment(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates the menu resource referenced by StringIds.titleStringId into the options menu.
        inflater.inflate(
            StringIds.titleStringId,
            menu
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        _binding = CoordinatorRefreshBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is still read here, before _binding is cleared. Swapping these two lines
        // would make requireNotNull throw. Clearing the listener stops the old refresh view from
        // keeping a lambda that captures this fragment.
        binding.refreshLayout.setOnRefreshListener(null)
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home and the settings item are consumed and return true. Any other id goes to the
        // superclass.
        when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
            }
            ViewIds.menuSettings -> openCashbackSettings()
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }

        return true
    }

    override fun onPause() {
        super.onPause()
        // Both sheets are closed when the fragment pauses. The ?. skips a sheet that was never
        // created.
        cashbackSelectDialog?.dismiss()
        cashbackActionDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every view that the state and effect handlers touch is set up before those handlers are
        // handed to viewModel.j below.
        setupToolbar()
        initErrorView()
        setupRecyclerView()
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        viewModel.j(
            viewLifecycleOwner,
            ::showState,
            ::showEffect
        ) {
            // The fourth argument to j shows a snackbar with the shared default error title.
            showSnackbarWithMessage(
                getString(SharedResources.errorCodeDefaultTitle)
            ).show()
        }
    }

    override fun handleDialogClose() {
        super.handleDialogClose()
    }

    /**
     * A footer toggles its category. A header opens that category's option sheet. An option entity
     * asks for confirmation only when it is not already selected, so tapping the current option
     * does nothing.
     */
    override fun itemClick(itemId: Any) {
        when (itemId) {
            is CategorySectionItem.SectionFooterItem -> {
                viewModel.i(CashbackListEvent.CashbackSelect(itemId.category))
            }
            is CategorySectionItem.SectionHeaderItem -> {
                showSelectDialogForItem(itemId)
            }
            is CashbackSelectDialogEntity -> {
                if (!itemId.isSelected) {
                    showCashbackChangeDialog(
                        CategoryMenuMapper.buildChangeDialogTexts(requireContext()),
                        itemId.id
                    )
                }
            }
            // other item types are ignored
            else -> Throwable("Unreachable dialog item type")
        }
    }

    private fun setupToolbar() {
        with(binding) {
            (requireActivity() as? AppCompatActivity)?.let { activity ->
                activity.setSupportActionBar(topBar.toolbar)
                activity.supportActionBar?.apply {
                    setTitle(activity.getString(CategoryStrings.categoryListTitle))
                    setDisplayHomeAsUpEnabled(true)
                    setDisplayShowHomeEnabled(true)
                    // ActionBar has no setHasOptionsMenu, so inside apply this call resolves to
                    // the fragment's own method. That is what lets onCreateOptionsMenu run.
                    setHasOptionsMenu(true)
                }
            }
        }
    }

    private fun initErrorView() {
        with(binding) {
            // findViewById may return null; if the divider lacks these ids, the icon or retry
            // button is skipped without error.
            divider.findViewById<AppCompatImageButton>(ButtonIds.emptyIcon)?.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(), IconResources.errorIcon
                )
            )
            divider.findViewById<SecondaryButtonView>(ButtonIds.emptyAction)?.apply {
                text = getString(
                    CoreStrings.actionRetry
                )
                // The retry button sends LoadData, the same event a fresh load would need after an
                // Error state.
                setOnClickListener {
                    onEmptyActionClick()
                }
            }
        }
    }

    private fun onEmptyActionClick() {
        viewModel.i(CashbackListEvent.LoadData)
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        // Converts the dimension resource to whole pixels for the gap that the decoration puts
        // between rows.
        val spacingBetweenItems =
            recyclerView.resources.getDimensionPixelSize(ru.evtatia.sdk.gui.gui.e.R)
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                requireContext(),
                spacingBetweenItems
            )
        )
    }

    private fun onRefresh() {
        viewModel.i(CashbackListEvent.Refresh)
    }

    private fun openUrl(item: CategoryListEntity) {
        // The url is taken from either row subtype; other entities give null, and nothing opens.
        val url = when (item) {
            is CategoryListItemEntity -> item.url
            is CategoryListItemWithLogoEntity -> item.url
            else -> null
        }

        if (url != null) {
            // Nothing opens if the fragment is detached when the effect arrives.
            activity?.let { cashbackIntegration.openWebPage(it, url) }
        }
    }

    private fun openCashbackSettings() {
        activity?.let {
            // The settings menu item opens the support URL supplied by the navigation object, not
            // a category link.
            cashbackIntegration.openWebPage(it, cashbackIntegration.getSupportUrl())
        }
    }

    private fun showCashbackActionDialog(listItem: CategoryListItemEntity) {
        // The menu is built from the tapped row. The sheet is stored so it can be dismissed later,
        // then shown under the action tag.
        withChildFragmentManager { fragmentManager ->
            val cashbackAction = CategoryMenuMapper.buildCategoryMenu(requireContext(), listItem)
            cashbackActionDialog =
                YmBottomSheetDialog.create(
                    fragmentManager,
                    cashbackAction
                ).also {
                    it.show(
                        fragmentManager,
                        CASHBACK_ACTION_DIALOG_TAG
                    )
                }
        }
    }

    private fun showCashbackChangeDialog(dialogContent: CashbackChangeDialogViewEntity, categoryId: String) {
        withChildFragmentManager { fragmentManager ->
            val dialog =
                YmAlertDialog.create(
                    fragmentManager,
                    YmAlertDialog.DialogContent(
                        dialogContent.title,
                        dialogContent.message,
                        dialogContent.yes,
                        dialogContent.no
                    )
                )

            // Negative only closes the alert. Positive closes it and then sends
            // ChangeCashbackCategory with the chosen id, so the change event fires only after
            // confirmation.
            dialog.attachListener(object : YmAlertDialog.AlertDialogListener {
                override fun onDismiss() {
                    super.onDismiss()
                }

                override fun onNegativeClick() {
                    dialog.dismiss()
                }

                override fun onPositiveClick() {
                    dialog.dismiss()
                    viewModel.i(CashbackListEvent.ChangeCashbackCategory(categoryId))
                }
            })

            dialog.show(fragmentManager)
            // The dialog is the lambda's last expression and so its result.
            dialog
        }
    }

    private fun showCashbackSelectDialog(list: List<CashbackSelectDialogEntity>) {
        // Closes the action sheet first so it does not stay open under the select sheet.
        cashbackActionDialog?.dismiss()
        withChildFragmentManager { fragmentManager ->
            val cashbackSelect = CategoryMenuMapper.buildEntityMenu(requireContext(), list)
            cashbackSelectDialog =
                YmBottomSheetDialog.create(
                    fragmentManager,
                    cashbackSelect
                ).also {
                    it.show(
                        fragmentManager,
                        CASHBACK_SELECT_DIALOG_TAG
                    )
                }
        }
    }

    private fun showSelectDialogForItem(itemId: CategorySectionItem.SectionHeaderItem) {
        // The header wraps a category; only the two row subtypes carry options, and null options
        // open nothing.
        val item = itemId.category

        when (item) {
            is CategoryListItemEntityRegular -> item.options?.let(::showCashbackSelectDialog)
            is CategoryListItemWithLogoEntity -> item.options?.let(::showCashbackSelectDialog)
            else -> Unit
        }
    }

    /**
     * Both helpers run through withChildFragmentManager, so progress is shown and hidden in this
     * fragment's child manager.
     */
    private fun hideProgressFragment() = withChildFragmentManager { fm -> ProgressFragment.a(fm) }

    private fun showProgressFragment() =
        withChildFragmentManager { fm -> ProgressFragment.d(fm) }

    private fun showState(state: CashbackContentState) {
        when (state) {
            is CashbackContentState.Loading -> binding.stateFlip.e()
            is CashbackContentState.Content -> {
                with(binding) {
                    // Content ends the pull-to-refresh indicator and hides any progress from
                    // ProcessContent before the list is replaced.
                    refreshLayout.isRefreshing = false
                    hideProgressFragment()
                    // CategoryMenuMapper turns the state's data into adapter items; submitList
                    // replaces the previous list.
                    adapter.submitList(with(CategoryMenuMapper) { state.data.toMenuItems() })
                    stateFlip.b()
                }
            }
            is CashbackContentState.RefreshContent -> {
                // Only the indicator is switched on; the current list stays visible until the next
                // Content state.
                binding.refreshLayout.isRefreshing = true
            }
            is CashbackContentState.Error -> {
                // The error text is set before the flip, and only if the divider contains the text
                // view.
                binding.divider.findViewById<TextBodyView>(ButtonIds.emptyText)
                    ?.setText(errorMessageRepository.getFailureMessage(state.error))
                binding.stateFlip.d()
            }
            is CashbackContentState.ProcessContent -> showProgressFragment()
        }
    }

    private fun showEffect(effect: CashbackMessage) {
        when (effect) {
            is CashbackMessage.FailedMessage -> {
                // The failure becomes an error notice shown as a snackbar.
                val notice =
                    Notice.createError(errorMessageRepository.getFailureMessage(effect.error))
                showNoticeSnackbar(notice).show()
            }
            is CashbackMessage.OpenCashbackDetails -> openUrl(effect.data)
            is CashbackMessage.NoMessage -> {
                // NoMessage shows the change-success text as a plain notice.
                val notice = Notice.createPlain(getString(CategoryStrings.changeSuccessMessage))
                showNoticeSnackbar(notice).show()
            }
        }
    }
}

/**
 * The two sheets use distinct tags in the child fragment manager.
 */
private const val CASHBACK_ACTION_DIALOG_TAG = "CASHBACK_ACTION_DIALOG_TAG"
private const val CASHBACK_SELECT_DIALOG_TAG = "CASHBACK_SELECT_DIALOG_TAG"
