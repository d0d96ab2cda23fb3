/*
 * Binds the scroll_form layout to eleven typed fields; its ScrollView root holds text, icon,
 * button, layout, progress and state flip widgets. inflate creates the tree and passes its root to
 * bind, which looks up the eleven children one at a time in a fixed order. bind builds the binding
 * only when all are found. Otherwise it throws at the first absent id, so later views are neither
 * checked nor reported.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;
import ru.evtatia.sdk.gui.widget.text.TextTitle1View;
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorPrimaryView;

import app.events.ButtonIds;

import identification.ui.IdRes2;
import identification.ui.R;

public final class ScrollFormBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the view it is given to ScrollView, so the layout's
     * root must be that type.
     */
    @NonNull
    private final ScrollView root;

    /**
     * Кнопка
     */
    @NonNull
    public final SecondaryButtonView secondaryButton;

    /**
     * Иконка
     */
    @NonNull
    public final IconVectorPrimaryView iconView;

    @NonNull
    public final LinearLayout formLayout;

    /**
     * Текст-описание
     */
    @NonNull
    public final TextCaption1View captionView;

    /**
     * Кнопка
     */
    @NonNull
    public final PrimaryButtonView primaryButton;

    /**
     * Текст-описание
     */
    @NonNull
    public final TextBodyView bodyView;

    /**
     * Distinct from title1View below: this one is a TextTitle3View found under IdRes2.F, the other
     * a TextTitle1View under IdRes2.V.
     */
    @NonNull
    public final TextTitle3View titleView;

    /**
     * A second LinearLayout besides formLayout. The two are told apart only by their ids, IdRes2.L
     * here and IdRes2.r for formLayout.
     */
    @NonNull
    public final LinearLayout detailsLayout;

    /**
     * Прогресс выполнения
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final StateFlipViewGroup stateFlip;

    @NonNull
    public final TextTitle1View title1View;

    /**
     * Private, so instances come only from bind, which passes views that are all non-null and
     * found in the same tree.
     */
    private ScrollFormBinding(@NonNull ScrollView root, @NonNull SecondaryButtonView secondaryButton,
            @NonNull IconVectorPrimaryView iconView, @NonNull LinearLayout formLayout,
            @NonNull TextCaption1View captionView, @NonNull PrimaryButtonView primaryButton,
            @NonNull TextBodyView bodyView, @NonNull TextTitle3View titleView,
            @NonNull LinearLayout detailsLayout, @NonNull ProgressBar progressBar,
            @NonNull StateFlipViewGroup stateFlip, @NonNull TextTitle1View title1View) {
        this.root = root;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.formLayout = formLayout;
        this.captionView = captionView;
        this.primaryButton = primaryButton;
        this.bodyView = bodyView;
        this.titleView = titleView;
        this.detailsLayout = detailsLayout;
        this.progressBar = progressBar;
        this.stateFlip = stateFlip;
        this.title1View = title1View;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the returned view is the form's own root. Attaching it to
        // parent afterwards needs parent to be non-null.
        View root = inflater.inflate(R.layout.scroll_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollFormBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, and a break leaves it set to the failing one.
        // For example, it holds IdRes2.C if every view before primaryButton was found but that one
        // was not.
        int id;
        // Leaving this block means a required view was not found
        missingId: {
            id = IdRes2.a;
            SecondaryButtonView secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = IdRes2.k;
            IconVectorPrimaryView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = IdRes2.r;
            LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }

            id = IdRes2.v;
            TextCaption1View captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }

            id = IdRes2.C;
            PrimaryButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = IdRes2.E;
            TextBodyView bodyView = ViewBindings.findChildViewById(rootView, id);
            if (bodyView == null) {
                break missingId;
            }

            id = IdRes2.F;
            TextTitle3View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = IdRes2.L;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            // Uses ButtonIds.B, not an IdRes2 constant; the other bindings here use the same id
            // for their progress bar.
            id = ButtonIds.B;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = IdRes2.Q;
            StateFlipViewGroup stateFlip = ViewBindings.findChildViewById(rootView, id);
            if (stateFlip == null) {
                break missingId;
            }

            id = IdRes2.V;
            TextTitle1View title1View = ViewBindings.findChildViewById(rootView, id);
            if (title1View == null) {
                break missingId;
            }

            // Even after every lookup succeeds, the cast can still fail if rootView is not a
            // ScrollView.
            return new ScrollFormBinding((ScrollView) rootView, secondaryButton, iconView, formLayout, captionView, primaryButton, bodyView, titleView, detailsLayout, progressBar, stateFlip, title1View);
        }
        // getResourceName turns the numeric id into its resource name for the message. This line
        // is reached only through a break, since the block otherwise returns.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
