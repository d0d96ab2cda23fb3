/*
 * Binds an entry-point layout whose LinearLayout root also serves as the multi-content container.
 * Typed fields hold a multi-content frame and view and a single-content frame and view. The
 * one-argument inflate delegates to the three-argument one with no parent, which inflates,
 * attaches if asked, and passes the view to bind. bind resolves the four children in a fixed order
 * and builds the binding only when all are present. The first missing child ends the chain, and
 * its ID is named in the thrown NullPointerException.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.quasano.money.uicomponents.views.IndieItemVectorFadeTagView;
import ru.quasano.money.uicomponents.views.IndieItemVectorPrimaryActionView;

/**
 * View binding for the layout fragment_informer_entry_point.xml.
 *
 * @see ViewBinding
 */
public final class InformerEntryPointBinding implements ViewBinding {

    /**
     * Same object as multiContentContainer; both are set from the one cast root view.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Not looked up by ID; bind assigns the root itself here.
     */
    @NonNull
    public final LinearLayout multiContentContainer;

    /**
     * Resolved from R.ViewIds.multi_content_container, the ID whose name matches the container
     * field rather than this frame.
     */
    @NonNull
    public final FrameLayout multiContentFrame;

    @NonNull
    public final IndieItemVectorFadeTagView multiContentView;

    @NonNull
    public final FrameLayout singleContentContainer;

    @NonNull
    public final IndieItemVectorPrimaryActionView singleContentView;

    private InformerEntryPointBinding(@NonNull LinearLayout rootView,
                                      @NonNull LinearLayout multiContentContainer,
                                      @NonNull FrameLayout multiContentFrame,
                                      @NonNull IndieItemVectorFadeTagView multiContentView,
                                      @NonNull FrameLayout singleContentContainer,
                                      @NonNull IndieItemVectorPrimaryActionView singleContentView) {
        this.root = rootView;
        this.multiContentContainer = multiContentContainer;
        this.multiContentFrame = multiContentFrame;
        this.multiContentView = multiContentView;
        this.singleContentContainer = singleContentContainer;
        this.singleContentView = singleContentView;
    }

    /**
     * This method is responsible to bind view to LinearLayout.
     *
     * @param rootView passed view
     * @return instance of {@link InformerEntryPointBinding}
     */
    @NonNull
    public static InformerEntryPointBinding bind(@NonNull View rootView) {
        // Tracks the ID of the lookup in progress so that the failure path can report it.
        int id;
        // The root layout itself also serves as the container field
        LinearLayout multiContentContainer = (LinearLayout) rootView;

        // The cast of rootView just above runs before any lookup, so a root that is not a
        // LinearLayout fails with ClassCastException, not with the missing-view error.
        id = R.ViewIds.multi_content_container;
        // findChildViewById searches only below the root and returns null when nothing carries the
        // ID; the cast throws ClassCastException if the found view has a different type.
        FrameLayout multiContentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (multiContentFrame != null) {
            id = R.ViewIds.multi_content_view;
            IndieItemVectorFadeTagView multiContentView = (IndieItemVectorFadeTagView) ViewBindings.findChildViewById(rootView, id);
            if (multiContentView != null) {
                id = R.ViewIds.single_content_container;
                FrameLayout singleContentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (singleContentContainer != null) {
                    id = R.ViewIds.single_content_view;
                    IndieItemVectorPrimaryActionView singleContentView = (IndieItemVectorPrimaryActionView) ViewBindings.findChildViewById(rootView, id);
                    if (singleContentView != null) {
                        // The same view is passed twice, once as the root and once as the
                        // container field, so both fields refer to one LinearLayout.
                        return new InformerEntryPointBinding(multiContentContainer,
                                multiContentContainer, multiContentFrame, multiContentView,
                                singleContentContainer, singleContentView);
                    }
                }
            }
        }
        // Example: if single_content_view is absent, the three earlier lookups have succeeded and
        // id still holds R.ViewIds.single_content_view, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout without a parent and binds it.
     *
     * @param inflater inflater used to create the view
     */
    @NonNull
    public static InformerEntryPointBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false gives the inflated view no parent layout params and leaves it
        // detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it.
     *
     * @param inflater     inflater used to create the view
     * @param root         optional parent of the inflated view
     * @param attachToRoot whether the inflated view is added to root
     */
    @NonNull
    public static InformerEntryPointBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false makes inflate return the new view itself rather than
        // the parent; bind needs that view as its root.
        View view = inflater.inflate(R.layout.fragment_informer_entry_point, root, false);
        // True requires a non-null root, because addView is called on it directly.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
