/*
 * Hosts a marketing suggestion flow on top of its activity. In onCreate it injects dependencies,
 * lays a full-screen touch overlay over the window and builds a ValleLorPresenter from config,
 * storage, repository calls and a restorable state bundle. The presenter is attached from onStart
 * to onStop and answers through onSuggestionClicked with view entities, which become delayed
 * hides, popups, a full-screen activity or an opened URL. Popup entities go out through a shared
 * flow from the controller, and its Boolean answers come back as accept or decline calls. A
 * suggestion check runs only when the account is available and fingerprint is allowed, and it is
 * re-evaluated whenever either of these changes.
 */
package ru.quasano.money.vallelor.integration

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import account.AccountListener
import app.common.messages.ResourceFailureMessageProvider
import javax.inject.Inject
import account.prefs.AppPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import analytics4.AnalyticsListener
import org.threeten.bp.Clock
import px.MarketingSuggestionsListener
import px.MarketingSuggestionsStorage
import px.MarketingSuggestionsPresenter
import px.R
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.utils.extensions.withFragmentManager
import ru.quasano.money.vallelor.ValleLorPresenter
import ru.quasano.money.vallelor.di.ValleLorFeatureComponent
import ru.quasano.money.vallelor.di.ValleLorFeatureComponentHolder
import ru.quasano.money.vallelor.fullscreen.view.ValleLorFullScreenActivity
import ru.quasano.money.vallelor.view.ValleLorFullscreenViewEntity
import ru.quasano.money.vallelor.view.ValleLorPopupContentViewEntity
import ru.quasano.money.vallelor.view.ValleLorWebViewEntity
import ru.quasano.money.remoteconfig.model.ValleLorConfig
import marketing.suggestion.bundleKey
import marketing.suggestion.ValleLorController
import offersintegration.OffersIntegration
import app.vallelor.model.ValleLorErrorViewEntity
import app.vallelor.model.ValleLorTimeoutViewEntity
import app.vallelor.model.ValleLorViewEntity

class ValleLorManagerFragment : Fragment(), MarketingSuggestionsListener, AccountListener {

    /**
     * Shared flow for pushing entities to the popup, paired with its Boolean answer stream. It is
     * null until the first popup and is cleared after a full-screen or web entity, so the next
     * popup requests a fresh pair.
     */
    private var popupPair: Pair<MutableSharedFlow<ValleLorViewEntity>, Flow<Boolean>>? = null
    /**
     * Tracks account availability rather than the fragment lifecycle: onAccountAvailable sets it
     * and onAccountUnavailable clears it.
     */
    private var resumed = false
    private var fingerprintAllowed = false
    private lateinit var presenter: MarketingSuggestionsPresenter
    private val featureComponent: ValleLorFeatureComponent =
        ValleLorFeatureComponentHolder.getFeatureComponent()
    @Inject
    internal lateinit var valleLorIntegration: ValleLorController
    @Inject
    internal lateinit var analyticsSender: AnalyticsListener
    @Inject
    internal lateinit var valleLorStorage: AppPreferences
    @Inject
    internal lateinit var valleLorPrefs: MarketingSuggestionsStorage
    @Inject
    internal lateinit var valleLorRepository: OffersIntegration
    @Inject
    internal lateinit var getValleLorConfig: () -> ValleLorConfig
    @Inject
    internal lateinit var shouldSuggestFingerprintUsage: () -> Boolean
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Presenter state kept across recreation. onSaveInstanceState writes it out under bundleKey
     * and onCreate refills it, while the presenter reads and writes its suggestion under the
     * "valleLor" key.
     */
    private val state = Bundle()
    /**
     * Kept as one instance so removeCallbacks can cancel exactly the pending post from a timeout
     * entity.
     */
    private val hideRunnable = Runnable { dismissSuggestion() }
    /**
     * Lazy, so requireContext runs only after attachment, first when onCreate adds the overlay.
     */
    private val touchOverlay by lazy {
        FrameLayout(requireContext()).apply {
            setOnTouchListener(this@ValleLorManagerFragment::onTouchOverlay)
        }
    }

    /**
     * Every touch on the window counts as user activity and restarts the presenter's idle timer.
     * Returning false leaves the event unconsumed, so it still reaches the views underneath.
     */
    private fun onTouchOverlay(v: View, event: MotionEvent): Boolean {
        presenter.resetTimer()
        v.performClick()
        return false
    }

    /**
     * Runs when a timeout entity's delay elapses and hands control back to the presenter through
     * openSuggestion.
     */
    private fun dismissSuggestion() {
        presenter.openSuggestion()
    }

    /**
     * All three conditions must hold. Both setters that can make them true call this again, so the
     * check starts as soon as the last condition is met.
     */
    private fun maybeShowSuggestion() {
        if (resumed && fingerprintAllowed && !shouldSuggestFingerprintUsage()) {
            presenter.checkConditions()
        }
    }

