/*
 * Binds the list screen layout, exposing a separator, the items list, an informer, a progress bar
 * and a top bar under a ConstraintLayout root. Both inflate overloads build the view from
 * LayoutIds.listScreen and pass it to bind, which resolves the five children in order. bind
 * returns a complete binding or throws a NullPointerException naming the first ID it could not
 * find.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.events.ButtonIds;

import ids.LayoutIds;
import ids.ViewIds;

import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.informer.InformerDefaultView;

public final class ListScreenBinding implements ViewBinding {

    /**
     * The rootView passed to bind, cast to ConstraintLayout, returned by getRoot.
     */
    @NonNull private final ConstraintLayout root;

    @NonNull public final View separator;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final InformerDefaultView informer;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TopBarDefault topBar;

    private ListScreenBinding(@NonNull ConstraintLayout root,
                              @NonNull View separator, @NonNull RecyclerView recyclerView,
                              @NonNull InformerDefaultView informer,
                              @NonNull ProgressBar progressBar,
                              @NonNull TopBarDefault topBar) {
        this.root = root;
        this.separator = separator;
        this.recyclerView = recyclerView;
        this.informer = informer;
        this.progressBar = progressBar;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the view is created detached and gets no layout
        // parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here; attachToParent true adds the view afterwards and needs a
        // non-null parent, or addView throws a NullPointerException.
        View root = inflater.inflate(LayoutIds.listScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block straight to the error path, so later lookups and
        // the return are skipped.
        missingId: {
            // The separator is looked up under ButtonIds.emptyView and kept as a plain View, so
            // any view type with that ID satisfies it.
            id = ButtonIds.emptyView;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }
            id = ViewIds.itemsRecyclerView;
            // A view with ViewIds.itemsRecyclerView that is not a RecyclerView causes a
            // ClassCastException at this assignment, not the missing-view error.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = ViewIds.informer;
            InformerDefaultView informer = ViewBindings.findChildViewById(rootView, id);
            if (informer == null) {
                break missingId;
            }
            id = ViewIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = ViewIds.topBar;
            TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new ListScreenBinding((ConstraintLayout) rootView,
                    separator, recyclerView,
                    informer,
                    progressBar,
                    topBar);
        }
        // id was reassigned before each lookup, so it names the first missing view; if only the
        // informer is absent, the message carries the ViewIds.informer resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
