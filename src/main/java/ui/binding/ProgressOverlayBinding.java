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
 * Holds a frame root with an overlay view and a progress bar above a container. bind only builds
 * an instance when all three children are found.
 */
public final class ProgressOverlayBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final View overlay;

    @NonNull
    public final ProgressBar progressBar;

    private ProgressOverlayBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout container,
            @NonNull View overlay,
            @NonNull ProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.container = container;
        this.overlay = overlay;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ProgressOverlayBinding bind(@NonNull View rootView) {
        int id;
        id = ViewIdResources.container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            // The overlay is looked up under the emptyState ID; the layout must define that ID for
            // the overlay view.
            id = ViewIdResources.emptyState;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay != null) {
                id = ViewIdResources.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    // The root must be a FrameLayout or this cast fails.
                    return new ProgressOverlayBinding(
                            (FrameLayout) rootView, container, overlay, progressBar
                    );
                }
            }
        }
        // id names the first missing child, since each failed check leaves it unchanged.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null.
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
