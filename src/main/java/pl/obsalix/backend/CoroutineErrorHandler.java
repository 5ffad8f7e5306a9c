/*
 * A coroutine context element that receives uncaught Throwables and passes each one on to a new
 * coroutine.
 */
package pl.obsalix.backend;

public final class CoroutineErrorHandler extends ye.a_2 implements kotlinx.coroutines.b0_2 {

    public CoroutineErrorHandler(ye.h_2 key) {
        super(key);
    }


    @Override
    public final void K(Throwable th) {
        ServiceCoroutineScope serviceCoroutineScope = SmakerService.scope;
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // Launches an InstallResultHandler carrying the throwable in the shared
        // SmakerService.scope, with uf.m_2.a passed as the context argument.
        kotlinx.coroutines.BuildersKt.launch(serviceCoroutineScope, uf.m_2.a, kotlinx.coroutines.CoroutineStart.DEFAULT, new InstallResultHandler(th, null, null));
    }
}
