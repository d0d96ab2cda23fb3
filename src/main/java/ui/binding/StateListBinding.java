/*
 * Binds the state-list layout, whose root is a NestedScrollView, to typed fields for its content
 * layout, frame, empty state, caption, list, state flipper and footer. inflate builds
 * LayoutIds.stateList and passes the root to bind. bind looks up seven descendants in a fixed
 * order and aborts with a NullPointerException naming the first missing ID. The root is cast once
 * and stored twice: as rootView for getRoot and as the public scrollView field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrinia.LayoutIds;
import valrinia.ViewIdResources;

import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class StateListBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;

    /**
     * Looked up under the shared container ID, which ProgressOverlayBinding reads as a
     * FrameLayout; here the view under that ID must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final EmptyStateLargeView emptyState;

    /**
     * Found under listCaption, while footerText has its own ID; both are TextCaption1View, so
     * swapping the two IDs in the layout would still bind without error.
     */
    @NonNull
    public final TextCaption1View captionText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The root itself, not a child: bind passes the same cast object for this field and for
     * rootView.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final StateFlipViewGroup stateFlip;

    @NonNull
    public final TextCaption1View footerText;

    private StateListBinding(
            @NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull FrameLayout frame,
            @NonNull EmptyStateLargeView emptyState,
            @NonNull TextCaption1View captionText,
            @NonNull RecyclerView recyclerView,
            @NonNull NestedScrollView scrollView,
            @NonNull StateFlipViewGroup stateFlip,
            @NonNull TextCaption1View footerText
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.frame = frame;
        this.emptyState = emptyState;
        this.captionText = captionText;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.stateFlip = stateFlip;
        this.footerText = footerText;
    }

    @NonNull
    public static StateListBinding bind(@NonNull View rootView) {
        int id;
        id = ViewIdResources.container;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = ViewIdResources.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame != null) {
                id = ViewIdResources.emptyState;
                EmptyStateLargeView emptyState = ViewBindings.findChildViewById(rootView, id);
                if (emptyState != null) {
                    id = ViewIdResources.listCaption;
                    TextCaption1View captionText = ViewBindings.findChildViewById(rootView, id);
                    if (captionText != null) {
                        id = ViewIdResources.recyclerView;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            // This cast sits between the recycler and state-flip lookups, so a
                            // root that is not a NestedScrollView throws ClassCastException before
                            // the last two IDs are checked; it is not a lookup, so id does not
                            // change here.
                            NestedScrollView scrollView = (NestedScrollView) rootView;
                            id = ViewIdResources.stateFlip;
                            StateFlipViewGroup stateFlip = ViewBindings.findChildViewById(rootView, id);
                            if (stateFlip != null) {
                                id = ViewIdResources.footerText;
                                TextCaption1View footerText = ViewBindings.findChildViewById(rootView, id);
                                if (footerText != null) {
                                    // scrollView is passed twice, first as rootView and again as
                                    // the scrollView field.
                                    return new StateListBinding(scrollView,
                                            contentLayout,
                                            frame,
                                            emptyState,
                                            captionText,
                                            recyclerView,
                                            scrollView,
                                            stateFlip,
                                            footerText
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with every view present except the footer, id ends as
        // ViewIdResources.footerText and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; with attachToParent true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(LayoutIds.stateList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
