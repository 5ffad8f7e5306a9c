/*
 * Voice commands the assistant understands while reading a recipe, each with its Polish keywords
 * (lowercase, matched as substrings). A numbered command (STEP) keeps the number heard with it
 * through setParams until it is handled.
 */
package assistant

enum class VoiceCommand(private val keywords: List<String>, private val requiresNumber: Boolean = false) {
    GO_NEXT(listOf("dalej")),
    INGREDIENTS(listOf("składniki", "skladniki")),
    INGREDIENTS_REPEAT(listOf("powtórz składniki", "powtorz skladniki")),
    STEP(listOf("krok", "etap"), true),
    STEPS_REPEAT(listOf("powtórz krok", "powtórz etap", "powtorz krok", "powtorz etap")),
    CANCEL(listOf("anuluj", "zakończ", "zakoncz", "stop")),
    GO_BACK(listOf("cofnij", "wróć", "wroc")),
    SENTENCES_REPEAT(listOf("powtórz", "powtorz", "jeszcze raz")),
    NEXT_STEP(listOf("następny krok", "nastepny krok", "kolejny krok")),
    BACK_STEP(listOf("poprzedni krok"));

    private var params: NumberCommand? = null

    fun keywords(): List<String> = keywords

    fun requiresNumber(): Boolean = requiresNumber

    fun setParams(params: NumberCommand) {
        this.params = params
    }

    fun params(): NumberCommand = params!!
}
