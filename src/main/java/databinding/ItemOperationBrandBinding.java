/*
 * Gives typed access to the row item and more button of the operation brand layout under its
 * FrameLayout root. inflate never attaches during inflation. It adds the root to parent itself
 * when asked, then passes it to bind, which looks the children up by id and throws instead of
 * returning a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemImageRoundDetailLargeView;

/**
 * Binds the item_operation_brand layout: a swipeable operation row whose item (with the brand's round logo) slides over the more
 * button beneath it.
 */
public final class ItemOperationBrandBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ItemImageRoundDetailLargeView item;

    @NonNull
    public final ImageButton more;

    /**
     * Private: instances come only from bind, after both children are found.
     */
    private ItemOperationBrandBinding(@NonNull FrameLayout root, @NonNull ItemImageRoundDetailLargeView item, @NonNull ImageButton more) {
        this.root = root;
        this.item = item;
        this.more = more;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemOperationBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater use its layout params; with attachToParent true a null
        // parent makes addView throw.
        View root = inflater.inflate(R.layout.item_operation_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOperationBrandBinding bind(@NonNull View rootView) {
        // id holds the last lookup, so the exception names the first view that is missing.
        int id;
        missingId: {
            id = R.id.item;
            ItemImageRoundDetailLargeView item = ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                // Jumps past the return to the throw below.
                break missingId;
            }
            id = R.id.more;
            ImageButton more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }
            // Throws ClassCastException when the root is not a FrameLayout.
            return new ItemOperationBrandBinding((FrameLayout) rootView, item, more);
        }
        // getResourceName gives the full name, in the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
