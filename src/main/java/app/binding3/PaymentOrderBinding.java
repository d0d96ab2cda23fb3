package app.binding3;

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

/**
 * View binding for the layout activity_payment_order.xml.
 *
 * @see ViewBinding
 */
public final class PaymentOrderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final View errorContainer;

    @NonNull
    public final ImageView paymentOrderImage;

    @NonNull
    public final TopBarDefault topBar;

    private PaymentOrderBinding(@NonNull LinearLayout rootView,
                                @NonNull View errorContainer,
                                @NonNull ImageView paymentOrderImage,
                                @NonNull TopBarDefault topBar) {
        this.root = rootView;
        this.errorContainer = errorContainer;
        this.paymentOrderImage = paymentOrderImage;
        this.topBar = topBar;
    }

    /**
     * This method is responsible to bind view to LinearLayout.
     *
     * @param rootView passed view
     * @return instance of {@link PaymentOrderBinding}
     */
    @NonNull
    public static PaymentOrderBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order fixes which id is reported when several views are absent: error_container
        // first, then payment_order, then top_bar.
        id = R.ViewIds.error_container;
        // errorContainer is kept as a plain View, so any view type with this id is accepted.
        View errorContainer = ViewBindings.findChildViewById(rootView, id);
        if (errorContainer != null) {
            id = R.ViewIds.payment_order;
            ImageView paymentOrderImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (paymentOrderImage != null) {
                id = R.ViewIds.top_bar;
                TopBarDefault topBar = (TopBarDefault) ViewBindings.findChildViewById(rootView, id);
                if (topBar != null) {
                    return new PaymentOrderBinding((LinearLayout) rootView, errorContainer, paymentOrderImage, topBar);
                }
            }
        }
        // Reached only when some lookup returned null; id is the last one tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout without a parent and binds it.
     *
     * @param inflater inflater used to create the view
     */
    @NonNull
    public static PaymentOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent, so the inflated root gets no parent-derived layout params
        // and stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it.
     *
     * @param inflater     inflater used to create the view
     * @param root         optional parent of the inflated view
     * @param attachToRoot whether the inflated view is added to root
     */
    @NonNull
    public static PaymentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // Inflation never attaches here; attaching below is the only path that adds the view to
        // root.
        View view = inflater.inflate(R.layout.activity_payment_order, root, false);
        // root must be non-null when attachToRoot is true, despite the Nullable annotation.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
