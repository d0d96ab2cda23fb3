/*
 * Binds the header-and-buttons layout to typed references of its five required child views.
 * inflate builds the view tree from the layout resource and then calls bind. bind looks up each
 * child by ID in a fixed order and, at the first missing one, throws NullPointerException naming
 * that ID's resource. The result is a binding whose public fields are all non-null, with getRoot
 * returning the root cast to ConstraintLayout.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.auth2.LayoutResources;
import app.auth2.ViewIds;

import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimarySmallView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle1View;

public final class HeaderButtonsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final PrimaryButtonView primaryButton;

    @NonNull
    public final TopBarDefault topBar;

    @NonNull
    public final HeadlinePrimarySmallView headline;

    @NonNull
    public final TextBodyView bodyText;

    @NonNull
    public final TextTitle1View titleText;

    private HeaderButtonsBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull PrimaryButtonView primaryButton,
            @NonNull TopBarDefault topBar,
            @NonNull HeadlinePrimarySmallView headline,
            @NonNull TextBodyView bodyText,
            @NonNull TextTitle1View titleText) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.topBar = topBar;
        this.headline = headline;
        this.bodyText = bodyText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HeaderButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot set to false while still passing parent lets the parent
        // supply layout parameters without adding the view. The view is added below only when
        // attachToParent is true.
        View root = inflater.inflate(LayoutResources.headerButtons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static HeaderButtonsBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null and control falls out
        // of the nested ifs, id still holds the failing ID. For example, if headline is absent, id
        // equals ViewIds.headline when the message is built.
        int id = ViewIds.primaryButton;
        PrimaryButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton != null) {
            id = ViewIds.topBar;
            TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar != null) {
                id = ViewIds.headline;
                HeadlinePrimarySmallView headline = ViewBindings.findChildViewById(rootView, id);
                if (headline != null) {
                    id = ViewIds.bodyText;
                    TextBodyView bodyText = ViewBindings.findChildViewById(rootView, id);
                    if (bodyText != null) {
                        id = ViewIds.titleText;
                        TextTitle1View titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            // The root is cast to ConstraintLayout, so a root of another type
                            // fails here with ClassCastException even when every child is present.
                            return new HeaderButtonsBinding((ConstraintLayout) rootView, primaryButton,
                                    topBar, headline, bodyText, titleText);
                        }
                    }
                }
            }
        }
        // Reaching this point means exactly one lookup returned null. getResourceName turns its ID
        // into a readable resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
