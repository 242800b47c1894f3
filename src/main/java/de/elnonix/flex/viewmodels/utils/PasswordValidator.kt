/*
 * Checks a password against four regex rules and reports each result, the overall validity and
 * whether it is empty in one PasswordCharacteristics value.
 */
package de.elnonix.flex.viewmodels.utils

class PasswordValidator {

    enum class PasswordRule { IS_LONG_ENOUGH, CONTAINS_LOWER_CASE, CONTAINS_UPPER_CASE, CONTAINS_NUMBER }

    data class PasswordCharacteristics(
        val isLongEnough: Boolean = false,
        val isContainsNumber: Boolean = false,
        val isContainsLowerCase: Boolean = false,
        val isContainsUpperCase: Boolean = false,
        val isValid: Boolean = false,
        val isEmpty: Boolean = true
    )

    /**
     * Insertion order fixes the evaluation order; the length rule anchors the whole string, while
     * the other three need only one matching character anywhere.
     */
    private val rules: LinkedHashMap<PasswordRule, Regex> = linkedMapOf(
        PasswordRule.IS_LONG_ENOUGH to Regex("^.{8,}$"),
        PasswordRule.CONTAINS_LOWER_CASE to Regex("[a-z]"),
        PasswordRule.CONTAINS_UPPER_CASE to Regex("[A-Z]"),
        PasswordRule.CONTAINS_NUMBER to Regex("[0-9]")
    )

    fun checkPassword(password: String): PasswordCharacteristics {
        val characteristics: MutableMap<PasswordRule, Boolean> = mutableMapOf()
        for ((rule, regex) in rules) {
            // containsMatchIn searches anywhere, so "Passw0rd" satisfies all four rules, while
            // "abc" fails the length, upper-case and number rules.
            characteristics[rule] = regex.containsMatchIn(password)
        }
        /**
         * A missing map entry counts as false through the == true comparison.
         */
        return PasswordCharacteristics(
            isLongEnough = characteristics[PasswordRule.IS_LONG_ENOUGH] == true,
            isContainsNumber = characteristics[PasswordRule.CONTAINS_NUMBER] == true,
            isContainsLowerCase = characteristics[PasswordRule.CONTAINS_LOWER_CASE] == true,
            isContainsUpperCase = characteristics[PasswordRule.CONTAINS_UPPER_CASE] == true,
            // valid if all rules are true
            isValid = characteristics.isEmpty() || characteristics.values.all { it },
            isEmpty = password.isEmpty()
        )
    }
}
