/*
 * Text helpers: one turns text into an underscore-joined form without diacritics, the other splits
 * prose into sentences.
 */
package app.util4

import java.text.Normalizer
import java.util.ArrayList
import java.util.regex.Pattern

object TextUtils2 {

    val DIACRITICS_REGEX = Regex("\\p{InCombiningDiacriticalMarks}+")

    /**
     * Spaces and dots become underscores and NFD splits accented letters so the regex drops their
     * marks; ł and Ł are replaced by hand since they do not decompose, so "Żółć ok" gives
     * "Zolc_ok".
     */
    fun removeDiacritics(text: String): String {
        return Normalizer.normalize(text.replace(" ", "_").replace(".", "_"), Normalizer.Form.NFD)
            .replace(DIACRITICS_REGEX, "").replace("ł", "l").replace("Ł", "L")
    }

    val SENTENCE_REGEX =
        "[^.!?][^.!?]*(?:[.!?](?!['\"]?\\s|$)[^.!?]*)*[.!?]?['\"]?(?=\\s|$)"

    fun splitSentences(text: String): ArrayList<String> {
        val pattern = Pattern.compile(SENTENCE_REGEX, Pattern.MULTILINE or Pattern.COMMENTS)
        val matcher = pattern.matcher(text)
        var temp: String? = null
        val bulk = ArrayList<String>()
        while (matcher.find()) {
            val matched = matcher.group()
            // fragment zawierający "ok." jest doklejany do następnego
            if (matched.contains("ok.")) {
                temp = if (temp != null) temp + matched else matched
                continue
            }
            bulk.add(if (temp != null) temp + matched else matched)
            temp = null
        }
        if (temp != null) bulk.add(temp)
        return bulk
    }

}
