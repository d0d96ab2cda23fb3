package showcase

import api.result.Outcome
import app.dao.ShowcaseDao
import app.tasks.CategoriesListTask
import app.tasks.ShowcaseCategoryUpdateTask
import ru.quasano.money.App
import ru.quasano.money.payments.model.ShowcaseItemCollection

/**
 * Репозиторий витрин, который перед загрузкой из локального репозитория запускает обновление категорий
 *
 * @param localRepository локальный репозиторий витрин
 * @param showcaseReferenceRepository хранилище справочника витрин
 */
class CachedShowcaseRepository(
        private val localRepository: ShowcaseRepository,
        private var showcaseReferenceRepository: ShowcaseDao)
    : ShowcaseRepository {

    override fun loadItems(categoryId: Long): Outcome<ShowcaseItemCollection> {
        // The full category list is refreshed only once the stored next-update time has passed;
        // until then only the local data is used.
        if (App.getAppSettings().categoriesListExpiresPreference().value <= System.currentTimeMillis())
            CategoriesListTask(showcaseReferenceRepository).run()

        // Category ids of zero or below skip the per-category refresh and go straight to the local
        // repository.
        if (categoryId > 0)
            // Both tasks run synchronously on the calling thread before the local read, so the
            // read sees whatever they wrote.
            ShowcaseCategoryUpdateTask(categoryId, showcaseReferenceRepository).run()
        return localRepository.loadItems(categoryId)
    }
}
