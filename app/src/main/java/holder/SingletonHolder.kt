/*
 * Holds one lazily built instance: the first getInstance call builds it with creator from the
 * given argument, and later calls return the same instance.
 */
package holder

import app.functions2.UnaryFunction

open class SingletonHolder {
    var creator: UnaryFunction<*, *>? = null

    @Volatile
    private var instance: Any? = null

    @Suppress("UNCHECKED_CAST")
    fun getInstance(argument: Any?): Any? {
        instance?.let { return it }
        return synchronized(this) {
            instance ?: (creator as UnaryFunction<Any?, Any?>).invoke(argument).also {
                instance = it
                creator = null
            }
        }
    }
}
