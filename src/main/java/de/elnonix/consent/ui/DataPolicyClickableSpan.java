package de.elnonix.consent.ui;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import de.elnonix.consent.ConsentDataPolicyActivity;

/**
 * Makes it possible to set a Clickable Span inside a text view element
 * which a user can click and thus be sent to the ConsentDataPolicyActivity.
 */
public final class DataPolicyClickableSpan extends ClickableSpan {
    /**
     * Starts the data policy screen from the clicked view's own context; the span holds no state.
     */
    @Override
    public void onClick(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), ConsentDataPolicyActivity.class));
    }
}
