/*
 * Binds one inflated screen layout to typed fields: a CoordinatorLayout root holding a top bar, a
 * linear content container and two text-body buttons. inflate creates the layout view, attaches it
 * to a parent if asked, and hands it to bind. bind looks up each required child in a fixed order
 * and builds the binding only when every lookup succeeds. Otherwise it throws, naming the first ID
 * that was not found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.quasano.money.widget.IdentificationDetailsTopBar;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

/**
 * View binding for the layout fragment_identification_details.xml.
 *
 * @see ViewBinding
 */
public final class IdentificationDetailsBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout root;

    /**
     * Resolved from R.ViewIds.app_bar, not from an ID spelled like this field.
     */
    @NonNull
    public final IdentificationDetailsTopBar topBar;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final TextBodyView officeButton;

    @NonNull
    public final TextBodyView postButton;

    private IdentificationDetailsBinding(@NonNull CoordinatorLayout rootView,
                                         @NonNull IdentificationDetailsTopBar topBar,
                                         @NonNull LinearLayout contentContainer,
                                         @NonNull TextBodyView officeButton,
                                         @NonNull TextBodyView postButton) {
        this.root = rootView;
        this.topBar = topBar;
        this.contentContainer = contentContainer;
        this.officeButton = officeButton;
        this.postButton = postButton;
    }

    /**
     * This method is responsible to bind view to CoordinatorLayout.
     *
     * @param rootView passed view
     * @return instance of {@link IdentificationDetailsBinding}
     */
    @NonNull
    public static IdentificationDetailsBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so on failure it still holds the ID of the view that was
        // not found; the error message at the end depends on this.
        int id;
        id = R.ViewIds.app_bar;
        // findChildViewById searches the root's children, not the root itself, and returns null
        // when no descendant has the ID; the cast throws ClassCastException if the view found has
        // another type.
        IdentificationDetailsTopBar topBar = (IdentificationDetailsTopBar) ViewBindings.findChildViewById(rootView, id);
        if (topBar != null) {
            id = R.ViewIds.content_container;
            LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentContainer != null) {
                id = R.ViewIds.office_button;
                TextBodyView officeButton = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
                if (officeButton != null) {
                    id = R.ViewIds.post_button;
                    TextBodyView postButton = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
                    if (postButton != null) {
                        // Reached only when all four lookups returned non-null; the root cast
                        // assumes the layout's top view is a CoordinatorLayout.
                        return new IdentificationDetailsBinding((CoordinatorLayout) rootView, topBar,
                                contentContainer, officeButton, postButton);
                    }
                }
            }
        }
        // Example: if office_button is absent, id still equals R.ViewIds.office_button and the
        // message names that resource; getResourceName throws Resources.NotFoundException for an
        // ID the resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout and binds it.
     *
     * @param inflater     inflater used to create the view
     * @param root         optional parent of the inflated view
     * @param attachToRoot whether the inflated view is added to root
     */
    @NonNull
    public static IdentificationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // Passing false lets the parent supply layout params, and inflate still returns the new
        // view rather than the parent, which bind needs as its root.
        View view = inflater.inflate(R.layout.fragment_identification_details, root, false);
        // With attachToRoot true, root must be non-null, because addView is called on it directly.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }
}
