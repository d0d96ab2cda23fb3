/*
 * Routes broadcasts to handlers by intent action. Handlers are registered per action, and
 * createFilter builds an IntentFilter from the registered actions. onReceive then runs every
 * handler stored for the received action, in the order they were added.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class IntentDispatcher extends BroadcastReceiver {

	private final Map<String, Collection<IntentHandler>> handlers = new HashMap<>();

	@NonNull
	private Collection<IntentHandler> getOrCreateHandlers(@NonNull String action) {
		Collection<IntentHandler> list = handlers.get(action);
		if (list == null) {
			list = new LinkedList<>();
			handlers.put(action, list);
		}
		return list;
	}

	@NonNull
	public IntentDispatcher addHandler(@NonNull String action, @NonNull IntentHandler handler) {
		getOrCreateHandlers(action).add(handler);
		return this;
	}

	/**
	 * Snapshots only the actions registered so far, so call it after all addHandler calls; an
	 * action added later is missing from a filter already built.
	 */
	@NonNull
	public IntentFilter createFilter() {
		IntentFilter intentFilter = new IntentFilter();
		for (String action : handlers.keySet()) {
			intentFilter.addAction(action);
		}
		return intentFilter;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// An unregistered or null action finds no list and is ignored.
		final Collection<IntentHandler> handlers = this.handlers.get(intent.getAction());
		if (handlers != null) {
			for (IntentHandler handler : handlers) {
				handler.handle(intent);
			}
		}
	}
}
