/*
 * Binds a layout whose root is a CoordinatorLayout holding a body text, a data-value list item and
 * a top bar. Both inflate overloads go through the three-argument form, which inflates the tree,
 * attaches it only on request, and hands the root to bind. bind resolves body, value and top bar
 * in that order and returns a binding only when all are present. A missing child throws, naming
 * its resource ID.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrinia.LayoutIds;
import valrinia.ViewIdResources;
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.list.ListItemDataValueView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class DetailsBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final TextBodyView body;

    @NonNull
    public final ListItemDataValueView dataValue;

    @NonNull
    public final TopBarDefault topBar;

    private DetailsBinding(
            @NonNull CoordinatorLayout root,
            @NonNull TextBodyView body,
            @NonNull ListItemDataValueView dataValue,
            @NonNull TopBarDefault topBar
    ) {
        this.root = root;
        this.body = body;
        this.dataValue = dataValue;
        this.topBar = topBar;
    }

    @NonNull
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // This passes a null parent and no attach, so the root gets no layout params from a parent
        // and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The tree is always inflated unattached and added afterwards, so the returned root is the
        // layout's own root and never the parent. attachToParent set to true with a null parent
        // fails at addView.
        View root = inflater.inflate(LayoutIds.details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailsBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. For example, if detailsValue is absent, the loop never
        // reaches topBar and the error names detailsValue.
        int id;
        id = ViewIdResources.detailsBody;
        TextBodyView body = ViewBindings.findChildViewById(rootView, id);
        if (body != null) {
            id = ViewIdResources.detailsValue;
            ListItemDataValueView dataValue = ViewBindings.findChildViewById(rootView, id);
            if (dataValue != null) {
                id = ViewIdResources.topBar;
                TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
                if (topBar != null) {
                    // The CoordinatorLayout cast happens last, so a root of the wrong type
                    // surfaces as ClassCastException only after all three children were found.
                    return new DetailsBinding((CoordinatorLayout) rootView, body, dataValue, topBar);
                }
            }
        }
        // This is reached from any failed lookup. getResourceName resolves the integer ID to its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }
}
