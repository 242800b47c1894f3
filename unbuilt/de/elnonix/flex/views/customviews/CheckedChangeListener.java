package de.elnonix.flex.views.customviews;

import android.widget.CompoundButton;

import g.z.c.l_2;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final l_2 listener;

    CheckedChangeListener(l_2 listener) {
        this.listener = listener;
    }

    /**
     * Forwards only the new checked state; the button itself is not passed on.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        listener.i(isChecked);
    }
}
