/*
 * Exposes the fragment container and top bar of the LayoutRes2.fragmentTopBarMain layout, whose
 * root is a LinearLayout, as non-null fields. Inflation through either overload ends in bind, and
 * bind alone can wrap a root inflated elsewhere. Missing children stop construction with an
 * exception naming the absent id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes2;
import app.res.LayoutRes2;
import ru.evtatia.sdk.gui.widget.TopBarDefault;

public final class FragmentTopBarMainBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final FragmentContainerView fragmentContainer;

	@NonNull
	public final TopBarDefault topBar;

	private FragmentTopBarMainBinding(
			@NonNull LinearLayout rootView,
			@NonNull FragmentContainerView fragmentContainer,
			@NonNull TopBarDefault topBar) {
		this.rootView = rootView;
		this.fragmentContainer = fragmentContainer;
		this.topBar = topBar;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentTopBarMainBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentTopBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(LayoutRes2.fragmentTopBarMain, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentTopBarMainBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// The container is looked up under IdRes2.mainFragmentContainer rather than
			// IdRes2.fragmentContainer, yet is still stored in the field named fragmentContainer.
			// A layout edit must keep this id.
			id = IdRes2.mainFragmentContainer;
			FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
			if (fragmentContainer == null) {
				break missingId;
			}

			id = IdRes2.topBar;
			TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
			if (topBar == null) {
				break missingId;
			}

			return new FragmentTopBarMainBinding((LinearLayout) rootView, fragmentContainer, topBar);
		}
		// Reached only by a break, with id holding the lookup that failed, for example
		// IdRes2.topBar when the container was found but the bar was not.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
