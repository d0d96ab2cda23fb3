/*
 * Builds and drives the identification-method list screen: region and nationality filter rows,
 * category headers and method rows. Methods load from the dictionary repository for the region and
 * nationality codes kept in the shared state object. A successful load rebuilds the item list and
 * sends it to the view, and a failed one shows a failure message. On the first form display the
 * presenter asks for the device location and resolves a country through address suggestions,
 * falling back to the default address. It then reloads for that region unless the user has already
 * changed a filter; taps open selectors, launch identification or open a method link.
 */
package ru.quasano.money.identification.identificationMethods

import account.AccountProvider
import app.address2.AddressSuggestion
import app.content.IdentificationMethod
import app.content.IdentificationNationality
import app.content.IdentificationRegion
import app.common.action.Runners
import api.error.Failure
import app.location.LocationPoint
import app.location.LocationListener
import app.location.LocationProvider
import app.location.LocationStatus
import app.common.messages.FailureMessageProvider
import identification.methods2.HeaderIdentificationMethodListItem
import identification.methods2.FilterIdentificationMethodListItem
import identification.methods2.InformerIdentificationMethodListItem
import identification.methods2.ListItem
import identification.methods2.Mapper
import identification.methods2.MethodIdentificationMethodListItem
import identification.methods2.DividerIdentificationMethodListItem
import identification.methods.IdentificationRouter
import identification.methods.IdentificationScreen
import identification.methods.IdentificationStrings
import identification.methods.IdentificationPresenter
import identification.methods.MethodItemView
import identification.data.DictionaryRepository
import api.result.Outcome
import ru.quasano.money.account.models.AccountStatus
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.core.arch.AbstractProgressPresenter
import ru.quasano.money.identification.countrySelector.RegionSelectorItem
import ru.quasano.money.identification.model.IdentificationMethodFilterType
import ru.quasano.money.immutable.content.model.IdentificationMethodId
import app.feature.suggestions.AddressSuggestionsApi

