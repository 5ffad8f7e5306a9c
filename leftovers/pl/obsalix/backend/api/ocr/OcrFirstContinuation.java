/*
 * Holds resume state for OcrApiClient.fetchTask. invokeSuspend records the incoming result, sets
 * the highest bit of label, then re-enters fetchTask with 0 and itself.
 */
package pl.obsalix.backend.api.ocr;

public final class OcrFirstContinuation extends ze.c_2 {
    public OcrFirstContinuation(OcrApiClient client, ze.c_2 completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return client.fetchTask(0, this);
    }

    Object result;
    final OcrApiClient client;
    int label;
}
