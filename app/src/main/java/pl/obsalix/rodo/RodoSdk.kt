/*
 * Entry point of the consent SDK. init stores the application and the configuration once per
 * process; the consent screens read from here the categories to ask for, the service name and
 * version sent to the consent pages, and the operator (rodoClient).
 */
package pl.obsalix.rodo

import android.app.Application

object RodoSdk {
    private lateinit var application: Application
    private lateinit var config: RodoConfig

    @JvmStatic
    fun init(application: Application, config: RodoConfig) {
        this.application = application
        this.config = config
    }

    @JvmStatic
    fun getApplication(): Application = application

    val rodoClient: RodoOperator
        get() = config.operator

    val parentAppPackageName: String
        get() = application.packageName

    val color: Int
        get() = config.color

    /**
     * Consent flags live in RodoPreferences and every reader (ad targeting, voice assistant) takes
     * them from there on each read, so no one has to be told of a change.
     */
    @JvmStatic
    fun notifyConsentsChanged() {
    }

    @JvmStatic
    fun getSplashCategories(): Set<ConsentCategory> = config.categories

    @JvmStatic
    fun getQueriedCMPsAndCategories(): Set<ConsentCategory> = config.categories

    @JvmStatic
    fun getServiceName(): String = application.packageName

    @JvmStatic
    fun getAppVersion(): String =
        application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: ""
}
