/*
 * Inflates a layout holding one title TextView and switches it between shown (in place, opaque)
 * and hidden (pushed down to this view's bottom edge, transparent). Showing can play a slide-up
 * plus fade-in animation that starts from whatever values the title has at that moment. The hidden
 * offset depends on the view's height, so every size change rebuilds the animator and, unless an
 * animation is running, reapplies the current shown or hidden state. Before the first size change
 * there is no animator, so show jumps straight to the final state.
 */
package app.showcase.header;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import io.you.money.R;

/**
 * Component to animate visibility of header title.
 */
public final class AnimatedTitleView extends FrameLayout implements ShowcaseHeaderAdapter.HeaderView {

    /* Reference to the title view of current component */
    @NonNull
    private final TextView titleView;

    /* Reference for current animator */
    private Animator animator;

    /* State of animation */
    boolean animating;

    /* State of title, should it be shown or hidden */
    private boolean shown;


    public AnimatedTitleView(@NonNull Context context) {
        this(context, null);
    }

    public AnimatedTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedTitleView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_animated_title, this);

        titleView = findViewById(R.id.title);
    }

    private void createAnimations() {
        // A single-value ObjectAnimator runs from the property's current value to the target, so
        // the slide starts at the hidden offset. The fade waits 150 ms and lasts 350 ms, so both
        // animations finish at 500 ms.
        Animator translate = ObjectAnimator.ofFloat(titleView, "translationY", 0)
                .setDuration(500);
        translate.setInterpolator(new LinearOutSlowInInterpolator());
        Animator alpha = ObjectAnimator.ofFloat(titleView, "alpha", 1)
                .setDuration(350);
        alpha.setStartDelay(150);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translate, alpha);
        animator = animatorSet;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }
        });
    }

    /**
     * Sets final state for all animation properties
     */
    private void applyState(boolean shown) {
        if (!shown) {
            // Puts the title's top on this view's bottom edge: with a height of 56 and a title top
            // of 16, the translation is 40.
            titleView.setTranslationY(getHeight() - titleView.getTop());
            titleView.setAlpha(0.0f);
        } else {
            titleView.setTranslationY(0);
            titleView.setAlpha(1.0f);
        }
    }

    @Override
    public void hide() {
        if (animator != null) {
            // Ends any animation first so its values cannot overwrite the hidden state applied
            // next.
            animator.end();
        }
        applyState(false);
        shown = false;
    }

    /**
     * Shows the title, optionally playing the animation
     */
    @Override
    public void show(boolean animate) {
        if (animator != null) {
            // Cancel keeps the current values, so a restarted animation continues from where the
            // interrupted one stopped.
            animator.cancel();
            if (animate) {
                animator.start();
            } else {
                applyState(true);
            }
        } else {
            applyState(true);
        }
        shown = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        createAnimations();
        if (!animating) {
            if (shown) {
                show(false);
            } else {
                hide();
            }
        }
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        titleView.setText(title);
    }
}
