package de.elnonix.flex.tracking

/**
 * An analytics back end as the app uses it: started once by the app, then told of each screen
 * shown and each [Event].
 */
interface Tracker {
    fun start()

    fun trackScreen(screenName: ScreenName)

    fun track(event: Event)
}
