/*
 * Gives typed access to a FrameLayout-rooted layout with message text, a round icon, a divider, a
 * title and a primary button. inflate builds the tree and forwards it to bind. bind finds the five
 * views by ID, in the order their fields are declared, and builds the binding only when none is
 * missing; otherwise it throws with the name of the first absent ID.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ids.LayoutIds;
import ids.ViewIds;

import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;
import ru.evtatia.sdk.gui.widgetV2.image.IconImageRoundView;

public final class IconMessageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextBodyView bodyText;

    @NonNull
    public final IconImageRoundView iconImage;

    /**
     * Typed as plain View, so any view class under the divider ID passes the lookup; only its
     * presence is required.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextTitle3View titleText;

    @NonNull
    public final PrimaryButtonView primaryButton;

    private IconMessageBinding(@NonNull FrameLayout rootView, @NonNull TextBodyView bodyText,
            @NonNull IconImageRoundView iconImage, @NonNull View dividerView, @NonNull TextTitle3View titleText,
            @NonNull PrimaryButtonView primaryButton) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is kept false because inflate would otherwise return the parent instead of
        // this layout's root. Attaching is done by hand below, so bind always receives the layout
        // root.
        View root = inflater.inflate(LayoutIds.iconMessage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconMessageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup breaks out on a missing view so that its ID can be reported below.
        missingId: {
            // If the message text is missing, id already holds ViewIds.messageText, so the break
            // skips the other four lookups and the message names that ID.
            id = ViewIds.messageText;
            TextBodyView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = ViewIds.roundIcon;
            IconImageRoundView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ViewIds.title;
            TextTitle3View titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.primaryButton;
            PrimaryButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            // Reached only when all five views were found; the root cast assumes the layout root
            // is a FrameLayout and throws ClassCastException otherwise.
            return new IconMessageBinding((FrameLayout) rootView, bodyText, iconImage, dividerView, titleText, primaryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
