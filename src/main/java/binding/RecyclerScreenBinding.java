/*
 * Binds the recycler_screen layout, a coordinator root with a list and a default top bar, to typed
 * fields. Both inflate overloads create the tree and hand its root to bind. bind returns a binding
 * only if both children are found by id, and otherwise throws with the absent resource's name.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.widget.TopBarDefault;

import identification.ui.IdRes2;
import identification.ui.R;

public final class RecyclerScreenBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    /**
     * Список
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Заголовок
     */
    @NonNull
    public final TopBarDefault topBar;

    private RecyclerScreenBinding(@NonNull CoordinatorLayout root, @NonNull RecyclerView recyclerView,
            @NonNull TopBarDefault topBar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes from XML are not applied. Because
        // attachToParent is false, the parent is never touched, so no null check is needed here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerScreenBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so the throw below names the one that failed. If the list
        // is found but the top bar is not, the message names the resource behind IdRes2.X.
        int id;
        // Leaving this block means a required view was not found
        missingId: {
            id = IdRes2.u;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = IdRes2.X;
            TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            return new RecyclerScreenBinding((CoordinatorLayout) rootView, recyclerView, topBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
