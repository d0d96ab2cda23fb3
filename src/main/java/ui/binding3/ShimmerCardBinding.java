/*
 * Binds the shimmer card views, a card, icon, title, shimmer layout and image, into final typed
 * fields. inflate adds the layout's views directly into a required parent and then binds against
 * that parent, so the binding's root is the parent itself. bind resolves the five children in
 * order and throws a NullPointerException naming the first ID it cannot find.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ids.LayoutIds;
import ids.ViewIds;

import ru.evtatia.sdk.gui.widget.ShimmerLayout;
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;

public final class ShimmerCardBinding implements ViewBinding {

    /**
     * Kept as plain View because bind stores rootView without a cast; after inflate it is the
     * parent passed in.
     */
    @NonNull private final View root;

    @NonNull public final CardView card;
    @NonNull public final ImageView icon;
    @NonNull public final TextTitle3View title;
    @NonNull public final ShimmerLayout shimmer;
    @NonNull public final ImageView image;

    private ShimmerCardBinding(@NonNull View root,
                               @NonNull CardView card,
                               @NonNull ImageView icon,
                               @NonNull TextTitle3View title,
                               @NonNull ShimmerLayout shimmer,
                               @NonNull ImageView image) {
        this.root = root;
        this.card = card;
        this.icon = icon;
        this.title = title;
        this.shimmer = shimmer;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ShimmerCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException whose message is just "parent", before anything
        // is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated views to parent, so
        // bind is pointed at parent rather than at a separate new view.
        inflater.inflate(LayoutIds.shimmerCard, parent);
        return bind(parent);
    }

    @NonNull
    public static ShimmerCardBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this block to the error path; id holds the ID of the
        // lookup that failed.
        missingId: {
            id = ViewIds.card;
            // Lookups search rootView's descendants; after inflate that means all of parent's
            // children, including any that were there before inflation.
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            id = ViewIds.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = ViewIds.title;
            TextTitle3View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = ViewIds.shimmer;
            ShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            id = ViewIds.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; rootView is stored as given, so any
            // View works as root.
            return new ShimmerCardBinding(rootView,
                    card,
                    icon,
                    title,
                    shimmer,
                    image);
        }
        // The failing id is turned into its resource name; if the icon is missing, the message
        // names ViewIds.icon and the title, shimmer and image lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
