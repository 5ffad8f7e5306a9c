/*
 * Contract for an ad backend: setup reports through success or error callbacks, and banner and
 * interstitial loads each take a context, an ad unit id, a factory function and a consumer
 * function.
 */
package ads.bridge;

import android.content.Context;

import app.functions2.NullaryFunction;
import app.functions2.UnaryFunction;

public interface AdProvider {
    void loadBanner(Context context, String adUnitId, NullaryFunction adFactory, UnaryFunction bannerConsumer);

    void loadInterstitial(Context context, String adUnitId, NullaryFunction adFactory, UnaryFunction consumer);

    void setup(Context context, UnaryFunction callbackSuccess, UnaryFunction callbackError);
}
