/*
 * Runs one activity-bound action chosen by caseId and returns its result, so one NullaryFunction
 * class can stand in for several small lambdas. Case 0 reports fully drawn, and case 1 builds a
 * FullyDrawnReporter. Case 2 builds a SavedStateViewModelFactory, case 3 a PlannerLoadError, and
 * case 4 subscribes to push topics. Any other id opens a dialog listing ad places.
 */
package app.compat2

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.p0
import androidx.lifecycle.SavedStateViewModelFactory
import app.functions2.NullaryFunction
import ads.bridge.PushTopics
import dialogs.AlertDialogBuilder
import observers.IndexedObserver
import pairs.HeaderPair
import places.AdPlaces
import pl.obsalix.smaker.R
import pl.obsalix.smaker.bottomsheet.content.BottomSheetContentAction
import pl.obsalix.smaker.profile.myprofile.ProfileViewBinder
import pl.obsalix.smaker.shopping.edit.EditAction
import pl.obsalix.smaker.utils.ItemClickListener
import runnables.IndexedRunnable

class ActivityAction(@JvmField val activity: p0, @JvmField val caseId: Int): NullaryFunction {
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                return activity.reportFullyDrawn()
            }
            1 -> {
                // The reporter gets a case-0 ActivityAction as its callback, so when the reporter
                // fires, reportFullyDrawn is called on this same activity.
                return FullyDrawnReporter(activity.s_2, ActivityAction(activity, 0))
            }
            2 -> {
                // The activity is the saved-state owner, and its intent extras become the default
                // arguments; when there is no intent, null is passed instead.
                return SavedStateViewModelFactory(
                    activity.application,
                    activity,
                    if (activity.intent != null) activity.intent.extras else null
                )
            }
            3 -> {
                val viewModel = PlannerLoadError(GalleryItemType(activity, 1))
                // On API 33+ the dispatcher is wired up on the main thread
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post(IndexedRunnable(20, activity, viewModel))
                    } else {
                        activity.lifecycle.a(IndexedObserver(2, viewModel, activity))
                    }
                }
                // Below API 33 the object is returned with no observer added and no runnable
                // posted.
                return viewModel
            }
            4 -> {
                val contentAction = BottomSheetContentAction(activity, 18)
                val profileBinder = ProfileViewBinder(22)
                PushTopics.implementation.subscribe(activity, contentAction, profileBinder)
                return Unit
            }

            else -> {
                val adPlaces = AdPlaces.all

                val adsLabelsPair = adPlaces.map { HeaderPair(it.label, EditAction(1, activity, it)) }

                val alertInstall = AlertDialogBuilder(activity, R.style.AlertDialogStyle)

                // Labels are taken from the same pair list that is handed to the click listener,
                // so they stay in the same order as those pairs.
                val labels = adsLabelsPair.map { it.first() as String }.toTypedArray()

                val params = alertInstall.params as androidx.appcompat.app.b_2

                params.n = labels

                params.p = ItemClickListener(adsLabelsPair, 1)

                alertInstall.create().show()
                return Unit
            }
        }
    }
}
