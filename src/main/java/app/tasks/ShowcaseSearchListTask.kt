/*
 * Searches the showcases of a category in the API client's language, optionally narrowed by region
 * fields. When a page cursor is given, it fetches only that page and returns it. Without a cursor,
 * it follows pages itself and collects their updates. It stops when there are no more pages, when
 * a non-document response arrives or when the limit is reached, and then returns the collected
 * items with the cursor of the last page fetched.
 */
package app.tasks

import app.region.RegionDetails
import ru.quasano.money.App
import ru.quasano.money.core.utils.Language
import ru.quasano.money.showcase.legacy.HttpResourceResponse
import ru.quasano.money.showcase.model.ShowcaseReference
import galvazo.ShowcaseList

class ShowcaseSearchListTask(
    private val categoryId: Long,
    private val nextPage: String?,
    searchRegion: RegionDetails?
) : BaseTask<ShowcaseList>() {

    override fun getTaskName(): String = "ShowcaseListTask"

    /**
     * These four region fields stay null when no region is given.
     */
    private val regionId: String?
    private val regionSlug: String?
    private val parentRegionId: String?
    private val regionType: String?

    init {
        regionId = searchRegion?.country
        regionSlug = searchRegion?.region
        parentRegionId = searchRegion?.city
        regionType = searchRegion?.settlement
    }

    private fun buildRequest(language: Language): ShowcaseList.ShowcaseListRequest {
        return ShowcaseList.ShowcaseListRequest(
            categoryId,
            language,
            regionId,
            regionSlug,
            parentRegionId,
            regionType,
            nextPage
        )
    }

    @Throws(Exception::class)
    override fun execute(): ShowcaseList {
        var list = mutableListOf<ShowcaseReference>()
        val apiClient = App.getInstance().apiClient
        val language = apiClient.language

        val request = buildRequest(language)
        var response: HttpResourceResponse<ShowcaseList>
        // This local cursor shadows the constructor's nextPage. It ends up holding the last page's
        // cursor, so a caller can continue from there.
        var nextPage: String? = null

        // A non-document response on this path yields an empty list rather than an exception.
        if (this.nextPage != null) {
            response = apiClient.execute(request)

            val showcaseList: ShowcaseList? = if (response.isDocument) {
                response.document
            } else {
                null
            }

            return showcaseList ?: ShowcaseList(null, null, null)
        }

        var result: ShowcaseList? = null

        // collects pages until there are no more or the limit is reached
        do {
            response = if (result != null) {
                apiClient.execute(ShowcaseList.ShowcaseListRequest(request, result))
            } else {
                apiClient.execute(request)
            }
            if (response.isDocument) {
                result = response.document
                result?.let { list.addAll(it.updates) }
                nextPage = result.nextPage
            } else {
                break
            }

            // The limit is checked only after a whole page has been added, so the results can pass
            // it; with pages of 15, two pages give 30 items.
            if (result == null || !result.hasNextPage() || list.size >= MAX_SEARCH_RESULTS_LIMIT) {
                break
            }

        } while (true)

        return ShowcaseList(list, null, nextPage)
    }

    private companion object {
        const val MAX_SEARCH_RESULTS_LIMIT = 20
    }

}
