/*
 * Fetches the showcase category list in the API client's language. When the response carries a
 * document, it stores the response's expiry as epoch milliseconds in app settings and saves the
 * categories through the injected ShowcaseDao. The document is returned to the caller.
 */
package app.tasks

import app.dao.ShowcaseDao
import network.converter.ApiClient
import ru.quasano.money.App
import ru.quasano.money.showcase.resources.CategoriesList

class CategoriesListTask(
    private val showcaseReferenceRepository: ShowcaseDao
) : BaseTask<CategoriesList>() {

    override fun getTaskName(): String = "CategoriesListTask"

    @Throws(Exception::class)
    override fun execute(): CategoriesList {
        val apiClient: ApiClient = App.getInstance().apiClient
        val response = apiClient.execute(CategoriesList.CategoriesListRequest(apiClient.language))
        if (response.isDocument) {
            App.getAppSettings().categoriesListExpiresPreference().setValue(
                response.expires.toDate().time
            )
            val categories = response.document
            showcaseReferenceRepository.saveCategories(categories)
        }
        return response.document
    }
}
