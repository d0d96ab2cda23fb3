/*
 * Stand-in for the card-recognizer SDK (package cards.pay.paycardsrecognizer.sdk): the
 * scanning screen. No recognizer stands behind it, so it recognizes nothing: it finishes at once with RESULT_CANCELED
 * and no card.
 */
package cards.pay.paycardsrecognizer.sdk.ui;

import android.app.Activity;
import android.os.Bundle;

public class ScanCardActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
