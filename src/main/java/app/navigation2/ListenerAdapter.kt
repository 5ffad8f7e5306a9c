/*
 * Adapts one wrapped target to several callback interfaces. Each callback casts the target to the
 * matching handler type and forwards its argument, so a target of the wrong type throws
 * ClassCastException when that callback fires.
 */
package app.navigation2

import android.os.Handler
import android.os.Looper
import ads.bridge.CallbackHandler
import app.tasks.TaskRunnable
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.navigation.p_2
import androidx.room.g_2
import functions.ActionTarget
import functions.ValueMapper
import handlers.SuccessHandler
import results.ResultData
import results.ResultListener
import streams.Source

class ListenerAdapter(private val target: Any, private val kind: Int) :
        p_2,
        OnFailureListener,
        OnSuccessListener<Any?>,
        ResultListener,
        ActionTarget,
        ValueMapper
{
    override fun accept(o: Any?) { when (kind) { 5 -> (target as g_2).invoke(o) else -> (target as g_2).invoke(o) } }
    // The handler's result is cast to Source; any other return type throws.
    override fun apply(o: Any) = (target as CallbackHandler).invoke(o) as Source
    override fun onFailure(e: Exception) { (target as CallbackHandler).invoke(e) }
    override fun onSuccess(o: Any?) { (target as SuccessHandler).invoke(o) }
    // Unlike the other callbacks, this one posts its work to the main looper inside a TaskRunnable
    // rather than invoking the target directly.
    override fun onSuccess(g: ResultData) { Handler(Looper.getMainLooper()).post(TaskRunnable(10, target as ResultListener, g)) }
}
