/*
 * Shows a paged bonus-history list of offers whose loading is driven by the shared GalveTraModule
 * object, which has to be initialised, listened to and reset in step with this screen. The
 * activity must be launched through Starter.start; onCreate then initialises the module, sends the
 * first-page request, builds the views and subscribes two listeners to the module's state holder.
 * Each state either fills the list and stores the next-page cursor, or swaps the list for an empty
 * or error panel. Offer and merchant taps go to the view model as events, and the mapped effects
 * open a details screen, a web page or a bottom sheet. Returning from the details screen reloads
 * the first page, and finish resets the module.
 */
package ru.quasano.money.galveTra

import core.actions.DefaultNoticeDialogHandler
import actions.showThrowable
import analytics.ActivityResultLauncherProvider
import analytics4.AnalyticsListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import galvetra.GalveTraEmptyViewModel
import galvetra.GalveTraFirstPageErrorViewModel
import galvetra.GalveTraFullyLoadedViewModel
import galvetra.GalveTraScreenViewModel
import galvetra.GalveTraViewModelFactory
import galvetra.GalveTraWithMoreViewModel
import galvetra.LoadGalveTraFirstPageInputModel
import galvetra.LoadMoreEvent
import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao
import app.binding3.GalveTraListBinding
import app.util3.SpacingItemDecoration
import errors.notices.ErrorHandlerOwner
import io.you.money.R
import javax.inject.Inject
import app.offers.details.GalveTraOfferMapper
import app.offers.details.OfferDetailsEffect
import app.offers.details.OfferDialogEvent
import offers3.OffersApi
import app.res.OfferServiceConsumer
import ru.quasano.money.EvtaTia
import ru.quasano.money.galveTra.domain.GalveTraViewModelImpl
import ru.quasano.money.galveTra.presentation.GalveTraConfig
import ru.quasano.money.core.UnhandledException
import ru.quasano.money.core.extensions.showNoticeSnackbarWithAction
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.view.EndlessRecyclerView
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.offers.details.presentation.OfferDetailsActivity
import ru.quasano.money.offers.entity.MerchantInfoViewEntity
import ru.quasano.money.offers.entity.OfferListViewEntity
import ru.quasano.money.offers.merchantInfo.OfferMerchantInfoBottomSheetDialog
import ru.quasano.money.garteRel.GarteRelActivity
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ru.evtatia.sdk.gui.utils.extensions.tint
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widget.text.TextTitle3View
import ui.theme.BaseThemedActivity
import bonus.history.ui.GalveTraContract
import app.common.action.ViewState
import app.resources.third.UrlOpener

/**
 * Screen with a list of bonus history.
 */
