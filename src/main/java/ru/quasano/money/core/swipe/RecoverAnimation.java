/*
 * Runs one Animator over a SwipeItem and keeps its view holder unrecyclable from animation start
 * until the animation ends or is cancelled. Subclasses supply the Animator through createAnimator
 * and the duration through params. start first cancels any animator this instance is already
 * running, then registers this object as the listener, so the start, cancel and end callbacks
 * below set and clear the lock.
 */
package ru.quasano.money.core.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base animation for a {@link SwipeItem}; keeps the view holder from being recycled while running.
 */
abstract class RecoverAnimation<T extends RecoverAnimation.AnimationParams> extends AnimatorListenerAdapter {

    @NonNull
    final SwipeItem item;
    @NonNull
    final T params;

    @Nullable
    private Animator animator;

    /**
     * Set in onAnimationStart so that only an animation that really started releases the holder,
     * so RecyclerView cannot rebind views that are still moving.
     */
    private boolean holderLocked;

    RecoverAnimation(@NonNull SwipeItem item, @NonNull T params) {
        this.item = item;
        this.params = params;
    }

    public void cancel() {
        Animator animator = this.animator;
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    protected void releaseHolder() {
        item.getHolder().setIsRecyclable(true);
    }

    /**
     * A cancelled Animator reports onAnimationCancel and then onAnimationEnd, so the flag makes
     * the release happen once.
     */
    private void releaseHolderOnce() {
        if (holderLocked) {
            holderLocked = false;
            releaseHolder();
        }
    }

    public void start() {
        cancel();
        Animator animator = createAnimator();
        animator.setDuration(params.getDuration());
        animator.addListener(this);
        animator.start();
        this.animator = animator;
    }

    @Override
    public void onAnimationCancel(@NonNull Animator animation) {
        releaseHolderOnce();
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
        releaseHolderOnce();
    }

    @Override
    public void onAnimationStart(@NonNull Animator animation) {
        holderLocked = true;
        item.getHolder().setIsRecyclable(false);
    }

    @NonNull
    public abstract Animator createAnimator();

    interface AnimationParams {

        int getDuration();
    }
}
