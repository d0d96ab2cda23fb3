/*
 * Binds the screen-state layout: a FrameLayout root with a top bar, content and loading layouts,
 * an empty-state view, a progress bar, a message, an action button, a branding view and a
 * state-flip group. inflate inflates the layout detached, adds it to parent when attachToParent is
 * true, and then binds the new view. bind looks up nine children in a fixed order, tracking the
 * current id, and fails with a NullPointerException naming the first one that is missing. The ids
 * come from two classes, StyleIds and ButtonIds. The root view is stored twice, as the root and as
 * container.
 */
package additionalsource.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import payments.ui.LayoutIds;
import payments.ui.StyleIds;

import ru.quasano.money.core.view.SbpBrandingView;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

import app.events.ButtonIds;

/**
 * Класс для биндинга вью макета.
 */
public final class ScreenStateBinding implements ViewBinding {

    /**
     * The same FrameLayout object as container. Both are set from the view that was passed to
     * bind.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Визуальное отображение топбара.
     */
    @NonNull
    public final TopBarDefault topBar;
    /**
     * Содержимое.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Empty-state view, found by StyleIds.stateEmpty.
     */
    @NonNull
    public final EmptyStateLargeView emptyState;
    /**
     * Индикатор загрузки данных.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Loading layout, looked up by an id from ButtonIds rather than StyleIds.
     */
    @NonNull
    public final ConstraintLayout loadingLayout;
    /**
     * Текстовое поле.
     */
    @NonNull
    public final TextBodyView messageText;
    /**
     * Кнопка действия.
     */
    @NonNull
    public final PrimaryButtonView actionButton;
    /**
     * This is the root view itself, not a child, so it is never looked up and can never be
     * reported as missing.
     */
    @NonNull
    public final FrameLayout container;
    /**
     * Вид для бренда.
     */
    @NonNull
    public final SbpBrandingView brandingView;
    /**
     * State-flip group, the last lookup in bind.
     */
    @NonNull
    public final StateFlipViewGroup stateFlipGroup;

    /**
     * Receives the root twice, once as rootView and once as container. Callers get the same object
     * from getRoot() and from container.
     */
    private ScreenStateBinding(@NonNull FrameLayout rootView,
                               @NonNull TopBarDefault topBar,
                               @NonNull ConstraintLayout contentLayout,
                               @NonNull EmptyStateLargeView emptyState,
                               @NonNull ProgressBar progressBar,
                               @NonNull ConstraintLayout loadingLayout,
                               @NonNull TextBodyView messageText,
                               @NonNull PrimaryButtonView actionButton,
                               @NonNull FrameLayout container,
                               @NonNull SbpBrandingView brandingView,
                               @NonNull StateFlipViewGroup stateFlipGroup) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.contentLayout = contentLayout;
        this.emptyState = emptyState;
        this.progressBar = progressBar;
        this.loadingLayout = loadingLayout;
        this.messageText = messageText;
        this.actionButton = actionButton;
        this.container = container;
        this.brandingView = brandingView;
        this.stateFlipGroup = stateFlipGroup;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. With
     * false, parent only supplies the layout params.
     */
    @NonNull
    public static ScreenStateBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout's own root is what gets bound, whether or not it is
        // attached.
        View view = inflater.inflate(LayoutIds.screenState, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return ScreenStateBinding.bind(view);
    }

    @NonNull
    public static ScreenStateBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = StyleIds.stateTopBar;
            TopBarDefault topBar = ViewBindings.findChildViewById(view, id);
            if (topBar != null) {
                // contentLayout and loadingLayout take their ids from ButtonIds, so a missing view
                // may be named by a resource outside StyleIds.
                id = ButtonIds.contentLayout;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
                if (contentLayout != null) {
                    id = StyleIds.stateEmpty;
                    EmptyStateLargeView emptyState = ViewBindings.findChildViewById(view, id);
                    if (emptyState != null) {
                        id = StyleIds.stateProgress;
                        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                        if (progressBar != null) {
                            // Uses the ButtonIds id, as the content layout lookup does.
                            id = ButtonIds.loadingLayout;
                            ConstraintLayout loadingLayout = ViewBindings.findChildViewById(view, id);
                            if (loadingLayout != null) {
                                id = StyleIds.stateMessage;
                                TextBodyView messageText = ViewBindings.findChildViewById(view, id);
                                if (messageText != null) {
                                    id = StyleIds.stateActionButton;
                                    PrimaryButtonView actionButton = ViewBindings.findChildViewById(view, id);
                                    if (actionButton != null) {
                                        // The cast comes after the first seven lookups. A
                                        // non-FrameLayout root passes those lookups and throws
                                        // ClassCastException here, before the branding and flip
                                        // lookups run.
                                        FrameLayout container = (FrameLayout) view;
                                        id = StyleIds.stateBranding;
                                        SbpBrandingView brandingView = ViewBindings.findChildViewById(view, id);
                                        if (brandingView != null) {
                                            id = StyleIds.stateFlip;
                                            StateFlipViewGroup stateFlipGroup = ViewBindings.findChildViewById(view, id);
                                            if (stateFlipGroup != null) {
                                                // container is passed both as the root and as the
                                                // container field.
                                                return new ScreenStateBinding(container, topBar, contentLayout, emptyState, progressBar, loadingLayout, messageText, actionButton, container, brandingView, stateFlipGroup);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a null lookup; id holds the id whose view was missing.
            break missingId;
        }
        // Turns the failing int id into its full resource name. For example, a missing progress
        // bar gives a message ending in the resource name of StyleIds.stateProgress.
        String missingId1 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
