/*
 * Exposes app visibility events; a null value means none are published.
 */
package de.elnonix.lockscreen

import androidx.lifecycle.LiveData

public interface AppVisibilityListener {
    public val foregroundLiveData: LiveData<AppVisibilityEvent>?
}
