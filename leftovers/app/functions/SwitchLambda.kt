/*
 * Maps an integer index to one of many single-argument operations: a TuSwitch instance fixes one
 * branch when it is built, and invoke runs only that branch on whatever argument it gets. Indexes
 * 0–4 run SQL against the workspec table over a Connection. Two of them read whole rows into
 * MutableInRefresh objects, one returns a count, one returns an existence flag and one rewrites
 * schedule_requested_at. Indexes 5–12, except 10, bind a layout's root view to a binding object
 * and report the first required child that is absent. The remaining indexes are constants, simple
 * predicates, or converters from backend response types to app models; any index not listed,
 * including a negative one, converts recipe information.
 */
package app.functions

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.room.util.a_2.e
import androidx.room.util.a_2.g
import androidx.work.Constraints
import app.binding.ButtonRowBinding
import app.binding.ChangeDialogBinding
import app.binding.ConfirmDialogBinding
import app.binding.DialogBinding
import app.binding.EditDialogBinding
import app.binding.PromptDialogBinding
import app.binding.RecipeMarksBinding
import app.shopping.ShoppingData
import app.signals.EnumEntriesHelper
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import converters.ArticleListEvent
import functional.UbFun
import kotlinx.coroutines.z_2
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.pojo.content.recipe.create.APreProcessRecipeResponse
import pl.obsalix.backend.api.pojo.content.recipe.create.ARecipeInformationIn
import pl.obsalix.backend.api.pojo.cookbook.ASearchResultMyCookbooksResponse
import pl.obsalix.backend.api.pojo.cookingplanner.ACookingPlannerItemsResponse
import pl.obsalix.backend.api.pojo.profile.AProfileSummary
import pl.obsalix.backend.api.pojo.shopping.AShoppingListsResponse
import pl.obsalix.backend.api.pojo.shopping.paper.AShoppingGarreLix
import pl.obsalix.backend.pojo.content.IngredientsGroup
import pl.obsalix.backend.pojo.content.PreparationStep
import pl.obsalix.backend.pojo.content.recipe.create.AdditionalRecipeInformation
import pl.obsalix.backend.pojo.content.recipe.create.BasicRecipeInformation
import pl.obsalix.backend.pojo.content.recipe.create.Competition
import pl.obsalix.backend.pojo.content.recipe.create.RecipeInformation
import pl.obsalix.backend.pojo.content.recipe.create.RecipeTagFirstLevel
import pl.obsalix.backend.pojo.content.recipe.create.RecipeTagSecondLevel
import pl.obsalix.backend.pojo.cookingplanner.PlannerItem
import pl.obsalix.backend.pojo.filter.Filter
import pl.obsalix.backend.pojo.shopping.ShoppingListBasicInformation
import pl.obsalix.backend.store.shopping.DShoppingListItem
import pl.obsalix.backend.utils.toEpochMillis
import pl.obsalix.smaker.R
import pl.obsalix.smaker.views.ListItemWithIcon
import profile.ProfileSummary
import recipe.PreProcessRecipeResponse
import sqlite.Connection
import viewbinding.ViewBindings

/**
 * Holds only the branch selector, so two instances with the same index behave the same. Calls
 * share no state beyond that immutable value.
 */
