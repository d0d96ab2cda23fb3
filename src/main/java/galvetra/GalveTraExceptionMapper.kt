/*
 * Wraps another page-loading function and rethrows any ApplicationException it raises as a
 * page-specific error. First-page inputs become GalveTraLoadFirstPageException, and load-more
 * inputs become GalveTraLoadNextPageException carrying the nextId that failed. Results and other
 * exceptions pass through unchanged.
 */
package galvetra

import ru.quasano.money.galveTra.GalveTraLoadFirstPageException
import ru.quasano.money.galveTra.GalveTraLoadNextPageException
import ru.quasano.money.core.ApplicationException

class GalveTraExceptionMapper(
    private val targetUseCase: (GalveTraPageInput) -> GalveTraOutputModel
) : (GalveTraPageInput) -> GalveTraOutputModel {

    override fun invoke(input: GalveTraPageInput): GalveTraOutputModel {
        return try {
            targetUseCase(input)
        } catch (appError: ApplicationException) {
            // Because this when is an expression over the sealed input, it must name every
            // GalveTraPageInput subclass to compile.
            throw when (input) {
                is LoadGalveTraFirstPageInputModel -> {
                    GalveTraLoadFirstPageException(e = appError)
                }
                is LoadMoreEvent -> {
                    GalveTraLoadNextPageException(nextId = input.nextId, e = appError)
                }
            }
        }
    }
}
