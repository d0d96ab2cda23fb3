/*
 * Adds a route to the graph as an AnimatedComposable destination, copying its arguments and deep
 * links onto it. Each supplied transition lambda is stored under the route through the
 * AnimatedNavHostKt accessors. The pop transitions default to the forward ones, so a route given
 * only enterTransition and exitTransition reuses them when popping. The destination joins the
 * graph only after its transitions are stored.
 */
package app.bradalin

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.get
import com.google.accompanist.navigation.animation.AnimatedNavHostKt

@ExperimentalAnimationApi
@Suppress("UNCHECKED_CAST")
fun NavGraphBuilder.addAnimatedComposable(
        route: String,
        arguments: List<NamedNavArgument> = emptyList(),
        deepLinks: List<NavDeepLink> = emptyList(),
        enterTransition: (@JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
        exitTransition: (@JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
        popEnterTransition: (@JvmSuppressWildcards
        (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?))? = enterTransition,
        popExitTransition: (@JvmSuppressWildcards
        (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?))? = exitTransition,
        content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit
) {
    // The provider lookup needs an AnimatedComposeNavigator already added to the controller, as
    // rememberAnimatedNavController does; NavigatorProvider.get throws when no navigator of that
    // type is registered.
    val destination = AnimatedComposeNavigator.AnimatedComposable(
        provider[AnimatedComposeNavigator::class],
        content
    ).apply {

        this.route = route
        // Each NamedNavArgument is destructured into its name and its NavArgument.
        arguments.forEach { (argumentName, argument) ->
            addArgument(argumentName, argument)
        }
        deepLinks.forEach { deepLink ->
            addDeepLink(deepLink)
        }
    }
    // transitions are registered per route only when given
    if (enterTransition != null) {
        // A null parameter skips the assignment, so nothing is stored for that route in that slot.
        AnimatedNavHostKt.e()[route] = enterTransition
    }
    if (exitTransition != null) {
        AnimatedNavHostKt.f()[route] = exitTransition
    }
    if (popEnterTransition != null) {
        AnimatedNavHostKt.g()[route] = popEnterTransition
    }
    if (popExitTransition != null) {
        AnimatedNavHostKt.h()[route] = popExitTransition
    }

    // Added last, once the destination's route, arguments, deep links and transitions are all set.
    this.addDestination(destination)
}
