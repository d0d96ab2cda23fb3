/*
 * Wraps a view holder that implements Presenter, moving its content view left and sliding its menu
 * view in behind it. The touch listener feeds drag offsets through clampDrag and applyTranslation,
 * then calls settle on release. settle and cancel start a TranslationAnimation whose RecoverConfig
 * picks the target translation and reports start and end to the Callback. Widths and the starting
 * translation are read once in the constructor, so each SwipeItem reflects the layout at the
 * moment it was created.
 */
package ru.quasano.money.core.swipe;

import android.util.Property;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Moves the content and menu views of a single swipeable list item.
 */
public final class SwipeItem {

    /**
     * Lets ObjectAnimator drive the content offset through setContentTranslation, so the menu view
     * moves with every animated frame.
     */
    @NonNull
    static final Property<SwipeItem, Float> CONTENT_TRANSLATION_X = new Property<SwipeItem, Float>(Float.class,
            "contentTranslationX") {
        @Override
        public Float get(@NonNull SwipeItem object) {
            return object.content.getTranslationX();
        }

        @Override
        public void set(@NonNull SwipeItem object, @NonNull Float value) {
            object.setContentTranslation(value);
        }
    };

    @NonNull
    private final RecyclerView.ViewHolder holder;
    @NonNull
    private final View menu;
    @NonNull
    final View content;

    @NonNull
    final SwipeConfig config;
    @NonNull
    final Callback callback;

    private final int itemWidth;
    private final int menuWidth;
    private final float startTranslation;

    SwipeItem(@NonNull RecyclerView.ViewHolder holder, @NonNull SwipeConfig config, @NonNull Callback callback) {
        if (!(holder instanceof Presenter)) {
            throw new ClassCastException(holder + " must implement SwipeItem.Presenter");
        }

        this.holder = holder;
        Presenter presenter = (Presenter) holder;
        this.content = presenter.getContentView();
        this.menu = presenter.getMenuView();
        this.config = config;
        this.callback = callback;
        // Read once here, so this instance never sees a later relayout; a zero menu width holds
        // every leftward drag at 0.
        itemWidth = holder.itemView.getWidth();
        menuWidth = menu.getWidth();
        startTranslation = content.getTranslationX();
    }

    private void animateTo(@NonNull RecoverAnimationType type, boolean userInitiated) {
        new TranslationAnimation(this, new RecoverConfig(type, userInitiated)).start();
    }

    private static void hideView(@NonNull View view) {
        if (view.getVisibility() != View.INVISIBLE) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    private static void showView(@NonNull View view) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses the end state from the release position. With a threshold of 100, a release at -60
     * animates back to 0 (CANCEL), while a release at -150 animates to the open offset
     * (OPEN_MENU).
     */
    void settle(float translation) {
        animateTo(Math.abs(translation) < config.getThreshold() ? RecoverAnimationType.CANCEL : RecoverAnimationType
                .OPEN_MENU, true);
    }

    /**
     * Animates the item back to its closed position.
     */
    public void cancel() {
        animateTo(RecoverAnimationType.CANCEL, false);
    }

    // Only leftward drags are allowed, and no further than the menu width.
    float clampDrag(float offset) {
        // Example with a start of 0 and a menu width of 200: an offset of -250 gives max(-250,
        // -200) = -200, an offset of -80 stays -80, and an offset of 30 gives 0.
        float translation = startTranslation + offset;
        return translation < 0 ? Math.max(translation, -menuWidth) : 0;
    }

    boolean isOpen() {
        // Rounds the float translation before comparing it with the negative full item width.
        return Math.round(content.getTranslationX()) == -itemWidth;
    }

    /**
     * Puts the item back to its closed position without animation.
     */
    public void reset() {
        applyTranslation(0);
        updateMenuVisibility(0f);
    }

    void setContentTranslation(float translationX) {
        content.setTranslationX(translationX);
        // The menu is placed one item width to the right of the content, so with a width of 400
        // and the content at -150 the menu sits at 250. At 0 or above, the menu keeps its last
        // offset.
        if (translationX < 0) {
            menu.setTranslationX(translationX + itemWidth);
        }
    }

    /**
     * Only a negative offset shows the menu. Zero and positive offsets hide it with INVISIBLE, so
     * it keeps its layout space.
     */
    void updateMenuVisibility(float translation) {
        if (translation > 0) {
            hideView(menu);
        } else if (translation < 0) {
            showView(menu);
        } else {
            hideView(menu);
        }
    }

    void applyTranslation(float translation) {
        setContentTranslation(translation);
        updateMenuVisibility(translation);
    }

    @NonNull
    public RecyclerView.ViewHolder getHolder() {
        return holder;
    }

    /**
     * This interface should be implemented by {@link RecyclerView.ViewHolder} to provide
     * necessary views.
     */
    public interface Presenter {

        /**
         * Returns the view to animate swipe actions.
         *
         * @return the view to animate swipe actions.
         */
        @NonNull
        View getContentView();

        /**
         * Returns the view to display menu actions.
         *
         * @return the view to display menu actions.
         */
        @NonNull
        View getMenuView();
    }

    /**
     * Notified when a recover animation of an item starts and finishes.
     */
    interface Callback {

        void onRecoverStart(@NonNull SwipeItem item, @NonNull RecoverAnimationType type, boolean userInitiated);

        void onRecoverEnd(@NonNull SwipeItem swipeItem, @NonNull RecoverAnimationType type, boolean userInitiated);
    }

    enum RecoverAnimationType {
        CANCEL,
        OPEN_MENU
    }

    /**
     * Non-static so it can read the outer item's config and callback. Each animation gets its own
     * instance, which fixes the type and the user flag.
     */
    private final class RecoverConfig implements TranslationAnimation.TranslationParams {

        @NonNull
        final RecoverAnimationType type;

        final boolean userInitiated;

        RecoverConfig(@NonNull RecoverAnimationType type, boolean userInitiated) {
            this.type = type;
            this.userInitiated = userInitiated;
        }

        @NonNull
        @Override
        public TranslationAnimation.TranslationListener createListener() {
            return new TranslationAnimation.TranslationListener() {
                @Override
                public void onFinished() {
                    // Runs from releaseHolder after either end or cancel, so the menu visibility
                    // matches wherever the content actually stopped.
                    updateMenuVisibility(content.getTranslationX());
                    callback.onRecoverEnd(SwipeItem.this, type, userInitiated);
                }

                @Override
                public void onStarted() {
                    callback.onRecoverStart(SwipeItem.this, type, userInitiated);
                }
            };
        }

        @Override
        public float getTargetTranslation() {
            switch (type) {
                case CANCEL:
                    return 0;
                case OPEN_MENU:
                    // Example: a threshold of 100 and a factor of 2 give a menu offset of 200, so
                    // the target is -200.
                    return -config.getMenuOffset();
                default:
                    throw new RuntimeException("Unknown AnimationType");
            }
        }

        @Override
        public int getDuration() {
            return config.getAnimationDuration();
        }
    }
}
