/*
 * Implements both a pre-draw listener and an attach-state listener, and every callback branches on
 * kind. In kind 0, the FrameLayout constructor registers for attach events. Attaching adds the
 * pre-draw hook, which waits for a positive width, reports it once and unregisters both hooks. In
 * kind 1, the pre-draw pass matches captured start and end values, cancels conflicting animators,
 * and then creates new ones and runs them or prepares them for seeking. Detaching the scene root
 * first abandons the pending transition instead.
 */
package pl.obsalix.smaker.utils

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionValues
import app.media.y_2

/**
 * Kind 0 reports the width of a frame once it has been laid out; kind 1 starts a pending
 * transition on its scene root right before the next frame is drawn.
 */
@Suppress("unused")
class PreDrawAttachListener : ViewTreeObserver.OnPreDrawListener,
	View.OnAttachStateChangeListener
{
	val kind : Int
	// Kind 0 keeps the measured FrameLayout here and the width callback in payload, which is
	// nulled after its single call; kind 1 casts target to a Transition and payload to the scene
	// root ViewGroup.
	var target : Any? = null
	var payload : Any? = null
	
	// Leaves target and payload null; they must hold a Transition and a ViewGroup before any
	// callback runs, or the casts fail.
	constructor()
	{
		kind = 1
	}
	
	constructor(target : FrameLayout,payload : ((Int) -> Unit)?)
	{
		kind = 0
		this.target = target
		this.payload = payload
		target.addOnAttachStateChangeListener(this)
		// An already attached view gets no attach callback, so the pre-draw hook is added
		// directly.
		if (target.windowToken != null)
		{
			onViewAttachedToWindow(target)
		}
	}
	
	private fun handleView(view : View)
	{
	}
	
	override fun onPreDraw() : Boolean
	{
		when (kind)
		{
			0 ->
			{
				val view = target as FrameLayout
				val observer = view.viewTreeObserver
				@Suppress("UNCHECKED_CAST")
				val listener = payload as ((Int) -> Unit)?
				val width = view.width
				// Keeps waiting while the width is still zero, before the first layout; returning
				// true lets the frame draw anyway.
				if (!observer.isAlive || width <= 0)
				{
					return true
				}
					
				// Unregistering before the callback makes the report one-shot.
				view.removeOnAttachStateChangeListener(this)
				view.viewTreeObserver.removeOnPreDrawListener(this)
				listener?.invoke(width)
				payload = null
				return true
			}
			
			else ->
			{
				val transition = target as Transition
				val sceneRoot = payload as ViewGroup
				val token = sceneRoot
				val observer = token.viewTreeObserver
				observer.removeOnPreDrawListener(this)
				token.removeOnAttachStateChangeListener(this)
				// If the root is no longer pending, nothing is started and drawing proceeds.
				if (TransitionManager.sPendingTransitions.remove(token))
				{
					val runningTransitions = TransitionManager.getRunningTransitions()
					var currentTransitions : ArrayList<Transition>? = runningTransitions[token]
					var previousRunningTransitions : ArrayList<Transition>? = null
					// Transitions already running on this root are snapshotted before the new one
					// is added, so only they are resumed below.
					if (currentTransitions == null)
					{
						currentTransitions = ArrayList()
						runningTransitions[sceneRoot] = currentTransitions
					}
					else if (currentTransitions.size > 0)
					{
						previousRunningTransitions = ArrayList(currentTransitions)
					}
					currentTransitions.add(transition)
					transition.addListener(y_2(this,runningTransitions))
					// False selects end values, so the scene's final state is captured before
					// earlier transitions resume.
					transition.captureValues(token, false)
					if (previousRunningTransitions != null)
					{
						val it0 = previousRunningTransitions.iterator()
						while (it0.hasNext())
						{
							val previousTransition = it0.next()
							previousTransition.resume(token)
						}
					}
					// The lists run in parallel, with index n of each forming one pair; a null
					// side marks a view that only appears or only disappears.
					transition.mStartValuesList = ArrayList()
					transition.mEndValuesList = ArrayList()
					val startValues = transition.mStartValues
					val endValues = transition.mEndValues
					// Copies act as worklists: each pass removes the pairs it claims, so a view is
					// matched at most once.
					val unmatchedStart : ArrayMap<View, TransitionValues> = ArrayMap(startValues.mViewValues)
					val unmatchedEnd : ArrayMap<View, TransitionValues> = ArrayMap(endValues.mViewValues)
					var i = 0
					while (i < transition.mMatchOrder.size)
					{
						val match = transition.mMatchOrder[i]
						when (match)
						{
							// Value 1 pairs a view with itself when it has both start and end
							// values; iterating backwards keeps removeAt indexes valid.
							1 ->
							{
								var j0 = unmatchedStart.size - 1
								while (j0 >= 0)
								{
									val view = unmatchedStart.keyAt(j0)
									if (view != null && transition.isValidTarget(view))
									{
										val end = unmatchedEnd.remove(view)
										if (end != null && transition.isValidTarget(end.view))
										{
											val start = unmatchedStart.removeAt(j0)
											transition.mStartValuesList.add(start)
											transition.mEndValuesList.add(end)
										}
									}
									j0--
								}
							}
							
							// Item-id, name and id passes look up the end view under the start
							// view's key, pairing values only while both remain unmatched.
							Transition.MATCH_ITEM_ID ->
							{
								val startItemIds = startValues.mItemIdValues
								var j0 = 0
								val startItemIdsSize = startItemIds.size()
								while (j0 < startItemIdsSize)
								{
									val startView = startItemIds.valueAt(j0)
									if (startView != null && transition.isValidTarget(startView))
									{
										val endView = endValues.mItemIdValues[startItemIds.keyAt(j0)]
										if (endView != null && transition.isValidTarget(endView))
										{
											val start = unmatchedStart[startView]
											val end = unmatchedEnd[endView]
											if (start != null && end != null)
											{
												transition.mStartValuesList.add(start)
												transition.mEndValuesList.add(end)
												unmatchedStart.remove(startView)
												unmatchedEnd.remove(endView)
											}
										}
									}
									j0++
								}
							}
							
							Transition.MATCH_NAME ->
							{
								val startNames = startValues.mNameValues
								var k0 = 0
								val startNamesSize = startNames.size
								while (k0 < startNamesSize)
								{
									val startView = startNames.valueAt(k0)
									if (startView != null && transition.isValidTarget(startView))
									{
										val endView = endValues.mNameValues[startNames.keyAt(k0)]
										if (endView != null && transition.isValidTarget(endView))
										{
											val start = unmatchedStart[startView]
											val end = unmatchedEnd[endView]
											if (start != null && end != null)
											{
												transition.mStartValuesList.add(start)
												transition.mEndValuesList.add(end)
												unmatchedStart.remove(startView)
												unmatchedEnd.remove(endView)
											}
										}
									}
									k0++
								}
							}
							
							Transition.MATCH_ID ->
							{
								val startIds = startValues.mIdValues
								var k0 = 0
								val startIdsSize = startIds.size()
								while (k0 < startIdsSize)
								{
									val startView = startIds.valueAt(k0)
									if (startView != null && transition.isValidTarget(startView))
									{
										val endView = endValues.mIdValues[startIds.keyAt(k0)]
										if (endView != null && transition.isValidTarget(endView))
										{
											val start = unmatchedStart[startView]
											val end = unmatchedEnd[endView]
											if (start != null && end != null)
											{
												transition.mStartValuesList.add(start)
												transition.mEndValuesList.add(end)
												unmatchedStart.remove(startView)
												unmatchedEnd.remove(endView)
											}
										}
									}
									k0++
								}
							}
							
							else ->
							{
							}
						}
						i++
					}
					// Leftovers get a null partner, keeping both lists equal in length.
					var i0 = 0
					while (i0 < unmatchedStart.size)
					{
						val op = unmatchedStart.valueAt(i0)
						if (transition.isValidTarget(op.view))
						{
							transition.mStartValuesList.add(op)
							transition.mEndValuesList.add(null)
						}
						i0++
					}
					i0 = 0
					while (i0 < unmatchedEnd.size)
					{
						val op = unmatchedEnd.valueAt(i0)
						if (transition.isValidTarget(op.view))
						{
							transition.mEndValuesList.add(op)
							transition.mStartValuesList.add(null)
						}
						i0++
					}
					// Runs backwards so removals skip nothing; only animators in this root's
					// window are considered.
					val runningAnimators = Transition.getRunningAnimators()
					i0 = runningAnimators.size
					val windowId = token.windowId
					i0--
					while (i0 >= 0)
					{
						val animator = runningAnimators.keyAt(i0)
						if (animator != null)
						{
							val info = runningAnimators[animator]
							if (info != null)
							{
								val oldTransition = info.mTransition
								val newView = info.mView
								if (newView != null && windowId.equals(info.mWindowId))
								{
									val oldValues = info.mValues
									val newStartValues = transition.getTransitionValues(newView, true)
									var newEndValues = transition.getMatchedTransitionValues(newView, true)
									if (newStartValues == null && newEndValues == null)
									{
										newEndValues = transition.mEndValues.mViewValues[newView]
									}
									// An old animator is displaced only when this transition has
									// values for its view and the old transition still needs to
									// animate towards the new end values.
									if ((newStartValues != null || newEndValues != null) && oldTransition.isTransitionRequired(oldValues, newEndValues))
									{
										val rootTransition = oldTransition.getRootTransition()
										val animators = oldTransition.mCurrentAnimators
										// For a seekable old transition, the animator is removed
										// outright; when its last animator goes, listeners hear
										// cancel and, once only, end.
										if (rootTransition.mSeekController != null)
										{
											animator.cancel()
											animators.remove(animator)
											runningAnimators.remove(animator)
											if (animators.size == 0)
											{
												oldTransition.notifyListeners(oldTransition, Transition.TransitionNotification.ON_CANCEL, false)
												if (!oldTransition.mEnded)
												{
													oldTransition.mEnded = true
													oldTransition.notifyListeners(oldTransition, Transition.TransitionNotification.ON_END, false)
												}
											}
										}
										else if (!animator.isRunning && !animator.isStarted)
										{
											runningAnimators.remove(animator)
										}
										else
										{
											animator.cancel()
										}
									}
								}
							}
						}
						i0--
					}
					transition.createAnimators(token, transition.mStartValues, transition.mEndValues, transition.mStartValuesList, transition.mEndValuesList)
					if (transition.mSeekController == null)
					{
						transition.runAnimators()
						return true
					}
					// Below API 34, a seekable transition's animators are created here but neither
					// run nor prepared.
					if (Build.VERSION.SDK_INT >= 34)
					{
						transition.prepareAnimatorsForSeeking()
						val seekController = transition.mSeekController
						val seekTransition = seekController.g
						// A transition without duration starts one millisecond in
						val playTime = if (seekTransition.K == 0L) 1L else 0L
						seekTransition.F(playTime, seekController.a)
						seekController.a = playTime
						transition.mSeekController.b = true
					}
					return true
				}
				return true
			}
		}
	}
	
	override fun onViewAttachedToWindow(view : View)
	{
		when (kind)
		{
			// Adding on every attach pairs with removal on detach, so a view re-attached before
			// reporting is still measured.
			0 -> (target as FrameLayout).viewTreeObserver.addOnPreDrawListener(this)
			else -> { }
		}
	}
	
	override fun onViewDetachedFromWindow(view : View)
	{
		when (kind)
		{
			0 -> (target as FrameLayout).viewTreeObserver.removeOnPreDrawListener(this)
			else ->
			{
				// A detach before the next draw abandons the start: the root leaves the pending
				// set, its transitions resume and captured values are cleared.
				val sceneRoot = payload as ViewGroup
				val token = sceneRoot
				val observer = token.viewTreeObserver
				observer.removeOnPreDrawListener(this)
				token.removeOnAttachStateChangeListener(this)
				TransitionManager.sPendingTransitions.remove(token)
				val runningTransitions = TransitionManager.getRunningTransitions()
				val currentTransitions = runningTransitions[token]
				if (currentTransitions != null && currentTransitions.size > 0)
				{
					for (previousTransition in currentTransitions)
					{
						previousTransition.resume(token)
					}
				}
				(target as Transition).clearValues(true)
			}
		}
	}
}
