package ru.quasano.money.core.swipe;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Animates the content translation of a {@link SwipeItem} to a target value.
 */
final class TranslationAnimation extends RecoverAnimation<TranslationAnimation.TranslationParams> {
    @Nullable
    private final TranslationListener listener;

    /**
     * The listener is created once per animation, so start and finish callbacks belong to this run
     * only.
     */
    TranslationAnimation(@NonNull SwipeItem item, @NonNull TranslationParams params) {
        super(item, params);
        this.listener = params.createListener();
    }

    @Override
    protected void releaseHolder() {
        // Runs once, on cancel or on end, so onFinished fires even when a newer animation
        // interrupts this one.
        super.releaseHolder();
        if (listener != null) {
            listener.onFinished();
        }
    }

    @NonNull
    @Override
    public Animator createAnimator() {
        // Animates from the current translation, so it can start in the middle of a drag.
        return ObjectAnimator.ofFloat(item, SwipeItem.CONTENT_TRANSLATION_X, params.getTargetTranslation());
    }

    @Override
    public void onAnimationStart(@NonNull Animator animation) {
        super.onAnimationStart(animation);
        if (listener != null) {
            listener.onStarted();
        }
    }

    interface TranslationParams extends RecoverAnimation.AnimationParams {

        @Nullable
        TranslationListener createListener();

        float getTargetTranslation();
    }

    interface TranslationListener {

        void onStarted();

        void onFinished();
    }
}
