/*
 * Relays each checked-state change of a CompoundButton to the wrapped l_2 listener's i method,
 * passing only the new flag and dropping the button itself.
 */
package de.elnonix.flex.views.customviews;

import android.widget.CompoundButton;

import g.z.c.l_2;

final class CheckedChangeListener
implements CompoundButton.OnCheckedChangeListener {
    final l_2 listener;

    CheckedChangeListener(l_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        this.listener.i(checked);
    }
}
