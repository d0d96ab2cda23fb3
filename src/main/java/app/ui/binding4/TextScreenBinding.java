/*
 * Binds a CoordinatorLayout text screen to eleven required children found by ID: a
 * NestedScrollView, a TopBarLarge, five TextBodyView bodies and four TextTitle3View titles.
 * inflate builds the view from LayoutIds.textScreen and passes it to bind. bind looks each child
 * up in turn and either returns a binding with every field set or throws NullPointerException
 * naming the first view it could not find. Field declaration order, constructor parameter order
 * and lookup order each differ, so the names, not the positions, tie them together.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdResources;
import app.res.LayoutIds;
import ru.evtatia.sdk.gui.widget.TopBarLarge;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;

public final class TextScreenBinding implements ViewBinding {

    /**
     * The root is kept private and reached only through getRoot(); it is the same view bind
     * received.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    /**
     * Numbered fields are not declared in numeric order. Bodies and titles are matched to layout
     * views only by the ID each was looked up with.
     */
    @NonNull
    public final TextBodyView fifthBody;

    @NonNull
    public final TextTitle3View fourthTitle;

    @NonNull
    public final TextBodyView fourthBody;

    @NonNull
    public final TextBodyView secondBody;

    @NonNull
    public final TextTitle3View secondTitle;

    @NonNull
    public final TextBodyView thirdBody;

    @NonNull
    public final TextTitle3View thirdTitle;

    @NonNull
    public final TextBodyView firstBody;

    @NonNull
    public final TextTitle3View firstTitle;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TopBarLarge topBar;

    /**
     * Parameters follow lookup order, not numbering: thirdTitle comes after fourthBody, and topBar
     * sits between thirdTitle and fifthBody. Most parameters share one of two types, so a swapped
     * argument compiles and silently binds the wrong text view.
     */
    private TextScreenBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull NestedScrollView scrollView,
            @NonNull TextBodyView firstBody,
            @NonNull TextTitle3View firstTitle,
            @NonNull TextBodyView secondBody,
            @NonNull TextTitle3View secondTitle,
            @NonNull TextBodyView thirdBody,
            @NonNull TextBodyView fourthBody,
            @NonNull TextTitle3View thirdTitle,
            @NonNull TopBarLarge topBar,
            @NonNull TextBodyView fifthBody,
            @NonNull TextTitle3View fourthTitle) {
        // Plain field assignment. No argument is checked again here, because bind only calls this
        // after every lookup has returned non-null.
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.firstBody = firstBody;
        this.firstTitle = firstTitle;
        this.secondBody = secondBody;
        this.secondTitle = secondTitle;
        this.thirdBody = thirdBody;
        this.fourthBody = fourthBody;
        this.thirdTitle = thirdTitle;
        this.topBar = topBar;
        this.fifthBody = fifthBody;
        this.fourthTitle = fourthTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextScreenBinding bind(@NonNull View rootView) {
        int id;
        // Eleven lookups run in a fixed order, each nested inside the previous success, so a
        // missing view stops the chain and later views are never searched.
        id = IdResources.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView != null) {
            id = IdResources.firstBody;
            TextBodyView firstBody = ViewBindings.findChildViewById(rootView, id);
            if (firstBody != null) {
                id = IdResources.firstTitle;
                TextTitle3View firstTitle = ViewBindings.findChildViewById(rootView, id);
                if (firstTitle != null) {
                    id = IdResources.secondBody;
                    TextBodyView secondBody = ViewBindings.findChildViewById(rootView, id);
                    if (secondBody != null) {
                        id = IdResources.secondTitle;
                        TextTitle3View secondTitle = ViewBindings.findChildViewById(rootView, id);
                        if (secondTitle != null) {
                            id = IdResources.thirdBody;
                            TextBodyView thirdBody = ViewBindings.findChildViewById(rootView, id);
                            if (thirdBody != null) {
                                // fourthBody is looked up before thirdTitle. This keeps id in step
                                // with the constructor order below.
                                id = IdResources.fourthBody;
                                TextBodyView fourthBody = ViewBindings.findChildViewById(rootView, id);
                                if (fourthBody != null) {
                                    id = IdResources.thirdTitle;
                                    TextTitle3View thirdTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (thirdTitle != null) {
                                        // topBar is searched under the root like the text views,
                                        // so it must sit somewhere below the root.
                                        id = IdResources.topBar;
                                        TopBarLarge topBarLarge = ViewBindings.findChildViewById(rootView, id);
                                        if (topBarLarge != null) {
                                            id = IdResources.fifthBody;
                                            TextBodyView fifthBody = ViewBindings.findChildViewById(rootView, id);
                                            if (fifthBody != null) {
                                                id = IdResources.fourthTitle;
                                                TextTitle3View fourthTitle = ViewBindings.findChildViewById(rootView, id);
                                                if (fourthTitle != null) {
                                                    // Arguments mirror lookup order exactly. The root
                                                    // cast throws ClassCastException if the layout's
                                                    // root is not a CoordinatorLayout.
                                                    return new TextScreenBinding((CoordinatorLayout) rootView, scrollView, firstBody, firstTitle, secondBody, secondTitle, thirdBody, fourthBody, thirdTitle, topBarLarge, fifthBody, fourthTitle);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the failed lookup. For example, if the first eight views are found and topBar
        // is missing, id is IdResources.topBar and the message names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static TextScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // There is no parent-free overload here, so callers without a parent pass null and false.
        // attachToParent true with a null parent throws at addView.
        View view = inflater.inflate(LayoutIds.textScreen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
