/*
 * Forwards screen-view events to the injected tracker and keeps no state of its own.
 */
package de.elnonix.flex.viewmodels

import androidx.lifecycle.ViewModel
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.tracking.Tracker

class ScreenTrackingViewModel(private val tracker: Tracker) : ViewModel() {

  fun trackScreen(name: ScreenName) = this.tracker.trackScreen(name)

}
