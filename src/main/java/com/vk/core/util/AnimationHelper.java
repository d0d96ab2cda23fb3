/*
 * Supplies shared interpolator instances and decides whether animations should count as disabled.
 * The decision first checks two build flags and only then reads the system's three animation scale
 * settings.
 */
package com.vk.core.util;

import android.content.Context;
import android.provider.Settings;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.vk.core.apps.BuildInfo;

public class AnimationHelper
{
    /**
     * Shared instances, meant to be reused by callers rather than created anew for each animation.
     */
    public static final AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A factor of 2.0 makes the curve steeper than the default factor of 1.
     */
    public static final DecelerateInterpolator decelerateStrongInterpolator = new DecelerateInterpolator(2.0f);
    public static final AccelerateInterpolator accelerateStrongInterpolator = new AccelerateInterpolator(2.0f);
    public static final FastOutSlowInInterpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
    public static final LinearOutSlowInInterpolator linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();
    public static final FastOutLinearInInterpolator fastOutLinearInInterpolator = new FastOutLinearInInterpolator();

    public static boolean areAnimationsDisabled(Context context)
    {
        // The force flag wins over everything else: the method returns false even when every
        // system scale is zero.
        if (BuildInfo.forcesAnimations())
        {
            return false;
        }
        if (!BuildInfo.disablesAnimations())
        {
            // A missing setting reads as 1, so an absent value counts as animations being on.
            float duration = Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1);
            float transitionScale = Settings.Global.getFloat(context.getContentResolver(), Settings.Global.TRANSITION_ANIMATION_SCALE, 1);
            float animScale = Settings.Global.getFloat(context.getContentResolver(), Settings.Global.WINDOW_ANIMATION_SCALE, 1);
            // Animations count as disabled only when all three scales are zero; for example,
            // scales 0, 0 and 0.5 give false.
            return duration == 0 && transitionScale == 0 && animScale == 0;
        }

        // Reached only when the build flag disables animations.
        return true;
    }
}
