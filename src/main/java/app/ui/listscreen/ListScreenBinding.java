/*
 * Binds a screen layout rooted in a ConstraintLayout that holds an image, a RecyclerView, a
 * floating action button, a flat button and a LinearLayout container. inflate builds it from
 * ListLayoutIds.listScreen. bind resolves the five children by ListViewIds constants in field
 * order, returning the binding or throwing for the first ID it cannot find. The fields are final
 * and set once, so a binding reflects the tree it was built from; inflating again yields a new
 * tree and a new binding.
 */
package app.ui.listscreen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import listresources.ListLayoutIds;
import listresources.ListViewIds;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.evtatia.sdk.gui.widget.button.FlatButtonView;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FloatingActionButton actionButton;

    @NonNull
    public final FlatButtonView flatButton;

    @NonNull
    public final LinearLayout container;

    private ListScreenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView,
            @NonNull RecyclerView recyclerView,
            @NonNull FloatingActionButton actionButton,
            @NonNull FlatButtonView flatButton,
            @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.flatButton = flatButton;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // id is updated before every lookup so the throw below reports the view that failed; a
        // missing flatButton, for instance, leaves id at ListViewIds.flatButton.
        int id;

        // The labeled block stands in for nested ifs: each break skips straight past the return to
        // the throw.
        missingId: {
            id = ListViewIds.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ListViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ListViewIds.actionButton;
            FloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ListViewIds.flatButton;
            FlatButtonView flatButton = ViewBindings.findChildViewById(rootView, id);
            if (flatButton == null) {
                break missingId;
            }

            id = ListViewIds.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException once all
            // five children were found.
            return new ListScreenBinding((ConstraintLayout) rootView, imageView, recyclerView,
                    actionButton, flatButton, container);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflates without attaching, using parent only for layout parameters; attaching is done
        // by addView, which needs a non-null parent.
        View root = inflater.inflate(ListLayoutIds.listScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
