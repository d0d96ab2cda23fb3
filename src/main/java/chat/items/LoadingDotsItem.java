/*
 * Chat list item showing three pulsing dots. Its view holder builds one AnimatorSet over the first
 * three children of the inflated layout, each fading alpha 0.1 → 0.4 → 0.1, the second and third
 * starting 100 and 200 ms later. A listener starts the set again each time it ends without being
 * canceled; leaving the window cancels it, returning to the window starts it, and binding starts
 * it only if it is not already running.
 */
package chat.items;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

import adapter.ClickableItem;
import adapter.ItemViewHolder;
import app.chat.di.LayoutIds;

public final class LoadingDotsItem extends ClickableItem {
    @Override
    public int getViewType() {
        return 5;
    }

    @Override
    public void bindViewHolder(@NonNull ItemViewHolder holder) {
        super.bindViewHolder(holder);
        final LoadingDotsViewHolder lHolder = (LoadingDotsViewHolder) holder;
        // Going through the running check means a rebind does not restart a pulse already in
        // progress.
        LoadingDotsViewHolder.startAnimation(lHolder);
    }

    private static final class AnimatorRestartListener extends AnimatorListenerAdapter {
        /**
         * Android calls onAnimationCancel before onAnimationEnd when an animator is canceled, so
         * this flag tells a cancel-driven end from a natural one; onAnimationStart clears it for
         * the next run.
         */
        private boolean canceled;

        @Override
        public void onAnimationStart(Animator animation) {
            canceled = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            canceled = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The set restarts itself whenever it ends normally, so the pulse loops until the row
            // leaves the window and the set is canceled.
            if (!canceled) {
                animation.start();
            }
        }
    }

    public static final class LoadingDotsViewHolder extends ItemViewHolder {
        private static final long startDelayMs = TimeUnit.MILLISECONDS.toMillis(100);
        private static final long durationMs = TimeUnit.MILLISECONDS.toMillis(700);
        private static final PropertyValuesHolder pulseHolder = PropertyValuesHolder.ofFloat("alpha",
                0.1f, 0.4f, 0.1f);
        private final AnimatorSet animatorSet = new AnimatorSet();

        public LoadingDotsViewHolder(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
            super(inflater, parent, LayoutIds.loadingDotsLayout);
            final Animator[] animators = new Animator[3];
            for (int i = 0; i < animators.length; i++) {
                // The layout root must be a ViewGroup with at least three children.
                final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(((ViewGroup) itemView).getChildAt(i),
                        pulseHolder);
                // Delays are 0, 100 and 200 ms for i = 0, 1, 2, so the dots pulse in sequence.
                animator.setStartDelay(startDelayMs * i);
                animators[i] = animator;
            }
            animatorSet.playTogether(animators);
            // A set's duration applies to every child animation, so each dot pulses for 700 ms and
            // one round lasts 200 + 700 = 900 ms before the set ends and restarts.
            animatorSet.setDuration(durationMs);
            animatorSet.addListener(new AnimatorRestartListener());
            // The pulse stops while the row is off the window and starts again when it is back.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(@NonNull View v) {
                    startIfNotRunning();
                }

                @Override
                public void onViewDetachedFromWindow(@NonNull View v) {
                    // Cancel raises the listener's canceled flag before its end callback runs, so
                    // the set does not restart while off the window.
                    animatorSet.cancel();
                }
            });
        }

        private static void startAnimation(@NonNull LoadingDotsViewHolder holder) {
            holder.startIfNotRunning();
        }

        private void startIfNotRunning() {
            // Without this check a second start call would restart the set from the beginning.
            if (!animatorSet.isRunning()) {
                animatorSet.start();
            }
        }
    }
}
