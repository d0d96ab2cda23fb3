/*
 * Request for the first page, with no fields: every instance equals every other and shares the
 * class's hash code, so instances behave as one value.
 */
package galvetra

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class LoadGalveTraFirstPageInputModel : GalveTraPageInput() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadGalveTraFirstPageInputModel) return false
        return true
    }

    override fun hashCode(): Int = LoadGalveTraFirstPageInputModel::class.java.hashCode()

    override fun toString(): String = "LoadGalveTraFirstPageInputModel()"
}
