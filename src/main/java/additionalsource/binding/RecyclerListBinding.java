/*
 * Binds the list layout, whose root is a LinearLayout, holding an icon and a RecyclerView. inflate
 * creates the layout without attaching it, adds it to parent only when isAttachToParent is true,
 * and then binds the new view. bind finds the icon first and then the list. The first id that is
 * missing is reported by resource name in a NullPointerException.
 */
package additionalsource.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import payments.ui.LayoutIds;
import payments.ui.StyleIds;

/**
 * Built only by bind, after both child views have been found; the root is the view passed in, cast
 * to LinearLayout.
 */
public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Иконка.
     */
    @NonNull
    public final ImageView icon;
    /**
     * Список.
     */
    @NonNull
    public final RecyclerView list;

    private RecyclerListBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.icon = icon;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull final LayoutInflater inflater,
                                              @Nullable final ViewGroup parent,
                                              final boolean isAttachToParent) {
        // Inflated with attach set to false so the inflated root is returned and bound; parent
        // must be non-null when isAttachToParent is true.
        View root = inflater.inflate(LayoutIds.recyclerList, parent, false);
        if (isAttachToParent) {
            parent.addView(root);
        }
        return RecyclerListBinding.bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // The icon is checked first, so if both views are absent, the message names
            // StyleIds.listIcon.
            id = StyleIds.listIcon;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = StyleIds.listRecycler;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    // The root cast throws ClassCastException if the given view is not a
                    // LinearLayout; it runs only after both lookups succeed.
                    return new RecyclerListBinding((LinearLayout) view,
                            imageView, recyclerView);
                }
            }
            break missingId;
        }
        // id still holds the lookup that failed, and its full resource name becomes part of the
        // exception message.
        String missingId1 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
