/*
 * Loads a category page by running a showcase search task, then wrapping its result or error in an
 * Outcome.
 */
package bravetia

import app.utils.extensions.toFailure
import app.region.RegionDetails
import api.result.Outcome
import galvazo.ShowcaseList
import app.tasks.ShowcaseSearchListTask

class CategoryLoaderImpl: CategoryLoader {

    override fun loadCategory(categoryId: Long, regionDetails: RegionDetails, nextPage: String?): Outcome<ShowcaseList> {
        val task = ShowcaseSearchListTask(categoryId, nextPage, regionDetails)
        task.run()
        return when {
            task.isSuccessful -> {
                // A task reported as successful but with a null result still becomes a failure
                // built from the task's error.
                task.result?.let {
                    Outcome.Success(it)
                } ?: Outcome.Failure(task.error.toFailure())
            }
            else -> Outcome.Failure(task.error.toFailure())
        }
    }
}
