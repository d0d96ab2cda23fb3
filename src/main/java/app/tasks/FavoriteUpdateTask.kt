/*
 * Marks an operation as a favorite under the given title. It first checks that the account exists
 * and has an access token, then calls the favorites interactor. On success it also writes the
 * title to the local operation store, and it reports the outcome as a SUCCESS or REFUSED status.
 */
package app.tasks

import api.methods.FavoriteUpdateResult
import app.dao.OperationDao
import ru.quasano.money.App
import api.result.Outcome
import ru.quasano.money.client.api.SimpleStatus
import ru.quasano.money.favorites.di.FavoritesFeatureComponentHolder

class FavoriteUpdateTask(
    private val accountId: String,
    private val operationId: String,
    private val title: String?
) : BaseTask<FavoriteUpdateResult>() {

    override fun getTaskName(): String = "FavoriteUpdateTask"

    private val operationsRepository: OperationDao = App.getInstance().cardsRepository

    private val favoritesComponent = FavoritesFeatureComponentHolder.baseComponent
    private val favoritesInteractor = favoritesComponent.favoritesApi.getDefault()

    override fun execute(): FavoriteUpdateResult {
        val account = (App.getAccountManager().findAccount(accountId))
            ?: error("specified account is not available")
        if (account.accessToken == null) {
            error("specified account is not available")
        }

        // A null title fails here with IllegalStateException before any network call is made.
        checkNotNull(title) { "title should not be null" }

        val result = favoritesInteractor.addFavorite(operationId, title)

        // Any outcome other than Success leaves the stored title unchanged.
        return if (result is Outcome.Success) {
            operationsRepository.updateTitle(operationId, title)
            FavoriteUpdateResult(SimpleStatus.SUCCESS, null)
        } else {
            FavoriteUpdateResult(SimpleStatus.REFUSED, null)
        }
    }
}
