/*
 * Binds the progress-overlay layout: inflate builds LayoutIds.progressOverlay, and bind pulls out
 * a content frame, an error view and a progress bar before casting the root to FrameLayout. The
 * lookups run in that order and stop at the first missing ID, whose resource name goes into a
 * NullPointerException. getRoot hands back the same FrameLayout root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrinia.LayoutIds;
import valrinia.ViewIdResources;

/**
 * Holds a frame root with an error container and a progress bar above a content container. bind only
 * builds an instance when all three children are found.
 */
public final class ProgressOverlayBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Found under the generic container ID; the lookup result is assigned to FrameLayout, so a
     * view of another type under that ID fails with ClassCastException.
     */
    @NonNull
    public final FrameLayout contentContainer;

    /**
     * Typed as plain View, so any view type may carry the ID.
     */
    @NonNull
    public final View errorContainer;

    /**
     * Typed ProgressBar and found under the progressBar ID.
     */
    @NonNull
    public final ProgressBar progressContainer;

    private ProgressOverlayBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout contentContainer,
            @NonNull View errorContainer,
            @NonNull ProgressBar progressContainer
    ) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.errorContainer = errorContainer;
        this.progressContainer = progressContainer;
    }

    @NonNull
    public static ProgressOverlayBinding bind(@NonNull View rootView) {
        int id;
        id = ViewIdResources.container;
        FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
        if (contentContainer != null) {
            // The error container is looked up under the emptyState ID; the layout must define that ID
            // for the error container view.
            id = ViewIdResources.emptyState;
            View errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer != null) {
                id = ViewIdResources.progressBar;
                ProgressBar progressContainer = ViewBindings.findChildViewById(rootView, id);
                if (progressContainer != null) {
                    return new ProgressOverlayBinding(
                            (FrameLayout) rootView, contentContainer, errorContainer, progressContainer
                    );
                }
            }
        }
        // Example: if the content and error views exist but no progress bar does, id is
        // ViewIdResources.progressBar and its name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; the view is added by hand, so a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(LayoutIds.progressOverlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
