package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemDetailView;

/**
 * Holds the views of the currency package details screen: the top bar, the description body and
 * the expiry row, which the layout keeps hidden until there is a date to show. bind throws rather
 * than return a partial binding.
 */
public final class ActivityCardCurrencyPackageDetailsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TopBarDefault topBar;

    @NonNull
    public final TextBodyView body;

    @NonNull
    public final ItemDetailView expiry;

    private ActivityCardCurrencyPackageDetailsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TopBarDefault topBar,
            @NonNull TextBodyView body,
            @NonNull ItemDetailView expiry
    ) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.body = body;
        this.expiry = expiry;
    }

    @NonNull
    public static ActivityCardCurrencyPackageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null.
     */
    @NonNull
    public static ActivityCardCurrencyPackageDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_card_currency_package_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; on failure id names the first missing one. The root
     * must be a LinearLayout or the cast fails.
     */
    @NonNull
    public static ActivityCardCurrencyPackageDetailsBinding bind(@NonNull View rootView) {
        int id = R.id.top_bar;
        TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
        if (topBar != null) {
            id = R.id.body;
            TextBodyView body = ViewBindings.findChildViewById(rootView, id);
            if (body != null) {
                id = R.id.expiry;
                ItemDetailView expiry = ViewBindings.findChildViewById(rootView, id);
                if (expiry != null) {
                    return new ActivityCardCurrencyPackageDetailsBinding((LinearLayout) rootView, topBar, body, expiry);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
