/*
 * The number heard with a numbered voice command, e.g. 2 in "krok drugi".
 */
package assistant

data class NumberCommand(val stepNumber: Int)
