/*
 * Builds a numeric keypad from an inflated layout and reports presses through one listener lambda.
 * Each digit button gets a two-part label and sends its list index as the key code. The delete
 * button sends -1. Because listener is nullable, presses made before it is set are dropped.
 */
package de.elnonix.lockscreen.customviews

import android.content.Context
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import de.elnonix.lockscreen.R

class KeyboardView(context: Context, attrInfo: AttributeSet) : LinearLayout(context,attrInfo){

    private val buttons: List<Button>
    var listener: ((keyCode:Int) -> Unit)? = null


    init {
        inflate(context, R.layout.v_keyboard, this)
        // List order makes each button's index equal its digit, which both loops rely on for
        // labels and key codes.
        buttons = listOf(
                findViewById(R.id.button0),
                findViewById(R.id.button1),
                findViewById(R.id.button2),
                findViewById(R.id.button3),
                findViewById(R.id.button4),
                findViewById(R.id.button5),
                findViewById(R.id.button6),
                findViewById(R.id.button7),
                findViewById(R.id.button8),
                findViewById(R.id.button9)
        )
        // Digits 0 and 1 use three spaces as letters so every label has the same shape.
        val keyLabels = listOf(
                "0" to "   ",
                "1" to "   ",
                "2" to "ABC",
                "3" to "DEF",
                "4" to "GHI",
                "5" to "JKL",
                "6" to "MNO",
                "7" to "PQRS",
                "8" to "TUV",
                "9" to "WXYZ"
        )
        for ((key, label) in buttons.withIndex()) {
            val (mainPart, secondaryPart) = keyLabels[key]
            val keyText = "$mainPart   $secondaryPart"
            // For index 2 the text is "2   ABC", and the span from 1 to 7 shrinks the spaces and
            // letters to 35%.
            val spannable = SpannableString(keyText).also { span ->
                span.setSpan(RelativeSizeSpan(0.35f), mainPart.length, keyText.length, 0)
            }
            label.text = spannable
        }
        for ((key, button) in buttons.withIndex()) {
            // Goes through the companion helper with the index, so button3 sends 3.
            button.setOnClickListener { notifyKeyClick(this, key) }

        }
        val delButton: ImageButton = findViewById(R.id.buttonDel)
        delButton.setOnClickListener {
            // invoke listener with -1 as backspace keyCode
            listener?.invoke(-1)
        }
    }

    companion object {
        /**
         * Lets other code raise the same events; notifyBackspace uses the same -1 code as the
         * delete button.
         */
        fun notifyKeyClick(keyboard: KeyboardView, keyCode: Int ){
            keyboard.listener?.invoke(keyCode)
        }
        fun notifyBackspace(keyboard: KeyboardView){
            keyboard.listener?.invoke(-1)
        }
    }

}
