package de.elnonix.flex.viewmodels.utils

class PasswordValidator {

    /**
     * The defaults describe an empty password: every rule is false and it is not valid.
     */
    data class PasswordCharacteristics(
        val longEnough: Boolean = false,
        val containsNumber: Boolean = false,
        val containsLowerCase: Boolean = false,
        val containsUpperCase: Boolean = false,
        val valid: Boolean = false,
        val empty: Boolean = true
    )

    /**
     * Each pattern can match anywhere in the password. Only the length rule is anchored, and it
     * needs at least eight characters.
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
            // Example: "abcdefg1" is long enough and has lower case and a number, but it has no
            // upper case, so it is not valid.
            characteristics[rule] = regex.containsMatchIn(password)
        }
        return PasswordCharacteristics(
            longEnough = characteristics[PasswordRule.IS_LONG_ENOUGH] == true,
            containsNumber = characteristics[PasswordRule.CONTAINS_NUMBER] == true,
            containsLowerCase = characteristics[PasswordRule.CONTAINS_LOWER_CASE] == true,
            containsUpperCase = characteristics[PasswordRule.CONTAINS_UPPER_CASE] == true,
            // valid if all rules are true
            valid = characteristics.isEmpty() || characteristics.values.all { it },
            empty = password.isEmpty()
        )
    }
}
