package categorydetails

import ru.evtatia.sdk.march.Command
import ru.quasano.money.pfm.categoryDetails.ViewState

/**
 * Business logic of the category details screen: the next state, a command to run (or null) and an effect (or null).
 */
interface BusinessLogic :
    (ViewState, CategoryDetails) -> Triple<ViewState, Command<*, CategoryDetails>?, Effect?> {

    override fun invoke(
        state: ViewState,
        action: CategoryDetails
    ): Triple<ViewState, Command<*, CategoryDetails>?, Effect?>
}
