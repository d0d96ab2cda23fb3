/*
 * Turns an inflated coordinator screen layout into a holder of typed references to its child
 * views. inflate builds the view tree from a layout resource, optionally adds it to a parent, and
 * hands it to bind; bind can also be called directly on a tree inflated elsewhere. bind looks up
 * 38 children by id, one at a time in a fixed order. It throws a NullPointerException naming the
 * first id it cannot find, so a binding object exists only when every view was found. The root and
 * children are then kept in final fields, read through getRoot and the public fields.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.res.IdResources;
import app.res.LayoutIds;
import app.events.ButtonIds;

import ru.quasano.money.offers.widgets.OfferTitleTextView;
import ru.evtatia.sdk.gui.widget.button.FlatButtonView;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;
import ru.evtatia.sdk.gui.widget.text.TextHeadline1View;
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;
import ru.evtatia.sdk.gui.widgetV2.list.ItemDataView;

/**
 * Binding for a coordinator layout screen with an app bar and a toolbar.
 * Holds references to all required child views.
 */
public final class CoordinatorScreenBinding implements ViewBinding {

    /**
     * The view given to bind, cast to CoordinatorLayout; it stays private and is reached only
     * through getRoot, while the children below are public fields.
     */
    @NonNull
    private final CoordinatorLayout rootLayout;

    /**
     * Every public field is set once by the private constructor from a value bind has already
     * checked for null, so callers can read them without null checks. Field order, constructor
     * parameter order and lookup order in bind all follow the same sequence.
     */
    @NonNull public final PrimaryButtonView primaryButton;
    @NonNull public final LinearLayout container;
    @NonNull public final TextBodyView bodyText;
    @NonNull public final View separator;
    /**
     * The declared type of each field is the type bind asks findChildViewById to return. If the
     * layout holds a view of another class under that id, the assignment in bind fails with a
     * ClassCastException rather than a missing-view error.
     */
    @NonNull public final AppBarLayout appBar;
    @NonNull public final ImageView icon;
    @NonNull public final LinearLayout headerContainer;
    @NonNull public final TextBodyView subtitle;
    @NonNull public final FlatButtonView leftButton;
    @NonNull public final FlatButtonView rightButton;
    @NonNull public final ItemDataView itemData;
    @NonNull public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull public final TextBodyView infoText;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final LinearLayout footerLayout;
    /**
     * Its id is taken from ButtonIds rather than IdResources. The same id names a RecyclerView in
     * StateFlipListBinding, a FrameLayout in StateFlipRecyclerBinding and an included layout in
     * TopBarScreenBinding, so the view type belongs to each layout, not to the id.
     */
    @NonNull public final LinearLayout bottomLayout;
    @NonNull public final TextCaption1View caption;
    @NonNull public final TextBodyView description;
    @NonNull public final OfferTitleTextView offerTitle;
    @NonNull public final Space spacer;
    @NonNull public final View overlay;
    @NonNull public final TextBodyView amountText;
    @NonNull public final ImageView banner;
    @NonNull public final TextBodyView feeText;
    @NonNull public final LinearLayout actionLayout;
    @NonNull public final FloatingActionButton fab;
    @NonNull public final TextHeadline1View headline;
    @NonNull public final LinearLayout extraLayout;
    @NonNull public final LinearLayout detailsLayout;
    @NonNull public final PrimaryButtonView submitButton;
    @NonNull public final LinearLayout hintLayout;
    @NonNull public final FrameLayout frame;
    @NonNull public final TextBodyView hintText;
    /**
     * Also looked up with an id from ButtonIds; StateFlipListBinding, StateFlipRecyclerBinding and
     * TopBarScreenBinding use that same id for their ProgressBar fields.
     */
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextBodyView errorText;
    @NonNull public final LinearLayout statusLayout;
    @NonNull public final TextTitle3View title;
    @NonNull public final Toolbar toolbar;

