/*
 * Navigator whose destinations hold composable content drawn inside an AnimatedVisibilityScope. It
 * pushes and pops back stack entries through its navigator state "with transition", so each entry
 * stays in a transitioning state until onTransitionComplete is called for it. A Compose state
 * flag, set after each back stack change, records whether the latest change was a pop so
 * composables can read the direction.
 */
package app.bradalin

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@ExperimentalAnimationApi
@Navigator.Name("animatedComposable")
class AnimatedComposeNavigator: Navigator<AnimatedComposeNavigator.AnimatedComposable>() {

    /**
     * NavDestination specific to [AnimatedComposeNavigator].
     */
    @ExperimentalAnimationApi
    @NavDestination.ClassType(Composable::class)
    class AnimatedComposable(
        navigator: AnimatedComposeNavigator,
        internal val content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit
    ) : NavDestination(navigator)

    // false after a navigate, true after a pop
    internal val transitionActive = mutableStateOf(false)

    /**
     * Content is an empty lambda here; routes built through addAnimatedComposable pass their own
     * content to the constructor.
     */
    override fun createDestination(): AnimatedComposable {
        return AnimatedComposable(this) { }
    }

    /**
     * Call this once an entry's animation has finished; until then the entry stays marked as in
     * transition in the navigator state.
     */
    internal fun onTransitionComplete(entry: NavBackStackEntry) {
        state.markTransitionComplete(entry)
    }

    override fun navigate(
            entries: List<NavBackStackEntry>,
            navOptions: NavOptions?,
            navigatorExtras: Extras?
    ) {
        entries.forEach { entry ->
            state.pushWithTransition(entry)
        }
        transitionActive.value = false
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.popWithTransition(popUpTo, savedState)

        transitionActive.value = true
    }

    companion object
}
