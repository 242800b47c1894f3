/*
 * Turns a click on any view into a no-argument invoke call on the wrapped listener; which view was
 * clicked is ignored.
 */
package de.elnonix.flex.views.customviews;

import android.view.View;

final class LinkClickListener
implements View.OnClickListener {
    final g.z.c.a listener;

    LinkClickListener(g.z.c.a listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        this.listener.invoke();
    }
}
