/*
 * Binds a FrameLayout-rooted layout holding a body text, a primary button and a title, in the same
 * way ProgressContentBinding handles its seven views. inflate creates the tree from
 * ButtonLayoutIds.titledButton and passes it to bind. bind returns the binding or throws, naming
 * the first absent ID.
 */
package app.ui.buttons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import migration.ButtonLayoutIds;
import migration.ButtonViewIds;

import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;

public final class TitledButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextBodyView bodyText;

    @NonNull
    public final PrimaryButtonView actionButton;

    @NonNull
    public final TextTitle3View titleText;

    private TitledButtonBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextBodyView bodyText,
            @NonNull PrimaryButtonView actionButton,
            @NonNull TextTitle3View titleText) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitledButtonBinding bind(@NonNull View rootView) {
        int id;

        // Lookups run in the order body, button, title; if none of them is present, the exception
        // names ButtonViewIds.bodyText, because the first null stops the search.
        missingId: {
            id = ButtonViewIds.bodyText;
            TextBodyView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            // The view with ID ButtonViewIds.primaryButton is exposed under the field name
            // actionButton, so the same ID serves both this layout and the progress content
            // layout.
            id = ButtonViewIds.primaryButton;
            PrimaryButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ButtonViewIds.titleText;
            TextTitle3View titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new TitledButtonBinding((FrameLayout) rootView, bodyText, actionButton, titleText);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static TitledButtonBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // parent is passed only for layout parameters; attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(ButtonLayoutIds.titledButton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
