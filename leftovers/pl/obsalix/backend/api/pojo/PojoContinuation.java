/*
 * Keeps resume state for ApiHelper.pollUntil between suspensions. The condition, poller,
 * maxAttempts and attempt fields stay package-visible so pollUntil can keep them. invokeSuspend
 * saves the result, sets label's highest bit and re-enters pollUntil.
 */
package pl.obsalix.backend.api.pojo;

public final class PojoContinuation extends ze.c_2 {
    public PojoContinuation(ApiHelper helper, ze.c_2 completion) {
        super(completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return helper.pollUntil(0, null, null, this);
    }

    final ApiHelper helper;
    Object result;
    Object condition;
    Object poller;
    int maxAttempts;
    int attempt;
    int label;
}