    private CoordinatorScreenBinding(@NonNull CoordinatorLayout rootLayout,
                                     @NonNull PrimaryButtonView primaryButton,
                                     @NonNull LinearLayout container,
                                     @NonNull TextBodyView bodyText,
                                     @NonNull View separator,
                                     @NonNull AppBarLayout appBar,
                                     @NonNull ImageView icon,
                                     @NonNull LinearLayout headerContainer,
                                     @NonNull TextBodyView subtitle,
                                     @NonNull FlatButtonView leftButton,
                                     @NonNull FlatButtonView rightButton,
                                     @NonNull ItemDataView itemData,
                                     @NonNull CollapsingToolbarLayout collapsingToolbar,
                                     @NonNull TextBodyView infoText,
                                     @NonNull LinearLayout contentLayout,
                                     @NonNull LinearLayout footerLayout,
                                     @NonNull LinearLayout bottomLayout,
                                     @NonNull TextCaption1View caption,
                                     @NonNull TextBodyView description,
                                     @NonNull OfferTitleTextView offerTitle,
                                     @NonNull Space spacer,
                                     @NonNull View overlay,
                                     @NonNull TextBodyView amountText,
                                     @NonNull ImageView banner,
                                     @NonNull TextBodyView feeText,
                                     @NonNull LinearLayout actionLayout,
                                     @NonNull FloatingActionButton fab,
                                     @NonNull TextHeadline1View headline,
                                     @NonNull LinearLayout extraLayout,
                                     @NonNull LinearLayout detailsLayout,
                                     @NonNull PrimaryButtonView submitButton,
                                     @NonNull LinearLayout hintLayout,
                                     @NonNull FrameLayout frame,
                                     @NonNull TextBodyView hintText,
                                     @NonNull ProgressBar progressBar,
                                     @NonNull TextBodyView errorText,
                                     @NonNull LinearLayout statusLayout,
                                     @NonNull TextTitle3View title,
                                     @NonNull Toolbar toolbar) {
        // The assignments store the references as given and run no checks, since bind has already
        // rejected nulls.
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.container = container;
        this.bodyText = bodyText;
        this.separator = separator;
        this.appBar = appBar;
        this.icon = icon;
        this.headerContainer = headerContainer;
        this.subtitle = subtitle;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.itemData = itemData;
        this.collapsingToolbar = collapsingToolbar;
        this.infoText = infoText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.caption = caption;
        this.description = description;
        this.offerTitle = offerTitle;
        this.spacer = spacer;
        this.overlay = overlay;
        this.amountText = amountText;
        this.banner = banner;
        this.feeText = feeText;
        this.actionLayout = actionLayout;
        this.fab = fab;
        this.headline = headline;
        this.extraLayout = extraLayout;
        this.detailsLayout = detailsLayout;
        this.submitButton = submitButton;
        this.hintLayout = hintLayout;
        this.frame = frame;
        this.hintText = hintText;
        this.progressBar = progressBar;
        this.errorText = errorText;
        this.statusLayout = statusLayout;
        this.title = title;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        // Returns the same root object on every call: the view that was passed to bind.
        return rootLayout;
    }

