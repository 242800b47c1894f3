/*
 * Forwards a click on one key view to the keyboard's static key handler.
 */
package lockscreen;

import android.view.View;

import de.elnonix.lockscreen.customviews.KeyboardView;

public final class KeyboardKeyListener implements View.OnClickListener {
    public final KeyboardView keyboard;
    public final int keyCode;

    public KeyboardKeyListener(KeyboardView keyboardView, int keyCode) {
        this.keyboard = keyboardView;
        this.keyCode = keyCode;
    }

    @Override
    public final void onClick(View view) {
        // The key code was fixed at construction, so one listener serves exactly one key.
        KeyboardView.onKeyClicked(this.keyboard, this.keyCode);
    }
}
