/*
 * Binds the topBarScroll layout, a CoordinatorLayout root with a top bar and a scrolling content
 * view. inflate builds the views detached, adds the root to parent only when attachToParent is
 * true, and hands it to bind, which resolves both children in order and throws on the first
 * missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids2.ExpandIds;
import app.res.ids2.LayoutIds;

import ru.evtatia.sdk.gui.widget.ContentScrollView;
import ru.evtatia.sdk.gui.widget.TopBarDefault;

public final class TopBarScrollBinding implements ViewBinding {
	@NonNull
	private final CoordinatorLayout rootView;

	@NonNull
	public final TopBarDefault topBar;

	@NonNull
	public final ContentScrollView scrollContent;

	private TopBarScrollBinding(@NonNull CoordinatorLayout rootView, @NonNull TopBarDefault topBar,
			@NonNull ContentScrollView scrollContent) {
		this.rootView = rootView;
		this.topBar = topBar;
		this.scrollContent = scrollContent;
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static TopBarScrollBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent lets it produce the root's layout params, while attachToRoot false keeps
		// the view unattached.
		View root = inflater.inflate(LayoutIds.topBarScroll, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TopBarScrollBinding bind(@NonNull View rootView) {
		TopBarDefault topBar = ViewBindings.findChildViewById(rootView, ExpandIds.topBar);
		if (topBar == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(
					rootView.getResources().getResourceName(ExpandIds.topBar)
			));
		}

		// Checked only once the top bar was found, so a missing scroll content is reported only
		// when the top bar is present.
		ContentScrollView scrollContent = ViewBindings.findChildViewById(rootView, ExpandIds.scrollContent);
		if (scrollContent == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(
					rootView.getResources().getResourceName(ExpandIds.scrollContent)
			));
		}

		// Requires a CoordinatorLayout root; other types throw ClassCastException.
		return new TopBarScrollBinding((CoordinatorLayout) rootView, topBar, scrollContent);
	}
}
