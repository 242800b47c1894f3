package de.elnonix.flex.views.extensions

// Inserts a zero-width space after each hyphen so text may wrap there
internal class LineBreakAtHyphen :
    Function1<String, String> {
    override fun invoke(input: String): String {
        return input.replace("-", "-\u200B")
    }
}
