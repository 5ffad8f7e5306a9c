/*
 * The application entry point, which configures every SDK once per process in onCreate, timed by a
 * Firebase Performance trace. It picks the mobile services implementation first, because that
 * choice selects the ad prefix used to build every AdPlace. Backend, analytics, audience
 * measurement, reCAPTCHA, consent and messaging setup follow. The reCAPTCHA client is fetched on
 * an IO coroutine, so recaptchaClient stays unset until that call succeeds. The class also serves
 * as the RodoLogger and forwards consent events to IwaSdk.
 */
package pl.obsalix.smaker

import pl.obsalix.smaker.ad.AdPlaces
import pl.obsalix.smaker.ad.AdPlace
import adsbridge.AdsServicesBridge
import analytics.Analytics
import android.app.Application
import android.net.Uri
import io.reactivex.plugins.RxJavaPlugins
import com.gemius.sdk.Config
import com.gemius.sdk.internal.utils.UriUtils
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.chibatching.kotpref.Kotpref
import app.tracking.IwaSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import messaging.MessagingServices
import mobileservices.DependenciesType
import app.callbacks.ImplementationType
import app.callbacks.HmsPushIdHelper
import pl.obsalix.backend.MappingFunction
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.EnvironmentConfiguration
import pl.obsalix.backend.api.TimeoutConfiguration
import pl.obsalix.backend.api.ocr.OcrConfiguration
import pl.obsalix.rodo.RodoConfig
import pl.obsalix.rodo.ConsentCategory
import pl.obsalix.rodo.RodoLogger
import pl.obsalix.rodo.RodoSdk
import app.push.PushClient
import pushservice.MessagingService
import targeting.AdTargeting
import timber.log.Timber
import config.EnvironmentConfiguration as UserPlaceApiConfiguration

class SmakerApplication : Application(), RodoLogger {

    /**
     * This scope on the IO dispatcher runs the background reCAPTCHA fetch.
     */
    private val appScope = CoroutineScope(Dispatchers.IO)

    /**
     * It is assigned only when the reCAPTCHA fetch succeeds; reading it before then, or after a
     * failed fetch, throws UninitializedPropertyAccessException.
     */
    lateinit var recaptchaClient: RecaptchaClient

