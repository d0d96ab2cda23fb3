/*
 * Shows the user's favorites as a paged, pull-to-refresh list and turns every user input into a
 * FavoritesAction passed to viewModel.i. showState and showEffect are registered through
 * viewModel.j in onViewCreated. States redraw the list, the toolbar edit item, the refresh
 * indicator, the progress dialog and the item bottom sheet. Effects mostly hand off to the
 * RepeatPaymentView resolved in onAttach. Adapter clicks and drags, dialog buttons, the options
 * menu and rename results from onActivityResult all come back as actions. The injected factory
 * must be set in onCreate before the lazy viewModel is first read.
 */
package ru.quasano.money.favorites

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import javax.inject.Inject
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.core.utils.extensions.withFragmentManager
import ru.quasano.money.favorites.adapter.FavoritesAdapter
import ru.quasano.money.favorites.di.FavoritesFeatureComponentHolder
import ru.evtatia.sdk.gui.dialog.ProgressDialog
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import ru.evtatia.sdk.gui.gui.e
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.j
import paging.PagingController
import app.common.messages.ResourceFailureMessageProvider
import app.favorites.items.FavoriteItem
import app.resources.first.IconResources
import app.resources.first.SharedResources
import app.screen.LoadingListBinding
import app.util3.SpacingItemDecoration
import favorites.DrawableIds
import favorites.FavoritesStrings
import favorites.ResourceIds
import favorites.ViewIds
import payment.repeat.RepeatPaymentView

/**
 * Passed to openFragmentForResult when a rename is requested; onActivityResult ignores any result
 * that carries a different code.
 */
private const val RENAME_REQUEST_CODE = 100
/**
 * newInstance stores the favorite id under this key. openFavoriteFromArguments reads it and then
 * removes it, so only the first Content state can auto-select that item.
 */
private const val EXTRA_FAVORITE_ID = "ru.quasano.money.extra.FAVORITE_ID"

class FavoriteFragment : Fragment(), YmBottomSheetDialog.BottomSheetListener {

    private val featureComponent = FavoritesFeatureComponentHolder.component

    /**
     * Assigned in onAttach, so every effect in showEffect can rely on it being set.
     */
    private lateinit var favoritesIntegration: RepeatPaymentView
    private var _binding: LoadingListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * from requireNotNull.
     */
    private val binding get() = requireNotNull(_binding)
    /**
     * Lazy and held by the fragment, not the view, so one adapter instance is reused when the view
     * is recreated. Its two callbacks turn row taps and row menu taps into actions.
     */
    private val favoritesAdapter by lazy { FavoritesAdapter(::onItemSelect, ::onMenuItemSelect) }
    private var menuItem: MenuItem? = null
    /**
     * Lazy because resources needs an attached context, which field initialisation does not have.
     */
    private val errorMessageRepository by lazy { ResourceFailureMessageProvider(resources) }
    /**
     * Lazy so that viewModelFactory is already injected when this is first read. The "favorites"
     * key in the fragment's own viewModelStore returns the same instance across view recreation.
     * The cast adds type arguments that the class token cannot carry.
     */
    private val viewModel: g_2<FavoritesViewState, FavoritesAction, FavoritesAction2> by lazy {
        YooViewModelProvider(viewModelStore, viewModelFactory).get("favorites", g_2::class.java)
                as g_2<FavoritesViewState, FavoritesAction, FavoritesAction2>
    }

    /**
     * Filled by featureComponent.inject in onCreate and read only by the lazy viewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches viewModel, because the lazy provider reads
        // viewModelFactory.
        featureComponent.inject(this)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment host adds the returned root itself.
        _binding = LoadingListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time with IllegalArgumentException when neither the host context nor the
        // parent fragment implements RepeatPaymentView.
        favoritesIntegration = resolveIntegration()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding with the dead view hierarchy; later reads of binding throw until
        // the next onCreateView.
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The edit item starts hidden, and showState reveals it for content states. menuItem stays
        // null if a state arrives before the menu exists, which is why every access uses ?..
        inflater.inflate(ResourceIds.favorites, menu)
        menuItem = menu.findItem(ViewIds.favorites_edit)
        menuItem?.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the edit item produces an action; its title flips between edit and done according
        // to state.editMode in showState.
        if (item.itemId == ViewIds.favorites_edit) {
            viewModel.i(FavoritesAction.Edit)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK and RESULT_CANCELED for the rename request code produce actions; every
        // other code is passed straight to super.
        if (requestCode == RENAME_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> viewModel.i(FavoritesAction.RenameFavoriteSuccess)
                Activity.RESULT_CANCELED -> viewModel.i(FavoritesAction.RenameFavoriteCanceled)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Registration uses viewLifecycleOwner rather than the fragment, so it is tied to the
        // current view. The trailing lambda shows a snackbar with the default error title.
        viewModel.j(viewLifecycleOwner, this::showState, this::showEffect) {
            showSnackbarWithMessage(getString(SharedResources.error_code_default_title)).show()
        }
    }

    /**
     * Closing the bottom sheet is reported so the view model can leave the ShowItemMenu state.
     */
    override fun handleDialogClose() {
        super.handleDialogClose()
        viewModel.i(FavoritesAction.CloseMenuItemDialog)
    }

