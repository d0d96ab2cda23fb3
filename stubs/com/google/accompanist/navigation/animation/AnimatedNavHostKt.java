/*
 * Stand-in for com.google.accompanist:accompanist-navigation-animation: the transitions registered per route, under
 * the shrunk names e, f, g and h its callers use (enter, exit, pop enter, pop exit).
 */
package com.google.accompanist.navigation.animation;

import androidx.annotation.NonNull;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.navigation.NavBackStackEntry;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class AnimatedNavHostKt {

    private static final Map<String, Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition>>
            enterTransitions = new HashMap<>();
    private static final Map<String, Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition>>
            exitTransitions = new HashMap<>();
    private static final Map<String, Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition>>
            popEnterTransitions = new HashMap<>();
    private static final Map<String, Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition>>
            popExitTransitions = new HashMap<>();

    private AnimatedNavHostKt() {
    }

    /** Enter transitions by route. */
    @NonNull
    public static Map<String, Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition>> e() {
        return enterTransitions;
    }

    /** Exit transitions by route. */
    @NonNull
    public static Map<String, Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition>> f() {
        return exitTransitions;
    }

    /** Pop enter transitions by route. */
    @NonNull
    public static Map<String, Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition>> g() {
        return popEnterTransitions;
    }

    /** Pop exit transitions by route. */
    @NonNull
    public static Map<String, Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition>> h() {
        return popExitTransitions;
    }
}
