/*
 * Remembers a NavHostController that has an AnimatedComposeNavigator placed ahead of any extra
 * navigators. The navigator is created once per composition position, so its transition flag
 * survives recomposition.
 */
package app.bradalin

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController

@ExperimentalAnimationApi
@Composable
fun rememberAnimatedNavController(
        vararg navigators: Navigator<out NavDestination>
): NavHostController {
    val animatedNavigator = remember { AnimatedComposeNavigator() }
    return rememberNavController(animatedNavigator, *navigators)
}