    /**
     * itemId is the FavoritesAction stored in each menu entry by showItemMenuDialog, so the cast
     * holds for sheets built there.
     */
    override fun itemClick(itemId: Any) {
        viewModel.i(itemId as FavoritesAction)
    }

    private fun setupViews() {
        setupEmptyContainer()
        setupRetryContainer()
        binding.refreshLayout.setOnRefreshListener { refreshFavorites() }
        // Added below as a scroll listener; its callback sends LoadMore.
        val pagingController = PagingController(2) {
            viewModel.i(FavoritesAction.LoadMore)
        }

        with(binding.recyclerView) {
            val dividerPadding = resources.getDimensionPixelSize(e.I)
            addItemDecoration(SpacingItemDecoration(requireContext(), dividerPadding))
            adapter = favoritesAdapter
            addOnScrollListener(pagingController)
        }

        // The drag listener reports the favorite id together with its start and end positions.
        favoritesAdapter.setDragListener { favoriteId, fromPosition, toPosition ->
            viewModel.i(FavoritesAction.ResortItems(favoriteId, fromPosition, toPosition))
        }
    }

    /**
     * The host context is checked before the parent fragment, so an activity implementing
     * RepeatPaymentView wins over a parent fragment that also implements it.
     */
    private fun resolveIntegration(): RepeatPaymentView {
        val parent = context
        val fragment = parentFragment
        return when {
            parent is RepeatPaymentView -> parent
            fragment is RepeatPaymentView -> fragment
            else -> throw IllegalArgumentException("$parent must implement FavoritesIntegration")
        }
    }

    private fun showState(state: FavoritesViewState) {
        // Every state except ShowItemMenu dismisses any open bottom sheet, so the sheet survives
        // only while ShowItemMenu keeps arriving.
        if (state !is FavoritesViewState.ShowItemMenu) {
            withChildFragmentManager { YmBottomSheetDialog.dismiss(it) }
        }

        // The progress dialog stays only for these two states. For example, Content arriving after
        // ContentProgress hides it before the list is shown.
        if (!(state is FavoritesViewState.UpdateWithProgressWithSelectedItem ||
                        state is FavoritesViewState.ContentProgress)) {
            withChildFragmentManager { ProgressDialog.hide(it) }
        }
        when (state) {
            is FavoritesViewState.Content -> {
                favoritesAdapter.submitList(state.list)
                menuItem?.isVisible = true
                menuItem?.title = getString(if (state.editMode) FavoritesStrings.favorites_edit_menu_done_title
                else FavoritesStrings.favorites_edit_menu_title)
                // Pull-to-refresh is disabled while editing, and any running refresh indicator is
                // stopped in both modes.
                binding.refreshLayout.isEnabled = !state.editMode
                binding.refreshLayout.isRefreshing = false
                if (state.editMode) {
                    // Dragging is attached to the list only in edit mode and detached otherwise,
                    // so rows can be reordered only while editing.
                    favoritesAdapter.enableDrag(binding.recyclerView)
                } else {
                    favoritesAdapter.disableDrag()
                }
                binding.stateFlipView.b()
                // Runs on every Content state; only the first finds the argument, because the
                // argument is removed on read.
                openFavoriteFromArguments(state.list)
            }
            is FavoritesViewState.CloseScreenDialog -> showCloseScreenDialog()
            is FavoritesViewState.Progress -> {
                menuItem?.isVisible = false
                binding.refreshLayout.isRefreshing = false
                binding.stateFlipView.e()
            }
            is FavoritesViewState.Empty -> {
                menuItem?.isVisible = false
                binding.refreshLayout.isRefreshing = false
                binding.stateFlipView.c()
            }
            is FavoritesViewState.Error -> {
                menuItem?.isVisible = false
                binding.refreshLayout.isRefreshing = false
                // The failure is turned into text by the resource-based provider before the error
                // view is displayed.
                binding.errorStateView.subtitle = errorMessageRepository.getFailureMessage(state.failure)
                binding.stateFlipView.d()
            }
            is FavoritesViewState.ShowItemMenu -> {
                favoritesAdapter.submitList(state.content.list)
                menuItem?.isVisible = true
                binding.stateFlipView.b()
                // The list is redrawn from the embedded content first, so the rows behind the
                // sheet stay current.
                showItemMenuDialog(state.selectedItem)
            }
            is FavoritesViewState.UpdateWithProgressWithSelectedItem -> {
                favoritesAdapter.submitList(state.content.list)
                menuItem?.isVisible = true
                binding.stateFlipView.b()

                // The progress dialog is shown for the selected-item update, and the check above
                // keeps it open while this state repeats.
                withChildFragmentManager { ProgressDialog.show(it) }

            }
            is FavoritesViewState.ContentProgress -> {
                favoritesAdapter.submitList(state.content.list)
                binding.stateFlipView.b()
                withChildFragmentManager { ProgressDialog.show(it) }
            }
            is FavoritesViewState.UnsupportedOperationDialog -> {
                binding.stateFlipView.b()
                showUnsupportedOperationDialog(state.item)
            }
            is FavoritesViewState.PortalOnlyOperationDialog -> {
                binding.stateFlipView.b()
                showPortalOnlyOperationDialog()
            }
        }
    }

