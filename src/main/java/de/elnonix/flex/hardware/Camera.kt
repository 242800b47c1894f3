package de.elnonix.flex.hardware

class Camera {

    private lateinit var handler: Any

    // Fails if the handler has not been set yet.
    fun checkHandler() {
        // Kotlin throws UninitializedPropertyAccessException when a lateinit property is read
        // before assignment.
        handler
    }

}
