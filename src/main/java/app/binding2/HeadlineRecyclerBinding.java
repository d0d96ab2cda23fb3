/*
 * Binds the headline_recycler layout, a LinearLayout root holding a headline action view and a
 * RecyclerView, to typed fields. inflate builds the tree and delegates to bind, which requires
 * both children and throws naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import budgets.IdRes2;
import budgets.LayoutRes2;
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryActionLargeView;

public final class HeadlineRecyclerBinding implements ViewBinding {
    @NonNull
    public final HeadlinePrimaryActionLargeView headlineAction;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final LinearLayout root;

    /**
     * Private; bind is the only caller and supplies only views it has found.
     */
    private HeadlineRecyclerBinding(@NonNull LinearLayout root, @NonNull HeadlinePrimaryActionLargeView headlineAction, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.headlineAction = headlineAction;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static HeadlineRecyclerBinding bind(@NonNull View rootView) {
        int id = IdRes2.headline_action;
        HeadlinePrimaryActionLargeView headlineAction = ViewBindings.findChildViewById(rootView, id);
        if (headlineAction != null) {
            id = IdRes2.headline_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                // Casting the root to LinearLayout throws ClassCastException if the layout root is
                // another type.
                return new HeadlineRecyclerBinding((LinearLayout) rootView, headlineAction, recyclerView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HeadlineRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes2.headline_recycler, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
