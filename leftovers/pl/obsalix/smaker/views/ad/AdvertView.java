/*
 * Shows one banner ad, trying a Gemius main placement first, then an AdMob banner, then a Gemius
 * backup placement, with a spinner until one is ready. Two static timestamps, shared by all
 * instances, record when the main placement reported onAdReady(false) and when AdMob reported no
 * fill. Each of those sources is then skipped for 300000 ms. Child views are looked up in
 * onFinishInflate, so loadAd needs inflation to have finished. A network error or a Gemius failure
 * hides everything and shows a retry dialog that runs loadAd again.
 */
package pl.obsalix.smaker.views.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gemius.sdk.adocean.AdStateListener;
import com.gemius.sdk.adocean.BillboardAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.TimeUnit;

import pl.obsalix.androidtoolbox.view.ImprovedTextView;
import pl.obsalix.smaker.R;
import pl.obsalix.smaker.ReaderActivity;
import pl.obsalix.smaker.tracking.EventTracker;
import pl.obsalix.smaker.dialogs.DialogFactory;
import pl.obsalix.smaker.views.ElipseProgressBar;

public class AdvertView extends RelativeLayout {

    private AdView adMobAd;
    private BillboardAd gemiusAd;
    private TextView adLabel;
    private ElipseProgressBar loader;

    /**
     * These are static, so the skip windows hold across every AdvertView in the process; a
     * starting value of 0 means no source is skipped on the first load.
     */
    private static long lastMainAdLoadTime = 0;
    private static long lastBackupAdLoadTime = 0;
    private static final long AD_REFRESH_INTERVAL = TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES);

    public AdvertView(Context context) {
        super(context);
    }

    public AdvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvertView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        gemiusAd = (BillboardAd) findViewById(R.id.gemiusAd);
        adMobAd = (AdView) findViewById(R.id.adMobAd);

        loader = (ElipseProgressBar) findViewById(R.id.loader);
        adLabel = (ImprovedTextView) findViewById(R.id.adLabel);
    }

    public void loadAd() {

        // Resets to the loading state; AdMob is INVISIBLE rather than GONE, so it keeps its layout
        // space.
        adLabel.setVisibility(View.VISIBLE);
        gemiusAd.setVisibility(View.GONE);
        adMobAd.setVisibility(View.INVISIBLE);
        loader.setVisibility(View.VISIBLE);

        // Init backup ADMOB listener
        final AdListener adListener = new AdListener() {

            @Override
            public void onAdFailedToLoad(int i) {
                // A network error stops here; any other code, including the -100 passed below,
                // falls through to the Gemius backup, and only NO_FILL starts the AdMob skip
                // window.
                if (i == AdRequest.ERROR_CODE_NETWORK_ERROR) {
                    showErrorDialog();
                } else {
                    if (i == AdRequest.ERROR_CODE_NO_FILL) {
                        lastBackupAdLoadTime = System.currentTimeMillis();
                    }
                    // This swaps the main listener on the shared Gemius view, so later callbacks
                    // from it reach this backup handler.
                    gemiusAd.setPlacementId("YOUR_GEMIUS_BACKUP_PLACEMENT_ID");
                    gemiusAd.setAdStateListener(new AdStateListener() {
                        @Override
                        public void onFail(Throwable e) {
                            Log.e("AdvertView", "Can't load gemius Ad for backup placement id", e);
                            showErrorDialog();
                        }

                        @Override
                        public void onAdReady(boolean b) {
                            EventTracker.getInstance(getContext()).trackAdDisplayed();
                            loader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAdClosed() {
                        }
                    });
                    gemiusAd.load();
                }
            }

            @Override
            public void onAdLoaded() {
                gemiusAd.setVisibility(View.GONE);
                adMobAd.setVisibility(View.VISIBLE);
                loader.setVisibility(View.GONE);
                EventTracker.getInstance(getContext()).trackAdDisplayed();
            }
        };

        adMobAd.setAdListener(adListener);

        // Init main gemius listener
        final AdStateListener mainStateListener = new AdStateListener() {
            @Override
            public void onFail(Throwable e) {
                Log.e("AdvertView", "Can't load gemius Ad for main placement id", e);
                showErrorDialog();
            }

            @Override
            public void onAdReady(boolean b) {
                // On false, the time is recorded so the main placement is skipped next time, then
                // AdMob is tried unless it is inside its own window, in which case the code goes
                // straight to the backup.
                if (!b) {
                    lastMainAdLoadTime = System.currentTimeMillis();
                    if (System.currentTimeMillis() - lastBackupAdLoadTime > AD_REFRESH_INTERVAL) {
                        adMobAd.loadAd(new AdRequest.Builder().build());
                    } else {
                        adListener.onAdFailedToLoad(-100);
                    }
                } else {
                    EventTracker.getInstance(getContext()).trackAdDisplayed();
                    loader.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdClosed() {
            }
        };

        gemiusAd.setAdStateListener(mainStateListener);

        // Check if we should refresh the main ad or the backup ad
        if (System.currentTimeMillis() - lastMainAdLoadTime > AD_REFRESH_INTERVAL) {
            gemiusAd.setPlacementId("YOUR_GEMIUS_MAIN_PLACEMENT_ID");
            gemiusAd.load();

        } else if (System.currentTimeMillis() - lastBackupAdLoadTime > AD_REFRESH_INTERVAL) {
            adMobAd.loadAd(new AdRequest.Builder().build());

        } else {
            adListener.onAdFailedToLoad(-100);
        }
    }

    private void showErrorDialog() {
        adLabel.setVisibility(View.GONE);
        gemiusAd.setVisibility(View.GONE);
        adMobAd.setVisibility(View.INVISIBLE);
        loader.setVisibility(View.GONE);
        // Retrying reruns the whole sequence, so the skip windows are checked afresh.
        DialogFactory.showRetryDialog(ReaderActivity.instance, getContext().getResources()
                .getString(R.string.io_exception_title_msg), new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
    }

    public void hideLabel() {
        adLabel.setVisibility(View.GONE);
    }
}
