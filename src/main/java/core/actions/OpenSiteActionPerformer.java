/*
 * Singleton performer bound to UserAction.OPEN_SITE that opens the configured money host in an
 * external viewer and ignores any extras.
 */
package core.actions;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quasano.money.App;
import ru.quasano.money.core.actions.UserAction;

class OpenSiteActionPerformer extends UserActionPerformerBase {
    public static final OpenSiteActionPerformer INSTANCE = new OpenSiteActionPerformer();

    private OpenSiteActionPerformer() {
        super(UserAction.OPEN_SITE);
    }

    @Override
    public void handle(@NonNull UserAction action) {

    }

    @Override
    public void handleWithBundle(@NonNull UserAction action, @Nullable Bundle extras) {
        // The address is looked up through the API client's hosts provider on each call rather
        // than cached.
        String money = App.getInstance().getApiClient().getHostsProvider().getMoney();
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(money));
        // The intent is launched from the App instance rather than an Activity, which requires the
        // new-task flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }
}
