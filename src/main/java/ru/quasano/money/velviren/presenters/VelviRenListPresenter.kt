/*
 * Loads autopayments through an injected use case and keeps them sorted by next process date
 * together with the last error. It renders both to an AutoPaymentListView as formatted list items.
 * The list and error are the presenter's only cached data: showState fills them from a saved
 * AutoPaymentListState, and loadVelviren draws that cache instead of loading when either is
 * present. Loading and deletion show progress first and end in showCurrentState, which draws
 * whatever list and error are cached.
 */
package ru.quasano.money.velviren.presenters

import android.content.res.Resources
import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao
import api.error.ErrorDataFailure
import app.datetime.format.MoneyFormatter
import app.autopay.AutoPaymentListItemModel
import app.velviren.settings.AutoPaymentFormatter
import app.velviren.settings.AutoPaymentListPresenter
import app.velviren.settings.AutoPaymentListState
import app.velviren.settings.AutoPaymentListView
import api.result.Outcome
import ru.quasano.money.arch.UseCase
import ru.quasano.money.velviren.model.AutoPayment
import ru.quasano.money.velviren.model.AutoPaymentDeleteParams
import ru.quasano.money.velviren.model.AutoPaymentList
import ru.quasano.money.velviren.model.AutoPaymentType
import ru.quasano.money.core.errors.ErrorData
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.utils.ShowcaseHelper

/**
 * Презентер списка автоплатежей.
 */