class GalveTraListActivity : BaseThemedActivity(),
    GalveTraListAdapter.GalveTraListAdapterListener, EndlessRecyclerView.Pager,
    OfferServiceConsumer, ErrorHandlerOwner, ActivityResultLauncherProvider {
    /**
     * Opens web offer details in handleViewState.
     */
    @Inject
    lateinit var webManager: UrlOpener

    /**
     * Both repositories are read by initModule, so injection has to be complete before onCreate
     * reaches that call.
     */
    @Inject
    lateinit var showcaseReferenceRepository: ShowcaseDao

    @Inject
    lateinit var showcaseRepresentationRepository: LocalCategoriesStorage

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var navigator: AnalyticsListener

    /**
     * Set only by onServiceCreated and passed to GalveTraModule.init. Being lateinit, it has to be
     * assigned before onCreate calls initModule.
     */
    private lateinit var offerApi: OffersApi
    /**
     * Holds a value only after a GalveTraWithMoreViewModel state; null before the first state and
     * after a fully loaded one. While it is null, hasNextPage returns false and onLoadMore does
     * nothing.
     */
    private var nextPageCursor: String? = null
    private lateinit var galveTraListAdapter: GalveTraListAdapter
    private lateinit var binding: GalveTraListBinding
    /**
     * These lazy lookups run on first use in showEmptyState or the state listener, which is always
     * after setContentView.
     */
    private val emptyAction by lazy {
        findViewById<SecondaryButtonView>(R.id.empty_action)
    }
    private val emptyIcon by lazy {
        findViewById<AppCompatImageButton>(R.id.empty_icon)
    }
    private val emptyTitle by lazy {
        findViewById<TextTitle3View>(R.id.empty_title)
    }
    private val emptyDescription by lazy {
        findViewById<TextBodyView>(R.id.empty_description)
    }
    private val componentFactory by lazy { GalveTraViewModelFactory(Async.getScheduler()) }
    /**
     * Obtained through ViewModelProvider, so the same GalveTraViewModelImpl instance is kept in
     * this activity's ViewModelStore across recreation.
     */
    private val viewModel: GalveTraContract by lazy {
        ViewModelProvider(this, componentFactory)
            .get(GalveTraViewModelImpl::class.java)
    }

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires. The
     * callback runs on every return from the launched screen whatever its result code, so the list
     * is always reloaded after viewing offer details.
     */
    private val resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val message = result.data?.getStringExtra("noticeMessage")
            if (message != null) {
                showNoticeSnackbarWithAction(
                Notice.createPlain(message)
                ).show()
            }
            // The spinner stays on until loadGalveTraListener or unhandledExceptionHandler
            // switches it off.
            binding.swipeToRefresh.isRefreshing = true
            GalveTraModule.galveTraController.handle(LoadGalveTraFirstPageInputModel())
        }

    override val errorHandler = DefaultNoticeDialogHandler(this)

    override val screenName = "profitSection.GalveTraScreen"

    /**
     * Both spinners are cleared on every state. The recycler footer spinner is turned back on only
     * for a state with more pages. For example, a state with nextId "abc" sets the cursor to
     * "abc", so scrolling can request more. A fully loaded state nulls the cursor and stops
     * paging. The empty and error branches leave nextPageCursor unchanged.
     */
    private val loadGalveTraListener: (GalveTraScreenViewModel) -> Unit =
        { state ->
            binding.swipeToRefresh.isRefreshing = false
            binding.galveTraRecyclerView.setRefreshing(state is GalveTraWithMoreViewModel)
            when (state) {
                is GalveTraWithMoreViewModel -> {
                    galveTraListAdapter.submitList(state.viewModels)
                    nextPageCursor = state.nextId
                    binding.galveTraRecyclerView.show()
                    binding.emptyContainer.hide()
                }

                is GalveTraFullyLoadedViewModel -> {
                    galveTraListAdapter.submitList(state.viewModels)
                    nextPageCursor = null
                    binding.galveTraRecyclerView.show()
                    binding.emptyContainer.hide()
                }

                is GalveTraEmptyViewModel -> {
                    binding.galveTraRecyclerView.hide()
                    showEmptyState(EmptyViewState.EMPTY)
                    binding.emptyContainer.show()
                    // Only the description changes here, because showEmptyState always hides the
                    // title.
                    emptyDescription.setText(state.message)
                }

                is GalveTraFirstPageErrorViewModel -> {
                    binding.galveTraRecyclerView.hide()
                    showEmptyState(EmptyViewState.ERROR)
                    binding.emptyContainer.show()
                    emptyDescription.setText(state.message)
                }
            }
        }

    /**
     * Stops both spinners but leaves the list and the empty panel as they were, then reports the
     * exception through showThrowable.
     */
    private val unhandledExceptionHandler: (UnhandledException) -> Unit = {
        binding.swipeToRefresh.isRefreshing = false
        binding.galveTraRecyclerView.setRefreshing(false)
        showThrowable(this, it)
    }

    /**
     * The resulting effect comes back asynchronously through observeViewModel and handleViewState,
     * not as a return value.
     */
    override fun onOfferClicked(offer: OfferListViewEntity, impressionId: String) {
        viewModel.handleEvent(
            OfferDialogEvent.OfferDetails(
            offer,
            impressionId
        )
        )
    }

    override fun onMerchantClicked(merchantInfo: MerchantInfoViewEntity, erid: String?) {
        viewModel.handleEvent(
            OfferDialogEvent.OpenMerchantInfoDialog(
            merchantInfo,
            erid
        )
        )
    }

    /**
     * EndlessRecyclerView calls this through setPager. The current cursor is sent as
     * LoadMoreEvent, and nothing is sent when it is null.
     */
    override fun onLoadMore() {
        nextPageCursor?.let {
            GalveTraModule.galveTraController.handle(LoadMoreEvent(it))
        }
    }

    override fun hasNextPage(): Boolean {
        return nextPageCursor != null
    }

    override fun onServiceCreated(service: OffersApi) {
        this.offerApi = service
    }

    /**
     * The module is reset only when the activity finishes, not when the system destroys it, and
     * each new onCreate runs init again.
     */
    override fun finish() {
        super.finish()
        GalveTraModule.reset()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the intent built by Starter.start carries this flag, so any other launch crashes
        // here before the module is touched.
        if (!intent.getBooleanExtra(KEY_START_BONUS_HISTORY_MODULE, false)) {
            throw IllegalStateException("This activity should be called only with the method GalveTraListActivity.startGalveTra() to correctly init galveTra module.")
        }

        val galveTraConfig = intent
            .getParcelableExtra<GalveTraConfig>(KEY_BONUS_HISTORY_CONFIG)
            ?: GalveTraConfig()
        // The module must be initialised before the layout is inflated and before stateHolder
        // listeners are added, because the listeners and the swipe-to-refresh handler both go
        // through GalveTraModule. The first page load is already dispatched here, before any
        // listener is attached.
        initModule(galveTraConfig)

        // The two listeners below write to binding, so the binding must exist before they are
        // subscribed.
        binding = GalveTraListBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setupToolbar()
        setupRecyclerView()
        // A user pull already shows the refresh spinner by itself, so this only sends the
        // first-page request.
        binding.swipeToRefresh.setOnRefreshListener {
            GalveTraModule.galveTraController.handle(LoadGalveTraFirstPageInputModel())
        }

        // Each listener is a val holding one lambda instance, so the -= in onDestroy removes
        // exactly the object added here.
        GalveTraModule.galveTraStateHolder += loadGalveTraListener
        GalveTraModule.galveTraStateHolder += unhandledExceptionHandler

        observeViewModel()
    }

    override fun onDestroy() {
        // Unsubscribed before super.onDestroy so the module does not call back into a destroyed
        // activity's views.
        GalveTraModule.galveTraStateHolder -= loadGalveTraListener
        GalveTraModule.galveTraStateHolder -= unhandledExceptionHandler
        super.onDestroy()
    }

    private fun initModule(galveTraConfig: GalveTraConfig) {
        GalveTraModule.init(
            this,
            showcaseReferenceRepository,
            showcaseRepresentationRepository,
            EvtaTia.requireInstance().httpClient,
            galveTraConfig, offerApi
        )
        GalveTraModule.galveTraController.handle(LoadGalveTraFirstPageInputModel())
    }

    /**
     * States other than Content are ignored. Each effect kind maps to one navigation action.
     */
    private fun handleViewState(viewState: ViewState<OfferDetailsEffect>) {
        if (viewState is ViewState.Content) {
            when (val offerEffect: OfferDetailsEffect = viewState.content) {
                is OfferDetailsEffect.FullOfferDetails -> {
                    // Uses resultLauncher rather than startActivity so that coming back triggers
                    // the snackbar and first-page reload.
                    resultLauncher.launch(
                        OfferDetailsActivity.createIntent(
                            this,
                            offerEffect.offer
                        )
                    )
                }

                is OfferDetailsEffect.WebOfferDetails -> {
                    webManager.openInternal(this, offerEffect.url)
                }

                is OfferDetailsEffect.ShowMerchantInfoDialog -> {
                    showMerchantInfoDialog(offerEffect.merchantInfo, offerEffect.erid)
                }
            }
        }
    }

    private fun showMerchantInfoDialog(merchantInfo: MerchantInfoViewEntity, erid: String?) {
        withFragmentManager { supportFragmentManager ->
            OfferMerchantInfoBottomSheetDialog.show(
                supportFragmentManager,
                merchantInfo,
                erid
            )
        }
    }

    private fun observeViewModel() {
        // A new GalveTraOfferMapper wraps the view model on each call. onCreate calls this once
        // per activity instance.
        GalveTraOfferMapper(viewModel).effects.observe(this) { state: ViewState<OfferDetailsEffect> ->
            handleViewState(
            state
        )
        }
    }

    private fun setupRecyclerView() {
        // The activity is passed as the adapter listener, so taps arrive in onOfferClicked and
        // onMerchantClicked.
        galveTraListAdapter = GalveTraListAdapter(imageLoader, this)
        binding.galveTraRecyclerView.apply {
            setProgressView(R.layout.view_progress)
            setThreshold(3)
            adapter = galveTraListAdapter
            val indentSize: Int = resources.getDimensionPixelSize(R.dimen.ym_text_indent)
            addItemDecoration(
                SpacingItemDecoration(
                    context,
                    indentSize,
                )
            )
            // Makes this activity the source for hasNextPage and onLoadMore.
            setPager(this@GalveTraListActivity)
            // The footer spinner starts on because initModule has already requested the first
            // page.
            setRefreshing(true)
        }
    }

    private fun setupToolbar() {
        setupToolbarWithBackButton(
            binding.topBar.toolbar,
            getString(R.string.bonus_history_title),
        )
    }

    private fun showEmptyState(state: EmptyViewState) {
        emptyTitle.hide()

        // A failure shows the close icon; an empty result shows the bonus icon. Both are tinted
        // with the ghost colour.
        val iconId = if (state == EmptyViewState.ERROR) R.drawable.ic_close_m else R.drawable.ic_bonus_m
        // getDrawable may return null, so the tint uses a safe call, and a null drawable simply
        // clears the icon.
        val drawable = AppCompatResources.getDrawable(this, iconId).apply {
            this?.tint(ContextCompat.getColor(this@GalveTraListActivity, R.color.color_type_ghost))
        }
        emptyIcon.setImageDrawable(drawable)

        with(emptyAction) {
            when (state) {
                // Retry turns both spinners on and requests the first page again. The state
                // listener then replaces the panel or shows the list.
                EmptyViewState.ERROR -> {
                    setText(R.string.bonus_history_error_action)
                    setOnClickListener {
                        binding.swipeToRefresh.isRefreshing = true
                        binding.galveTraRecyclerView.setRefreshing(true)
                        GalveTraModule.galveTraController.handle(LoadGalveTraFirstPageInputModel())
                    }
                }
                EmptyViewState.EMPTY -> {
                    // The empty-state button opens GarteRelActivity with false instead of
                    // reloading.
                    setText(R.string.pin_activation_title)
                    setOnClickListener {
                        GarteRelActivity.start(this@GalveTraListActivity, false)
                    }
                }
            }
            // The action button is shown in both cases, while the title stays hidden.
            show()
        }
    }

    companion object Starter {
        /**
         * Both keys are private, so only start can build an intent that passes the onCreate guard.
         */
        private const val KEY_START_BONUS_HISTORY_MODULE = "startGalveTraModule"
        private const val KEY_BONUS_HISTORY_CONFIG = "galveTraConfig"

        /**
         * useMock and shouldBeEmpty are wrapped in a GalveTraConfig. If that extra is missing,
         * onCreate falls back to GalveTraConfig().
         */
        fun start(
            context: Context,
            useMock: Boolean = false,
            shouldBeEmpty: Boolean = false
        ) {
            // GalveTraConfig is sent as a Parcelable extra and read back with getParcelableExtra
            // in onCreate.
            val galveTraConfig = GalveTraConfig(useMock, shouldBeEmpty)
            val starter = Intent(context, GalveTraListActivity::class.java)
                .putExtra(KEY_START_BONUS_HISTORY_MODULE, true)
                .putExtra(KEY_BONUS_HISTORY_CONFIG, galveTraConfig)
            context.startActivity(starter)
        }
    }
}
