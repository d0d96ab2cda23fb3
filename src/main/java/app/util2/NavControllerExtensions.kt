/*
 * Navigates only when the current destination defines the given action id; with no such action or
 * no current destination the call does nothing.
 */
package app.util2

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

fun NavController.navigateIfActionExists(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null
) {
    currentDestination?.getAction(resId)?.let {
        this.navigate(resId, args, navOptions, navExtras)
    }
}
