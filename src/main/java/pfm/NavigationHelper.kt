package pfm

import androidx.annotation.IdRes
import androidx.navigation.NavController

/**
 * Moves the budget screens between the destinations of their navigation graph.
 */
object NavigationHelper {

    /**
     * Navigates [navController] to the destination or action [destinationId].
     */
    fun navigate(navController: NavController, @IdRes destinationId: Int) {
        navController.navigate(destinationId)
    }
}
