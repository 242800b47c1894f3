/*
 * Adapts a Kotlin no-argument function to a View click listener, ignoring the clicked view;
 * TextBox attaches it to its link text.
 */
package de.elnonix.flex.views.customviews;

import android.view.View;

final class LinkClickListener implements View.OnClickListener {
    final kotlin.jvm.functions.Function0<kotlin.Unit> listener;

    LinkClickListener(kotlin.jvm.functions.Function0<kotlin.Unit> listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        listener.invoke();
    }
}
