/*
 * Decides whether a targeting expression holds for the key-value pairs in params. Each mdt term
 * with three single-quoted arguments becomes true or false by matching params keys to its key and
 * comparing their values, and that result is written back in place of the term. The words and/or
 * then become && and ||, and evaluateLogical folds the booleans left to right. Set params before
 * calling evaluateTargeting, since every term reads it.
 */
package com.galsavik.jioads.multiad.targeting

import android.text.TextUtils
import java.util.Locale
import java.util.regex.Pattern
import org.json.JSONObject

class TargetingEvaluator {

    var params: JSONObject = JSONObject()

    fun evaluateTargeting(trgtExpression: String): Boolean {
        if (TextUtils.isEmpty(trgtExpression)) {
            return true
        }

        // Perform wildcard match for all "mdt()" expressions
        val mdtPattern = Pattern.compile("mdt\\('(.*?)',\\s*'(.*?)',\\s*'(.*?)'\\)")
        // Whitespace is allowed after each comma but not before it; text outside matched terms is
        // left for the logical pass.
        val matcher = mdtPattern.matcher(trgtExpression)

        val replacements = mutableListOf<Pair<String, Boolean>>()
        while (matcher.find()) {
            val key = matcher.group(1).trim()
            val value = matcher.group(2).trim()
            val operator = matcher.group(3).trim()
            // The term is rebuilt without spaces after the commas so it can still be found once
            // all spaces are stripped from the expression below.
            val fullExpression = "mdt('$key','$value','$operator')".replace("\"", "")

            // "pcat" and "scat" expressions are always treated as satisfied
            var expressionResult = true

            // Process key-value pair
            if (!listOf("pcat", "scat").contains(key)) {
                val valueList = value.split(",").map { it.trim().uppercase(Locale.getDefault()) }

                // Check all keys in params JSONObject
                var keyMatchFound = false
                var operatorSatisfied = false

                if (params.length() > 0) {
                    val iterator = params.keys()
                    while (iterator.hasNext()) {
                        val paramKey = iterator.next()
                        // Keys match by case-insensitive prefix, so a term key 'ag' matches both
                        // 'age' and 'agent', and the first satisfying key ends the search.
                        if (paramKey.startsWith(key, ignoreCase = true)) {
                            keyMatchFound = true

                            // For != the term holds once any matching key's value matches none of
                            // the listed values; for == once one matches any of them; any other
                            // operator stays false.
                            if (operator == "!=") {
                                if (!matchesAnyPattern(
                                        params.getString(paramKey) ?: "",
                                        valueList
                                    )
                                ) {
                                    operatorSatisfied = true
                                    break
                                }
                            }

                            if (operator == "==" && matchesAnyPattern(
                                    params.getString(paramKey) ?: "",
                                    valueList
                                )
                            ) {
                                operatorSatisfied = true
                                break
                            }
                        }
                    }
                } else if (operator == "!=") {
                    operatorSatisfied = true
                }

                // If key not found for `!=`, it satisfies the condition
                expressionResult = if (!keyMatchFound && operator == "!=") {
                    true
                } else {
                    operatorSatisfied
                }
            }

            replacements.add(Pair(fullExpression, expressionResult))
        }

        // Replace matched "mdt()" expressions with true/false
        var processedTarget = trgtExpression
            .replace(" and ", " && ")
            .replace(" or ", " || ")
            .replace(" ", "")

        // Every occurrence of a term is replaced. Example: mdt('age','20','==') and
        // mdt('city','pune','!=') with age=20 and no city key becomes true&&true, spaced out to
        // true && true before evaluation.
        replacements.forEach { (expression, result) ->
            processedTarget = processedTarget.replace(
                expression.replace("\"", "").replace(" ", ""),
                if (result) "true" else "false"
            )
        }

        // Evaluate the final logical expression
        return evaluateLogical(processedTarget.replace("&&", " && ").replace("||", " || "))
    }

// Helper function to check if string value matches any pattern
    private fun matchesAnyPattern(paramValue: String, patterns: List<String>): Boolean {
        // The param value forms the regex and each listed value is tested against it. For example,
        // param "a,b" matches a listed value of exactly A or B.
        return patterns.any { pattern ->
            Regex(
                "^(${paramValue.split(",").joinToString("|") { Regex.escape(it.trim().uppercase(Locale.getDefault())) }})$",
                setOf(RegexOption.IGNORE_CASE, RegexOption.MULTILINE)
            ).containsMatchIn(pattern)
        }
    }

    companion object {
        // Logical evaluation function
        fun evaluateLogical(expression: String): Boolean {
            // String.toBoolean is true only for 'true' in any case, so any other token, such as
            // one carrying a parenthesis, counts as false.
            val tokens = expression.trim().split(" ")
            if (tokens.isEmpty()) return false
            var result = tokens[0].toBoolean()
            var i = 1
            // Operators apply strictly left to right with no precedence: false || true && false
            // gives (false || true) && false, which is false.
            while (i < tokens.size) {
                if (tokens.size <= i) return result
                when (tokens[i]) {
                    "&&" -> {
                        // A trailing operator with no right operand ends with the result so far.
                        if (tokens.size <= i + 1) return result
                        result = result && tokens[i + 1].toBoolean()
                    }

                    "||" -> {
                        if (tokens.size <= i + 1) return result
                        result = result || tokens[i + 1].toBoolean()
                    }

                    else -> {
                        // Tokens that are not operators are skipped one at a time
                        i++
                        continue
                    }
                }
                i += 2
            }
            return result
        }
    }
}
