/*
 * Holds typed references to the seven child views of a progress content layout whose root is a
 * FrameLayout. inflate builds the view tree from ButtonLayoutIds.progressContent and passes it to
 * bind. bind looks up each child by its ButtonViewIds constant and either returns a filled binding
 * or throws naming the first ID it could not find. Callers then read the public final fields and
 * getRoot, and no view is looked up again once the binding exists.
 */
package app.ui.buttons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import migration.ButtonLayoutIds;
import migration.ButtonViewIds;

import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextCaption2View;
import ru.evtatia.sdk.gui.widget.text.TextTitle1View;

public final class ProgressContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PrimaryButtonView primaryButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextBodyView bodyText;

    @NonNull
    public final TextCaption2View captionText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextTitle1View titleText;

    private ProgressContentBinding(
            @NonNull FrameLayout rootView,
            @NonNull PrimaryButtonView primaryButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextBodyView bodyText,
            @NonNull TextCaption2View captionText,
            @NonNull ProgressBar progressBar,
            @NonNull View dividerView,
            @NonNull TextTitle1View titleText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.contentLayout = contentLayout;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.progressBar = progressBar;
        this.dividerView = dividerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressContentBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so after a break it names exactly the view that was
        // missing, which the exception message reports.
        int id;

        // Lookups run in turn, and the first null leaves the block early; control reaches the
        // return only when all seven are found. If contentLayout is absent, id still equals
        // ButtonViewIds.contentLayout when the throw runs, and the later lookups are skipped.
        missingId: {
            id = ButtonViewIds.primaryButton;
            PrimaryButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ButtonViewIds.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ButtonViewIds.contentBodyText;
            TextBodyView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = ButtonViewIds.captionText;
            TextCaption2View captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ButtonViewIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ButtonViewIds.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ButtonViewIds.titleText;
            TextTitle1View titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root itself must be a FrameLayout; any other root type fails here with a
            // ClassCastException after every child was found.
            return new ProgressContentBinding((FrameLayout) rootView, primaryButton, contentLayout,
                    bodyText, captionText, progressBar, dividerView, titleText);
        }

        // getResourceName turns the numeric ID into its resource name for the message; the
        // exception type is NullPointerException even though the cause is a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ProgressContentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // parent only supplies layout parameters here and attaching is done separately, so when
        // attachToParent is true parent must be non-null or addView fails.
        View root = inflater.inflate(ButtonLayoutIds.progressContent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
