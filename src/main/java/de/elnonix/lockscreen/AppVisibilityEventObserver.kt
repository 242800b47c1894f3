/*
 * Runs the given action once for each visibility event whose content is true and not yet handled.
 */
package de.elnonix.lockscreen

import androidx.lifecycle.Observer

internal class AppVisibilityEventObserver(private val action: () -> Unit) : Observer<AppVisibilityEvent> {
    override fun onChanged(event: AppVisibilityEvent) {
        event.getContentIfNotHandled().takeIf { it }?.let {
            action()
        }
    }
}