internal class VelviRenListPresenter(
    private val showcaseReferenceRepository: ShowcaseDao,
    private val showcaseRepresentationRepository: LocalCategoriesStorage,
    private val resources: Resources,
    private val packageName: String,
    val resourceManager: AutoPaymentFormatter,
    private val currencyFormatter: MoneyFormatter
) : AutoPaymentListPresenter {

    /**
     * Stays null until loadVelviren, and while it is null loadInternal reports ErrorData.DEFAULT
     * instead of sending a request.
     */
    private var loadUseCase: UseCase<String?, Outcome<AutoPaymentList>>? = null

    var view: AutoPaymentListView? = null
        private set

    /**
     * Null means no list has been loaded or restored yet; deletion removes entries in place, hence
     * the mutable copy.
     */
    private var velviRen: MutableList<AutoPayment>? = null

    private var error: ErrorData? = null

    override fun setView(view: AutoPaymentListView?) {
        this.view = view
    }

    override fun showState(state: AutoPaymentListState) {
        velviRen = state.getVelviRen()?.toMutableList()
        error = state.getError()
    }

    override fun onViewReady() {
        view?.showEmptyState()
    }

    override fun onAddClicked() {
        reload()
    }

    override fun onItemToggled(itemPosition: Int) {
        // A null list gives editable false, while a position past the end of a loaded list throws
        // from get.
        val editable = velviRen?.get(itemPosition)?.type == AutoPaymentType.PRE_APPROVED
        view?.setItemEditable(itemPosition, editable)
    }

    override fun loadVelviren(useCase: UseCase<String?, Outcome<AutoPaymentList>>) {
        this.loadUseCase = useCase
        if (!showCurrentState()) {
            reload()
        }
    }

    override fun onEditClicked(itemPosition: Int) {
        velviRen?.get(itemPosition)?.let {
            view?.showDeleteDialog(it)
        }
    }

    override fun onDeleteClicked(itemPosition: Int, useCase: UseCase<in AutoPaymentDeleteParams, Outcome<Unit>>) {
        velviRen?.get(itemPosition)?.let { item ->
            val params = AutoPaymentDeleteParams(item.id, item.type.toSdkAutoPaymentType())
            showLoadingState()
            useCase.execute(params) { response ->
                error = when (response) {
                    is Outcome.Success -> {
                        // The item captured when deletion started is used, since the list may
                        // have been reloaded or re-sorted meanwhile.
                        view?.showEditScreen(item)
                        // Removal matches the captured item by id and type, not by position.
                        velviRen?.removeAll { entry -> entry.id == item.id && entry.type == item.type }
                        null
                    }
                    is Outcome.Failure -> {
                        (response.error as? ErrorDataFailure)?.errorData
                    }
                }
                // On failure the list is left as it was and redrawn together with the error; on
                // success only the removed entry disappears.
                showCurrentState()
            }
        }
    }

    private fun reload() {
        showLoadingState()
        loadInternal()
    }

    private fun loadInternal() {
        // A failure that is not an ErrorDataFailure sets error to null, so the previous list, if
        // any, is redrawn unchanged.
        loadUseCase?.execute(null) { response ->
            response.fold({ value ->
                velviRen = value.velviRen.sortedBy { it.nextProcessDate }.toMutableList()
                // The successful branch replaces the list with a copy sorted ascending by
                // nextProcessDate and drops any earlier error, so a stale error is not drawn
                // again.
                error = null
            }, { failure ->
                error = (failure as? ErrorDataFailure)?.errorData
            })
            showCurrentState()
        } ?: run {
            // Without a use case no request is sent: the cached list is dropped and the default
            // error is shown in its place.
            velviRen = null
            error = ErrorData.DEFAULT
            showCurrentState()
        }
    }

    private fun showCurrentState(): Boolean {
        // Both may render in one call, list first, so the view can receive a list and an error
        // together.
        velviRen?.run {
            renderVelviRen(this)
        }
        error?.run {
            renderError(this)
        }
        // Returns true if either list or error was rendered; loadVelviren reloads only when
        // neither is cached.
        return velviRen != null || error != null
    }

    private fun renderVelviRen(velviRen: List<AutoPayment>) {
        view?.showVelviRen(velviRen.toListItems())
    }

    private fun renderError(error: ErrorData) {
        view?.showError(error)
    }

    private fun showLoadingState() {
        view?.showProgress()
    }

    private fun List<AutoPayment>.toListItems(): List<AutoPaymentListItemModel> {
        return map {
            // The subtitle joins the formatted amount and the description with a dash, for example
            // the amount, then " — ", then the day-of-month text of a PRE_APPROVED item.
            AutoPaymentListItemModel(
                resourceManager.findPatternIndex(it.scid),
                ShowcaseHelper.hasPatternShowcase(
                    showcaseReferenceRepository,
                    showcaseRepresentationRepository,
                    resources,
                    packageName,
                    it.scid
                ),
                resolveTitle(it),
                "${currencyFormatter.formatTwoDigits(it.amount.amount, YmCurrency(it.amount.currency.alphaCode))} — ${formatDescription(it)}"
            )
        }
    }

    private fun resolveTitle(autoPayment: AutoPayment): String {
        // A missing title falls back to an empty string for PRE_APPROVED and to the formatted
        // phone for THRESHOLD, which then requires phone to be non-null.
        return autoPayment.title ?: when (autoPayment.type) {
            AutoPaymentType.PRE_APPROVED -> ""
            AutoPaymentType.THRESHOLD -> resourceManager.formatPhone(autoPayment.phone!!)
        }
    }

    private fun formatDescription(autoPayment: AutoPayment): CharSequence {
        // The when is an expression without else, so each AutoPaymentType needs a branch here and
        // in resolveTitle; a missing processDay or rechargeThreshold gives an empty description.
        return when (autoPayment.type) {
            AutoPaymentType.PRE_APPROVED -> {
                autoPayment.processDay?.run {
                    resourceManager.formatDayOfMonth(this)
                } ?: ""
            }
            AutoPaymentType.THRESHOLD -> {
                // Inside run, amount and currency resolve against rechargeThreshold as the
                // receiver, since the presenter itself declares neither.
                autoPayment.rechargeThreshold?.run {
                    resourceManager.formatAmount(amount, currency)
                } ?: ""
            }
        }
    }
}
