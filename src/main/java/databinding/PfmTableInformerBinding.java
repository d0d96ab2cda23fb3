/*
 * Wraps the informer layout in a typed holder. inflate builds the tree from
 * R.layout.pfm_table_informer and passes it to bind, which looks up seven child views by id in a
 * fixed order and keeps them, with the root, in final fields. A lookup that finds nothing ends
 * binding with a NullPointerException naming that id, so a caller gets a binding with every view
 * or none at all.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryActionView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

/**
 * Binds the pfm_table_informer layout: a headline over a flipper whose first page holds the rows
 * of figures and whose last page holds a text with a button.
 */
public final class PfmTableInformerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextBodyView bodyText;

    @NonNull
    public final LinearLayout firstLayout;

    /**
     * mock1 and mock2 are typed as plain View, so a view of any class with those ids passes the
     * lookup; the other fields are checked against their widget class when bind assigns them.
     */
    @NonNull
    public final View mock1;

    @NonNull
    public final View mock2;

    @NonNull
    public final HeadlinePrimaryActionView pmfInformerHeadline;

    @NonNull
    public final PrimaryButtonView primaryButton;

    @NonNull
    public final StateFlipViewGroup stateFlip;

    private PfmTableInformerBinding(@NonNull LinearLayout root, @NonNull TextBodyView bodyText,
            @NonNull LinearLayout firstLayout, @NonNull View mock1, @NonNull View mock2,
            @NonNull HeadlinePrimaryActionView pmfInformerHeadline, @NonNull PrimaryButtonView primaryButton,
            @NonNull StateFlipViewGroup stateFlip) {
        this.root = root;
        this.bodyText = bodyText;
        this.firstLayout = firstLayout;
        this.mock1 = mock1;
        this.mock2 = mock2;
        this.pmfInformerHeadline = pmfInformerHeadline;
        this.primaryButton = primaryButton;
        this.stateFlip = stateFlip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * parent serves the inflater only for layout params, and attaching is done by addView. That
     * call needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static PfmTableInformerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.pfm_table_informer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PfmTableInformerBinding bind(@NonNull View rootView) {
        // id holds the last lookup, so the exception names the first view that is missing.
        int id;
        // Views are looked up in the order of the ids below. If both first_layout and state_flip
        // are absent, id still holds R.id.first_layout when the block is left, so the message
        // names first_layout.
        missingId: {
            id = R.id.body_text;
            // The generic result is cast to TextBodyView on assignment, so a view with this id but
            // another class throws ClassCastException, not the missing-view error; the same holds
            // for each typed lookup below.
            TextBodyView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }
            id = R.id.first_layout;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }
            id = R.id.mock1;
            View mock1 = ViewBindings.findChildViewById(rootView, id);
            if (mock1 == null) {
                break missingId;
            }
            id = R.id.mock2;
            View mock2 = ViewBindings.findChildViewById(rootView, id);
            if (mock2 == null) {
                break missingId;
            }
            id = R.id.pmf_informer_headline;
            HeadlinePrimaryActionView pmfInformerHeadline = ViewBindings.findChildViewById(rootView, id);
            if (pmfInformerHeadline == null) {
                break missingId;
            }
            id = R.id.primary_button;
            PrimaryButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.state_flip;
            StateFlipViewGroup stateFlip = ViewBindings.findChildViewById(rootView, id);
            if (stateFlip == null) {
                break missingId;
            }
            // The root must itself be a LinearLayout, or this cast throws before a binding exists.
            return new PfmTableInformerBinding((LinearLayout) rootView, bodyText, firstLayout, mock1, mock2,
                    pmfInformerHeadline, primaryButton, stateFlip);
        }
        // getResourceName gives the full name in package:type/entry form, so the message ends in
        // id/state_flip when that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
