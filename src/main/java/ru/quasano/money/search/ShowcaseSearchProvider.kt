/*
 * Searches showcases and picks the source by connectivity. With a network available, it runs a
 * remote search task for up to PAGE_SIZE results, passing the current account's passport uid when
 * there is one. Offline, it queries the local repository. Both paths return a SHOWCASES result.
 */
package ru.quasano.money.search

import android.content.Context
import app.dao.ShowcaseDao
import app.datetime.format.DeviceUtils
import app.mapping.toShowcaseReference
import app.tasks.ShowcaseSearchTask
import card.mcbp.PassportUid
import ru.quasano.money.App
import ru.quasano.money.account.YmEncryptedAccount
import ru.quasano.money.showcase.model.ShowcaseReference
import search.SearchProvider

class ShowcaseSearchProvider(
    private val context: Context,
    private val repository: ShowcaseDao
) : SearchProvider<ShowcaseReference> {

    override fun search(query: String): SearchResult<ShowcaseReference> {
        return if (DeviceUtils.isNetworkAvailable(context)) {
            searchRemote(query)
        } else {
            searchLocal(query)
        }
    }

    private fun searchLocal(query: String): SearchResult<ShowcaseReference> {
        val showcases = repository
            .searchShowcaseReferences(query)
            .map { it.toShowcaseReference() }
        return SearchResult(SearchResult.Type.SHOWCASES, showcases)
    }

    private fun searchRemote(query: String): SearchResult<ShowcaseReference> {
        val ymEncryptedAccount: YmEncryptedAccount? = App.getAccountManager().getCurrentAccount()
        val passportUid: PassportUid? = ymEncryptedAccount?.passportUid
        // With no current account or no uid, accountId is null and the task receives null.
        val accountId = passportUid?.value?.toString()
        val showcaseSearchTask = ShowcaseSearchTask(query, PAGE_SIZE, accountId)
        // The task runs synchronously on the calling thread, which SearchService places on its
        // dispatcher.
        showcaseSearchTask.run()

        // A missing task result gives an empty list instead of null.
        return SearchResult(SearchResult.Type.SHOWCASES, showcaseSearchTask.result?.result.orEmpty())
    }

    companion object {

        private const val PAGE_SIZE = 100
    }
}
