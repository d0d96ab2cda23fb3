/*
 * Binds the top bar screen layout to typed fields. inflate builds the view tree from its layout
 * resource and passes the root to bind. bind finds the button, the image and the top bar by id and
 * keeps them with the root. It can also be called directly on any already inflated view that has
 * these ids.
 */
package layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;

/**
 * Holds the views of a LinearLayout screen with a top bar, an image and a primary button.
 */
public final class PrimaryButtonLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final PrimaryButtonView button;

    @NonNull
    public final ImageView imageView;

    /**
     * Заголовок
     */
    @NonNull
    public final TopBarDefault topBar;

    private PrimaryButtonLayoutBinding(@NonNull LinearLayout root, @NonNull PrimaryButtonView button,
            @NonNull ImageView imageView, @NonNull TopBarDefault topBar) {
        this.root = root;
        this.button = button;
        this.imageView = imageView;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PrimaryButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and added to parent only when attachToParent is true;
        // parent must then be non-null, or addView throws.
        View root = inflater.inflate(R.layout.primary_button_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrimaryButtonLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means a required view was not found
        missingId: {
            // Lookups run in the order button, image, top bar, and id always holds the id of the
            // current lookup, so the thrown message names the first view that is missing.
            id = R.id.button;
            PrimaryButtonView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.top_bar;
            TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // The cast assumes the root view is a LinearLayout; a different root type fails here
            // with a ClassCastException, not with the missing-view error.
            return new PrimaryButtonLayoutBinding((LinearLayout) rootView, button, imageView, topBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