    /**
     * Runs in lifecycleScope, so the emit and the answer subscription end with the fragment's
     * lifecycle. If a pair already exists the entity is simply emitted; otherwise a new pair is
     * fetched and stored, its answers are collected as a child of this coroutine, and then the
     * entity is emitted.
     */
    private fun showPopup(entity: ValleLorViewEntity) {
        lifecycleScope.launch {
            val existedPair = popupPair
            if (existedPair != null) {
                existedPair.first.emit(entity)
            } else {
                val newPair = valleLorIntegration.observeSuggestion()
                popupPair = newPair
                newPair.second.onEach {
                    // A true answer accepts the offer and a false one declines it.
                    if (it) {
                        presenter.acceptSuggestion()
                    } else {
                        presenter.declineSuggestion()
                    }
                }.launchIn(this)
                newPair.first.emit(entity)
            }
        }
    }

    override fun onSuggestionClicked(valleLorViewEntity: ValleLorViewEntity) {
        when (valleLorViewEntity) {
            is ValleLorTimeoutViewEntity -> {
                withFragmentManager {
                    // Cancelling first keeps at most one pending hide. For example, a 5000 ms
                    // timeout followed 2000 ms later by another 5000 ms one fires a single hide
                    // 7000 ms after the first.
                    handler.run {
                        removeCallbacks(hideRunnable)
                        postDelayed(hideRunnable, valleLorViewEntity.timeout)
                    }
                }
            }
            is ValleLorErrorViewEntity -> {
                showPopup(valleLorViewEntity)
            }
            is ValleLorFullscreenViewEntity -> {
                showPopup(valleLorViewEntity)
                // Cleared right after the entity is handed over, so the next popup starts with a
                // new pair from observeSuggestion.
                popupPair = null
                startActivity(
                    ValleLorFullScreenActivity.createIntent(requireContext(), valleLorViewEntity)
                )
            }
            is ValleLorWebViewEntity -> {
                withFragmentManager {
                    showPopup(valleLorViewEntity)
                    popupPair = null
                    // The URL is opened only while the fragment still has an activity.
                    activity?.also {
                        valleLorIntegration.openUrl(it, valleLorViewEntity.uri)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first: the lateinit fields used below stay unset until this call.
        featureComponent.injectManagerFragment(this)
        // The overlay covers the whole content area so onTouchOverlay sees every touch.
        activity?.window?.addContentView(touchOverlay, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT))
        savedInstanceState?.getBundle(bundleKey)?.let {
            state.putAll(it)
        }
        val clock = Clock.systemDefaultZone()
        val failureMessageProvider = ResourceFailureMessageProvider(requireContext().applicationContext.resources)
        val acceptOfferText = getString(R.string.vallelor_accept_offer)
        // Each getValleLorConfig() call binds its property reference to the config returned at
        // this moment, so later config changes do not reach this presenter. Suggestions without an
        // action label fall back to the string resource.
        presenter = ValleLorPresenter(
            Async.getScheduler(),
            analyticsSender,
            clock,
            getValleLorConfig()::userShouldBeIdleAtLeastMs,
            getValleLorConfig()::daysBetweenSuggestions,
            { valleLorPrefs.lastSuggestionShownDate },
            { valleLorPrefs.lastSuggestionShownDate = it },
            valleLorRepository::loadMarketingOffer,
            { state.putParcelable("valleLor", it) },
            { state.getParcelable("valleLor") },
            valleLorRepository::acceptOffer,
            { suggestion ->
                ValleLorPopupContentViewEntity(
                    suggestion.title,
                    suggestion.merchantLogo,
                    suggestion.description,
                    suggestion.campaignId,
                    suggestion.place,
                    suggestion.merchantName,
                    suggestion.actionLabel ?: acceptOfferText
                )
            },
            { suggestion -> ValleLorWebViewEntity(suggestion.acceptUrl ?: "") },
            valleLorRepository::sendEvent,
            failureMessageProvider::getFailureMessage
        )
    }

    /**
     * Detaches the overlay from whatever parent it was added to, skipping removal when it has
     * none.
     */
    override fun onDestroy() {
        (touchOverlay.parent as? ViewGroup)?.removeView(touchOverlay)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the presenter's bundle under bundleKey, the same key onCreate reads back.
        outState.putBundle(bundleKey, state)
    }

    override fun onStart() {
        super.onStart()
        // The view is attached for the started period and detached again in onStop.
        presenter.attachView(this)
    }

    override fun onStop() {
        presenter.detachView()
        // Drops any pending hide so it cannot call the presenter after its view is detached.
        handler.removeCallbacks(hideRunnable)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Marks the account as available and re-runs the gate, which may start a suggestion check.
     */
    override fun onAccountAvailable() {
        resumed = true
        maybeShowSuggestion()
    }

    override fun onAccountUnavailable() {
        resumed = false
    }

    /**
     * Each update re-runs the gate, so allowing fingerprint can start a check at once.
     */
    fun setFingerprintAllowed(allowed: Boolean) {
        fingerprintAllowed = allowed
        maybeShowSuggestion()
    }
}
