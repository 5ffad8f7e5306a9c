/*
 * Receives the outcome of an in-app update flow, then logs it and sends tracker events, depending
 * on the update type stored on the shared GmsUpdateChecker. The same object also serves as a
 * failure listener. On failure it resets that stored type to -1, so a later result matches neither
 * update branch. When the user cancels an immediate update, the app's activities are finished and
 * the process exits.
 */
package update

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnFailureListener
import pl.obsalix.smaker.MainActivity
import app.update.gms.GmsUpdateChecker
import logging.AppLogger
import kotlin.system.exitProcess

/**
 * Compared against GmsUpdateChecker.updateType to pick a branch in onActivityResult; any other
 * value, such as the -1 set by onFailure, falls through both branches.
 */
private const val IMMEDIATE_UPDATE_TYPE = 46
private const val FLEXIBLE_UPDATE_TYPE = 47
/**
 * A result code outside RESULT_OK and RESULT_CANCELED; the flexible branch only logs it, while the
 * immediate branch has its own case for it.
 */
private const val RESULT_IN_APP_UPDATE_FAILED = 1

class AppUpdateListener (val updateData: GmsUpdateChecker) : ActivityResultCallback<ActivityResult>,
    OnFailureListener
{
    override fun onActivityResult(result: ActivityResult)
    {
        val result = result.resultCode
        val updateData: GmsUpdateChecker = this.updateData

        // The type is read when the result arrives, so a -1 written earlier by onFailure makes
        // this method do nothing.
        val updateType: Int = updateData.updateType
        val resultCode = result

        when(updateType)
        {
            FLEXIBLE_UPDATE_TYPE ->
            {
                when (resultCode)
                {
                    Activity.RESULT_OK ->
                    {
                        AppLogger.info("FLEXIBLE Updates result OK")

                        // Each flexible outcome sends one tracker event with a fixed name and
                        // action; only the label differs between the OK and CANCELED cases.
                        updateData.tracker.logEvent("aktualizacja_flexible","klik", "aktualizuj")
                    }
                    Activity.RESULT_CANCELED ->
                    {
                        AppLogger.info("FLEXIBLE Updates result CANCELED")

                        updateData.tracker.logEvent("aktualizacja_flexible","klik", "nie")
                    }
                    else ->
                    {
                        // Every other code still reaches the tracker call below, but only code 1
                        // is logged.
                        if (resultCode == RESULT_IN_APP_UPDATE_FAILED)
                            AppLogger.info("FLEXIBLE Updates result FAILED")

                        updateData.tracker.logEvent("","", "")
                    }
                }
            }

            IMMEDIATE_UPDATE_TYPE ->
            {
                when (resultCode)
                {
                    Activity.RESULT_OK ->
                    {
                        AppLogger.info("IMMEDIATE Updates result OK")
                    }
                    Activity.RESULT_CANCELED ->
                    {
                        AppLogger.info("IMMEDIATE Updates result FAILED")

                        val name = "aktualizacja_immediate"
                        val action = "klik"
                        val label = "x"

                        // The tracker event is sent before closing, since nothing in this method
                        // runs after the exit below.
                        updateData.tracker.logEvent(name,action, label)

                        // close application
                        (updateData.activity as MainActivity).finishAffinity()
                        // exitProcess stops the whole process with status 0 after finishAffinity
                        // has finished the task's activities; the cast above throws if the stored
                        // activity is not a MainActivity.
                        exitProcess(0)
                    }
                    // Any other immediate result code matches no case and is neither logged nor
                    // tracked.
                    RESULT_IN_APP_UPDATE_FAILED ->
                    {
                        AppLogger.info("IMMEDIATE Updates result FAILED")
                    }
                }
            }
        }
    }

    // Called when the update task fails; setting updateType to -1 makes later activity results
    // match no branch.
    override fun onFailure(it: Exception)
    {
        updateData.updateType = -1

        AppLogger.info("Updates failed")
    }
}
