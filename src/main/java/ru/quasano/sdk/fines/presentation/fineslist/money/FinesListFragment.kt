/*
 * Shows a user's fines grouped under subscription headers and switches the screen between shimmer
 * loading, list, load-error and failure states as the presenter requests. The presenter drives the
 * screen by calling the view methods here: showLoading, showFines, showLoadError, showFailure,
 * showProgress and showSwipeRefresh. User actions go back to the presenter: retry,
 * pull-to-refresh, the fine-number button, fine rows, the settings menu item, tips and dialog
 * buttons. One adapter holds the rows on screen; showFines and removeInformer replace its list and
 * apply the change through DiffUtil. Launch flags arrive as bundle arguments from newInstance and
 * are read and removed once in onCreate, and activity results go to the token delegate first.
 */
package ru.quasano.sdk.fines.presentation.fineslist.money

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.common2.LayoutIds
import common.MenuIds
import app.common2.StringIds
import app.common2.ViewIds
import app.config.RefreshEvent
import app.fines.di2.FinesMessageNotifier
import org.greenrobot.eventbus.EventBus
import fines.finesdata.FinesData
import fines.presentation.list.FinesAdapter
import fines.presentation.list.DividerDecoration
import fines.presentation.list.FineDiffCallback
import fines.presentation.list.BrariVex
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import payment.BaseActivity
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import ru.quasano.sdk.fines.presentation.BaseFragment
import ru.quasano.sdk.fines.presentation.common.DefaultDialogFragment
import ru.quasano.sdk.fines.presentation.fineslist.SubscribeListData
import ru.quasano.sdk.fines.utils.LinearLayoutManagerWrapper
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.widget.RefreshLayout
import ru.evtatia.sdk.gui.widget.ShimmerLayout
import ru.evtatia.sdk.gui.widget.TopBarLarge
import ru.evtatia.sdk.gui.widget.button.FlatButtonView
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widgetV2.tip.TipVectorPrimaryView

/**
 * Fragment with subscribe data
 */
