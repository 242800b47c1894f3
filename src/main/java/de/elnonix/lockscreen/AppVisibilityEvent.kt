package de.elnonix.lockscreen

public class AppVisibilityEvent(private val content: Boolean) {
    private var handled = false

    /**
     * Returns the content and prevents its use again.
     */
    public fun getContentIfNotHandled(): Boolean {
      return if (!handled) {
        handled = true
        content
      } else {
        false
      }
    }
}
