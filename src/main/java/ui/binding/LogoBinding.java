/*
 * inflate builds LayoutIds.logo and passes its root to bind, which needs a descendant with the
 * image ID and then casts the root to ConstraintLayout; getRoot returns that root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrinia.LayoutIds;
import valrinia.ViewIdResources;

/**
 * Holds a constraint root with one image view; bind fails unless that image exists.
 */
public final class LogoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up under the generic image ID, not one named after pageBackground.
     */
    @NonNull
    public final ImageView pageBackground;

    private LogoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pageBackground) {
        this.rootView = rootView;
        this.pageBackground = pageBackground;
    }

    @NonNull
    public static LogoBinding bind(@NonNull View rootView) {
        int id;
        id = ViewIdResources.image;
        ImageView pageBackground = ViewBindings.findChildViewById(rootView, id);
        if (pageBackground != null) {
            // The cast comes after the lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException only once the image has been found.
            return new LogoBinding((ConstraintLayout) rootView, pageBackground);
        }
        // id can only be ViewIdResources.image here, the single ID tried, so the message always
        // names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; a true attachToParent needs a non-null parent
        // because addView is called on it.
        View root = inflater.inflate(LayoutIds.logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
