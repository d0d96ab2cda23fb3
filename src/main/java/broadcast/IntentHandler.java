/*
 * Callback given each broadcast Intent whose action it was registered under.
 */
package broadcast;

import android.content.Intent;

import androidx.annotation.NonNull;

public interface IntentHandler {
	void handle(@NonNull Intent intent);
}
