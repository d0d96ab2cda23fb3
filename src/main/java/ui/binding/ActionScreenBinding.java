/*
 * Binds the views of the action-screen layout to typed fields so callers can reach them without
 * repeated lookups. inflate builds the layout from LayoutIds.actionScreen and hands its root to
 * bind. bind looks up twelve descendant views by ID in a fixed order and wraps them, with the root
 * cast to LinearLayout, into one immutable instance. Lookup stops at the first ID that is not
 * found, and that ID's resource name is reported in a NullPointerException, so a returned binding
 * has every field set. getRoot returns that same root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrinia.LayoutIds;
import valrinia.ViewIdResources;

import ru.evtatia.sdk.gui.widget.RefreshLayout;
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.FlatButtonView;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class ActionScreenBinding implements ViewBinding {

    /**
     * The root passed to bind, kept private and exposed only through getRoot, whose override
     * narrows the ViewBinding return type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under the actionTopBar ID, not the topBar ID, so the layout must use that exact ID for
     * this view.
     */
    @NonNull
    public final TopBarDefault topBar;

    @NonNull
    public final FlatButtonView flatButton;

    @NonNull
    public final TextCaption1View titleText;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextCaption1View subtitleText;

    /**
     * A ConstraintLayout Group found under the contentGroup ID; a Group changes the visibility of
     * the views it references rather than holding them as children.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final FlatButtonView secondaryButton;

    @NonNull
    public final TextCaption1View secondaryText;

    @NonNull
    public final FlatButtonView tertiaryButton;

    @NonNull
    public final TextCaption1View tertiaryText;

    @NonNull
    public final PrimaryButtonView primaryButton;

    /**
     * Private so instances come only from bind, which has already null-checked every argument; the
     * constructor itself does no checks.
     */
    private ActionScreenBinding(
            @NonNull LinearLayout rootView,
            @NonNull TopBarDefault topBar,
            @NonNull FlatButtonView flatButton,
            @NonNull TextCaption1View titleText,
            @NonNull AppCompatImageView icon,
            @NonNull TextCaption1View subtitleText,
            @NonNull Group group,
            @NonNull RefreshLayout refreshLayout,
            @NonNull FlatButtonView secondaryButton,
            @NonNull TextCaption1View secondaryText,
            @NonNull FlatButtonView tertiaryButton,
            @NonNull TextCaption1View tertiaryText,
            @NonNull PrimaryButtonView primaryButton
    ) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.flatButton = flatButton;
        this.titleText = titleText;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.group = group;
        this.refreshLayout = refreshLayout;
        this.secondaryButton = secondaryButton;
        this.secondaryText = secondaryText;
        this.tertiaryButton = tertiaryButton;
        this.tertiaryText = tertiaryText;
        this.primaryButton = primaryButton;
    }

    @NonNull
    public static ActionScreenBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, when one fails and control drops out of the
        // nested ifs, it still holds the ID that was missing.
        int id;
        id = ViewIdResources.actionTopBar;
        // findChildViewById searches the root's descendants and yields null when no view has the
        // ID, which drives the chain of null checks below.
        TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
        if (topBar != null) {
            id = ViewIdResources.flatButton;
            FlatButtonView flatButton = ViewBindings.findChildViewById(rootView, id);
            if (flatButton != null) {
                id = ViewIdResources.titleText;
                TextCaption1View titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ViewIdResources.icon;
                    AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
                    if (icon != null) {
                        id = ViewIdResources.subtitleText;
                        TextCaption1View subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = ViewIdResources.contentGroup;
                            Group group = ViewBindings.findChildViewById(rootView, id);
                            if (group != null) {
                                id = ViewIdResources.refreshLayout;
                                RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                                if (refreshLayout != null) {
                                    id = ViewIdResources.secondaryButton;
                                    FlatButtonView secondaryButton = ViewBindings.findChildViewById(rootView, id);
                                    if (secondaryButton != null) {
                                        id = ViewIdResources.secondaryText;
                                        TextCaption1View secondaryText = ViewBindings.findChildViewById(rootView, id);
                                        if (secondaryText != null) {
                                            id = ViewIdResources.tertiaryButton;
                                            FlatButtonView tertiaryButton = ViewBindings.findChildViewById(rootView, id);
                                            if (tertiaryButton != null) {
                                                id = ViewIdResources.tertiaryText;
                                                TextCaption1View tertiaryText = ViewBindings.findChildViewById(rootView, id);
                                                if (tertiaryText != null) {
                                                    id = ViewIdResources.primaryButton;
                                                    PrimaryButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
                                                    if (primaryButton != null) {
                                                        // The root is cast to LinearLayout only after all
                                                        // twelve children are found, so a root of another
                                                        // type throws ClassCastException here instead of the
                                                        // missing-view error.
                                                        return new ActionScreenBinding(
                                                                (LinearLayout) rootView, topBar, flatButton, titleText, icon, subtitleText, group, refreshLayout, secondaryButton, secondaryText, tertiaryButton, tertiaryText, primaryButton
                                                        );
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Example: if topBar, flatButton and titleText
        // are found but icon is not, id is ViewIdResources.icon, the message ends with its full
        // name in package:id/entry form, and the later eight IDs are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActionScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so parent only supplies layout params, then adds the
        // view explicitly; passing true needs a non-null parent because addView is called on it.
        View root = inflater.inflate(LayoutIds.actionScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been added to parent, so a missing view throws while the
        // root stays attached.
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root stored by the constructor; no lookup or cast happens here.
        return rootView;
    }
}