class TuSwitch(
    val index: Int,
) : UbFun {

    /**
     * Chooses the branch by index and casts the untyped argument to the type that branch expects.
     * A wrong argument type throws ClassCastException, and passing null to a branch that casts
     * with a plain as also fails. Case 0 selects rows where state is 0, schedule_requested_at is
     * -1 and content_uri_triggers is non-empty, oldest last_enqueue_time first.
     */
    override fun invoke(t: Any?): Any? = when (index) {
        // work spec table queries
        0 -> (t as Connection).prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 AND LENGTH(content_uri_triggers)<>0 ORDER BY last_enqueue_time").use { _cursor ->
            val _cursorIndexOfId = e(_cursor, "id")
            // These values are later passed as column positions to getText, getLong and getBlob
            // inside the row loop, so they are resolved once per query by column name instead of
            // once per row, and they do not depend on the order of columns that SELECT * returns.
            val _cursorIndexOfState = e(_cursor, "state")
            val _cursorIndexOfWorkerClassName = e(_cursor, "worker_class_name")
            val _cursorIndexOfInputMergerClassName = e(_cursor, "input_merger_class_name")
            val _cursorIndexOfInput = e(_cursor, "input")
            val _cursorIndexOfOutput = e(_cursor, "output")
            val _cursorIndexOfInitialDelay = e(_cursor, "initial_delay")
            val _cursorIndexOfIntervalDuration = e(_cursor, "interval_duration")
            val _cursorIndexOfFlexDuration = e(_cursor, "flex_duration")
            val _cursorIndexOfRunAttemptCount = e(_cursor, "run_attempt_count")
            val _cursorIndexOfBackoffPolicy = e(_cursor, "backoff_policy")
            val _cursorIndexOfBackoffDelayDuration = e(_cursor, "backoff_delay_duration")
            val _cursorIndexOfLastEnqueueTime = e(_cursor, "last_enqueue_time")
            val _cursorIndexOfMinimumRetentionDuration =
                e(_cursor, "minimum_retention_duration")
            val _cursorIndexOfScheduleRequestedAt = e(_cursor, "schedule_requested_at")
            val _cursorIndexOfRunInForeground = e(_cursor, "run_in_foreground")
            val _cursorIndexOfOutOfQuotaPolicy = e(_cursor, "out_of_quota_policy")
            val _cursorIndexOfPeriodCount = e(_cursor, "period_count")
            val _cursorIndexOfGeneration = e(_cursor, "generation")
            val _cursorIndexOfNextScheduleTimeOverride = e(_cursor,
                "next_schedule_time_override")
            val _cursorIndexOfNextScheduleTimeOverrideGeneration = e(_cursor,
                "next_schedule_time_override_generation")
            val _cursorIndexOfStopReason = e(_cursor, "stop_reason")
            val _cursorIndexOfTraceTag = e(_cursor, "trace_tag")
            val _cursorIndexOfBackoffOnSystemInterruptions = e(_cursor,
                "backoff_on_system_interruptions")
            val _cursorIndexOfRequiredNetworkType = e(_cursor, "required_network_type")
            val _cursorIndexOfRequiredNetworkRequest =
                e(_cursor, "required_network_request")
            val _cursorIndexOfRequiresCharging = e(_cursor, "requires_charging")
            val _cursorIndexOfRequiresDeviceIdle = e(_cursor, "requires_device_idle")
            val _cursorIndexOfRequiresBatteryNotLow =
                e(_cursor, "requires_battery_not_low")
            val _cursorIndexOfRequiresStorageNotLow = e(_cursor,
                "requires_storage_not_low")
            val _cursorIndexOfTriggerContentUpdateDelay =
                e(_cursor, "trigger_content_update_delay")
            val _cursorIndexOfTriggerMaxContentDelay =
                e(_cursor, "trigger_max_content_delay")
            val _cursorIndexOfContentUriTriggers = e(_cursor, "content_uri_triggers")
            // Stays empty when no row matches, so callers receive an empty list rather than null.
            val _result = mutableListOf<MutableInRefresh>()
            // step moves to the next row and returns false after the last one. Every getter below
            // reads the current row, so they must run only after step has returned true.
            while(_cursor.step()) {
                val _item: MutableInRefresh
                val _tmpId: String
                _tmpId = _cursor.getText(_cursorIndexOfId)
                // The column stores an integer code that intToState turns into a state value. The
                // stored Long is narrowed to Int before the conversion.
                val _tmpState = ArticleListEvent.intToState(_cursor.getLong(_cursorIndexOfState).toInt())
                val _tmpWorkerClassName: String
                _tmpWorkerClassName = _cursor.getText(_cursorIndexOfWorkerClassName)
                val _tmpInputMergerClassName: String
                _tmpInputMergerClassName = _cursor.getText(_cursorIndexOfInputMergerClassName)
                // Input and output are stored as blobs and rebuilt through dataFromByteArray.
                // getBlob is called without a null check, so this read assumes the column holds a
                // value.
                val _tmpBinWorkInput =
                    EnumEntriesHelper.dataFromByteArray(_cursor.getBlob(_cursorIndexOfInput))
                val _tmpBinWorkOutput =
                    EnumEntriesHelper.dataFromByteArray(_cursor.getBlob(_cursorIndexOfOutput))
                val _tmpInitialDelay: Long
                _tmpInitialDelay = _cursor.getLong(_cursorIndexOfInitialDelay)
                val _tmpIntervalDuration: Long
                _tmpIntervalDuration = _cursor.getLong(_cursorIndexOfIntervalDuration)
                val _tmpFlexDuration: Long
                _tmpFlexDuration = _cursor.getLong(_cursorIndexOfFlexDuration)
                val _tmpRunAttemptCount: Int
                // Counts are stored as 64-bit integers, and toInt keeps only the low 32 bits, so a
                // stored value above Int.MAX_VALUE would wrap to a negative number.
                _tmpRunAttemptCount = _cursor.getLong(_cursorIndexOfRunAttemptCount).toInt()
                val _tmpBackoffPolicy =
                    ArticleListEvent.intToBackoffPolicy(_cursor.getLong(_cursorIndexOfBackoffPolicy).toInt())
                val _tmpBackoffDelayDuration: Long
                _tmpBackoffDelayDuration =
                    _cursor.getLong(_cursorIndexOfBackoffDelayDuration)
                val _tmpLastEnqueueTime: Long
                _tmpLastEnqueueTime = _cursor.getLong(_cursorIndexOfLastEnqueueTime)
                val _tmpMinimumRetentionDuration: Long
                _tmpMinimumRetentionDuration =
                    _cursor.getLong(_cursorIndexOfMinimumRetentionDuration)
                val _tmpScheduleRequestedAt: Long
                _tmpScheduleRequestedAt =
                    _cursor.getLong(_cursorIndexOfScheduleRequestedAt)
                val _tmpRunInForeground: Boolean
                // Booleans are stored as integers, and any non-zero value reads as true. For
                // example, 1 gives true, 0 gives false, and 2 also gives true.
                _tmpRunInForeground = _cursor.getLong(_cursorIndexOfRunInForeground).toInt() != 0
                val _tmpOutOfQuotaPolicy =
                    ArticleListEvent.intToOutOfQuotaPolicy(_cursor.getLong(_cursorIndexOfOutOfQuotaPolicy).toInt())
                val _tmpPeriodCount: Int
                _tmpPeriodCount = _cursor.getLong(_cursorIndexOfPeriodCount).toInt()
                val _tmpGeneration: Int
                _tmpGeneration = _cursor.getLong(_cursorIndexOfGeneration).toInt()
                val _tmpNextScheduleTimeOverride: Long
                _tmpNextScheduleTimeOverride =
                    _cursor.getLong(_cursorIndexOfNextScheduleTimeOverride)
                val _tmpNextScheduleTimeOverrideGeneration: Int
                _tmpNextScheduleTimeOverrideGeneration =
                    _cursor.getLong(_cursorIndexOfNextScheduleTimeOverrideGeneration).toInt()
                val _tmpStopReason: Int
                _tmpStopReason = _cursor.getLong(_cursorIndexOfStopReason).toInt()
                // trace_tag is nullable, so isNull is checked first. Only a non-null column
                // reaches getText.
                val _tmpTraceTag: String?
                _tmpTraceTag = if (_cursor.isNull(_cursorIndexOfTraceTag)) null else _cursor.getText(_cursorIndexOfTraceTag)
                // The nullable boolean takes three states. A SQL NULL stays null, 0 becomes false,
                // and any other integer becomes true.
                val _tmpBackoffOnSystemInterruptions: Boolean?
                val _tmp: Int?
                _tmp = if (_cursor.isNull(_cursorIndexOfBackoffOnSystemInterruptions)) null else _cursor.getLong(_cursorIndexOfBackoffOnSystemInterruptions).toInt()
                _tmpBackoffOnSystemInterruptions = _tmp?.let {
                    it != 0
                }
                // The network type comes from an integer code, and the network request is rebuilt
                // from a blob. Both go into the Constraints object built below.
                val _tmpRequiredNetworkType =
                    ArticleListEvent.intToNetworkType(_cursor.getLong(_cursorIndexOfRequiredNetworkType).toInt())
                val _tmpRequiredNetworkRequest =
                    ArticleListEvent.byteArrayToNetworkRequest(_cursor.getBlob(_cursorIndexOfRequiredNetworkRequest))
                val _tmpRequiresCharging: Boolean
                _tmpRequiresCharging = _cursor.getLong(_cursorIndexOfRequiresCharging).toInt() != 0
                val _tmpRequiresDeviceIdle: Boolean
                _tmpRequiresDeviceIdle = _cursor.getLong(_cursorIndexOfRequiresDeviceIdle).toInt() != 0
                val _tmpRequiresBatteryNotLow: Boolean
                _tmpRequiresBatteryNotLow =
                    _cursor.getLong(_cursorIndexOfRequiresBatteryNotLow).toInt() != 0
                val _tmpRequiresStorageNotLow: Boolean
                _tmpRequiresStorageNotLow =
                    _cursor.getLong(_cursorIndexOfRequiresStorageNotLow).toInt() != 0
                val _tmpTriggerContentUpdateDelay: Long
                _tmpTriggerContentUpdateDelay =
                    _cursor.getLong(_cursorIndexOfTriggerContentUpdateDelay)
                val _tmpTriggerMaxContentDelay: Long
                _tmpTriggerMaxContentDelay =
                    _cursor.getLong(_cursorIndexOfTriggerMaxContentDelay)
                // The trigger set is decoded from the same column that the WHERE clause requires
                // to be non-empty, so every row here carries at least one byte of trigger data.
                val _tmpContentUriTriggers =
                    ArticleListEvent.byteArrayToSetOfTriggers(_cursor.getBlob(_cursorIndexOfContentUriTriggers))
                val _tmpConstraints: Constraints
                // Arguments are positional, so their order must match the Constraints constructor.
                // Swapping two of the four Boolean flags would still compile but would assign the
                // wrong requirement.
                _tmpConstraints = Constraints(_tmpRequiredNetworkRequest,
                    _tmpRequiredNetworkType,
                    _tmpRequiresCharging,
                    _tmpRequiresDeviceIdle,
                    _tmpRequiresBatteryNotLow,
                    _tmpRequiresStorageNotLow,
                    _tmpTriggerContentUpdateDelay,
                    _tmpTriggerMaxContentDelay,
                    _tmpContentUriTriggers)
                // The nine constraint columns travel as one Constraints value in the tenth
                // position instead of as separate arguments. Every other column maps one-to-one,
                // in the order the constructor declares.
                _item =
                    MutableInRefresh(_tmpId,
                        _tmpState,
                        _tmpWorkerClassName,
                        _tmpInputMergerClassName,
                        _tmpBinWorkInput,
                        _tmpBinWorkOutput,
                        _tmpInitialDelay,
                        _tmpIntervalDuration,
                        _tmpFlexDuration,
                        _tmpConstraints,
                        _tmpRunAttemptCount,
                        _tmpBackoffPolicy,
                        _tmpBackoffDelayDuration,
                        _tmpLastEnqueueTime,
                        _tmpMinimumRetentionDuration,
                        _tmpScheduleRequestedAt,
                        _tmpRunInForeground,
                        _tmpOutOfQuotaPolicy,
                        _tmpPeriodCount,
                        _tmpGeneration,
                        _tmpNextScheduleTimeOverride,
                        _tmpNextScheduleTimeOverrideGeneration,
                        _tmpStopReason,
                        _tmpTraceTag,
                        _tmpBackoffOnSystemInterruptions)
                // Items are appended in cursor order, so the list keeps the ascending
                // last_enqueue_time order from ORDER BY.
                _result.add(_item)
            }
            // The lambda's last expression is the list. use closes the prepared statement after
            // the list is built, even if reading a row throws.
            _result
        }

        // Counts rows with non-empty content_uri_triggers whose state is not 2, 3 or 5, and
        // returns that count as an Int.
        1 -> (t as Connection).prepare("Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)").use { _cursor ->
            val _result: Int
            // An aggregate query without GROUP BY yields one row. If step still returns false, the
            // result falls back to 0.
            if(_cursor.step()) {
                val _tmp: Int
                _tmp = _cursor.getLong(0).toInt()
                _result = _tmp
            } else {
                _result = 0
            }
            _result
        }

        // Selects whether any row has a state other than 2, 3 or 5. SQLite returns the comparison
        // as 1 or 0, and the code turns that into a Boolean.
        2 -> (t as Connection).prepare("SELECT COUNT(*) > 0 FROM workspec WHERE state NOT IN (2, 3, 5) LIMIT 1").use { _cursor ->
            val _result: Boolean
            if(_cursor.step()) {
                val _tmp: Int
                _tmp = _cursor.getLong(0).toInt()
                // 1 gives true and 0 gives false. A missing row takes the else branch and also
                // gives false.
                _result = _tmp != 0
            } else {
                _result = false
            }
            _result
        }

        // Reads the same columns as case 0 with a row limit, keeping only the state=0 filter. run
        // makes the statement the receiver, so the unqualified step, getText and getLong calls
        // below act on it.
        3 -> (t as Connection).prepare("SELECT * FROM workspec WHERE state=0 ORDER BY last_enqueue_time LIMIT ?").use { _stmt -> _stmt.run {
            // The limit is fixed here rather than taken from the argument, so a call returns at
            // most 200 rows. For example, 350 matching rows return the 200 with the oldest
            // last_enqueue_time.
            val _limit: Long = 200L
            // SQLite parameter positions start at 1, so index 1 fills the single ? in LIMIT. The
            // binding must happen before the first step call executes the statement.
            bindLong(1, _limit)
            // The statement itself is passed here as the cursor, because within run the receiver
            // is the statement.
            val _cursorIndexOfId = e(this, "id")
            val _cursorIndexOfState = e(this, "state")
            val _cursorIndexOfWorkerClassName = e(this, "worker_class_name")
            val _cursorIndexOfInputMergerClassName = e(this, "input_merger_class_name")
            val _cursorIndexOfInput = e(this, "input")
            val _cursorIndexOfOutput = e(this, "output")
            val _cursorIndexOfInitialDelay = e(this, "initial_delay")
            val _cursorIndexOfIntervalDuration = e(this, "interval_duration")
            val _cursorIndexOfFlexDuration = e(this, "flex_duration")
            val _cursorIndexOfRunAttemptCount = e(this, "run_attempt_count")
            val _cursorIndexOfBackoffPolicy = e(this, "backoff_policy")
            val _cursorIndexOfBackoffDelayDuration = e(this, "backoff_delay_duration")
            val _cursorIndexOfLastEnqueueTime = e(this, "last_enqueue_time")
            val _cursorIndexOfMinimumRetentionDuration =
                e(this, "minimum_retention_duration")
            val _cursorIndexOfScheduleRequestedAt = e(this, "schedule_requested_at")
            val _cursorIndexOfRunInForeground = e(this, "run_in_foreground")
            val _cursorIndexOfOutOfQuotaPolicy = e(this, "out_of_quota_policy")
            val _cursorIndexOfPeriodCount = e(this, "period_count")
            val _cursorIndexOfGeneration = e(this, "generation")
            val _cursorIndexOfNextScheduleTimeOverride = e(this,
                "next_schedule_time_override")
            val _cursorIndexOfNextScheduleTimeOverrideGeneration = e(this,
                "next_schedule_time_override_generation")
            val _cursorIndexOfStopReason = e(this, "stop_reason")
            val _cursorIndexOfTraceTag = e(this, "trace_tag")
            val _cursorIndexOfBackoffOnSystemInterruptions = e(this,
                "backoff_on_system_interruptions")
            val _cursorIndexOfRequiredNetworkType = e(this, "required_network_type")
            val _cursorIndexOfRequiredNetworkRequest =
                e(this, "required_network_request")
            val _cursorIndexOfRequiresCharging = e(this, "requires_charging")
            val _cursorIndexOfRequiresDeviceIdle = e(this, "requires_device_idle")
            val _cursorIndexOfRequiresBatteryNotLow =
                e(this, "requires_battery_not_low")
            val _cursorIndexOfRequiresStorageNotLow = e(this, "requires_storage_not_low")
            val _cursorIndexOfTriggerContentUpdateDelay =
                e(this, "trigger_content_update_delay")
            val _cursorIndexOfTriggerMaxContentDelay =
                e(this, "trigger_max_content_delay")
            val _cursorIndexOfContentUriTriggers = e(this, "content_uri_triggers")
            // Empty when no row has state 0. Otherwise it holds up to the bound limit of items.
            val _result = mutableListOf<MutableInRefresh>()
            while(step()) {
                val _item: MutableInRefresh
                val _tmpId: String
                _tmpId = getText(_cursorIndexOfId)
                val _tmpState = ArticleListEvent.intToState(getLong(_cursorIndexOfState).toInt())
                val _tmpWorkerClassName: String
                _tmpWorkerClassName = getText(_cursorIndexOfWorkerClassName)
                val _tmpInputMergerClassName: String
                _tmpInputMergerClassName = getText(_cursorIndexOfInputMergerClassName)
                // Both blobs are decoded the same way as in case 0 and are read without a null
                // check.
                val _tmpBinWorkInput = EnumEntriesHelper.dataFromByteArray(getBlob(_cursorIndexOfInput))
                val _tmpBinWorkOutput = EnumEntriesHelper.dataFromByteArray(getBlob(_cursorIndexOfOutput))
                val _tmpInitialDelay: Long
                _tmpInitialDelay = getLong(_cursorIndexOfInitialDelay)
                val _tmpIntervalDuration: Long
                _tmpIntervalDuration = getLong(_cursorIndexOfIntervalDuration)
                val _tmpFlexDuration: Long
                _tmpFlexDuration = getLong(_cursorIndexOfFlexDuration)
                val _tmpRunAttemptCount: Int
                _tmpRunAttemptCount = getLong(_cursorIndexOfRunAttemptCount).toInt()
                val _tmpBackoffPolicy = ArticleListEvent.intToBackoffPolicy(getLong(_cursorIndexOfBackoffPolicy).toInt())
                val _tmpBackoffDelayDuration: Long
                _tmpBackoffDelayDuration = getLong(_cursorIndexOfBackoffDelayDuration)
                val _tmpLastEnqueueTime: Long
                _tmpLastEnqueueTime = getLong(_cursorIndexOfLastEnqueueTime)
                val _tmpMinimumRetentionDuration: Long
                _tmpMinimumRetentionDuration = getLong(_cursorIndexOfMinimumRetentionDuration)
                val _tmpScheduleRequestedAt: Long
                _tmpScheduleRequestedAt = getLong(_cursorIndexOfScheduleRequestedAt)
                val _tmpRunInForeground: Boolean
                // A non-zero integer reads as true, exactly as the other stored flags do.
                _tmpRunInForeground = getLong(_cursorIndexOfRunInForeground).toInt() != 0
                val _tmpOutOfQuotaPolicy = ArticleListEvent.intToOutOfQuotaPolicy(getLong(_cursorIndexOfOutOfQuotaPolicy).toInt())
                val _tmpPeriodCount: Int
                _tmpPeriodCount = getLong(_cursorIndexOfPeriodCount).toInt()
                val _tmpGeneration: Int
                _tmpGeneration = getLong(_cursorIndexOfGeneration).toInt()
                val _tmpNextScheduleTimeOverride: Long
                _tmpNextScheduleTimeOverride = getLong(_cursorIndexOfNextScheduleTimeOverride)
                val _tmpNextScheduleTimeOverrideGeneration: Int
                _tmpNextScheduleTimeOverrideGeneration = getLong(_cursorIndexOfNextScheduleTimeOverrideGeneration).toInt()
                val _tmpStopReason: Int
                _tmpStopReason = getLong(_cursorIndexOfStopReason).toInt()
                val _tmpTraceTag: String?
                _tmpTraceTag = if (isNull(_cursorIndexOfTraceTag)) null else getText(_cursorIndexOfTraceTag)
                val _tmpBackoffOnSystemInterruptions: Boolean?
                val _tmp_1: Int?
                _tmp_1 = if (isNull(_cursorIndexOfBackoffOnSystemInterruptions)) null else getLong(_cursorIndexOfBackoffOnSystemInterruptions).toInt()
                // let runs only for a non-null code, so NULL maps to null, 0 to false and any
                // other value to true.
                _tmpBackoffOnSystemInterruptions = _tmp_1?.let { it != 0 }
                val _tmpRequiredNetworkType = ArticleListEvent.intToNetworkType(getLong(_cursorIndexOfRequiredNetworkType).toInt())
                val _tmpRequiredNetworkRequest = ArticleListEvent.byteArrayToNetworkRequest(getBlob(_cursorIndexOfRequiredNetworkRequest))
                val _tmpRequiresCharging: Boolean
                _tmpRequiresCharging = getLong(_cursorIndexOfRequiresCharging).toInt() != 0
                val _tmpRequiresDeviceIdle: Boolean
                _tmpRequiresDeviceIdle = getLong(_cursorIndexOfRequiresDeviceIdle).toInt() != 0
                val _tmpRequiresBatteryNotLow: Boolean
                _tmpRequiresBatteryNotLow = getLong(_cursorIndexOfRequiresBatteryNotLow).toInt() != 0
                val _tmpRequiresStorageNotLow: Boolean
                _tmpRequiresStorageNotLow = getLong(_cursorIndexOfRequiresStorageNotLow).toInt() != 0
                val _tmpTriggerContentUpdateDelay: Long
                _tmpTriggerContentUpdateDelay = getLong(_cursorIndexOfTriggerContentUpdateDelay)
                val _tmpTriggerMaxContentDelay: Long
                _tmpTriggerMaxContentDelay = getLong(_cursorIndexOfTriggerMaxContentDelay)
                val _tmpContentUriTriggers = ArticleListEvent.byteArrayToSetOfTriggers(getBlob(_cursorIndexOfContentUriTriggers))
                val _tmpConstraints: Constraints
                // The constructor arguments are positional, so this order must stay identical to
                // the one used in case 0.
                _tmpConstraints = Constraints(_tmpRequiredNetworkRequest,
                    _tmpRequiredNetworkType,
                    _tmpRequiresCharging,
                    _tmpRequiresDeviceIdle,
                    _tmpRequiresBatteryNotLow,
                    _tmpRequiresStorageNotLow,
                    _tmpTriggerContentUpdateDelay,
                    _tmpTriggerMaxContentDelay,
                    _tmpContentUriTriggers)
                // The field order mirrors case 0, and the same Constraints value takes the tenth
                // position.
                _item = MutableInRefresh(_tmpId,
                    _tmpState,
                    _tmpWorkerClassName,
                    _tmpInputMergerClassName,
                    _tmpBinWorkInput,
                    _tmpBinWorkOutput,
                    _tmpInitialDelay,
                    _tmpIntervalDuration,
                    _tmpFlexDuration,
                    _tmpConstraints,
                    _tmpRunAttemptCount,
                    _tmpBackoffPolicy,
                    _tmpBackoffDelayDuration,
                    _tmpLastEnqueueTime,
                    _tmpMinimumRetentionDuration,
                    _tmpScheduleRequestedAt,
                    _tmpRunInForeground,
                    _tmpOutOfQuotaPolicy,
                    _tmpPeriodCount,
                    _tmpGeneration,
                    _tmpNextScheduleTimeOverride,
                    _tmpNextScheduleTimeOverrideGeneration,
                    _tmpStopReason,
                    _tmpTraceTag,
                    _tmpBackoffOnSystemInterruptions)
                // Items are appended in ascending last_enqueue_time order, as the query returns
                // them.
                _result.add(_item)
            }
            // Returned after the loop ends. The outer use closes the statement when the run block
            // finishes.
            _result
        } }

        // Sets schedule_requested_at to -1 for every row whose state is not 2, 3 or 5. step
        // executes the UPDATE once, and because it returns no rows, the step result is ignored. g
        // then receives the same connection while the statement is still open inside use, and the
        // branch returns whatever g returns.
        4 -> (t as Connection).let { _connection ->
            _connection.prepare("UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)").use { _stmt -> _stmt.step(); g(_connection) }
        }

        // Bindings
        5 -> DialogBinding.bind(t as View)

        // Looks up each required child in a fixed order and updates missingId just before each
        // lookup. When a lookup returns null, the nesting ends and the exception names that child.
        // For example, if buttonCancel exists but buttonChange does not, the message names
        // buttonChange.
        6 -> (t as View).let { view ->
            var missingId = R.id.buttonCancel
            val buttonCancel = ViewBindings.findChildViewById<Button>(view, R.id.buttonCancel)
            if (buttonCancel != null) {
                missingId = R.id.buttonChange
                val buttonChange = ViewBindings.findChildViewById<Button>(view, R.id.buttonChange)
                if (buttonChange != null) {
                    missingId = R.id.desc
                    // desc, icon and label must be present, but only the root and the two buttons
                    // are passed to ChangeDialogBinding.
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.desc) != null) {
                        missingId = R.id.icon
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.icon) != null) {
                            missingId = R.id.label
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.label) != null) {
                                // The root must be a ConstraintLayout, or this cast throws
                                // ClassCastException even when every child was found.
                                return@let ChangeDialogBinding(view as ConstraintLayout, buttonCancel, buttonChange)
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null. getResourceName turns the numeric ID
            // into its full resource name so the message is readable.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // Checks seven children in order: three bars, a label and three mark items. missingId
        // always holds the ID of the lookup that just failed.
        7 -> (t as View).let { view ->
            var missingId = R.id.hBar1
            val hBar1 = ViewBindings.findChildViewById<View>(view, R.id.hBar1)
            if (hBar1 != null) {
                missingId = R.id.hBar2
                val hBar2 = ViewBindings.findChildViewById<View>(view, R.id.hBar2)
                if (hBar2 != null) {
                    missingId = R.id.hBar3
                    val hBar3 = ViewBindings.findChildViewById<View>(view, R.id.hBar3)
                    if (hBar3 != null) {
                        missingId = R.id.label
                        // The label only has to exist. It is not passed to RecipeMarksBinding,
                        // while the three bars and three mark items are.
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.label) != null) {
                            missingId = R.id.markIngredients
                            val markIngredients = ViewBindings.findChildViewById<ListItemWithIcon>(view, R.id.markIngredients)
                            if (markIngredients != null) {
                                missingId = R.id.markSteps
                                val markSteps = ViewBindings.findChildViewById<ListItemWithIcon>(view, R.id.markSteps)
                                if (markSteps != null) {
                                    missingId = R.id.markTitle
                                    val markTitle = ViewBindings.findChildViewById<ListItemWithIcon>(view, R.id.markTitle)
                                    if (markTitle != null) {
                                        // The root goes in the fourth position, after the three
                                        // bars, so the argument order differs from the other
                                        // bindings here.
                                        return@let RecipeMarksBinding(hBar1, hBar2, hBar3, view as ConstraintLayout,
                                            markIngredients, markSteps, markTitle)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // For example, a layout that lacks only markSteps fails here with markSteps named in
            // the message, because markIngredients passed just before it.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // Follows the same order of checks as case 6, but looks for buttonOk instead of
        // buttonChange.
        8 -> (t as View).let { view ->
            var missingId = R.id.buttonCancel
            val buttonCancel = ViewBindings.findChildViewById<Button>(view, R.id.buttonCancel)
            if (buttonCancel != null) {
                missingId = R.id.buttonOk
                val buttonOk = ViewBindings.findChildViewById<Button>(view, R.id.buttonOk)
                if (buttonOk != null) {
                    missingId = R.id.desc
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.desc) != null) {
                        missingId = R.id.icon
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.icon) != null) {
                            missingId = R.id.label
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.label) != null) {
                                // desc, icon and label are required but are not passed on. Only
                                // the root and the two buttons go into ConfirmDialogBinding.
                                return@let ConfirmDialogBinding(view as ConstraintLayout, buttonCancel, buttonOk)
                            }
                        }
                    }
                }
            }
            // Names the first child, in order, whose lookup returned null.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // Requires three children: buttonOk, icon and label. Only buttonOk is kept beside the
        // root.
        9 -> (t as View).let { view ->
            var missingId = R.id.buttonOk
            val buttonOk = ViewBindings.findChildViewById<Button>(view, R.id.buttonOk)
            if (buttonOk != null) {
                missingId = R.id.icon
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.icon) != null) {
                    missingId = R.id.label
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.label) != null) {
                        // The root must be a ConstraintLayout for this cast to succeed.
                        return@let ButtonRowBinding(view as ConstraintLayout, buttonOk)
                    }
                }
            }
            // For example, a row that has buttonOk but no icon fails with icon named here.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // as? yields null when the argument is not a z_2, so this branch never throws a cast
        // error.
        10 -> t as? z_2

        // Checks five children in order. All five are passed to EditDialogBinding, unlike the
        // dialogs above that drop some of theirs.
        11 -> (t as View).let { view ->
            var missingId = R.id.buttonCancel
            val buttonCancel = ViewBindings.findChildViewById<Button>(view, R.id.buttonCancel)
            if (buttonCancel != null) {
                missingId = R.id.buttonSave
                val buttonSave = ViewBindings.findChildViewById<Button>(view, R.id.buttonSave)
                if (buttonSave != null) {
                    missingId = R.id.editText
                    val editText = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.editText)
                    if (editText != null) {
                        missingId = R.id.label
                        val label = ViewBindings.findChildViewById<TextView>(view, R.id.label)
                        if (label != null) {
                            missingId = R.id.type
                            // The lookup for type expects a TextInputLayout, while editText is
                            // looked up as a TextInputEditText.
                            val type = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.type)
                            if (type != null) {
                                // The order here is root, the two buttons, then editText, label
                                // and type. It must match the EditDialogBinding constructor.
                                return@let EditDialogBinding(view as ConstraintLayout, buttonCancel, buttonSave,
                                    editText, label, type)
                            }
                        }
                    }
                }
            }
            // Names the first child, in lookup order, that was absent.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // Uses the same checks as cases 6 and 8, with the same required children as case 8.
        12 -> (t as View).let { view ->
            var missingId = R.id.buttonCancel
            val buttonCancel = ViewBindings.findChildViewById<Button>(view, R.id.buttonCancel)
            if (buttonCancel != null) {
                missingId = R.id.buttonOk
                val buttonOk = ViewBindings.findChildViewById<Button>(view, R.id.buttonOk)
                if (buttonOk != null) {
                    missingId = R.id.desc
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.desc) != null) {
                        missingId = R.id.icon
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.icon) != null) {
                            missingId = R.id.label
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.label) != null) {
                                // As in case 8, desc, icon and label only have to exist. Only the
                                // root and the two buttons are passed on.
                                return@let PromptDialogBinding(view as ConstraintLayout, buttonCancel, buttonOk)
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returned null, with missingId naming that child.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // Predicates
        13 -> t == null

        // as binds tighter than >, so the argument is cast to Long first. A non-Long argument or
        // null throws. For example, 5L gives true, while 0L and -3L give false.
        14 -> t as Long > 0

        // Returns true for any argument, including null, and never reads it.
        15 -> true

        // Returns true without looking at the argument.
        16 -> true

        // Returns true without looking at the argument.
        17 -> true

        // Returns true without looking at the argument.
        18 -> true

        // Returns the argument unchanged, null included.
        19 -> t

        // Ignores the argument and always returns Unit.
        20 -> Unit

        // Builds a ProfileSummary field by field from the response, copying each property under
        // the same name.
        21 -> with(t as AProfileSummary) {
            ProfileSummary(
                profileId = profileId,
                name = name,
                avatarId = avatarId,
                description = description,
                followersCount = followersCount,
                following = following,
                label = label,
                localId = localId
            )
        }

        // Converts each cookbook item through toCookbook, keeping the response order. Empty items
        // give an empty list.
        22 -> (t as ASearchResultMyCookbooksResponse).items.map { it.toCookbook() }
        // Keeps id and title as they are and turns creationTime into epoch milliseconds for
        // creationDate.
        23 -> (t as AShoppingListsResponse).items.map { shoppingList ->
            ShoppingListBasicInformation(
                id = shoppingList.id,
                title = shoppingList.title,
                creationDate = shoppingList.creationTime.toEpochMillis()
            )
        }

        // Rebuilds two nested lists. Each first-level tag keeps its second-level items, and each
        // name field is stored as tagName.
        24 -> with(t as APreProcessRecipeResponse) {
            PreProcessRecipeResponse(
                tags = tags.map { tagFL ->
                    RecipeTagFirstLevel(
                        tagId = tagFL.tagId,
                        tagName = tagFL.name,
                        tagItems = tagFL.items.map { tagSL ->
                            RecipeTagSecondLevel(
                                tagId = tagSL.tagId,
                                tagName = tagSL.name,
                                checked = tagSL.checked
                            )
                        }
                    )
                },
                competitions = competitions.map { competition ->
                    Competition(
                        id = competition.numericId,
                        name = competition.name,
                        description = competition.description,
                        regulationsLink = competition.regulationsUrl
                    )
                }
            )
        }

        // The cast to a List of DShoppingListItem is not checked per element, so an element of
        // another type fails only when toSyncItem is reached in map.
        25 -> with(t as List<DShoppingListItem>){
            map{it.toSyncItem()}
        }

        // Drops the "all" cooking time option configured remotely
        26 -> with(t as Filter){
            // Keeps every option whose id differs from the remotely configured one. The config
            // value is fetched as a Long inside the lambda, so it is read once per option. When no
            // id matches, all options pass through unchanged.
            val newOptionsTime = options
                .filter { it.id != SmakerService.remoteConfig.getConfigValue(SmakerService.remoteConfig.cookingTimeFilterAllId, Long::class) }

            // withOptions receives the original filter together with the reduced option list, so
            // the filter itself is not modified here.
            Filter.withOptions(
                filter = this,
                options = newOptionsTime
            )
        }

        // Makes one PlannerItem per response item, in response order, copying all nine fields
        // under the same names.
        27 -> with(t as ACookingPlannerItemsResponse){
            items.map { item ->
                PlannerItem(
                    id = item.id,
                    title = item.title,
                    categoryName = item.categoryName,
                    contentId = item.contentId,
                    contentType = item.contentType,
                    imageId = item.imageId,
                    dateTime = item.dateTime,
                    mailEnabled = item.mailEnabled,
                    mailDateTime = item.mailDateTime
                )
            }
        }

        // Wraps every preview, converted through toPaper and kept in order, into a single
        // ShoppingData.
        28 -> with(t as List<AShoppingGarreLix>){
            ShoppingData(
                papers = map{it.toPaper()}
            )
        }

        else -> with(t as ARecipeInformationIn) {
            // Every index not matched above ends here, including negative ones and any above 28.
            // Any argument that is not an ARecipeInformationIn throws ClassCastException.
            val basicRecipeInformation = BasicRecipeInformation(
                title = title,
                imageId = imageId,
                preparationTime = preparationTime,
                cookingTime = cookingTime,
                servingsCount = servingsCount,
                categoryId = categoryId,
                description = description,
                ingredientsGroups = ingredientsGroups.map { apiGroup ->
                    IngredientsGroup(
                        name = apiGroup.name,
                        ingredients = apiGroup.ingredients
                    )
                },
                preparationSteps = preparationSteps.map { apiStep ->
                    PreparationStep(
                        description = apiStep.description,
                        imageId = apiStep.imageId
                    )
                }
            )

            // competitionsIds from the response is stored under competitionIds. All other fields
            // keep their names.
            val additionalRecipeInformation = AdditionalRecipeInformation(
                tagsIds = tagsIds,
                kitchenTools = kitchenTools,
                blogUrl = blogUrl,
                videoUrl = videoUrl,
                competitionIds = competitionsIds
            )

            // Returns the basic and the additional part together as one RecipeInformation.
            RecipeInformation(
                basicRecipeInformation = basicRecipeInformation,
                additionalRecipeInformation = additionalRecipeInformation
            )
        }
    }
}
