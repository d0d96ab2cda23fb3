/*
 * Binds the showcase categories layout, whose root view is itself the RecyclerView, so no child
 * lookups are done. bind checks for null, casts the root, and stores the same object both as root
 * and as recyclerView.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.you.money.R;

public final class ShowcaseCategoriesFragmentBinding implements ViewBinding {

    @NonNull
    private final RecyclerView root;

    @NonNull
    public final RecyclerView recyclerView;

    private ShowcaseCategoriesFragmentBinding(@NonNull RecyclerView root,
            @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static ShowcaseCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; a non-null parent only gives layout params, and addView
        // runs only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_showcase_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowcaseCategoriesFragmentBinding bind(@NonNull View rootView) {
        // Needed because casting null succeeds, so without this check a null root would end up
        // stored in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView recyclerView = (RecyclerView) rootView;

        return new ShowcaseCategoriesFragmentBinding((RecyclerView) rootView, recyclerView);
    }
}
