/*
 * Hosts the setup screen shown while a home-screen widget is being configured. It reads the widget
 * id and type from its arguments, renders states from the view model and forwards taps to it as
 * actions. Placeholder states show progress, while content states show either an empty view or the
 * list, and the apply button is enabled only when items exist. Effects drive the exit: Idle starts
 * login, whose successful result sends Finish, and Loading refreshes the matching provider,
 * returns RESULT_OK with the widget id to the activity and closes it.
 */
package ru.quasano.money.appwidget.setup.ui

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import app.binding3.WidgetSetupBinding
import app.list.ItemListAdapter
import io.you.money.R
import ru.quasano.money.appwidget.AppWidgetType
import ru.quasano.money.appwidget.balance.BalanceWidgetProvider
import ru.quasano.money.appwidget.favorite.FavoritesWidgetProvider
import ru.quasano.money.appwidget.operation_history.OperationHistoryWidgetProvider
import app.appwidget.state.WidgetAction as Action
import app.appwidget.state.WidgetLoadingState as Effect
import app.appwidget.state.WidgetContentState as State
import ru.quasano.money.auth.LoginActivity
import ru.quasano.money.auth.controller.ProcessType
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe

/**
 * Screen for widget setup
 */
class WidgetSetupFragment: Fragment() {

