/*
 * Refreshes the stored showcases of one category, page by page. A zero or missing cache expiry
 * leads to a full request; otherwise the stored expiry is sent as a time value so the server can
 * return changes. The updates and deletes from each document page go to the DAO. After the loop,
 * the category cache records the start time and the last expiry.
 */
package app.tasks

import app.dao.ShowcaseDao
import datetime.DateTime
import ru.quasano.money.App
import ru.quasano.money.showcase.legacy.HttpResourceResponse
import ru.quasano.money.showcase.model.ShowcaseReference
import galvazo.ShowcaseList

class ShowcaseCategoryUpdateTask(
    private val categoryId: Long,
    private val showcaseReferenceRepository: ShowcaseDao
) : BaseTask<ShowcaseList>() {

    override fun getTaskName(): String = "ShowcaseListTask"

    @Throws(Exception::class)
    override fun execute(): ShowcaseList {
        var response: ShowcaseList? = null
        var cacheExpiryLong = showcaseReferenceRepository.getCacheExpiry(categoryId) ?: 0L
        val requestTimeMillis = System.currentTimeMillis()
        // Only the first page of a full update is passed with isFullUpdate true; with three pages,
        // for example, the DAO sees true, false, false.
        var isFullUpdate = cacheExpiryLong == 0L
        var requestExpiryMillis: Long = 0
        val apiClient = App.getInstance().apiClient
        val language = apiClient.language
        val request = if (cacheExpiryLong == 0L) {
            ShowcaseList.ShowcaseListRequest(categoryId, language)
        } else {
            ShowcaseList.ShowcaseListRequest(
                categoryId, language, DateTime.from(cacheExpiryLong)
            )
        }
        var resp: HttpResourceResponse<ShowcaseList>
        do {
            // Each later page is requested from the original request plus the previous page.
            resp = if (response != null) {
                apiClient.execute(ShowcaseList.ShowcaseListRequest(request, response))
            } else {
                apiClient.execute(request)
            }
            if (resp.isDocument) {
                response = resp.document
                val updates: List<ShowcaseReference>? = response.updates?.toList()
                val deletes: List<Long>? = response.deletes?.toList()
                showcaseReferenceRepository.replaceShowcases(updates, deletes, categoryId, isFullUpdate)
                isFullUpdate = false
            }
            // This value is taken even from a non-document response, so the expiry that gets
            // stored is the one from the last response.
            requestExpiryMillis = resp.expires.toDate().time
        } while (resp.isDocument && response != null && response.hasNextPage())

        showcaseReferenceRepository.updateCategoryCache(categoryId, requestTimeMillis,
            requestExpiryMillis)

        // If no document page arrives at all, an empty list is returned.
        return response ?: ShowcaseList(null, null, null)
    }
}
