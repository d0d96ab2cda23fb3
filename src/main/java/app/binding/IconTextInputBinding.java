/*
 * Binds the iconTextInput layout, whose root is a LinearLayout, to typed fields for the input
 * layout, icon and suffix container. inflate creates the tree and delegates to bind, which checks
 * each required child in turn and throws a NullPointerException naming the first one it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids2.ExpandIds;
import app.res.ids2.LayoutIds;

import com.google.android.material.textfield.TextInputLayout;

public final class IconTextInputBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextInputLayout inputLayout;

	@NonNull
	public final ImageView icon;

	/**
	 * Holds the same LinearLayout object as rootView, since bind passes the root for both
	 * arguments.
	 */
	@NonNull
	public final LinearLayout container;

	@NonNull
	public final FrameLayout suffixContainer;

	private IconTextInputBinding(@NonNull LinearLayout rootView,
			@NonNull TextInputLayout inputLayout, @NonNull ImageView icon,
			@NonNull LinearLayout container, @NonNull FrameLayout suffixContainer) {
		this.rootView = rootView;
		this.inputLayout = inputLayout;
		this.icon = icon;
		this.container = container;
		this.suffixContainer = suffixContainer;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static IconTextInputBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates without attaching so the parent only provides layout params; the root is added
		// to parent below when attachToParent is true.
		View root = inflater.inflate(LayoutIds.iconTextInput, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static IconTextInputBinding bind(@NonNull View rootView) {
		// The input layout is found by ExpandIds.iconInputLayout, not by the inputLayout ID that
		// the check-box field binding uses.
		TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, ExpandIds.iconInputLayout);
		if (inputLayout == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(
					rootView.getResources().getResourceName(ExpandIds.iconInputLayout)
			));
		}

		ImageView icon = ViewBindings.findChildViewById(rootView, ExpandIds.icon);
		if (icon == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(
					rootView.getResources().getResourceName(ExpandIds.icon)
			));
		}

		FrameLayout suffixContainer = ViewBindings.findChildViewById(rootView, ExpandIds.suffixContainer);
		if (suffixContainer == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(
					rootView.getResources().getResourceName(ExpandIds.suffixContainer)
			));
		}

		// Two casts of the same root fill both rootView and container; no lookup is made for the
		// container.
		return new IconTextInputBinding((LinearLayout) rootView, inputLayout, icon, (LinearLayout) rootView, suffixContainer);
	}
}
