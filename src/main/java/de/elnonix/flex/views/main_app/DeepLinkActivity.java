/*
 * Forwards each launch intent, on creation and on every later new intent, to MainActivity by
 * retargeting that same Intent object, so its action, data and extras travel with it.
 */
package de.elnonix.flex.views.main_app;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import de.elnonix.flex.views.MainActivity;

public final class DeepLinkActivity
extends AppCompatActivity {
    private final void redirectToMain() {
        Intent intent = this.getIntent();
        intent.setClass(this, MainActivity.class);
        this.startActivity(this.getIntent());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.redirectToMain();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored first because redirectToMain reads the intent back through getIntent.
        this.setIntent(intent);
        this.redirectToMain();
    }
}