    companion object {
        private const val ARG_WIDGET_ID = "WidgetId"
        private const val ARG_WIDGET_TYPE = "WidgetType"

        /**
         * Both values are stored as ints, and the type is read back by index into AppWidgetType,
         * so widgetType must be an enum ordinal.
         */
        fun newInstance(widgetId: Int, widgetType: Int): WidgetSetupFragment {
            val widgetSetupFragment = WidgetSetupFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_WIDGET_ID, widgetId)
            bundle.putInt(ARG_WIDGET_TYPE, widgetType)
            widgetSetupFragment.arguments = bundle
            return widgetSetupFragment
        }
    }
	
    /**
     * Id of the widget being configured
     */
    private val widgetId by lazy { requireArguments().getInt(ARG_WIDGET_ID) }

    /**
     * View Model Factory
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Type of the widget being configured
     */
    private val widgetType by lazy { AppWidgetType.values()[requireArguments().getInt(ARG_WIDGET_TYPE)] }

    /**
     *  View Model
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: MarchViewModel<State, Action, Effect> by lazy {
        // The view model is keyed by "AppWidgetSetup" in this fragment's own store, so recreation
        // reuses the same instance. viewModelFactory must be assigned before the first access, or
        // reading the lateinit throws.
        YooViewModelProvider(viewModelStore, viewModelFactory).get("AppWidgetSetup", MarchViewModel::class.java) as MarchViewModel<State, Action, Effect>
    }

    /**
     * Binding
     */
    private var binding: WidgetSetupBinding? = null
    /**
     * The binding is usable only between onCreateView and onDestroyView. Outside that window,
     * requireNotNull throws IllegalArgumentException.
     */
    private val requireBinding: WidgetSetupBinding get() = requireNotNull(binding)

    /**
     * List adapter
     */
    private lateinit var widgetAdapter: ItemListAdapter

    /**
     * Activity result launcher
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Activity-result launchers must be registered at construction time, before the fragment
        // starts.
        onAuthResult(it)
    }

    /**
     * Handles login callback result from [LoginActivity].
     *
     * @param result an result contains [Activity.RESULT_OK] on successful auth
     */
    private fun onAuthResult(result: ActivityResult) {
        // A cancelled or failed login sends nothing, so the user stays on the setup screen.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.handleAction(Action.Finish)
        }
    }

    /**
     * Handles add button click
     */
    private fun onAddWidgetClick(view: View) {
        // Reading widgetType resolves the lazy lookup; for example, an argument of 1 yields
        // AppWidgetType.values()[1], and an index outside the enum throws.
        viewModel.handleAction(Action.ApplyWidget(widgetId, widgetType))
    }

    /**
     * Handle effects from [viewModel]
     *
     * @param effect effect item
     */
    private fun showEffect(effect: Effect) {
        // Idle opens login with "App Widget" as the label, and Loading completes the
        // configuration.
        when (effect) {
            is Effect.Idle -> launcher.launch(LoginActivity.createIntent(requireContext(), ProcessType.LOGIN, "App Widget"))
            is Effect.Loading -> {
                // An unsupported widget type throws here, before any result is set or the activity
                // finishes.
                updateWidgetProvider()
                // Under the platform's widget configuration contract, the host needs
                // EXTRA_APPWIDGET_ID in a RESULT_OK intent to keep the new widget.
                requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
                requireActivity().finish()
            }
        }
    }

    /**
     * Updates widget
     */
    private fun updateWidgetProvider() {
        // Only the operation-history refresh receives widgetId, while the balance and favorites
        // calls take no id.
        when (widgetType) {
            AppWidgetType.BALANCE -> BalanceWidgetProvider.updateWidgets()
            AppWidgetType.OPERATION_HISTORY -> OperationHistoryWidgetProvider.requestRefresh(widgetId)
            AppWidgetType.FAVORITES -> FavoritesWidgetProvider.requestRefresh()
            else -> throw RuntimeException("Widget $widgetType does not support configuration activity")
        }
    }

    /**
     * Renders state
     *
     * @param state state obj
     */
    private fun showState(state: State) {
        when (state) {
            is State.Placeholder -> {
                requireBinding.stateFlipper.showProgress()
                requireBinding.applyButton.isEnabled = false
            }
            is State.Content -> {
                // An empty list keeps apply disabled, so the button cannot send ApplyWidget
                // without any items on screen.
                if (state.content.isEmpty()) {
                    requireBinding.emptyContainer.title = getString(R.string.appwidget_setup_empty)
                    requireBinding.stateFlipper.showEmpty()
                    requireBinding.applyButton.isEnabled = false
                } else {
                    requireBinding.stateFlipper.showContent()
                    // submitList runs only for non-empty content, so an empty state leaves the
                    // adapter's previous items in place behind the empty view.
                    widgetAdapter.submitList(state.content)
                    requireBinding.applyButton.isEnabled = true
                }
            }
        }
    }

    /**
     * Initialize toolbar
     */
    private fun initToolbar() {
        requireBinding.topBar.apply {
            (requireActivity() as? AppCompatActivity)?.apply {
                // Inside this apply, title refers to the activity's title; if the activity is not
                // an AppCompatActivity, the whole block is skipped.
                setSupportActionBar(toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                title = getString(R.string.appwidget_setup_title)
                toolbar.setNavigationIcon(null)
            }
        }
        // This call is needed for onCreateOptionsMenu and onOptionsItemSelected to be called for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_widget_setup, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = WidgetSetupBinding.inflate(inflater, container,false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops it from holding the destroyed view, and requireBinding then
        // throws until the next onCreateView.
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.add_user -> {
                // Tapping add_user sends Action.Empty, and any resulting state or effect returns
                // through observe.
                viewModel.handleAction(Action.Empty)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        widgetAdapter = ItemListAdapter(
            {
                // Each tapped item is sent as SelectAccount, and the view model's reply comes back
                // as a new state.
                viewModel.handleAction(Action.SelectAccount(it))
            }
        )
        requireBinding.list.apply {
            itemAnimator = null
            adapter = widgetAdapter
        }
        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, so the
        // handlers never touch a null binding. The third lambda shows a generic error snackbar.
        viewModel.observe(viewLifecycleOwner, ::showState, ::showEffect) {
            showNoticeSnackbar(Notice.createError(getString(R.string.error_code_default))).show()
        }
        requireBinding.applyButton.setOnClickListener(::onAddWidgetClick)
    }
}
