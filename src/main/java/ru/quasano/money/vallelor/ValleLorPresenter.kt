/*
 * Runs a marketing suggestion flow. checkConditions loads a suggestion once the cooldown since the
 * last shown date has passed, caches it through saveLoadedValleLor and shows a timeout view; the
 * later calls all work on that cached entity. Opening shows a popup and sends events, and
 * accepting either opens a web view for URL offers or calls acceptSuggestion, showing loading and
 * then an error or a fullscreen result. Declining or a successful accept stores the current
 * instant and clears the cache, which restarts the cooldown. Every public method runs its work on
 * backgroundExecutor and reaches the view only through onView.
 */
package ru.quasano.money.vallelor

import analytics4.AnalyticsListener
import api.error.Failure2
import api.result.Outcome
import app.common.action.Runners
import app.vallelor.model.ValleLorPopupLoadingViewEntity
import app.vallelor.model.ValleLorPopupErrorViewEntity
import app.vallelor.model.ValleLorTimeoutViewEntity
import app.vallelor.model.ValleLorViewEntity
import px.MarketingSuggestionsListener
import px.MarketingSuggestionsPresenter
import marketing.analytics.buildBlindActionEvent
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import ru.quasano.money.core.arch.AbstractPresenter
import ru.quasano.money.vallelor.analytics.MarketingBlindAction
import ru.quasano.money.vallelor.data.ValleLorEntity
import ru.quasano.money.vallelor.view.ValleLorFullscreenViewEntity
import ru.quasano.money.vallelor.view.ValleLorPopupContentViewEntity
import ru.quasano.money.vallelor.view.ValleLorWebViewEntity

/**
 * All data access and mapping arrive as function parameters, so the presenter keeps no fields of
 * its own beyond them; the cached suggestion and the last shown date live behind the save and get
 * lambdas.
 */
internal class ValleLorPresenter(
    executors: Runners,
    private val analyticsSender: AnalyticsListener,
    private val clock: Clock,
    private val getSuggestionShowTimeout: () -> Long,
    private val getDaysBetweenSuggestions: () -> Long,
    private val getLastSuggestionShownDate: () -> Instant?,
    private val saveLastSuggestionShownDate: (Instant) -> Unit,
    private val loadValleLorEntity: () -> ValleLorEntity?,
    private val saveLoadedValleLor: (ValleLorEntity?) -> Unit,
    private val getSavedValleLorEntity: () -> ValleLorEntity?,
    private val acceptSuggestion: (ValleLorEntity) -> Outcome<ValleLorEntity>,
    private val toPopupContentViewModel: (ValleLorEntity) -> ValleLorPopupContentViewEntity,
    private val toWebViewModel: (ValleLorEntity) -> ValleLorWebViewEntity,
    private val sendEvent: (ValleLorEntity) -> Unit,
    private val formatFailure: (Failure2) -> CharSequence
) : AbstractPresenter<MarketingSuggestionsListener>(executors), MarketingSuggestionsPresenter {

    override fun acceptSuggestion() {
        backgroundExecutor {
            getSavedValleLorEntity()?.let { suggestion ->
                if (suggestion.isUrlOffer) {
                    // URL offers skip the acceptSuggestion call; the date is saved and the cache
                    // cleared before the web view is shown, so the cooldown starts as soon as the
                    // link opens.
                    saveLastSuggestionShownDate(clock.instant())
                    saveLoadedValleLor(null)
                    show(toWebViewModel(suggestion))
                } else {
                    handleSuggestion(suggestion)
                }
            }
        }
    }

    override fun openSuggestion() {
        backgroundExecutor {
            getSavedValleLorEntity()?.let { suggestion ->
                sendEvent(suggestion)
                trackSuggestionAction(MarketingBlindAction.SHOW, suggestion)
                showPopup(suggestion)
            }
        }
    }

    override fun checkConditions() {
        backgroundExecutor {
            // A suggestion still cached from an earlier load is shown again without checking the
            // cooldown or loading anew.
            if (getSavedValleLorEntity() != null) {
                showTimeoutView()
            } else {
                val isShowAvailable = isCooldownElapsed()
                when (isShowAvailable) {
                    true -> {
                        // If loading returns null, nothing is saved or shown, so the next call
                        // tries again.
                        loadValleLorEntity()?.let { suggestion ->
                            saveLoadedValleLor(suggestion)
                            showTimeoutView()
                        }
                    }
                    false -> {
                        // do nothing
                    }
                }
            }
        }
    }

    override fun resetTimer() {
        backgroundExecutor {
            // The timeout is shown again only when a suggestion is cached; with none, nothing
            // happens.
            if (getSavedValleLorEntity() != null) {
                showTimeoutView()
            }
        }
    }

    override fun declineSuggestion() {
        backgroundExecutor {
            getSavedValleLorEntity()?.let { suggestion ->
                saveLastSuggestionShownDate(clock.instant())
                trackSuggestionAction(MarketingBlindAction.CLOSE, suggestion)
                saveLoadedValleLor(null)
            }
        }
    }

    private fun trackSuggestionAction(action: MarketingBlindAction, suggestion: ValleLorEntity) {
        val event = buildBlindActionEvent(
            action,
            suggestion.campaignId,
            suggestion.place,
            suggestion.merchantName
        )

        analyticsSender.onEvent(event)
    }

    private fun handleSuggestion(suggestion: ValleLorEntity) {
        show(ValleLorPopupLoadingViewEntity(toPopupContentViewModel(suggestion)))

        // On failure the cached suggestion and the date are left untouched, so accepting can be
        // retried; the error view reuses the popup content with the formatted failure text.
        when (val outcome = acceptSuggestion(suggestion)) {
            is Outcome.Failure -> show(ValleLorPopupErrorViewEntity(
                toPopupContentViewModel(suggestion),
                formatFailure(outcome.error)
            ))
            is Outcome.Success -> {
                saveLastSuggestionShownDate(clock.instant())
                // Analytics and the fullscreen view use the entity returned by acceptSuggestion,
                // not the cached one.
                trackSuggestionAction(MarketingBlindAction.ACCEPT, outcome.value)
                saveLoadedValleLor(null)

                val fullscreenViewEntity = ValleLorFullscreenViewEntity(
                    outcome.value.title,
                    outcome.value.description,
                    outcome.value.backgroundImage,
                    outcome.value.acceptShopUrl
                )
                show(fullscreenViewEntity)
            }
        }
    }

    private fun isCooldownElapsed(): Boolean {
        val lastSuggestionShownDate = getLastSuggestionShownDate()
        return when (lastSuggestionShownDate == null) {
            true -> true
            false -> {
                // Counts whole days, truncated: if the last show was 47 hours ago this gives 1, so
                // with getDaysBetweenSuggestions of 2 the check stays false until 48 hours have
                // passed.
                val daysFromLastShow = ChronoUnit.DAYS.between(lastSuggestionShownDate, clock.instant())
                daysFromLastShow >= getDaysBetweenSuggestions()
            }
        }
    }

    private fun show(viewEntity: ValleLorViewEntity) {
        // Every state, from popup and loading to error, timeout, fullscreen and web view, goes to
        // the view through this one onSuggestionClicked call.
        onView { onSuggestionClicked(viewEntity) }
    }

    private fun showPopup(suggestion: ValleLorEntity) {
        val contentViewEntity = toPopupContentViewModel(suggestion)
        show(contentViewEntity)
    }

    private fun showTimeoutView() {
        // The timeout value is read fresh each time this view is shown.
        val timeoutViewEntity = ValleLorTimeoutViewEntity(getSuggestionShowTimeout())
        show(timeoutViewEntity)
    }

}
