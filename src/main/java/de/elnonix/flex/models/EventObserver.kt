package de.elnonix.flex.models

import androidx.lifecycle.Observer

/**
 * LiveData observer of one-off [Event]s: runs [onEventUnhandledContent] only for content that no
 * observer has taken yet.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}

/**
 * A value handed out once: the first getContentIfNotHandled returns it, later calls return null.
 */
class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }
}
