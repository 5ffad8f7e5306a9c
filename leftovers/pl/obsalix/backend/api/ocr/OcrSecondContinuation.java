/*
 * Carries resume state for OcrApiClient.fetchTaskDetails. On invokeSuspend it stores the result,
 * sets label's highest bit and calls fetchTaskDetails again, passing 0 and itself.
 */
package pl.obsalix.backend.api.ocr;

public final class OcrSecondContinuation extends ze.c_2 {
    public OcrSecondContinuation(OcrApiClient client, ze.c_2 completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return client.fetchTaskDetails(0, this);
    }

    final OcrApiClient client;
    Object result;
    int label;
}
