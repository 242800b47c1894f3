/*
 * Click listener that forwards each click, with the clicked view, to a static ConsentActivity
 * handler chosen by the kind fixed at construction, passing the stored activity as the first
 * argument.
 */
package de.elnonix.consent;

import android.view.View;

public final class ConsentClickHandler implements View.OnClickListener {
    public final int kind;
    public final ConsentActivity activity;

    public ConsentClickHandler(ConsentActivity consentActivity, int i) {
        this.kind = i;
        this.activity = consentActivity;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 is the accept-all button, any other kind the save button
        switch(this.kind) {
            case 0:
                ConsentActivity.onAcceptAllClick(activity, view);
                return;
            default:
                ConsentActivity.onSaveClick(activity, view);
                return;
        }
    }
}