class FinesListFragment : BaseFragment<FinesListPresenter>(), BrariVex, DefaultDialogFragment.ResultListener,
                          FinesAdapter.FineActionListener, BaseActivity.BackPressListener {

    /**
     * Starts empty and holds the only copy of the shown rows; its list is replaced as a whole and
     * diffed against the previous one, and the fragment itself receives row clicks.
     */
    private val adapter = FinesAdapter(emptyList(), this)
    /**
     * Set in onCreate when the arguments carry the settings flag.
     */
    private var toSettings = false
    @JvmField
    var messageNotifier: FinesMessageNotifier? = null

    /**
     * Assigned by the generated binder with the instance returned from providePresenter, so it
     * must not be read before the presenter library has bound it.
     */
    @InjectPresenter
    lateinit var presenter: FinesListPresenter

    /**
     * Called through the binder when the presenter library needs an instance; it hands over the
     * presenter supplied by the base fragment.
     */
    @ProvidePresenter
    fun providePresenter(): FinesListPresenter {
        return getPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val topBarView = view.findViewById<TopBarLarge>(ViewIds.topBar)
        topBarView.setTitle(getText(StringIds.finesTitle))
        // Clearing the navigation icon keeps the toolbar from showing a back arrow once it becomes
        // the action bar.
        topBarView.toolbar.navigationIcon = null
        // The host must be a BaseActivity; any other activity makes this cast throw
        // ClassCastException.
        val context = activity as BaseActivity<*>
        context.setSupportActionBar(topBarView.toolbar)
        val retryButton: PrimaryButtonView = view.findViewById(ViewIds.retry)
        retryButton.setOnClickListener { presenter.retryLoad() }
        val recyclerView: RecyclerView = view.findViewById(ViewIds.finesList)
        recyclerView.layoutManager = LinearLayoutManagerWrapper(requireContext())
        recyclerView.addItemDecoration(DividerDecoration(requireContext()))
        recyclerView.adapter = adapter
        val appButton: FlatButtonView = view.findViewById(ViewIds.payByFineNumber)
        appButton.setOnClickListener { presenter.onCheckUinClicked() }
        val swipe: RefreshLayout = view.findViewById(ViewIds.refreshLayout)
        swipe.setOnRefreshListener {
            (activity as BaseActivity<*>).showDefaultMessage(null)
            presenter.loadFines()
        }
        view.findViewById<TipVectorPrimaryView>(ViewIds.autoPayInformer).setOnClickListener { v: View ->
            presenter.onAutopaymentBannerTapped()
        }
        // The autopayment tip starts hidden; showAuthorization later decides whether it appears
        // and with which text.
        view.findViewById<View>(ViewIds.autoPayInformer).setVisibleOrGone(false)

        view.findViewById<TipVectorPrimaryView>(ViewIds.settingsTip).setOnClickListener { presenter.loadSdkSettings() }

        // The adapter is a field and outlives the view, so when the view is recreated it may still
        // start with an informer row; that row is dropped unless the presenter reports a pending
        // autopayment.
        if(!presenter.hasPendingAutoPay()) {
            removeInformer()
        }
    }

    /**
     * Hides the activity's own action bar as soon as the fragment is attached; onViewCreated then
     * installs the top bar's toolbar in its place.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as BaseActivity<*>).hideActionBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // Each flag is removed after it is read, so the same arguments bundle, kept with the
            // fragment, does not trigger it again when the fragment is recreated.
            if (arguments.containsKey(ARG_TO_SETTINGS_KEY)) {
                arguments.remove(ARG_TO_SETTINGS_KEY)
                toSettings = true
            }
        }
        if (arguments != null) {
            if (arguments.containsKey(COMPONENT_KEY)) {
                arguments.remove(COMPONENT_KEY)
                // The presenter must already be bound by this point, since reading an unassigned
                // lateinit property throws.
                presenter.setSaveDocs(true)
            }
        }
        // Without this call onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true)
        val application = requireActivity().application
        // The banner counter only advances when the application implements the ready check and
        // reports ready; any other application skips it silently.
        if (application is YooFinesSDK.ReadyCheck) {
            val readyCheck = application
            if (readyCheck.isReady) {
                presenter.incrementAutopaymentBannerCounter()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // An enabled SDK under the EvtaTia application type gets its own menu, any other enabled
        // SDK gets the authorised menu, and a disabled SDK gets the default one.
        if (YooFinesSDK.isEnabled() && YooFinesSDK.applicationType == YooFinesSDK.ApplicationType.EvtaTia) {
            inflater.inflate(MenuIds.menuAuthorizedEvtaTia, menu)
        } else if (YooFinesSDK.isEnabled()) {
            inflater.inflate(MenuIds.menuAuthorized, menu)
        } else {
            inflater.inflate(MenuIds.menuDefault, menu)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutIds.fragmentFinesListMoney, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only the settings item is handled here; returning false leaves every other item to other
     * handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ViewIds.settings) {
            presenter.onSettingsClicked()
            return true
        } else {
            return false
        }
    }

    /**
     * Stops the pull-to-refresh spinner before the fragment goes to the background.
     */
    override fun onPause() {
        showEmptyState()
        super.onPause()
    }

    /**
     * The position is ignored; only the clicked fine reaches the presenter.
     */
    override fun onFineClick(fine: Fine, position: Int) {
        presenter.onFineClicked(fine)
    }

    /**
     * Controls the pull-to-refresh spinner; showing progress leaves the shimmer as it is, while
     * hiding progress also hides the shimmer.
     */
    override fun showProgress(show: Boolean) {
        val swipeLayout = requireView().findViewById<RefreshLayout>(ViewIds.refreshLayout)
        swipeLayout.isRefreshing = show
        if (show) {
            val loadingView = requireView().findViewById<ShimmerLayout>(ViewIds.shimmer)
            if (loadingView.visibility == View.VISIBLE) {
                loadingView.setVisibleOrGone(show)
            }
        } else {
            val loadingView = requireView().findViewById<ShimmerLayout>(ViewIds.shimmer)
            loadingView.setVisibleOrGone(false)
        }
    }

    /**
     * Full-screen loading state: shimmer on, error panel off, while the list and buttons keep
     * whatever visibility they already had.
     */
    override fun showLoading() {
        val loadingView = requireView().findViewById<ShimmerLayout>(ViewIds.shimmer)
        loadingView.setVisibleOrGone(true)
        val loadErrorView = requireView().findViewById<RelativeLayout>(ViewIds.error)
        loadErrorView.setVisibleOrGone(false)
    }

    /**
     * Switches to the list state and rebuilds every row: one header per subscription, each
     * followed by its fines.
     */
    override fun showFines(fines: FinesData) {
        setMenuVisibility(true)
        showEmptyState()
        val loadingView = requireView().findViewById<ShimmerLayout>(ViewIds.shimmer)
        loadingView.setVisibleOrGone(false)
        val loadErrorView = requireView().findViewById<RelativeLayout>(ViewIds.error)
        loadErrorView.setVisibleOrGone(false)
        val checkUin: FlatButtonView = requireView().findViewById(ViewIds.payByFineNumber)
        checkUin.setVisibleOrGone(true)
        val swipeLayout = requireView().findViewById<RefreshLayout>(ViewIds.refreshLayout)
        swipeLayout.setVisibleOrGone(true)
        // Vehicle subscriptions come before driver subscriptions, each group in its own map's
        // iteration order.
        val list = fines.vehicleFines.entries + fines.driverFines.entries
        val items = ArrayList<FineWrapper>()
        for (entry in list) {
            // The header uses the subscription's own title unless it is blank, otherwise a format
            // with its number; a blank-titled DRIVER_LICENSE subscription numbered 1234 gets the
            // driver licence format filled with 1234. It also gets the inverse of fines.done,
            // whether it has fines, and its autopayment flag.
            items.add(Subscribe(
                if (entry.key.title.isNotBlank()) entry.key.title
                else when (entry.key.type) {
                    Subscription.Type.DRIVER_LICENSE -> getString(StringIds.driverLicenseTitleFormat, entry.key.number)
                    else -> getString(StringIds.vehicleTitleFormat, entry.key.number)
                },
                !fines.done, entry.value.isNotEmpty(), entry.key.autoPaymentEnabled)
            )

            // Each fine row carries its subscription's autopayment flag, which shouldShowInformer
            // reads later.
            if (entry.value.isNotEmpty()) {
                for (fine in entry.value) {
                    items.add(Fine(fine, entry.key.autoPaymentEnabled))
                }
            }
        }
        // The diff runs in a runnable posted after the state views are switched; if the view is
        // gone by then, the new rows are dropped and the adapter keeps its old list.
        handler.post {
            val rv = view?.findViewById<RecyclerView>(ViewIds.finesList)
            if (rv != null) {
                // The informer row always goes first, which is the only position removeInformer
                // checks.
                if(shouldShowInformer(items)) {
                    items.add(0, Informer(true))
                }
                // Compared before the adapter list is replaced, so it records whether the new rows
                // differ by equality from the old ones.
                val changed = adapter.fines != items
                val diffResult =
                    DiffUtil.calculateDiff(FineDiffCallback(adapter.fines, items))
                adapter.fines = items
                diffResult.dispatchUpdatesTo(adapter)
                // Makes the divider decoration recompute its offsets for rows the diff inserted,
                // removed or moved.
                rv.invalidateItemDecorations()
                // Scrolls to the top only when the content changed, so an identical reload leaves
                // the scroll position alone.
                if (changed) {
                    rv.smoothScrollToPosition(0)
                }
            }
        }
    }

    fun showProgressDialog() {}
    fun hideProgressDialog() {}
    /**
     * Load-error state: collapses the top bar, keeps the menu, shows the error panel with the load
     * error text and the support button, and hides the list and the fine-number button. The
     * support button sends the throwable's toString.
     */
    override fun showLoadError(throwable: Throwable) {
        val appBarLayout = requireView().findViewById<TopBarLarge>(ViewIds.topBar)
        appBarLayout.setExpanded(false)
        this.setMenuVisibility(true)
        val errorText = requireView().findViewById<TextBodyView>(ViewIds.errorText)
        errorText.setText(StringIds.loadErrorText)
        val loadingView = requireView().findViewById<ShimmerLayout>(ViewIds.shimmer)
        loadingView.setVisibleOrGone(false)
        val loadErrorView = requireView().findViewById<RelativeLayout>(ViewIds.error)
        loadErrorView.setVisibleOrGone(true)
        val swipeView = requireView().findViewById<RefreshLayout>(ViewIds.refreshLayout)
        swipeView.setVisibleOrGone(false)
        val checkUin: FlatButtonView = requireView().findViewById(ViewIds.payByFineNumber)
        checkUin.setVisibleOrGone(false)
        val writeToSupport: FlatButtonView = requireView().findViewById(ViewIds.support)
        writeToSupport.setVisibleOrGone(true)
        writeToSupport.setOnClickListener { sendSupportEmail(throwable.toString()) }
    }

    /**
     * Builds a support email from the build release, brand and model, the SDK uid and the error
     * details, then offers a chooser of apps to send it.
     */
    private fun sendSupportEmail(errorDetails: String) {
        val appVersion = "3.5.5"
        val versionCode = Build.VERSION.RELEASE
        val deviceBrand = Build.BRAND
        val deviceModel = Build.MODEL
        val emailSubject = getString(
            if (YooFinesSDK.usePrimarySupportSubject) StringIds.supportSubjectPrimary else StringIds.supportSubjectSecondary
        )
        // The arguments fill the string resource's placeholders in order, four of them with empty
        // strings.
        val emailText = getString(
            StringIds.supportEmailText,
            appVersion,
            deviceBrand,
            deviceModel,
            versionCode,
            "",
            "",
            "",
            "",
            errorDetails,
            YooFinesSDK.uid
        )
        try {
            // The message/rfc822 type asks for apps that handle email messages.
            ShareCompat.IntentBuilder.from(requireActivity())
                .setType("message/rfc822")
                .addEmailTo("support@help.example")
                .setSubject(emailSubject)
                .setText(emailText)
                .startChooser()
        } catch (ignored: ActivityNotFoundException) {
            // If starting the chooser throws ActivityNotFoundException, the user gets a short
            // toast instead.
            Toast.makeText(requireContext(), StringIds.noEmailAppError, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Failure state: like showLoadError, but with the failure text and the menu hidden, the
     * settings and autopayment tips hidden, and the support button hidden as well.
     */
    override fun showFailure(throwable: Throwable) {
        requireView().findViewById<TipVectorPrimaryView>(ViewIds.settingsTip).visibility = View.GONE
        val appBarLayout = requireView().findViewById<TopBarLarge>(ViewIds.topBar)
        appBarLayout.setExpanded(false)
        this.setMenuVisibility(false)
        val errorText = requireView().findViewById<TextBodyView>(ViewIds.errorText)
        errorText.setText(StringIds.failureText)
        val loadingView = requireView().findViewById<ShimmerLayout>(ViewIds.shimmer)
        loadingView.setVisibleOrGone(false)
        val loadErrorView = requireView().findViewById<RelativeLayout>(ViewIds.error)
        loadErrorView.setVisibleOrGone(true)
        val swipeView = requireView().findViewById<RefreshLayout>(ViewIds.refreshLayout)
        swipeView.setVisibleOrGone(false)
        val checkUin: FlatButtonView = requireView().findViewById(ViewIds.payByFineNumber)
        checkUin.setVisibleOrGone(false)
        val pushLogin: TipVectorPrimaryView = requireView().findViewById(ViewIds.autoPayInformer)
        pushLogin.setVisibleOrGone(false)
        val writeToSupport: FlatButtonView = requireView().findViewById(ViewIds.support)
        writeToSupport.setVisibleOrGone(false)
        writeToSupport.setOnClickListener { sendSupportEmail(throwable.toString()) }
    }

    /**
     * Only stops the refresh spinner and its animation and leaves panel visibility unchanged;
     * showFines and onPause both rely on this.
     */
    override fun showEmptyState() {
        val refreshLayout = requireView().findViewById<RefreshLayout>(ViewIds.refreshLayout)
        refreshLayout.isRefreshing = false
        refreshLayout.clearAnimation()
    }

    /**
     * The presenter's token delegate runs authorization with this fragment as host, so its result
     * returns through onActivityResult.
     */
    override fun openAuthorization(url: String, parameters: ByteArray, redirectUrl: String) {
        presenter.moneyTokenDelegate.startAuthorization(this, url, parameters, redirectUrl)
    }

    /**
     * The token delegate gets the first look at every result, and only results it does not handle
     * go further: a return from system date settings reloads fines, and anything else goes to the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val handled = presenter.moneyTokenDelegate.handleActivityResult(requestCode, resultCode, data) {}
        if (handled) {
            return
        }
        if (requestCode == REQUEST_DATE_SETTINGS) {
            presenter.loadFines()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Back presses that reach this fragment from the host activity are passed on to the presenter.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /**
     * Empty title; the visible title is set on the top bar in onViewCreated.
     */
    override fun getScreenTitle(): String? {
        return ""
    }

    override fun isHomeAsUpEnabled(): Boolean {
        if (YooFinesSDK.applicationType != YooFinesSDK.ApplicationType.EvtaTia) {
            YooFinesSDK.getCacheStorage()
        }
        return true
    }

    /**
     * The informer text depends on whether the user is authorized, while show alone decides
     * whether it is visible.
     */
    override fun showAuthorization(show: Boolean, hasAuthorization: Boolean) {
        requireView().findViewById<TipVectorPrimaryView>(ViewIds.autoPayInformer).message =
            if (hasAuthorization) getString(StringIds.autoPayInformerAuthorized) else getString(StringIds.autoPayInformerUnauthorized)
        requireView().findViewById<View>(ViewIds.autoPayInformer).setVisibleOrGone(show)
    }

    /**
     * Declining the date-settings dialog closes the host activity and posts a RefreshEvent on the
     * default EventBus for other subscribers.
     */
    override fun onNegativeClicked(requestCode: Int) {
        if (requestCode == RESULT_SHOW_DATE_SETTINGS) {
            requireActivity().finish()
            EventBus.getDefault().post(RefreshEvent())
        }
    }

    /**
     * Accepting the autopayment dialog opens the fines list; accepting the date-settings dialog
     * opens system date settings, and the return from there is recognised in onActivityResult by
     * REQUEST_DATE_SETTINGS.
     */
    override fun onPositiveClicked(requestCode: Int) {
        if (requestCode == RESULT_ENABLE_AUTOPAYMENT) {
            presenter.openFinesList()
        } else if (requestCode == RESULT_SHOW_DATE_SETTINGS) {
            startActivityForResult(Intent(Settings.ACTION_DATE_SETTINGS), REQUEST_DATE_SETTINGS)
        }
    }

    /**
     * Animates the thin progress bar, not the spinner: both branches restart it three quarters of
     * its width to the left and slide it to 0, so a 400 px bar starts at -300. Showing uses a 60 s
     * slide and hiding a 200 ms one, and each listener hides the bar when its slide ends or is
     * cancelled.
     */
    override fun showSwipeRefresh(show: Boolean) {
        handler.post(java.lang.Runnable {
            if (show) {
                val progressBar = requireView().findViewById<View>(ViewIds.progress)
                // Cancelling a running slide makes its listener set the bar invisible, so the bar
                // has to be made visible again after the cancel.
                progressBar.animate().cancel()
                progressBar.setVisibleOrGone(true)
                // The measured width is 0 before the first layout pass, in which case the bar
                // starts at 0 and does not visibly slide.
                progressBar.translationX = -progressBar.getMeasuredWidth().toFloat() * 3f / 4f
                progressBar.animate().translationX(0f).setDuration(60000).setListener(
                    ProgressHideLongListener(this)
                ).start()
            } else {
                val progressBar = requireView().findViewById<View>(ViewIds.progress)
                progressBar.animate().cancel()
                progressBar.setVisibleOrGone(true)
                progressBar.translationX = -progressBar.getMeasuredWidth().toFloat() * 3f / 4f
                progressBar.animate().translationX(0f).setDuration(200).setListener(
                    ProgressHideShortListener(this)
                ).start()
            }
        })
    }

    /**
     * messageId is a string resource id, shown as a success message by the host activity.
     */
    override fun showMessage(messageId: Int) {
        (requireActivity() as BaseActivity<*>).showSuccessMessage(getString(messageId))
    }

    /**
     * Hides the settings tip; when the SDK is enabled, the success text goes through the
     * activity's message call, otherwise the base fragment handles it.
     */
    override fun showSuccess() {
        requireView().findViewById<TipVectorPrimaryView>(ViewIds.settingsTip).visibility = View.GONE
        if (YooFinesSDK.isEnabled()) {
            (requireActivity() as BaseActivity<*>).showFailMessage(getString(StringIds.successMessage))
        } else {
            super.showSuccess()
        }
    }

    /**
     * Returns true only when some fine row has autopayment on but no autopayment operation yet,
     * and the presenter also reports a pending autopayment. Header rows are skipped, and the scan
     * stops at the first matching fine.
     */
    private fun shouldShowInformer(items: List<FineWrapper>): Boolean {
        var showInformer = false
        for (fineWrapper in items) {
            if (fineWrapper is Fine) {
                if(fineWrapper.autoPaymentEnabled && fineWrapper.fine.autoPaymentOperation == null) {
                    showInformer = true
                    break
                }
            }
        }
        if (showInformer && !presenter.hasPendingAutoPay()) {
            showInformer = false
        }
        return showInformer
    }

    /**
     * Removes the first row if it is the informer, applies the diff and scrolls to the top; an
     * empty list or any other first row leaves everything unchanged. It calls requireView, so it
     * must run while the view exists.
     */
    private fun removeInformer() {
        if (adapter.fines.isNotEmpty()) {
            val fineWrapper = adapter.fines[0]
            if (fineWrapper is Informer) {
                val newItems = adapter.fines.drop(1)
                val informerDiffResult =
                    DiffUtil.calculateDiff(FineDiffCallback(adapter.fines, newItems))
                adapter.fines = newItems
                informerDiffResult.dispatchUpdatesTo(adapter)
                val rv = requireView().findViewById<RecyclerView>(ViewIds.finesList)
                rv.invalidateItemDecorations()
                rv.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * The RESULT codes identify dialogs in the ResultListener callbacks, REQUEST_DATE_SETTINGS
     * identifies the system settings result, and the two keys are argument flags set by
     * newInstance and consumed in onCreate.
     */
    companion object {
        private const val RESULT_ENABLE_AUTOPAYMENT = 1
        private const val RESULT_SHOW_DATE_SETTINGS = 2
        private const val ARG_TO_SETTINGS_KEY = "TO_SETTINGS"
        private const val COMPONENT_KEY = "subscribe_list_fragment_save_docs"
        private const val REQUEST_DATE_SETTINGS = 5467

        @JvmStatic
        fun newInstance(data: SubscribeListData?): FinesListFragment {
            val b = Bundle()
            if (data != null) {
                if (data.showSetting) {
                    b.putBoolean(ARG_TO_SETTINGS_KEY, true)
                }
                if (data.saveDocs) {
                    b.putBoolean(COMPONENT_KEY, true)
                }
            }
            val fragment = FinesListFragment()
            fragment.arguments = b
            return fragment
        }
    }
}
