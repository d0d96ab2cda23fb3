/*
 * Caches the identification dictionaries (methods, regions, categories and nationalities) from one
 * static content response. The first loadMethods call fills them. The lookup methods only read
 * these lists, so they return empty lists or null until a load succeeds, and getCategoryName
 * throws instead. loadMethods then filters the cached methods by region and nationality.
 */
package ru.quasano.money.identification.repository

import api.result.Outcome
import app.content.AccountIdentificationMethodsResponse
import app.content.IdentificationCategory
import app.content.IdentificationMethod
import app.content.IdentificationNationality
import app.content.IdentificationRegion
import content.ContentApi
import identification.data.DictionaryRepository
import ru.quasano.money.client.api.errors.exception.execute

internal class IdentificationMethodsRepositoryImpl(
    private val staticContentApi: ContentApi,
) : DictionaryRepository {
    /**
     * All four lists are replaced together from one response inside loadMethods.
     */
    private var methods = emptyList<IdentificationMethod>()
    private var regions = emptyList<IdentificationRegion>()
    private var categories = emptyList<IdentificationCategory>()
    private var nationalityNames = emptyList<IdentificationNationality>()

    /**
     * requireNotNull throws IllegalArgumentException for an unknown id, or when called before the
     * categories are loaded.
     */
    override fun getCategoryName(category: String): String =
        requireNotNull(categories.find { it.id == category }?.title)

    override fun getCountries(): List<IdentificationRegion> = regions

    /**
     * This maps an ISO code to a region id and otherwise returns the input as is. Example: with
     * region {id "R1", iso "AB"}, "AB" gives "R1", "R1" gives "R1", and null gives null.
     */
    override fun getNationalityCode(nationalityId: String?): String? = nationalityId?.let { nationalityId ->
        regions.find { it.iso == nationalityId }?.id ?: nationalityId
    }

    override fun getRegionName(regionCode: String): String? =
        regions.find { it.id == regionCode }?.title

    override fun getDocumentTypes(): List<IdentificationNationality> = nationalityNames

    /**
     * The id is normalised first, so both ISO codes and region ids find the nationality.
     */
    override fun getNationalityName(nationalityId: String): String? =
        nationalityNames.find { it.id == getNationalityCode(nationalityId) }?.title

    override fun loadMethods(regionCode: String?, nationality: String?): Outcome<List<IdentificationMethod>> =
        execute {
            // The cache is keyed on methods being non-empty, so a response with no methods causes
            // a refetch on every call.
            if (methods.isEmpty()) {
                fetchMethodsResponse().flatMap { response ->
                    regions = response.regions
                    nationalityNames = response.nationalities
                    methods = response.methods
                    categories = response.categories

                    // This runs after the assignments because getNationalityCode reads the new
                    // regions.
                    filterMethods(regionCode, getNationalityCode(nationality))
                }

            } else {
                filterMethods(regionCode, getNationalityCode(nationality))
            }
        }

    private fun filterMethods(regionCode: String?, nationality: String?): Outcome<List<IdentificationMethod>> {
        // A null hidden flag counts as visible.
        var filteredMethods = methods.filter { it.hidden != true }
        if (regionCode != null) {
            filteredMethods = filteredMethods.filter { matchesRegion(it, regionCode) }
        }

        if (nationality != null) {
            filteredMethods = filteredMethods.filter { matchesNationality(it, nationality) }
        }
        return Outcome.Success(filteredMethods)
    }

    /**
     * A method with a null or empty region matches every region code.
     */
    private fun matchesRegion(method: IdentificationMethod, regionCode: String) =
        method.region.isNullOrEmpty() || method.region.contains(regionCode)

    /**
     * A null nationality matches any nationality. Otherwise the match must be exactly equal.
     */
    private fun matchesNationality(method: IdentificationMethod, nationalityCode: String) =
        method.nationality?.let { method.nationality == nationalityCode } ?: true

    /**
     * This always calls the API and leaves the cached lists untouched.
     */
    fun fetchMethodsResponse(): Outcome<AccountIdentificationMethodsResponse> {
        return staticContentApi.getAccountIdentificationMethods()
    }

}
