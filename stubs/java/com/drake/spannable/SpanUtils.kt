// Stand-in for spannable (com.drake.spannable), not served; also what the served SpannableX calls.
// setSpan puts span(s) over a whole text; replaceSpan lets each regex match be replaced by the value
// its block returns: a span (or an array / Iterable of spans) is set over the match, a CharSequence
// takes the match's place, null leaves the match as it is. Both return a new Spannable.
package com.drake.spannable

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned

fun CharSequence.setSpan(what: Any?, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence =
    SpannableStringBuilder(this).apply { setSpans(what, 0, length, flags) }

fun CharSequence.replaceSpan(
    regex: Regex,
    ignoreCase: Boolean = false,
    replacement: (MatchResult) -> Any?
): CharSequence {
    val pattern = if (ignoreCase) Regex(regex.pattern, regex.options + RegexOption.IGNORE_CASE) else regex
    val result = SpannableStringBuilder(this)
    var shift = 0
    for (match in pattern.findAll(this)) {
        val what = replacement(match) ?: continue
        val start = match.range.first + shift
        val end = match.range.last + 1 + shift
        if (what is CharSequence) {
            result.replace(start, end, what)
            shift += what.length - (end - start)
        } else {
            result.setSpans(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return result
}

fun CharSequence.replaceSpan(
    oldValue: String,
    ignoreCase: Boolean = false,
    replacement: (MatchResult) -> Any?
): CharSequence = replaceSpan(Regex(Regex.escape(oldValue)), ignoreCase, replacement)

private fun Spannable.setSpans(what: Any?, start: Int, end: Int, flags: Int) {
    when {
        what == null || start >= end -> Unit
        what is Array<*> -> what.forEach { setSpans(it, start, end, flags) }
        what is Iterable<*> -> what.forEach { setSpans(it, start, end, flags) }
        else -> setSpan(what, start, end, flags)
    }
}
