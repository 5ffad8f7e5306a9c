/*
 * Reads typed settings from Firebase Remote Config and refreshes them as a sync step. Each
 * JsonConfig carries a key and a default, and some a validating lambda; convert calls the Firebase
 * getter matching the requested type and falls back to the default when the value did not come
 * from remote, fails validation or cannot be read. fetchAndActivate2, reached through handle,
 * throws only when no fetch has succeeded before; otherwise it logs and keeps earlier values.
 */
package pl.obsalix.backend

import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runInterruptible
import logging.AppLogger
import pl.obsalix.backend.api.NetworkException
import pl.obsalix.backend.sync.SyncResult
import pl.obsalix.backend.sync.SyncStep
import remoteconfig.JsonConfig

class AppRemoteConfig : SyncStep {

    val gson = GsonBuilder().create()

    /**
     * Fetches within 3600 seconds (one hour) of the last one are served from Firebase's cache
     * rather than the network.
     */
    val firebaseConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance().apply {
        setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build()
        )
    }

    /**
     * The default is 600 seconds, ten minutes converted to seconds; the trailing lambda accepts
     * only positive periods.
     */
    val shoppingListsSyncPeriod = JsonConfig(
        "shopping_lists_sync_period_sec",
        TimeUnit.SECONDS.convert(10, TimeUnit.MINUTES)
    ) { it > 0 }

    val cookingTimeFilterAllId = JsonConfig("cooking_time_filter_all_id", 0L)

    val dictionaryAssistantWords = JsonConfig("dictionary_assistant_words", JsonObject())

    val voiceAssistanceAlwaysScroll = JsonConfig("voice_assistance_always_scroll_enabled", true)

    val signInErrorIncorrectCredentials = JsonConfig("sign_in_error_incorrect_credentials", "")

    /**
     * Reads the value of [config] as [type]. The default value is returned when the key was not
     * set on remote, when the validator rejects the value or when the value cannot be read.
     */
    fun <T : Any> convert(config: JsonConfig<T>, type: KClass<T>): T {
        val key = config.key
        val defaultValue = config.defaultValue
        // The source is read outside the try, so an exception here reaches the caller instead of
        // yielding the default.
        val source = firebaseConfig.getValue(key).source
        return try {
            val isRemote = source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE
            @Suppress("UNCHECKED_CAST")
            val value = when (type) {
                Long::class -> firebaseConfig.getLong(key)
                String::class -> firebaseConfig.getString(key)
                Boolean::class -> firebaseConfig.getBoolean(key)
                Double::class -> firebaseConfig.getDouble(key)
                // This type is stored as a JSON string and parsed with Gson, so malformed JSON
                // lands in the catch and yields the default.
                JsonObject::class -> gson.fromJson(firebaseConfig.getString(key), JsonObject::class.java)
                else -> throw NotImplementedError("Type $type not supported")
            } as T
            // Order matters: a non-remote value is replaced by the default before the validator
            // runs, so validation only ever sees remote values.
            if (!isRemote) {
                AppLogger.instance.logWarning("Value for $key is not set on remote. Will be used default = [$defaultValue]")
                defaultValue
            } else if (config.isValidValue(value)) {
                value
            } else {
                AppLogger.instance.logWarning("Value for $key = [$value] is incorrect. " +
                        "Will be used default = [$defaultValue]")
                defaultValue
            }
        } catch (e: Exception) {
            AppLogger.instance.logWarningWithCause(e, "Value for $key is malformed. Will be used default = [$defaultValue]")
            defaultValue
        }
    }

    suspend fun fetchAndActivate2() {
        val task = firebaseConfig.fetchAndActivate()
        try {
            runInterruptible { Tasks.await(task) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (firebaseConfig.info.fetchTimeMillis != -1L) {
                // Values from an earlier fetch are available, so the failure is only logged.
                AppLogger.instance.logException(e)
            } else {
                // Nothing has been fetched yet.
                throw if (e.cause is FirebaseRemoteConfigClientException) {
                    NetworkException("RemoteConfig fetch exception", e)
                } else {
                    e
                }
            }
        }

        // Also reached after a logged failure when earlier values exist; then the task is
        // unsuccessful and only an error is logged.
        if (task.isSuccessful) {
            AppLogger.instance.logInfo("Config params updated: %s", task.result)
        } else {
            AppLogger.instance.logError(task.exception, "Fetch failed")
            if (firebaseConfig.info.fetchTimeMillis == -1L) {
                // Fetch failed and nothing has been fetched before.
                throw checkNotNull(task.exception)
            }
        }
    }

    /**
     * Any exception from the fetch propagates through this step to the pipeline.
     */
    override suspend fun handle(syncResult: SyncResult) {
        fetchAndActivate2()
    }

}
