package app.calmevik

import g3.c_2
import ru.quasano.money.core.model.Amount

/**
 * categoryId is nullable, so an entry may carry no category.
 */
internal data class PlansSeries(
    @c_2("spending")
    val spending: Amount,
    @c_2("categoryId")
    val categoryId: String?
)
