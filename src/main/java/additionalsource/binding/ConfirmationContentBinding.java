/*
 * Holds typed references to the views of the confirmation content layout, so callers look each
 * view up only once. inflate attaches the layout to a given parent and then binds against that
 * parent, so the parent becomes the root. bind looks up each required child in a fixed order,
 * remembering the id it is trying. The first lookup that returns null ends the search, and that
 * id's resource name goes into a NullPointerException. The constructor is private and only bind
 * calls it, after every lookup has succeeded, so every instance holds all eight views.
 */
package additionalsource.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import payments.ui.LayoutIds;
import payments.ui.StyleIds;

import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

/**
 * Класс для биндинга вью макета.
 */
public final class ConfirmationContentBinding implements ViewBinding {

    /**
     * The parent given to inflate, or the view given to bind; the child lookups search below it,
     * not the view itself.
     */
    @NonNull
    private final View rootView;
    /**
     * Лейбл.
     */
    @NonNull
    public final TextCaption1View captionText;
    /**
     * Title text view, found by StyleIds.confirmationTitle.
     */
    @NonNull
    public final TextBodyView titleText;
    /**
     * Subtitle text view, the last view that bind looks up.
     */
    @NonNull
    public final TextBodyView subtitleText;
    /**
     * Иконка вью.
     */
    @NonNull
    public final ImageView iconImage;
    /**
     * Frame found by StyleIds.confirmationContentFrame; it is the first lookup, so a failure here
     * is reported before any other view is checked.
     */
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * Frame found by StyleIds.confirmationBottomFrame.
     */
    @NonNull
    public final FrameLayout bottomFrame;
    /**
     * Линия направляющей.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * The parameter order follows the lookup order in bind, not the order in which the fields are
     * declared.
     */
    private ConfirmationContentBinding(@NonNull View rootView,
                                       @NonNull FrameLayout contentFrame,
                                       @NonNull Guideline guideline,
                                       @NonNull FrameLayout bottomFrame,
                                       @NonNull ImageView iconImage,
                                       @NonNull TextCaption1View captionText,
                                       @NonNull TextBodyView titleText,
                                       @NonNull TextBodyView subtitleText) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.guideline = guideline;
        this.bottomFrame = bottomFrame;
        this.iconImage = iconImage;
        this.captionText = captionText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmationContentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @NonNull ViewGroup parent) {
        // The parent is required because the layout is attached straight to it and bound through
        // it; a null parent fails here with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent. The returned view is
        // ignored because the lookups below go through parent.
        inflater.inflate(LayoutIds.confirmationContent, parent);
        // Every id is searched below parent, so parent's other children are searched as well.
        return ConfirmationContentBinding.bind(parent);
    }

    @NonNull
    public static ConfirmationContentBinding bind(@NonNull View rootView) {
        // Always holds the id of the current lookup, so the error path can name the view that was
        // missing.
        int id;
        missingId:
        {
            id = StyleIds.confirmationContentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame != null) {
                id = StyleIds.confirmationGuideline;
                Guideline guideline = ViewBindings.findChildViewById(rootView, id);
                if (guideline != null) {
                    id = StyleIds.confirmationBottomFrame;
                    FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
                    if (bottomFrame != null) {
                        id = StyleIds.confirmationIcon;
                        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                        if (iconImage != null) {
                            id = StyleIds.confirmationCaption;
                            TextCaption1View captionText = ViewBindings.findChildViewById(rootView, id);
                            if (captionText != null) {
                                id = StyleIds.confirmationTitle;
                                TextBodyView titleText = ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = StyleIds.confirmationSubtitle;
                                    TextBodyView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                    if (subtitleText != null) {
                                        return new ConfirmationContentBinding(rootView, contentFrame, guideline, bottomFrame, iconImage, captionText, titleText, subtitleText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the lookups returned null; control continues to the shared
            // error code below.
            break missingId;
        }
        // The message uses the full resource name, not the bare int. For example, if the icon is
        // missing, id is still StyleIds.confirmationIcon, and its name appears after "Missing
        // required view with ID: ".
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
