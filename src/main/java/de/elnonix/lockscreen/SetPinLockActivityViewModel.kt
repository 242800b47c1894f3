/*
 * Drives the two-step PIN creation. In ENTER, digits are collected up to codeLength, then kept as
 * firstPin while the state moves to REPEAT. In REPEAT, a second full entry is compared with
 * firstPin: a match writes the lock type, code and tries to LockscreenPreferences and posts true
 * to result; a mismatch posts false and resets to ENTER. Every update uses postValue, so each key
 * reads the value only after earlier posts have reached the main thread.
 */
package de.elnonix.lockscreen

import androidx.lifecycle.MutableLiveData

class SetPinLockActivityViewModel internal constructor(
    private val codeLength: Int,
    private val maxTries: Int,
    private val prefs: LockscreenPreferences
) {
    enum class State { ENTER, REPEAT }

    val inputText = MutableLiveData<String>().apply { value = "" }
    val state = MutableLiveData<State>().apply { value = State.ENTER }
    val result = MutableLiveData<Boolean>()
    private var firstPin: String = ""

    fun onKeyPressed(pressedKey: Int) {
        when (state.value) {
            State.ENTER -> {
                var pin = inputText.value ?: ""
                // -1 is sent by the delete key
                if (pressedKey == -1) {
                    if (pin.isNotEmpty()) {
                        pin = pin.dropLast(1)
                    }
                } else {
                    if (pin.length < codeLength) {
                        pin += pressedKey
                    }
                }
                // Example: with codeLength 4, the fourth digit makes "1234", which is kept as
                // firstPin, while the visible input is posted as empty for the repeat.
                if (pin.length == codeLength) {
                    firstPin = pin
                    state.postValue(State.REPEAT)
                    pin = ""
                }
                inputText.postValue(pin)
            }
            State.REPEAT -> {
                var pin = inputText.value ?: ""
                // -1 is sent by the delete key
                if (pressedKey == -1) {
                    if (pin.isNotEmpty()) {
                        pin = pin.dropLast(1)
                    }
                } else {
                    if (pin.length < codeLength) {
                        pin += pressedKey
                    }
                }

                // The return skips the final post: on a match inputText keeps the full PIN so
                // every dot stays active, and on a mismatch reset has already posted an empty
                // input.
                if (pin.length == codeLength) {
                    if (pin == firstPin) {
                        inputText.postValue(pin)
                        prefs.setLockType(LockscreenType.PIN_LOCK.ordinal)
                        prefs.setLockscreenCode(firstPin)
                        // Both the maximum and the current tries are set, so the first unlock
                        // starts with the full count.
                        prefs.setMaxTries(maxTries)
                        prefs.setTries(maxTries)
                        result.postValue(true)
                    } else {
                        result.postValue(false)
                        reset()
                    }
                    return
                }
                inputText.postValue(pin)
            }
            null -> {
            }
        }
    }

    /**
     * Called on a mismatch and by the activity's back in REPEAT; clearing firstPin makes the next
     * full entry a new first PIN.
     */
    fun reset() {
        firstPin = ""
        inputText.postValue("")
        state.postValue(State.ENTER)
    }
}
