/*
 * Binds the empty state layout: a content container with headline, inverse button, action card,
 * actions list, empty state view, footer and state flipper. inflate creates the view from
 * LayoutIds.emptyState and passes it to bind, which resolves the eight children in a fixed order.
 * bind returns a fully populated binding or throws a NullPointerException naming the first missing
 * ID, so no field of a built binding is ever null.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.events.ButtonIds;

import ids.LayoutIds;
import ids.ViewIds;

import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonInverseView;
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryActionView;
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateView;

public final class EmptyStateBinding implements ViewBinding {

    /**
     * Same object as the rootView given to bind, cast to LinearLayout.
     */
    @NonNull private final LinearLayout root;

    @NonNull public final LinearLayout content;
    @NonNull public final HeadlinePrimaryActionView headline;
    @NonNull public final PrimaryButtonInverseView button;
    @NonNull public final CardView card;
    @NonNull public final LinearLayout actions;
    @NonNull public final EmptyStateView emptyState;
    @NonNull public final LinearLayout footer;
    @NonNull public final StateFlipViewGroup stateFlip;

    private EmptyStateBinding(@NonNull LinearLayout root,
                              @NonNull LinearLayout content,
                              @NonNull HeadlinePrimaryActionView headline,
                              @NonNull PrimaryButtonInverseView button,
                              @NonNull CardView card,
                              @NonNull LinearLayout actions,
                              @NonNull EmptyStateView emptyState,
                              @NonNull LinearLayout footer,
                              @NonNull StateFlipViewGroup stateFlip) {
        this.root = root;
        this.content = content;
        this.headline = headline;
        this.button = button;
        this.card = card;
        this.actions = actions;
        this.emptyState = emptyState;
        this.footer = footer;
        this.stateFlip = stateFlip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still uses parent for layout parameters; when attachToParent
        // is true the view is added by hand, and a null parent then throws at addView.
        View root = inflater.inflate(LayoutIds.emptyState, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup that yields null breaks out of this block to the error path, skipping the
        // remaining lookups and the return.
        missingId: {
            // The content field is filled from ViewIds.container, while ViewIds.content fills
            // actions further down; keep the two apart when editing.
            id = ViewIds.container;
            // If a view with this ID exists but is not a LinearLayout, the assignment throws
            // ClassCastException instead of reaching the missing-view path.
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = ViewIds.headline;
            HeadlinePrimaryActionView headline = ViewBindings.findChildViewById(rootView, id);
            if (headline == null) {
                break missingId;
            }
            id = ViewIds.inverseButton;
            PrimaryButtonInverseView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = ViewIds.actionCard;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            id = ViewIds.content;
            // Lookups search rootView's descendants, so rootView itself is not matched even if it
            // carries ViewIds.content.
            LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
            if (actions == null) {
                break missingId;
            }
            id = ButtonIds.emptyView;
            EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }
            id = ButtonIds.footer;
            LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            id = ViewIds.stateFlipper;
            StateFlipViewGroup stateFlip = ViewBindings.findChildViewById(rootView, id);
            if (stateFlip == null) {
                break missingId;
            }

            // Reached only with all eight views found; a rootView that is not a LinearLayout makes
            // the cast throw ClassCastException.
            return new EmptyStateBinding((LinearLayout) rootView,
                    content,
                    headline,
                    button,
                    card,
                    actions,
                    emptyState,
                    footer,
                    stateFlip);
        }
        // id still holds the ID of the failed lookup; for example, if the action card is missing,
        // the message names ViewIds.actionCard even when later views are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
