/*
 * Presents a selectable list of documents to migrate. It loads existing subscriptions, adds the
 * driver licences and registration certificates from migrationParams, regroups them under header
 * items, drops repeated numbers and shows the result. The user toggles documents, at most 20 at a
 * time, and migrate sends the whole data list to the repository before replacing the screen.
 * migrationParams must be assigned before the view first attaches. data is set only after loading
 * succeeds, so toggleDocument and migrate depend on that load having finished.
 */
package ru.quasano.sdk.fines.presentation.migrationfromyamoney

import app.checkout.ResourceProvider
import common.formatDocumentNumber
import documents.DocumentItem
import documents.InformerItem
import documents.DocumentsView
import documents.PlaceholderItem
import documents.SectionTitleItem
import documents.Document
import moxy.InjectViewState
import yoo.fines.di.BasePresenter
import app.fines.di2.FinesMessageNotifier
import app.common2.StringIds
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import ru.quasano.sdk.fines.utils.applyProgressCompletable
import ru.quasano.sdk.fines.utils.ioToMainCompletable
import ru.quasano.sdk.fines.utils.ioToMainObservable
import ru.quasano.sdk.fines.utils.subscribeCompletable
import ru.quasano.sdk.fines.utils.subscribeObservable
import rx.Single
import fines.subscriptions.SubscriptionRepository
import app.user.login.InfoApi
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicReference
import app.ui.isNetworkError

@InjectViewState
internal class MigrationPresenter(
    private val router: FinesMessageNotifier, private val interactor: SubscriptionRepository,
    private val resourceProvider: ResourceProvider,
    private val userInfoApi: InfoApi
) : BasePresenter<DocumentsView>() {

    internal lateinit var migrationParams: MigrationParams
    internal lateinit var data: MutableList<DocumentItem>
    /**
     * Written inside flatMap on the io side and read on the main thread when documents are shown,
     * hence the atomic holder.
     */
    private val userEmail = AtomicReference<String>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // When sendMetrics is true, the login request is skipped entirely.
        val userInfoRequest = if (YooFinesSDK.sendMetrics) Single.just("") else
            userInfoApi.info.map { it.login }
        val getSubscriptions = userInfoRequest.flatMap {
            userEmail.set("$it@yandex.ru")
            interactor.getSubscriptions()
        }.map { subscriptions ->
            val list = subscriptions.mapTo(mutableListOf<DocumentItem>(), { Document(it, false) })
            addSubscriptions(list)
            // Grouping runs before deduplication, so for a repeated number the first copy in
            // grouped order wins. An existing subscription beats a migrationParams entry of the
            // same type, and a registration certificate beats a driver licence.
            groupByType(list)
            data = distinctByNumber(list)
            data
        }
        getSubscriptions.ioToMainObservable().subscribeObservable(uniqueSubscriptions,
            { viewState.showDocuments(it, userEmail.get()) },
            {
                // Network errors get their own message, and any other failure shows the common
                // error.
                it.printStackTrace()
                if (it.isNetworkError()) {
                    val message = StringIds.networkError
                    router.showFailure(message)
                } else {
                    router.showFailure(StringIds.commonError)
                }
            }, "getSubscriptions")
    }

    private fun addSubscriptions(data: MutableList<DocumentItem>) {
        addRegistrationCerts(data)
        addDriverLicenses(data)
    }

    private fun addDriverLicenses(data: MutableList<DocumentItem>) {
        migrationParams.drv.keys.forEach { number ->
            val name = migrationParams.drv[number].let {
                if (it?.isNotEmpty() == true) it
                else resourceProvider.getFormattedString(StringIds.driverLicenseName, number.formatDocumentNumber())
            }
            val item = Subscription(Subscription.Type.DRIVER_LICENSE, name, number)
            data.add(Document(item, false))
        }
    }

    private fun addRegistrationCerts(data: MutableList<DocumentItem>) {
        migrationParams.sts.keys.forEach { number ->
            val name = migrationParams.sts[number].let {
                if (it?.isNotEmpty() == true) it
                else resourceProvider.getFormattedString(StringIds.registrationCertName, number.formatDocumentNumber())
            }
            val item = Subscription(Subscription.Type.REGISTRATION_CERT, name, number)
            data.add(Document(item, false))
        }
    }

    private fun groupByType(data: MutableList<DocumentItem>) {
        val vehicles = data.filter {
            it is Document && it.subscription.type ==
            Subscription.Type.REGISTRATION_CERT
        }
        val driverLicences = data.filter {
            it is Document && it.subscription.type ==
            Subscription.Type.DRIVER_LICENSE
        }
        // Only registration certificates and driver licences are added back, so subscriptions of
        // any other type are dropped here.
        data.clear()
        // The informer always leads the list, even when both groups are empty.
        data.add(InformerItem)
        if (vehicles.isNotEmpty()) {
            data.add(SectionTitleItem)
            data.addAll(vehicles)
        }
        if (driverLicences.isNotEmpty()) {
            data.add(PlaceholderItem)
            data.addAll(driverLicences)
        }
    }

    private fun distinctByNumber(data: List<DocumentItem>): MutableList<DocumentItem> {
        val certificates = LinkedHashSet<String>()
        return data.filter {
            // Header items pass through. LinkedHashSet.add returns false for a number already
            // seen, so later duplicates are filtered out.
            it !is Document || certificates.add(it.subscription.number)
        }.toMutableList()
    }

    fun migrate() {
        interactor.subscribe(data).ioToMainCompletable()
                .applyProgressCompletable(viewState)
                .doOnSubscribe { viewState.setSubmitEnabled(false) }
                .doOnUnsubscribe { viewState.setSubmitEnabled(true) }
                .subscribeCompletable(uniqueSubscriptions,
                        {
                            // Falls back to the FINES_LIST screen key when no next screen was
                            // given.
                            router.replaceScreen(migrationParams.nextScreen ?: "FINES_LIST")
                        },
                        "migrateSubscriptions", {
                    it.printStackTrace()
                    if (it.isNetworkError()) {
                        val message = StringIds.networkError
                        router.showFailure(message)
                    } else {
                        router.showFailure(StringIds.commonError)
                    }
                })
    }

    /**
     * position indexes data, header items included. The limit is checked against the count before
     * the toggle, so deselecting is always allowed. With 20 selected, tapping an unselected
     * document only shows the limit message, while tapping a selected one drops the count to 19.
     */
    fun toggleDocument(document: Document, position: Int) {
        val currentSelected = data.count { it is Document && it.selected }
        // at most 20 documents can be selected for migration
        if (currentSelected >= 20 && !document.selected) {
            router.showSuccess(StringIds.documentsLimitReached)
            return
        }
        data[position] = document.copy(selected = !document.selected)
        viewState.showDocuments(data, userEmail.get())
        val selected = data.count { it is Document && it.selected }
        // Submit is enabled only when between 1 and 20 documents are selected.
        viewState.setSubmitEnabled(selected in 1..20)
    }
}
