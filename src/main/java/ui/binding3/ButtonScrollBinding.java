/*
 * Gives typed access to the views of one inflated layout whose root is a FrameLayout: a primary
 * button, its container, two images, title and body text, and a scroll view. inflate builds the
 * view tree, optionally adds it to a parent, and hands it to bind. Callers that already hold a
 * tree call bind directly. bind finds each view by ID in a fixed order and creates the binding
 * only when all seven are present; otherwise it throws, naming the first missing ID.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ids.LayoutIds;
import ids.ViewIds;

import ru.evtatia.sdk.gui.widget.ContentScrollView;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle2View;

public final class ButtonScrollBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PrimaryButtonView primaryButton;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextBodyView bodyText;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final ContentScrollView scrollView;

    @NonNull
    public final TextTitle2View titleText;

    private ButtonScrollBinding(@NonNull FrameLayout rootView, @NonNull PrimaryButtonView primaryButton,
            @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull TextBodyView bodyText,
            @NonNull ImageView iconImageView, @NonNull ContentScrollView scrollView,
            @NonNull TextTitle2View titleText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.bodyText = bodyText;
        this.iconImageView = iconImageView;
        this.scrollView = scrollView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater derive layout params from
        // it without adding the view. Adding happens separately below, and with attachToParent
        // true parent must be non-null because addView is called on it.
        View root = inflater.inflate(LayoutIds.buttonScroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonScrollBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup breaks out on a missing view so that its ID can be reported below.
        missingId: {
            // id is set before each search, so a break leaves it holding the ID that failed. If
            // only the image is absent, the first two lookups pass and id stays at ViewIds.image
            // when control reaches the message.
            id = ViewIds.actionButton;
            PrimaryButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ViewIds.buttonContainer;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = ViewIds.image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds.description;
            TextBodyView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = ViewIds.icon;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = ViewIds.contentScroll;
            ContentScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.headerTitle;
            TextTitle2View titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds, so a root that is not a
            // FrameLayout throws ClassCastException here rather than a missing-view error.
            return new ButtonScrollBinding((FrameLayout) rootView, primaryButton, frameLayout, imageView, bodyText, iconImageView, scrollView, titleText);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message,
        // and throws Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
