/*
 * Function reference to the PushClient constructor that also serves as a UnaryFunction from
 * Context, so each invoke call builds a new PushClient from the given context.
 */
package app.push

import android.content.Context
import app.functions2.UnaryFunction
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Represents a synthetic class for resolving the 'constructor' reference of the [PushClient] class
 */
object PushClientConstructor : FunctionReferenceImpl(1, PushClient::class.java, "<init>", "<init>(Landroid/content/Context;)V", 0), UnaryFunction<Any?, Any?> {

    override fun invoke(argument: Any?): Any? {
        return PushClient(context = argument as Context)
    }
}
