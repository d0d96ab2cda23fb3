package ru.quasano.money.core.swipe;

import android.util.SparseArray;

import androidx.annotation.NonNull;

/**
 * This class provides a config for swipe action.
 */
public final class SwipeConfig {

    /**
     * A cache of {@link SwipeConfig} instances.
     */
    @NonNull
    private static final SparseArray<SwipeConfig> cache = new SparseArray<>(2);

    /**
     * All values are in the units the caller passes; the class never converts or checks them.
     */
    private final int animationDuration;
    private final int threshold;
    private final int menuOffset;

    /**
     * Example: threshold 40 and factor 3 give a menu offset of 120. No overflow or sign checks are
     * made.
     */
    private SwipeConfig(int animationDuration, int threshold, int factor) {
        this.animationDuration = animationDuration;
        this.threshold = threshold;
        this.menuOffset = threshold * factor;
    }

    /**
     * Returns a new instance of {@link SwipeConfig}.
     *
     * @param animationDuration The animation duration.
     * @param threshold         The visible menu threshold.
     * @param factor            The menu width multiplier. Threshold will be multiplied to this number and result will
     *                          be used as an item translation.
     * @return A new instance of {@link SwipeConfig}.
     */
    @NonNull
    public static SwipeConfig create(int animationDuration, int threshold, int factor) {
        // Always builds a new instance; the cache field is never read here.
        return new SwipeConfig(animationDuration, threshold, factor);
    }

    /**
     * Returns an animation duration.
     *
     * @return An animation duration.
     */
    int getAnimationDuration() {
        return animationDuration;
    }

    /**
     * Returns a visible menu threshold.
     *
     * @return A visible menu threshold.
     */
    int getThreshold() {
        return threshold;
    }

    /**
     * Returns an item translation depends on {@link #threshold}.
     *
     * @return An item translation depends on {@link #threshold}.
     */
    int getMenuOffset() {
        return menuOffset;
    }
}
