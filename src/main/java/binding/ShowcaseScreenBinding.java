/*
 * Binds the showcase_screen layout, a LinearLayout root, to eleven typed child fields. inflate
 * builds the view tree and passes its root to bind, which checks each id in order and constructs
 * the binding only when all are present. The first absent view ends the checks, and its resource
 * name goes into a NullPointerException. A layout lacking several views therefore reports only one
 * per run.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.quasano.money.showcase.widget.showcase2.ShowcaseView;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryView;
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView;
import ru.evtatia.sdk.gui.widgetV2.informer.InformerView;

import app.events.ButtonIds;

import identification.ui.IdRes2;
import identification.ui.R;

public final class ShowcaseScreenBinding implements ViewBinding {
    /**
     * Typed LinearLayout because bind casts the inflated root to it; getRoot exposes the same
     * instance.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Контейнер для контента
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Основная кнопка
     */
    @NonNull
    public final PrimaryButtonView primaryButton;

    /**
     * Дополнительная кнопка
     */
    @NonNull
    public final PrimaryButtonView errorActionButton;

    /**
     * Looked up under ButtonIds.q, the id that LargeTopBarListBinding and ViewPagerBinding bind to
     * their content field. Here the same id must resolve to a LinearLayout.
     */
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Пустое состояние
     */
    @NonNull
    public final EmptyStateLargeView emptyState;

    /**
     * Сообщение для пользователя
     */
    @NonNull
    public final InformerView informer;

    /**
     * Прогресс выполнения
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * bind throws with the resource name for IdRes2.P if the layout has no ShowcaseView under that
     * id.
     */
    @NonNull
    public final ShowcaseView showcase;

    /**
     * Found under IdRes2.R, unlike ScrollFormBinding, which uses IdRes2.Q for its state flip
     * group.
     */
    @NonNull
    public final StateFlipViewGroup stateFlip;

    /**
     * Заголовок
     */
    @NonNull
    public final HeadlinePrimaryView headline;

    /**
     * Заголовок
     */
    @NonNull
    public final TopBarDefault topBar;

    /**
     * Private, and bind is the only caller, so every field is set once from views of the same tree
     * and is never null.
     */
    private ShowcaseScreenBinding(@NonNull LinearLayout root, @NonNull LinearLayout contentLayout,
            @NonNull PrimaryButtonView primaryButton, @NonNull PrimaryButtonView errorActionButton,
            @NonNull LinearLayout footerLayout, @NonNull EmptyStateLargeView emptyState,
            @NonNull InformerView informer, @NonNull ProgressBar progressBar, @NonNull ShowcaseView showcase,
            @NonNull StateFlipViewGroup stateFlip, @NonNull HeadlinePrimaryView headline,
            @NonNull TopBarDefault topBar) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
        this.errorActionButton = errorActionButton;
        this.footerLayout = footerLayout;
        this.emptyState = emptyState;
        this.informer = informer;
        this.progressBar = progressBar;
        this.showcase = showcase;
        this.stateFlip = stateFlip;
        this.headline = headline;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShowcaseScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is left false so the inflater returns the root, not the parent, and bind then
        // casts that root to LinearLayout. The root is added to parent afterwards only if
        // requested, and parent must then be non-null.
        View root = inflater.inflate(R.layout.showcase_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowcaseScreenBinding bind(@NonNull View rootView) {
        // Tracks the current lookup so that after a break the message names the failing view. If
        // everything up to informer is found but the progress bar is not, id is ButtonIds.B.
        int id;
        // Leaving this block means a required view was not found
        missingId: {
            id = IdRes2.r;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = IdRes2.t;
            PrimaryButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            // Same view type as primaryButton, so the two are told apart only by id, IdRes2.t
            // versus IdRes2.x. Swapping those ids in the layout swaps the fields without any
            // error.
            id = IdRes2.x;
            PrimaryButtonView errorActionButton = ViewBindings.findChildViewById(rootView, id);
            if (errorActionButton == null) {
                break missingId;
            }

            id = ButtonIds.q;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = IdRes2.y;
            EmptyStateLargeView emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            id = IdRes2.G;
            InformerView informer = ViewBindings.findChildViewById(rootView, id);
            if (informer == null) {
                break missingId;
            }

            id = ButtonIds.B;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = IdRes2.P;
            ShowcaseView showcase = ViewBindings.findChildViewById(rootView, id);
            if (showcase == null) {
                break missingId;
            }

            id = IdRes2.R;
            StateFlipViewGroup stateFlip = ViewBindings.findChildViewById(rootView, id);
            if (stateFlip == null) {
                break missingId;
            }

            id = IdRes2.V;
            HeadlinePrimaryView headline = ViewBindings.findChildViewById(rootView, id);
            if (headline == null) {
                break missingId;
            }

            id = IdRes2.X;
            TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast still fails if rootView is
            // not a LinearLayout.
            return new ShowcaseScreenBinding((LinearLayout) rootView, contentLayout, primaryButton, errorActionButton, footerLayout, emptyState, informer, progressBar, showcase, stateFlip, headline, topBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
