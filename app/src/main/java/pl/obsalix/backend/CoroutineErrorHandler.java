/*
 * A coroutine context element that receives uncaught Throwables and passes each one on to a new
 * coroutine.
 */
package pl.obsalix.backend;

public final class CoroutineErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {

    public CoroutineErrorHandler(kotlin.coroutines.CoroutineContext.Key<?> key) {
        super(key);
    }


    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable th) {
        ServiceCoroutineScope serviceCoroutineScope = SmakerService.INSTANCE.getScope();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
        // Launches the InstallResultHandler step carrying the throwable in the shared
        // SmakerService.scope, on the main dispatcher like the success report.
        kotlinx.coroutines.BuildersKt.launch(serviceCoroutineScope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> {
            InstallResultHandler.INSTANCE.handle(th, null);
            return kotlin.Unit.INSTANCE;
        });
    }
}