internal class IdentificationMethodsPresenter(
    view: IdentificationScreen,
    private val integration: IdentificationRouter,
    private val identificationMethodsRepository: DictionaryRepository,
    private val suggestionsApiRepository: AddressSuggestionsApi,
    private val resourceManager: IdentificationStrings,
    private val state: MethodItemView,
    private val accountProvider: AccountProvider,
    private val identificationMethodsMapper: Mapper<IdentificationMethod, MethodIdentificationMethodListItem>,
    private val errorMessageRepository: FailureMessageProvider,
    private val deviceLocationRetriever: LocationProvider,
    private val locationHelper: LocationStatus,
    private val sendAnalytic: (AnalyticsEvent) -> Unit,
    executors: Runners
) : AbstractProgressPresenter<IdentificationScreen>(executors, view), IdentificationPresenter {
    /**
     * Set by showMethods to whether the last successful load returned any methods; init uses it to
     * choose between a main-thread reload and a background first load that may also start
     * identification.
     */
    private var hasMethods: Boolean = false
    /**
     * Makes showIdentificationForm act only on its first call, so the location lookup is requested
     * at most once per presenter.
     */
    private var geoLoadRequested: Boolean = false
    /**
     * Set by either filter selection; once true, a later location result no longer overwrites the
     * region code the user picked.
     */
    private var filterChanged: Boolean = false

    /**
     * Last list built by showMethods; showAccountStatus changes this same list in place and sends
     * it again.
     */
    private var items: MutableList<ListItem> = mutableListOf()

    /**
     * Both codes default to "russia" when the state holds none, so the first load and the filter
     * rows have codes to work with.
     */
    init {
        if (state.nationalityCode == null) {
            state.nationalityCode = "russia"
        }
        if (state.regionCode == null) {
            state.regionCode = "russia"
        }
    }

    /**
     * Acts only for IDENTIFIED; any other status leaves the list unchanged and does not re-enable
     * rows marked earlier. The informer is added at index 0 only if the first item is not already
     * one, so calling this from showMethods and then from showAccountStatus adds a single
     * informer.
     */
    private fun applyIdentifiedStatus(items: MutableList<ListItem>, accountStatus: AccountStatus) {
        if (accountStatus == AccountStatus.IDENTIFIED) {
            if (items.firstOrNull() !is InformerIdentificationMethodListItem) {
                items.add(
                    0,
                    InformerIdentificationMethodListItem(resourceManager.getIdentifiedMessage())
                )
            }

            // Replacing by index keeps the list size unchanged, so the indexed walk stays valid
            // while each method row becomes an unavailable copy.
            items.forEachIndexed { index, item ->
                if (item is MethodIdentificationMethodListItem) {
                    items[index] = item.copy(isAvailable = false)
                }
            }
        }
    }

    /**
     * In showMethods this divider goes between the region filter and the nationality filter, not
     * at the end of the list.
     */
    private fun addTrailingItem(items: MutableList<ListItem>) {
        items.add(DividerIdentificationMethodListItem)
    }

    /**
     * A header is added whenever a method's category differs from the previous method's, so
     * grouping follows the input order: categories A, A, B, A give headers A, B, A.
     */
    private fun addMethodItems(items: MutableList<ListItem>, methods: List<IdentificationMethod>) {
        var lastCategory: String? = null
        methods.forEach { method ->
            val category = method.category
            if (lastCategory == null || lastCategory != category) {
                items.add(
                    HeaderIdentificationMethodListItem(
                        identificationMethodsRepository.getCategoryName(category)
                    )
                )
                lastCategory = category
            }
            items.add(identificationMethodsMapper.map(method))
        }
    }

    /**
     * Unlike the region row, an unknown nationality name still yields a row, titled with the
     * other-citizenship text.
     */
    private fun addNationalityFilter(items: MutableList<ListItem>) {
        val nationalityCode = state.nationalityCode ?: return
        val nationalityName = identificationMethodsRepository.getNationalityName(nationalityCode)
        items.add(
            FilterIdentificationMethodListItem(
                IdentificationMethodFilterType.NATIONALITY,
                resourceManager.getCitizenshipFilterTitle(),
                nationalityName ?: resourceManager.getOtherCitizenshipTitle()
            )
        )
    }

    private fun addRegionFilter(items: MutableList<ListItem>) {
        val regionCode = state.regionCode ?: return
        // When the repository has no name for the region code, the region filter row is left out
        // entirely.
        val regionName = identificationMethodsRepository.getRegionName(regionCode) ?: return
        items.add(
            FilterIdentificationMethodListItem(
                IdentificationMethodFilterType.REGION,
                resourceManager.getCountryFilterTitle(),
                regionName
            )
        )
    }

    private fun handleNationalityFilterAction() {
        // Each entry is marked selected through toNationalityItem, which compares against the
        // repository-mapped nationality code.
        val nationalities = identificationMethodsRepository.documentTypes.map { it.toNationalityItem() }
        onView { showCitizenships(nationalities) }
    }

    private fun handleRegionFilterAction() {
        val regions = identificationMethodsRepository.countries.map { it.toRegionItem() }
        onView { showRegions(regions) }
    }

    /**
     * Runs synchronously on whichever executor the caller uses: the background or main executor
     * from init, or the main executor from updateLocationRegion.
     */
    private fun loadMethods() {
        identificationMethodsRepository.loadMethods(state.regionCode, state.nationalityCode).also {
            when (it) {
                is Outcome.Success -> showMethods(it.value)
                is Outcome.Failure -> showError(it.error)
            }
        }
    }

    /**
     * The choice type sent is the tapped method's id.
     */
    private fun trackMethodTap(choiceType: String) {
        sendAnalytic(AnalyticsEvent("identification.fullTapMethod").apply {
            addParameter(StringParameter("identificationChoiceType", choiceType))
        })
    }

    private fun showError(failure: Failure) {
        errorMessageRepository.getFailureMessage(failure).let { message ->
            onView { showError(message) }
        }
    }

    /**
     * Item order is region filter, divider, nationality filter, then headers with method rows, and
     * finally the identified-status pass. The account must already be present, because of the
     * non-null assertion.
     */
    private fun showMethods(methods: List<IdentificationMethod>) {
        hasMethods = methods.isNotEmpty()

        items = mutableListOf<ListItem>().apply {
            addRegionFilter(this)
            addTrailingItem(this)
            addNationalityFilter(this)
            addMethodItems(this, methods)
            applyIdentifiedStatus(this, accountProvider.account!!.accountInfo.accountStatus)
        }

        onView { showMethods(items) }
    }

    /**
     * Selection compares the item id with the repository's getNationalityCode result for the
     * current state code, not with the raw state code as regions do.
     */
    private fun IdentificationNationality.toNationalityItem(): RegionSelectorItem {
        return RegionSelectorItem(
            this.id,
            this.title,
            this.id == identificationMethodsRepository.getNationalityCode(state.nationalityCode)
        )
    }

    private fun IdentificationRegion.toRegionItem(): RegionSelectorItem {
        return RegionSelectorItem(
            this.id,
            this.title,
            this.id == state.regionCode
        )
    }

    /**
     * An already identified account closes the flow through the router; any other status launches
     * identification on the view.
     */
    private fun startIdentification() {
        val account = accountProvider.account!!
        if (account.accountInfo.accountStatus == AccountStatus.IDENTIFIED) {
            integration.close()
        } else {
            startZaltaFenIdentification()
        }
    }

    /**
     * Runs on the main executor. A failed lookup by location falls back to the default address,
     * and a null point goes straight to it. On success, the address ISO code is matched against
     * the countries' iso values; with a match and no user filter change, the region code becomes
     * that country's id and methods reload. Any other outcome leaves the list as it is.
     */
    private fun updateLocationRegion(locationPoint: LocationPoint?) {
        mainExecutor {
            // Falls back to the default address when there is no location or the lookup by it fails
            val addressOutcome: Outcome<AddressSuggestion> = if (locationPoint != null) {
                suggestionsApiRepository.addressByGeolocation(locationPoint).let { result ->
                    when (result) {
                        is Outcome.Success -> result
                        else -> suggestionsApiRepository.getDefaultAddress()
                    }
                }
            } else {
                suggestionsApiRepository.getDefaultAddress()
            }

            when (addressOutcome) {
                is Outcome.Success -> {
                    val iso = addressOutcome.value.data.countryIsoCode
                    val region: IdentificationRegion? = iso?.let { code ->
                        identificationMethodsRepository.countries.firstOrNull { it.iso == code }
                    }
                    val filterWasChanged: Boolean = filterChanged
                    if (!filterWasChanged && region != null) {
                        state.regionCode = region.id
                        loadMethods()
                    }
                }

                else -> Unit
            }

        }
    }

    /**
     * When network location is disabled and state.isEnabled is false, only the progress is hidden
     * and no location or region lookup happens.
     */
    override fun showIdentificationForm() {
        if (geoLoadRequested) {
            return
        }

        geoLoadRequested = true
        if (!locationHelper.isNetworkEnabled && !state.isEnabled) {
            onView { hideProgress() }
        } else {
            showContent()
        }
    }

    /**
     * Branch order matters: the SBER_ID check comes before the generic method branch, so that
     * method launches in-app identification even if it has a link. Method rows without a link do
     * nothing and send no analytics.
     */
    override fun showItem(item: ListItem) {
        mainExecutor {
            when {
                item is FilterIdentificationMethodListItem && item.type == IdentificationMethodFilterType.REGION -> {
                    handleRegionFilterAction()
                }

                item is FilterIdentificationMethodListItem && item.type == IdentificationMethodFilterType.NATIONALITY -> {
                    handleNationalityFilterAction()
                }

                item is MethodIdentificationMethodListItem && item.methodId == IdentificationMethodId.SBER_ID.value -> {
                    trackMethodTap(item.methodId)
                    onView { launchIdentification() }
                }

                item is MethodIdentificationMethodListItem -> {
                    item.link?.let { link ->
                        trackMethodTap(item.methodId)
                        val accountUid = accountProvider.account!!.passportUid.value
                        onView { openIdentificationUrl(link, accountUid) }
                    }
                }
            }
        }
    }

    /**
     * Only records the choice and the filter flag; no reload happens here.
     */
    override fun selectNationality(nationalityCode: String) {
        filterChanged = true
        state.nationalityCode = nationalityCode
    }

    override fun selectRegion(regionCode: String) {
        filterChanged = true
        state.regionCode = regionCode
    }

    /**
     * Stores the checked flag first. Once methods are loaded, only a main-thread reload happens.
     * Otherwise the load runs in the background, and when checked is true startIdentification
     * follows even if the load failed.
     */
    override fun init(checked: Boolean) {
        state.checked = checked
        if (hasMethods) {
            mainExecutor { loadMethods() }
        } else {
            backgroundExecutor {
                loadMethods()
                if (checked) {
                    startIdentification()
                }
            }
        }
    }

    override fun showContent() {
        // If the request stops without a location, the region lookup still runs with a null point
        // and uses the default address.
        deviceLocationRetriever.requestLastLocation(object : LocationListener {
            override fun onStopRequested() {
                updateLocationRegion(null)
            }

            override fun onLocationUpdate(locationPoint: LocationPoint) {
                updateLocationRegion(locationPoint)
            }
        })
    }

    /**
     * Hands the account info and the new status to the router, then applies the status to the
     * current items and shows them again.
     */
    override fun showAccountStatus(accountStatus: AccountStatus) {
        mainExecutor {
            val accountInfo = accountProvider.account!!.accountInfo
            integration.onAccountInfoLoaded(accountInfo, accountStatus)
            applyIdentifiedStatus(items, accountStatus)
            onView { showMethods(items) }
        }
    }

    /**
     * Makes the same view call that a tap on the SBER_ID method makes.
     */
    fun startZaltaFenIdentification() {
        onView { launchIdentification() }
    }
}
