/*
 * Binds the top-bar-with-button layout: inflate builds LayoutIds.topBarButton, and bind finds a
 * primary button, a caption text and a top bar under the root before casting the root to
 * LinearLayout. The three lookups run in that order and stop at the first missing ID, which is
 * named in a NullPointerException. An instance is built only when all three views are found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrinia.LayoutIds;
import valrinia.ViewIdResources;

import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class TopBarButtonBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under the actionButton ID, not the primaryButton ID.
     */
    @NonNull
    public final PrimaryButtonView primaryButton;

    /**
     * Found under the captionText ID, so the field name and the ID name differ.
     */
    @NonNull
    public final TextCaption1View serviceCostView;

    @NonNull
    public final TopBarDefault topBar;

    private TopBarButtonBinding(
            @NonNull LinearLayout rootView,
            @NonNull PrimaryButtonView primaryButton,
            @NonNull TextCaption1View serviceCostView,
            @NonNull TopBarDefault topBar
    ) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.serviceCostView = serviceCostView;
        this.topBar = topBar;
    }

    @NonNull
    public static TopBarButtonBinding bind(@NonNull View rootView) {
        int id;
        id = ViewIdResources.actionButton;
        PrimaryButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton != null) {
            id = ViewIdResources.captionText;
            TextCaption1View serviceCostView = ViewBindings.findChildViewById(rootView, id);
            if (serviceCostView != null) {
                // Uses the topBar ID, unlike ActionScreenBinding, which reads its TopBarDefault
                // from actionTopBar.
                id = ViewIdResources.topBar;
                TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
                if (topBar != null) {
                    return new TopBarButtonBinding(
                            (LinearLayout) rootView, primaryButton, serviceCostView, topBar
                    );
                }
            }
        }
        // Example: when the button exists but the caption does not, id is
        // ViewIdResources.captionText and the topBar lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TopBarButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; a true attachToParent needs a non-null parent
        // because addView is called on it.
        View root = inflater.inflate(LayoutIds.topBarButton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
