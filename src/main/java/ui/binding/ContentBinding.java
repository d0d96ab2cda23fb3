/*
 * Binds a layout whose root is a ConstraintLayout holding a body text, a primary button and a
 * title. inflate builds the tree, attaches it to the parent only on request, and passes the root
 * to bind. bind looks up each child by ID in a fixed order and returns a binding only when all
 * three exist. Otherwise it throws, naming the first ID it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrinia.LayoutIds;
import valrinia.ViewIdResources;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;

public final class ContentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextBodyView body;

    @NonNull
    public final PrimaryButtonView button;

    @NonNull
    public final TextTitle3View title;

    private ContentBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextBodyView body,
            @NonNull PrimaryButtonView button,
            @NonNull TextTitle3View title
    ) {
        this.root = root;
        this.body = body;
        this.button = button;
        this.title = title;
    }

    @NonNull
    public static ContentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach set to false still lets a non-null parent supply layout params,
        // and it returns the inflated root rather than the parent. If attachToParent is true, the
        // parent must be non-null, because addView is then called on it.
        View root = inflater.inflate(LayoutIds.content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentBinding bind(@NonNull View rootView) {
        // id always holds the last ID tried. When a lookup fails, the exception below therefore
        // names exactly that view; for example, a missing button reports the primaryButton
        // resource name.
        int id;
        id = ViewIdResources.contentBody;
        // The generic lookup result is cast on assignment, so a view of another class with this ID
        // throws ClassCastException instead of the missing-view error.
        TextBodyView body = ViewBindings.findChildViewById(rootView, id);
        if (body != null) {
            id = ViewIdResources.primaryButton;
            PrimaryButtonView button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = ViewIdResources.title;
                TextTitle3View title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // The root cast runs only after all three children were found; a root that is
                    // not a ConstraintLayout throws ClassCastException here.
                    return new ContentBinding((ConstraintLayout) rootView, body, button, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
