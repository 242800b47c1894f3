package de.elnonix.flex.views.customviews;

import android.view.View;

final class LinkClickListener implements View.OnClickListener {
    final g.z.c.a listener;

    LinkClickListener(g.z.c.a listener) {
        this.listener = listener;
    }

    /**
     * Forwards every click, whichever view was clicked.
     */
    @Override
    public final void onClick(View view) {
        listener.invoke();
    }
}