    private fun showEffect(effect: FavoritesAction2) {
        when (effect) {
            is FavoritesAction2.ShowHistory -> favoritesIntegration.goBack()
            is FavoritesAction2.ShowError -> {
                // The failure is shown as an error snackbar, and the refresh indicator is stopped
                // in case a pull-to-refresh caused it.
                val notice = Notice.createError(errorMessageRepository.getFailureMessage(effect.failure))
                showNoticeSnackbar(notice).show()
                binding.refreshLayout.isRefreshing = false
            }
            is FavoritesAction2.CloseScreen -> requireActivity().finish()
            is FavoritesAction2.ShowShowcase -> favoritesIntegration.showRepeatPaymentOptionsForScid(
                    effect.repeatPaymentOptions, effect.paymentParameters, effect.scid)
            is FavoritesAction2.ShowTransfer -> favoritesIntegration.openTransfer(
                    effect.transferParamsBundle)
            is FavoritesAction2.ShowEditTitleActivity -> favoritesIntegration.openFragmentForResult(
                    this, effect.item.title, effect.item.id, RENAME_REQUEST_CODE)
            is FavoritesAction2.ShowShowcaseParameters ->
                favoritesIntegration.setPaymentParamsRepository(effect.paymentParamsRepository)
            is FavoritesAction2.ShowMobile -> favoritesIntegration.showRepeatPaymentOptions(
                    effect.repeatPaymentOptions, effect.paymentParameters)
            is FavoritesAction2.Reload -> {
                // Reload confirms a successful edit with a plain notice before calling close on
                // the integration.
                showNoticeSnackbar(Notice.createPlain(getString(FavoritesStrings.favorites_notice_edit_success))).show()
                favoritesIntegration.close()
            }
            is FavoritesAction2.Refresh -> {
                favoritesIntegration.close()
            }
        }
    }

    private fun showCloseScreenDialog() {
        // A positive click sends CloseScreen and a negative click sends CloseDialog; the dialog
        // lives in the child fragment manager.
        val content = YmAlertDialog.DialogContent(
                message = getString(FavoritesStrings.favorites_close_dialog_content),
                positiveText = getString(FavoritesStrings.favorites_close_dialog_positive),
                negativeText = getString(FavoritesStrings.favorites_close_dialog_negative))
        withChildFragmentManager {
            val alertDialog = YmAlertDialog.create(it, content)
            alertDialog.attachListener(object : YmAlertDialog.AlertDialogListener {
                override fun onPositiveClick() {
                    viewModel.i(FavoritesAction.CloseScreen)
                }

                override fun onNegativeClick() {
                    viewModel.i(FavoritesAction.CloseDialog)
                }

                // Dismissal here only calls super and sends no action, unlike showAlertDialog.
                override fun onDismiss() {
                    super.onDismiss()
                }
            })
            alertDialog.show(it)
        }
    }

    private fun showItemMenuDialog(item: FavoriteItem) {
        withChildFragmentManager {
            // Each entry carries its FavoritesAction as the item id, which itemClick casts back.
            // Delete is drawn with a divider above it.
            val content = YmBottomSheetDialog.Content(
                    listOf(
                            YmBottomSheetDialog.ContentItem.MenuItem(
                                    FavoritesAction.EditMenuItem(item),
                                    getString(FavoritesStrings.favorites_edit_menu_title)),
                            YmBottomSheetDialog.ContentItem.MenuItem(
                                    FavoritesAction.DeleteItem(item),
                                    getString(FavoritesStrings.favorites_menu_delete),
                                    showDivider = true)
                    ))
            YmBottomSheetDialog.create(it, content).show(it)
        }
    }

