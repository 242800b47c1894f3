/*
 * Its State's teaserContent is typed Nothing?, so it can only hold null.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel

class TeaserContentViewModel : ViewModel() {

    data class State(
        val teaserContent: Nothing?
    )
}
