/*
 * Continuation for AppRemoteConfig.fetchAndActivate2: on resume it stores the delivered value in
 * result, sets the resumed flag on label and calls fetchAndActivate2 again with itself; L$0 keeps
 * a value across the suspension.
 */
package pl.obsalix.backend;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchAndActivateContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final AppRemoteConfig this$0;

    public FetchAndActivateContinuation(AppRemoteConfig appRemoteConfig, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = appRemoteConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchAndActivate2(this);
    }
}