    /**
     * A positive click deletes the item and a negative click sends CloseAlertDialog. Because the
     * dialog is cancelable, dismissal paths from showAlertDialog apply too.
     */
    private fun showUnsupportedOperationDialog(item: FavoriteItem) {
        showAlertDialog(
                YmAlertDialog.DialogContent(
                        title = getString(FavoritesStrings.favorites_unsupported_dialog_title),
                        message = getString(FavoritesStrings.favorites_unsupported_dialog_content),
                        positiveText = getString(FavoritesStrings.favorites_unsupported_dialog_positive),
                        negativeText = getString(FavoritesStrings.favorites_unsupported_dialog_negative),
                        cancelable = true
                ),
                positiveAction = { viewModel.i(FavoritesAction.DeleteItem(item)) },
                negativeAction = { viewModel.i(FavoritesAction.CloseAlertDialog) }
        )
    }

    /**
     * negativeAction is null, so a negative click runs nothing; only the positive button and
     * dismissal send actions.
     */
    private fun showPortalOnlyOperationDialog() {
        showAlertDialog(
                YmAlertDialog.DialogContent(
                        title = getString(FavoritesStrings.favorites_portal_only_dialog_title),
                        message = getString(FavoritesStrings.favorites_portal_only_dialog_content),
                        positiveText = getString(FavoritesStrings.favorites_portal_only_dialog_positive)
                ),
                positiveAction = { viewModel.i(FavoritesAction.CloseAlertDialog) },
                negativeAction = null
        )
    }

    /**
     * Unlike the other dialogs, this uses withFragmentManager rather than the child manager. Every
     * dismissal sends CloseAlertDialog on top of whatever button action ran.
     */
    private fun showAlertDialog(
            dialogContent: YmAlertDialog.DialogContent,
            positiveAction: (() -> Unit)?,
            negativeAction: (() -> Unit)?
    ) {
        withFragmentManager { fragmentManager ->
            val dialog = YmAlertDialog.create(fragmentManager, dialogContent)
            dialog.attachListener(object : YmAlertDialog.AlertDialogListener {
                override fun onPositiveClick() {
                    positiveAction?.invoke()
                }

                override fun onNegativeClick() {
                    negativeAction?.invoke()
                }

                override fun onDismiss() {
                    super.onDismiss()
                    viewModel.i(FavoritesAction.CloseAlertDialog)
                }
            })
            dialog.show(fragmentManager)
            // The block ends with the dialog as its value.
            dialog
        }
    }

    private fun onItemSelect(item: FavoriteItem) {
        viewModel.i(FavoritesAction.SelectItem(item))
    }

    private fun onMenuItemSelect(item: FavoriteItem) {
        viewModel.i(FavoritesAction.SelectMenuItem(item))
    }

    private fun openFavoriteFromArguments(list: List<FavoriteItem>) {
        // requireArguments throws when no bundle is set; newInstance always sets one. For example,
        // with id "a" and a list [b, a], item a is selected, and the next Content state reads
        // null.
        val fromFavoriteId = arguments?.getString(EXTRA_FAVORITE_ID)
        requireArguments().remove(EXTRA_FAVORITE_ID)

        list.firstOrNull { it.id == fromFavoriteId }?.let {
            viewModel.i(FavoritesAction.SelectItem(it))
        }
    }

    private fun setupEmptyContainer() {
        with(binding.emptyStateView) {
            // The empty-state button sends ShowHistory, which showEffect maps to goBack on the
            // integration.
            icon = AppCompatResources.getDrawable(requireContext(), DrawableIds.favorites_empty)
            subtitle = getString(FavoritesStrings.favorites_empty_subtitle)
            action = getString(FavoritesStrings.favorites_empty_action)
            actionListener = {
                viewModel.i(FavoritesAction.ShowHistory)
            }
        }
    }

    private fun setupRetryContainer() {
        with(binding.errorStateView) {
            icon = AppCompatResources.getDrawable(requireContext(), IconResources.ic_error)
            action = getString(FavoritesStrings.favorites_retry_action)
            // The error view's button sends Retry; its subtitle is filled per failure in
            // showState.
            actionListener = {
                viewModel.i(FavoritesAction.Retry)
            }
        }
    }

    private fun refreshFavorites() {
        viewModel.i(FavoritesAction.Refresh)
    }

    companion object {

        fun newInstance(favoriteId: String?): FavoriteFragment {
            val fragment = FavoriteFragment()
            // A null favoriteId is stored as is, and the bundle always exists afterwards.
            fragment.arguments = Bundle().apply { putString(EXTRA_FAVORITE_ID, favoriteId) }
            return fragment
        }
    }
}
