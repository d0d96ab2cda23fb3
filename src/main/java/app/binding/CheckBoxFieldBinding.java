/*
 * Binds the checkBoxField layout to typed references: inflate builds the view tree and hands its
 * root to bind, which looks up the check box, its container and the input layout and fails fast if
 * any is absent. The root must be a FrameLayout, and the binding then holds final references to
 * the root and those three children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids2.ExpandIds;
import app.res.ids2.LayoutIds;

import com.google.android.material.textfield.TextInputLayout;

public final class CheckBoxFieldBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final CheckBox checkBox;

	@NonNull
	public final FrameLayout container;

	@NonNull
	public final TextInputLayout inputLayout;

	private CheckBoxFieldBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkBox,
			@NonNull FrameLayout container, @NonNull TextInputLayout inputLayout) {
		this.rootView = rootView;
		this.checkBox = checkBox;
		this.container = container;
		this.inputLayout = inputLayout;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static CheckBoxFieldBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attachToRoot false lets the parent supply layout params for the root
		// without adding it, so the view is added at most once, below, and only when asked.
		View root = inflater.inflate(LayoutIds.checkBoxField, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static CheckBoxFieldBinding bind(@NonNull View rootView) {
		// Lookups run in field order and stop at the first missing view, whose resource name goes
		// into the NullPointerException message.
		CheckBox checkBox = ViewBindings.findChildViewById(rootView, ExpandIds.checkBox);
		if (checkBox == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(
					rootView.getResources().getResourceName(ExpandIds.checkBox)
			));
		}

		FrameLayout container = ViewBindings.findChildViewById(rootView, ExpandIds.checkBoxContainer);
		if (container == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(
					rootView.getResources().getResourceName(ExpandIds.checkBoxContainer)
			));
		}

		TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, ExpandIds.inputLayout);
		if (inputLayout == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(
					rootView.getResources().getResourceName(ExpandIds.inputLayout)
			));
		}

		// A root that is not a FrameLayout fails here with a ClassCastException.
		return new CheckBoxFieldBinding((FrameLayout) rootView, checkBox, container, inputLayout);
	}
}
