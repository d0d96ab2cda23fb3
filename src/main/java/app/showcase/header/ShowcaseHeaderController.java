/*
 * Watches a NestedScrollView and a header tile. Once the scroll passes the tile's height, the
 * header counts as collapsed: the action bar's crossfade drawable switches to mode 1 and the
 * tile's title is shown, either through the Listener or as the activity title. Scrolling back
 * reverses this. The crossfade combines a copy of the tile's background with the action bar custom
 * view's background, captured when bind runs on a live activity or on the activity's next resume.
 * bind must run before setAutoToggle has any effect.
 */
package app.showcase.header;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import app.util3.ActivityCallbacks;

import showcase.state.TitledIconView;

import ru.quasano.money.App;
import ru.quasano.money.utils.HeaderCrossfadeDrawable;

/**
 * Activity title controller for AppBar pages
 */
public final class ShowcaseHeaderController implements ActivityCallbacks {

    /* AppBarActivity reference */
    @NonNull
    private final AppCompatActivity activity;

    @Nullable
    private Listener listener;

    /** Background of AppBar */
    @Nullable
    private Drawable actionBarBackground;

    /** Background of header_tile */
    @Nullable
    private Drawable headerBackground;

    /** Aggregated background to support animated transition */
    @Nullable
    private HeaderCrossfadeDrawable crossfadeDrawable;

    /**
     * Last header state the title was updated for.
     */
    private boolean headerCollapsed;

    /** Flag to handle attachment to AppBar */
    private boolean attached;

    private TitledIconView headerView;
    private NestedScrollView scrollView;
    private boolean autoToggle = true;

    public ShowcaseHeaderController(@NonNull Activity activity) {
        // The background and title handling need getSupportActionBar, so any other activity type
        // is rejected at construction.
        if (!(activity instanceof AppCompatActivity)) {
            throw new IllegalStateException("ShowcaseHeaderController should be used only with instance of AppBarActivity!");
        }
        this.activity = (AppCompatActivity) activity;
    }

    private void updateActionBarBackground() {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null && actionBar.getCustomView() != null) {
            actionBarBackground = actionBar.getCustomView().getBackground();
        } else {
            actionBarBackground = null;
        }
        applyBackground();
    }

    /**
     * Updates title state based on new value and previous.
     */
    private void updateTitleState(boolean headerCollapsed, boolean update) {
        // Does nothing when the state is unchanged, so scroll events on the same side of the
        // threshold are ignored.
        if (headerCollapsed == this.headerCollapsed) {
            return;
        }

        if (headerCollapsed) {
            applyTitle(true, headerView.getTitle(), update);
        } else {
            applyTitle(false, null, update);
        }

        this.headerCollapsed = headerCollapsed;
    }

    private boolean isHeaderVisible() {
        // A hidden or not yet laid out header has no usable threshold; with a height of 0, every
        // scroll position would count as collapsed.
        return headerView.getVisibility() == View.VISIBLE && headerView.getHeight() > 0;
    }

    private void onHeaderLayoutChanged(View view, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
        refreshState();
    }

    private void onScrolled(NestedScrollView view, int x, int y, int oldX, int oldY) {
        if (autoToggle && isHeaderVisible()) {
            // The header counts as collapsed once the scroll reaches the tile's height. With a
            // height of 200, y of 200 shows the title with animation, while y of 199 hides it.
            updateTitleState(y >= headerView.getHeight(), true);
        }
    }

    private void refreshState() {
        if (autoToggle && isHeaderVisible()) {
            // Stores the opposite of the real state so the next call never hits the
            // unchanged-state return and always applies the state without animation. For example,
            // scrollY 50 and height 200 store true; updateTitleState(false) then hides the title
            // and stores false.
            headerCollapsed = (scrollView.getScrollY() < headerView.getHeight());
            updateTitleState(!headerCollapsed, false);
        } else {
            // Without auto toggling or a visible header, the bar stays in its title mode but with
            // no title text, and headerCollapsed keeps its old value.
            applyTitle(true, null, false);
        }
    }

    private void applyTitle(boolean visible, @Nullable CharSequence title, boolean animate) {
        if (crossfadeDrawable != null) {
            if (animate) {
                // Visible maps to mode 1 and hidden to mode 0. Animated changes use a transition
                // of 100; other changes set the mode at once.
                crossfadeDrawable.startTransition(100, visible ? 1 : 0);
            } else {
                crossfadeDrawable.setMode(visible ? 1 : 0);
            }
        }
        if (listener == null) {
            activity.setTitle(title);
        } else if (visible) {
            listener.show(title, animate);
        } else {
            listener.hide();
        }
    }

    private void applyBackground() {
        // Rebuilt on every call so it picks up whichever of the two backgrounds changed; either
        // one may be null.
        crossfadeDrawable = new HeaderCrossfadeDrawable(headerBackground, actionBarBackground);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(crossfadeDrawable);
        }
    }

    public void setAutoToggle(boolean enable) {
        if (scrollView != null && headerView != null) {
            autoToggle = enable;
            refreshState();
        }
    }

    public void bind(@NonNull TitledIconView header_tile,
                     @NonNull NestedScrollView scrollView,
                     @Nullable Listener listener) {

        this.headerView = header_tile;
        this.scrollView = scrollView;
        this.listener = listener;

        // Skipped for a destroyed activity; onActivityResumed captures the background for this
        // activity while it is not attached.
        if (!activity.isDestroyed() && !attached) {
            updateActionBarBackground();
            attached = true;
        }

        // Any earlier registration is dropped first, so the single unregister in
        // onActivityDestroyed releases this controller.
        App.getInstance().unregisterActivityLifecycleCallbacks(this);
        App.getInstance().registerActivityLifecycleCallbacks(this);

        this.headerView.addOnLayoutChangeListener(this::onHeaderLayoutChanged);
        this.scrollView.setOnScrollChangeListener(this::onScrolled);

        Drawable tileBg = header_tile.getBackground();
        if (tileBg != null) {
            Drawable.ConstantState constantState = tileBg.getConstantState();
            if (constantState != null) {
                // A new drawable from the constant state means the action bar never holds the same
                // Drawable object as the tile.
                headerBackground = constantState.newDrawable();
                applyBackground();
            }
        }

        // Applies the initial state for the current scroll position without animation.
        refreshState();
    }

    @Override
    public void onActivityCreated(@Nullable Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@Nullable Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Callbacks arrive for every activity in the app, so only this controller's activity
        // counts.
        if (activity == this.activity && !attached) {
            updateActionBarBackground();
            attached = true;
        }
    }

    @Override
    public void onActivityPaused(@Nullable Activity activity) {

    }

    @Override
    public void onActivityStopped(@Nullable Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@Nullable Activity activity, @Nullable Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity == this.activity) {
            // Resetting attached lets a later bind or resume capture the action bar background
            // again.
            attached = false;
            App.getInstance().unregisterActivityLifecycleCallbacks(this);
        }
    }

    public interface Listener {
        void hide();
        void show(@Nullable CharSequence title, boolean animated);
    }

}
