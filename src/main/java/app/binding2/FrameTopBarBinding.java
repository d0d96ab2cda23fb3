/*
 * Binds a layout whose root LinearLayout holds a FrameLayout container and a TopBarDefault, giving
 * typed access to both. The inflate overloads inflate LayoutRes2.frameTopBar and hand the root to
 * bind. bind checks each child by id and throws, naming the first missing one, instead of
 * producing a binding with a null view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes2;
import app.res.LayoutRes2;
import ru.evtatia.sdk.gui.widget.TopBarDefault;

public final class FrameTopBarBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final FrameLayout frameContainer;

	@NonNull
	public final TopBarDefault topBar;

	private FrameTopBarBinding(
			@NonNull LinearLayout rootView,
			@NonNull FrameLayout frameContainer,
			@NonNull TopBarDefault topBar) {
		this.rootView = rootView;
		this.frameContainer = frameContainer;
		this.topBar = topBar;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FrameTopBarBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FrameTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates against the parent for layout params but never attaches here. The explicit
		// addView below requires a non-null parent when attachToParent is true.
		View root = inflater.inflate(LayoutRes2.frameTopBar, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FrameTopBarBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = IdRes2.frameContainer;
			FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
			if (frameContainer == null) {
				break missingId;
			}

			id = IdRes2.topBar;
			TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
			if (topBar == null) {
				break missingId;
			}

			// Both children were found, but the root is cast to LinearLayout, so a root of any
			// other type throws ClassCastException here.
			return new FrameTopBarBinding((LinearLayout) rootView, frameContainer, topBar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