    /**
     * Inflates the layout and binds it. When attachToParent is true the parent must be non-null,
     * because the root is added to it with addView before any lookup runs.
     */
    @NonNull
    public static CoordinatorScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing false means the inflater uses parent only to build the root's LayoutParams from
        // the layout's layout_ attributes, and returns the new root itself rather than the parent,
        // so bind always receives the inflated view.
        View root = inflater.inflate(LayoutIds.i, parent, false);
        if (attachToParent) {
            // Adding happens before bind, so if a required view is absent the exception is thrown
            // after the root is already in the parent's child list.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the views in a fixed order and stops at the first absent one, so an error names only
     * that id even if later ones are missing too. findChildViewById searches the subtrees of the
     * root's children, not the root itself, and returns null at once when the root is not a
     * ViewGroup, so binding a plain View fails on the first id.
     */
    @NonNull
    public static CoordinatorScreenBinding bind(@NonNull View view) {
        // One id variable is reused for every lookup so that each throw reports the id just
        // searched.
        int id = IdResources.a;
        PrimaryButtonView primaryButton = ViewBindings.findChildViewById(view, id);
        if (primaryButton == null) {
            // getResourceName turns the numeric id into text of the form package:type/entry, so
            // the message reads like "Missing required view with ID: pkg:id/name". missing only
            // builds the exception; the throw happens here.
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.b;
        LinearLayout container = ViewBindings.findChildViewById(view, id);
        if (container == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.e;
        TextBodyView bodyText = ViewBindings.findChildViewById(view, id);
        if (bodyText == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.j;
        View separator = ViewBindings.findChildViewById(view, id);
        if (separator == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.k;
        AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
        if (appBar == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.o;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.p;
        LinearLayout headerContainer = ViewBindings.findChildViewById(view, id);
        if (headerContainer == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.q;
        TextBodyView subtitle = ViewBindings.findChildViewById(view, id);
        if (subtitle == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.r;
        FlatButtonView leftButton = ViewBindings.findChildViewById(view, id);
        if (leftButton == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.t;
        FlatButtonView rightButton = ViewBindings.findChildViewById(view, id);
        if (rightButton == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.w;
        ItemDataView itemData = ViewBindings.findChildViewById(view, id);
        if (itemData == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.z;
        CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(view, id);
        if (collapsingToolbar == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.A;
        TextBodyView infoText = ViewBindings.findChildViewById(view, id);
        if (infoText == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.B;
        LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.C;
        LinearLayout footerLayout = ViewBindings.findChildViewById(view, id);
        if (footerLayout == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = ButtonIds.g;
        LinearLayout bottomLayout = ViewBindings.findChildViewById(view, id);
        if (bottomLayout == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.E;
        TextCaption1View caption = ViewBindings.findChildViewById(view, id);
        if (caption == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.F;
        TextBodyView description = ViewBindings.findChildViewById(view, id);
        if (description == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.G;
        OfferTitleTextView offerTitle = ViewBindings.findChildViewById(view, id);
        if (offerTitle == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.I;
        Space spacer = ViewBindings.findChildViewById(view, id);
        if (spacer == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.K;
        // Declared as plain View, like separator, so any view under this id passes the type check
        // and only its absence can fail the lookup.
        View overlay = ViewBindings.findChildViewById(view, id);
        if (overlay == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.N;
        TextBodyView amountText = ViewBindings.findChildViewById(view, id);
        if (amountText == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.U;
        ImageView banner = ViewBindings.findChildViewById(view, id);
        if (banner == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.V;
        TextBodyView feeText = ViewBindings.findChildViewById(view, id);
        if (feeText == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.W;
        LinearLayout actionLayout = ViewBindings.findChildViewById(view, id);
        if (actionLayout == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.X;
        // FloatingActionButton, like AppBarLayout and CollapsingToolbarLayout above, comes from
        // the Material library and is matched by class like the rest, so a plain ImageButton under
        // this id would fail the cast.
        FloatingActionButton fab = ViewBindings.findChildViewById(view, id);
        if (fab == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.Y;
        TextHeadline1View headline = ViewBindings.findChildViewById(view, id);
        if (headline == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.e0;
        LinearLayout extraLayout = ViewBindings.findChildViewById(view, id);
        if (extraLayout == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.f0;
        LinearLayout detailsLayout = ViewBindings.findChildViewById(view, id);
        if (detailsLayout == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.g0;
        PrimaryButtonView submitButton = ViewBindings.findChildViewById(view, id);
        if (submitButton == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.j0;
        LinearLayout hintLayout = ViewBindings.findChildViewById(view, id);
        if (hintLayout == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.k0;
        FrameLayout frame = ViewBindings.findChildViewById(view, id);
        if (frame == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.l0;
        TextBodyView hintText = ViewBindings.findChildViewById(view, id);
        if (hintText == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = ButtonIds.B;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.w0;
        TextBodyView errorText = ViewBindings.findChildViewById(view, id);
        if (errorText == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.x0;
        LinearLayout statusLayout = ViewBindings.findChildViewById(view, id);
        if (statusLayout == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.y0;
        TextTitle3View title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        // The toolbar check is the last of the 38; only when it passes does control reach the
        // constructor call below.
        id = IdResources.B0;
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        // The root is cast only after all lookups succeed, so a root that is not a
        // CoordinatorLayout surfaces as a ClassCastException rather than a missing-view error. The
        // arguments follow the constructor's parameter order exactly.
        return new CoordinatorScreenBinding((CoordinatorLayout) view,
            primaryButton,
            container,
            bodyText,
            separator,
            appBar,
            icon,
            headerContainer,
            subtitle,
            leftButton,
            rightButton,
            itemData,
            collapsingToolbar,
            infoText,
            contentLayout,
            footerLayout,
            bottomLayout,
            caption,
            description,
            offerTitle,
            spacer,
            overlay,
            amountText,
            banner,
            feeText,
            actionLayout,
            fab,
            headline,
            extraLayout,
            detailsLayout,
            submitButton,
            hintLayout,
            frame,
            hintText,
            progressBar,
            errorText,
            statusLayout,
            title,
            toolbar);
    }

    /**
     * Builds the exception without throwing it, so each call site reads throw missing(...) and the
     * branch visibly ends there.
     */
    @NonNull
    private static NullPointerException missing(String resourceName) {
            return new NullPointerException("Missing required view with ID: " + resourceName);
        }
}
