/*
 * Binds the shopping fragment layout, a CoordinatorLayout root with a top bar, a refresh layout
 * and three FrameLayout containers. inflate creates the tree and passes it to bind, which looks up
 * the five children in order and throws naming the first one not found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.evtatia.sdk.gui.widget.RefreshLayout;
import ru.evtatia.sdk.gui.widget.TopBarDefault;

public final class ShoppingFragmentBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final TopBarDefault appBar;

    @NonNull
    public final FrameLayout categoriesContainer;

    @NonNull
    public final RefreshLayout refresh;

    @NonNull
    public final FrameLayout shopsLegoContainer;

    /**
     * Filled from an id whose resource name differs from this field's name.
     */
    @NonNull
    public final FrameLayout milaNorContainer;

    /**
     * The three FrameLayout parameters share one type, so their order must match the arguments in
     * bind or views end up swapped without a compile error.
     */
    private ShoppingFragmentBinding(@NonNull CoordinatorLayout root, @NonNull TopBarDefault appBar,
            @NonNull FrameLayout categoriesContainer, @NonNull RefreshLayout refresh,
            @NonNull FrameLayout shopsLegoContainer,
            @NonNull FrameLayout milaNorContainer) {
        this.root = root;
        this.appBar = appBar;
        this.categoriesContainer = categoriesContainer;
        this.refresh = refresh;
        this.shopsLegoContainer = shopsLegoContainer;
        this.milaNorContainer = milaNorContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShoppingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false; a given parent only supplies the root's layout params,
        // and the addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_shopping, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShoppingFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // The id is set before each lookup so the error path can name the missing view; with
            // appBar and categories_container present but refresh absent, the message names
            // refresh.
            id = R.id.appBar;
            TopBarDefault appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.categories_container;
            FrameLayout categoriesContainer = ViewBindings.findChildViewById(rootView, id);
            if (categoriesContainer == null) {
                break missingId;
            }

            id = R.id.refresh;
            RefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.shops_lego_container;
            FrameLayout shopsLegoContainer = ViewBindings.findChildViewById(rootView, id);
            if (shopsLegoContainer == null) {
                break missingId;
            }

            id = R.id.stories_content_container;
            FrameLayout milaNorContainer = ViewBindings.findChildViewById(rootView, id);
            if (milaNorContainer == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when the layout's root is not a
            // CoordinatorLayout, after all five lookups have already succeeded.
            return new ShoppingFragmentBinding((CoordinatorLayout) rootView, appBar, categoriesContainer,
                    refresh, shopsLegoContainer, milaNorContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
