@file:JvmName("PasswordMatcher")

package app.login.ui2

import app1001.common.domain.model.login.PasswordRegexRule

/** Compose's stability flag of this file's values as the decompiled callers read it (0: stable). */
const val stable = 0

/** Whether the confirmation equals the new password. */
@JvmName("matches")
fun passwordsMatch(password: String, confirmPassword: String): Boolean = password == confirmPassword

/** Each (rule, passed) pair of rules checked again against password: passed when the rule's regex is found in it. */
fun validatePassword(password: String, rules: List<*>): List<Pair<PasswordRegexRule, Boolean>> =
    rules.map { pair ->
        val rule = (pair as Pair<*, *>).first as PasswordRegexRule
        rule to Regex(rule.regex).containsMatchIn(password)
    }
