/*
 * Binds a LinearLayout-rooted layout containing a ViewPager, a TabBar and a TopBarDefault to
 * non-null fields. Both inflate overloads inflate LayoutRes2.tabPager and pass the root to bind,
 * which callers may also use directly. Linking the pager to the tab bar is left to the caller.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.res.IdRes2;
import app.res.LayoutRes2;
import ru.evtatia.sdk.gui.widget.TabBar;
import ru.evtatia.sdk.gui.widget.TopBarDefault;

public final class TabPagerBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ViewPager pager;

	@NonNull
	public final TabBar tabBar;

	@NonNull
	public final TopBarDefault topBar;

	private TabPagerBinding(
			@NonNull LinearLayout rootView,
			@NonNull ViewPager pager,
			@NonNull TabBar tabBar,
			@NonNull TopBarDefault topBar) {
		this.rootView = rootView;
		this.pager = pager;
		this.tabBar = tabBar;
		this.topBar = topBar;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only provides layout params at this point. Attaching is done by the addView
		// below, which needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(LayoutRes2.tabPager, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TabPagerBinding bind(@NonNull View rootView) {
		int id;
		// Three lookups run in the order pager, tab bar, top bar. id always holds the most recent
		// one, so a break reports the first view that is absent.
		missingId: {
			id = IdRes2.pager;
			ViewPager pager = ViewBindings.findChildViewById(rootView, id);
			if (pager == null) {
				break missingId;
			}

			id = IdRes2.tabBar;
			TabBar tabBar = ViewBindings.findChildViewById(rootView, id);
			if (tabBar == null) {
				break missingId;
			}

			id = IdRes2.topBar;
			TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
			if (topBar == null) {
				break missingId;
			}

			// The root cast assumes a LinearLayout. Any other root type throws ClassCastException
			// even after all three lookups succeed.
			return new TabPagerBinding((LinearLayout) rootView, pager, tabBar, topBar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