    override fun onCreate() {
        // The trace starts before super.onCreate and stops as the last step, so it covers the
        // whole setup.
        val trace = FirebasePerformance.startTrace("SmakerApplication_onCreate")
        super.onCreate()
        // Kotpref's app-startup initializer is not in this build, so the preferences get their
        // context here, before anything reads them.
        Kotpref.init(this)

        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(true)

        Timber.plant(Timber.DebugTree())

        // Pick the mobile services implementation
        val errors = ArrayList<String>()
        DependenciesType.dependenciesType
        val gmsAvailability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        // Status values 1 and 9 only add a logged warning; both branches select GMS.
        val implementation = if (gmsAvailability !in listOf(1, 9)) {
            ImplementationType.GMS
        } else {
            errors.add("Mobile Services missing, GMS availability $gmsAvailability, HMS availability null")
            ImplementationType.GMS
        }
        // This is set before the ad prefix is chosen below, because that choice reads it.
        HmsPushIdHelper.currentImplementation = implementation
        errors.forEach { error ->
            Timber.w(error)
        }
        Timber.i("Mobile Service Bridge (0.2.9): Initialized successfully with ${HmsPushIdHelper.currentImplementation}")

        (PushClient.FACTORY.getInstance(this) as PushClient).client.hide()

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        val traceInit = FirebasePerformance.getInstance().newTrace("SmakerApplication_AdsServicesBridge_init")
        traceInit.start()
        AdsServicesBridge.init(this)
        traceInit.stop()

        // The prefix resource depends on the chosen implementation, and it must be stored on
        // AdPlaces before any AdPlace is built from it.
        val placeSite = if (HmsPushIdHelper.currentImplementation == ImplementationType.GMS) R.string.app_gms_ads_prefix else R.string.app_hms_ads_prefix
        AdPlaces.appAdsPrefix = getString(placeSite)

        // Global rectangles
        val adsParams = ArrayList<AdPlace>()
        AdTargeting.params
        // Every place receives the same adsParams list, and that list is finally assigned to
        // ALREADY_USED_PLACES.
        AdPlaces.RECTANGLE = AdPlace.of(AdPlaces.appAdsPrefix, "rectangle", adsParams)

        AdPlaces.RECTANGLE_SG = AdPlace.of(AdPlaces.appAdsPrefix, "rectangle_sg", adsParams)
        AdPlaces.RECTANGLE_SG2 = AdPlace.of(
            AdPlaces.appAdsPrefix, "rectangle_sg_2", adsParams
        )
        AdPlaces.RECTANGLE_SG3 = AdPlace.of(
            AdPlaces.appAdsPrefix, "rectangle_sg_3", adsParams
        )
        AdPlace.of(
            AdPlaces.appAdsPrefix, "rectangle_sg_4", adsParams
        )
        AdPlaces.RECTANGLE_FOOTER = AdPlace.of(AdPlaces.appAdsPrefix, "rectangle_dolny", adsParams)
        AdPlaces.RECTANGLE_SEARCHER = AdPlace.of(
            AdPlaces.appAdsPrefix,
            "rectangle_wyszukiwarka",
            adsParams
        )
        AdPlaces.RECTANGLE_RECIPE = AdPlace.of(
            AdPlaces.appAdsPrefix,
            "rectangle_przepis",
            adsParams
        )
        AdPlaces.RECTANGLE_RECIPE2 = AdPlace.of(
            AdPlaces.appAdsPrefix,
            "rectangle_przepis_2",
            adsParams
        )
        AdPlaces.RECTANGLE_RECIPE_BOOK = AdPlace.of(
            AdPlaces.appAdsPrefix,
            "rectangle_ksiazka",
            adsParams
        )
        AdPlaces.ALREADY_USED_PLACES = adsParams

        val mappingFunction = MappingFunction<Unit>()
        // RxJava's undeliverable errors go through one shared MappingFunction instance, which logs them.
        RxJavaPlugins.setErrorHandler { mappingFunction(it) }

        // Timeouts and the backend, OCR and user-place environments all come from the constants of
        // the current build type.
        SmakerService.initialize(
            context = this,
            timeoutConfiguration = BuildConstants.BUILD_TYPE.let {
                TimeoutConfiguration(
                    it.apiEnvironment,
                    it.readTimeout,
                    it.connectTimeout,
                    it.uploadReadTimeout
                )
            },
            environmentConfiguration = BuildConstants.BUILD_TYPE.let { EnvironmentConfiguration(it.dingEnvironment) },
            ocrConfiguration = BuildConstants.BUILD_TYPE.let { OcrConfiguration(it.ocrEnvironment) },
            userPlaceApiConfiguration = BuildConstants.BUILD_TYPE.let { UserPlaceApiConfiguration(it.detectionEnvironment) }
        )

        Analytics.instance

        // The same app name resource is passed to IwaSdk here and to the Gemius app info below.
        IwaSdk.setup(this@SmakerApplication, resources.getString(R.string.app_iwa_name))

        Config.setLoggingEnabled(false)
        // Gemius logging is off; the app name and a fixed version string are reported.
        Config.setAppInfo(resources.getString(R.string.app_iwa_name), "3.8.40")

        // Point Gemius hits at the collector host
        val audienceConfig = com.gemius.sdk.audience.a_2.d
        val hitUri = Uri.parse("https://hit.analytics.example")
        if (hitUri == null) {
            audienceConfig.a = null
        } else {
            // The URI goes through UriUtils.requireHttpsScheme before it is stored on the audience
            // config and set as the cookie helper's hit domain.
            UriUtils.requireHttpsScheme(hitUri)
            audienceConfig.a = hitUri
            com.gemius.sdk.internal.config.Config.get().cookieHelperConfig.setHitDomain(hitUri.toString(), true)
        }
        com.gemius.sdk.internal.config.Config.get().cookieHelperConfig
            .setHitDomain("https://hit.analytics.example", true)

        // The fetch runs in the background so onCreate does not wait for it; a failed Result is
        // ignored and recaptchaClient stays uninitialized.
        appScope.launch {
            Recaptcha.getClient(this@SmakerApplication, "RECAPTCHA_SITE_KEY")
                .onSuccess { recaptchaClient = it }
        }

        // The consent assistant uses the primary color and offers four consent categories.
        RodoSdk.init(
            this,
            RodoConfig(
                this,
                R.color.color_primary,
                setOf(ConsentCategory.ANALYTICS, ConsentCategory.ADS_OBSALIX, ConsentCategory.ADS_PARTNERS, ConsentCategory.VOICE_ASSISTANT)
            ),
        )

        val messagingService = MessagingService(this)
        // If an implementation is already registered, this throws before the trace is stopped, so
        // onCreate never overwrites an existing one.
        if (MessagingServices.implementation != null) {
            throw UnsupportedOperationException("You should not change MessagingService implementation")
        }
        MessagingServices.implementation = messagingService
        trace.stop()
    }

    /**
     * Each consent log entry becomes an IwaSdk event with "rodo" as its first argument, and the
     * key and value pass through unchanged.
     */
    override fun logRodo(key: String, value: String) {
        IwaSdk.logEvent("rodo", key, value)
    }
}
