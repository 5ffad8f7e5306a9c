/*
 * Holds one untyped value plus an integer kind, and offers methods that each assume the value has
 * a particular shape. The kind-only constructor creates a default value for kinds 2, 3 and 9, and
 * the other constructors wrap a given object. The shape each method expects is: a ShimmerConfig
 * for readAttributes and updateGradient; a capped request queue for enqueue; an identity set whose
 * empty/non-empty transitions call subclass hooks; a list for the animated-content methods; and an
 * h2_2 for isVisibilityChanged. Calling a method on a holder whose value has a different shape
 * throws ClassCastException. Subclasses supply build, onFirstAdded and onLastRemoved.
 */
package app.model

import android.content.res.TypedArray
import android.os.Bundle
import android.view.View

import androidx.fragment.app.h2_2
import androidx.fragment.app.j2_2
import androidx.fragment.app.l2_2

import f4.Handle
import f4.HandleFactory
import f4.HandleSource
import f4.PlannerLoadError
import f4.SourceHandle

import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.IdentityHashMap

import app.animation.content.AnimatedContent

import b6.ShimmerConfig
import b6.Styleable
import c4.Request
import u3.AnimatedItem
import v4.Utils

abstract class ValueHolder: HandleFactory, AnimatedContent {

    /**
     * Nothing checks that kind agrees with the value's runtime type; toString and the kind-only
     * constructor are the places that read it.
     */
    @JvmField val kind: Int
    /**
     * The reference never changes after construction, but the object it points to is mutated in
     * place by most methods.
     */
    @JvmField val value: Any

    /**
     * plannerLoadError is ignored. The handle wraps value with 2, which works only when value is a
     * HandleSource.
     */
    override fun createHandle(plannerLoadError: PlannerLoadError): Handle {
        return SourceHandle(value as HandleSource, 2)
    }

    constructor(value: Any, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Kinds 2, 3 and 9 get a ShimmerConfig, a queue and an identity set. Every other kind,
     * including 4 and 8, gets an empty Bundle.
     */
    constructor(kind: Int) {
        this.kind = kind
        value = when(kind) {
            2 -> ShimmerConfig()
            3 -> {
                // Ensures Utils is initialized before the queue is created
                val chars = Utils.CHARS
                // The initial capacity of 20 equals the cap that enqueue enforces.
                ArrayDeque<Request>(20)
            }
            // Membership here is by reference (===), so two equal but distinct objects are counted
            // separately; null is also accepted as a member.
            9 -> Collections.newSetFromMap<Any>(IdentityHashMap())
            else -> Bundle()
        }
    }

    /**
     * Kotlin picks the most specific overload, so a View argument gets kind 6 rather than the kind
     * 7 of the Any constructor.
     */
    constructor(view: View) {
        kind = 6
        value = view
    }

    constructor(instance: Any) {
        kind = 7
        value = instance
    }

    /**
     * An h2_2 argument likewise resolves here and gets kind 1, which isVisibilityChanged expects.
     */
    constructor(operation: h2_2) {
        kind = 1
        value = operation
    }

    /**
     * This returns the held list itself, so changes made by the caller change this holder.
     */
    override fun getItems(): MutableList<AnimatedItem> {
        return value as MutableList<AnimatedItem>
    }

    /**
     * The holder counts as hidden only when the list is empty or its single item is hidden. With
     * two or more items the result is false whatever their states.
     */
    override fun isHidden(): Boolean {
        val values = value as MutableList<AnimatedItem>
        return values.isEmpty() || (values.size == 1 && values[0].isHidden())
    }

    /**
     * The four colors and positions are written into the config's own arrays in place and the same
     * config is returned. For shape 1 the stops run highlight, highlight, base, base from 0 to 1.
     * For any other shape the band is symmetric: base, highlight, highlight, base.
     */
    fun updateGradient(): ShimmerConfig {
        val shimmerBuilder = value as ShimmerConfig
        val colors = shimmerBuilder.colors
        if (shimmerBuilder.shape != 1) {
            colors[0] = shimmerBuilder.baseColor
            colors[1] = shimmerBuilder.highlightColor
            colors[2] = shimmerBuilder.highlightColor
            colors[3] = shimmerBuilder.baseColor
        } else {
            colors[0] = shimmerBuilder.highlightColor
            colors[1] = shimmerBuilder.highlightColor
            colors[2] = shimmerBuilder.baseColor
            colors[3] = shimmerBuilder.baseColor
        }
        val positions = shimmerBuilder.positions
        if (shimmerBuilder.shape != 1) {
            // For intensity 0 and dropoff 0.5 the positions are 0.25, 0.4995, 0.5005 and 0.75. The
            // 0.001 terms keep the middle two stops apart when intensity is 0, and the clamps keep
            // every value in [0, 1].
            positions[0] = Math.max((1f - shimmerBuilder.intensity - shimmerBuilder.dropoff) / 2f, 0f)
            positions[1] = Math.max((1f - shimmerBuilder.intensity - 0.001f) / 2f, 0f)
            positions[2] = Math.min((1f + shimmerBuilder.intensity + 0.001f) / 2f, 1f)
            positions[3] = Math.min((1f + shimmerBuilder.intensity + shimmerBuilder.dropoff) / 2f, 1f)
        } else {
            // With shape 1, intensity 0 and dropoff 0.5 this gives 0, 0, 0.5 and 1; the sum in
            // position 2 is capped at 1.
            positions[0] = 0f
            positions[1] = Math.min(shimmerBuilder.intensity, 1f)
            positions[2] = Math.min(shimmerBuilder.intensity + shimmerBuilder.dropoff, 1f)
            positions[3] = 1f
        }
        return shimmerBuilder
    }

    /**
     * Only attributes present in the array are applied; missing ones leave the config's current
     * values. The negative-value checks throw partway through, which leaves earlier attributes
     * already applied. The result comes from the subclass's build.
     */
    fun readAttributes(array: TypedArray): ValueHolder {
        val shimmerBuilder = value as ShimmerConfig
        if (array.hasValue(Styleable.ShimmerFrameLayout_shimmer_clip_to_children)) {
            shimmerBuilder.clipToChildren = array.getBoolean(Styleable.ShimmerFrameLayout_shimmer_clip_to_children, shimmerBuilder.clipToChildren)
        }
        if (array.hasValue(Styleable.ShimmerFrameLayout_shimmer_auto_start)) {
            shimmerBuilder.autoStart = array.getBoolean(Styleable.ShimmerFrameLayout_shimmer_auto_start, shimmerBuilder.autoStart)
        }
        if (array.hasValue(Styleable.ShimmerFrameLayout_shimmer_base_alpha)) {
            val rawAlpha = array.getFloat(Styleable.ShimmerFrameLayout_shimmer_base_alpha, 0.3f)
            // The alpha is clamped to [0, 1], scaled by 255 and truncated into the top byte,
            // keeping the existing color's RGB bits. For example, 0.3 gives 76.5, which truncates
            // to 76, or 0x4C000000.
            val baseAlpha = (Math.min(1f, Math.max(0f, rawAlpha)) * 0xff).toInt() shl 24

            shimmerBuilder.baseColor = baseAlpha or (shimmerBuilder.baseColor and 0xffffff)
        }
        if (array.hasValue(Styleable.ShimmerFrameLayout_shimmer_highlight_alpha)) {
            val rawAlpha = array.getFloat(Styleable.ShimmerFrameLayout_shimmer_highlight_alpha, 1f)
            val baseAlpha = (Math.min(1f, Math.max(0f, rawAlpha)) * 0xff).toInt() shl 24

            shimmerBuilder.highlightColor = baseAlpha or (shimmerBuilder.highlightColor and 0xffffff)
        }
        if (array.hasValue(Styleable.ShimmerFrameLayout_shimmer_duration)) {
            // The current duration is narrowed to an int to serve as the default, then widened
            // back to a Long.
            val duration = array.getInt(Styleable.ShimmerFrameLayout_shimmer_duration, shimmerBuilder.duration.toInt()).toLong()
            if (duration < 0) {
                throw IllegalArgumentException("Given a negative duration: $duration")
            }
            shimmerBuilder.duration = duration
        }
        if (array.hasValue(Styleable.ShimmerFrameLayout_shimmer_repeat_count)) {
            shimmerBuilder.repeatCount = array.getInt(Styleable.ShimmerFrameLayout_shimmer_repeat_count, shimmerBuilder.repeatCount)
        }
        if (array.hasValue(Styleable.ShimmerFrameLayout_shimmer_repeat_delay)) {
            val delay = array.getInt(Styleable.ShimmerFrameLayout_shimmer_repeat_delay,
                    shimmerBuilder.repeatDelay.toInt()).toLong()
            if (delay < 0) {
                throw IllegalArgumentException("Given a negative repeat delay: $delay")
            }
            shimmerBuilder.repeatDelay = delay
        }
        if (array.hasValue(Styleable.ShimmerFrameLayout_shimmer_repeat_mode)) {
            shimmerBuilder.repeatMode = array.getInt(Styleable.ShimmerFrameLayout_shimmer_repeat_mode,
                    shimmerBuilder.repeatMode)
        }
        if (array.hasValue(Styleable.ShimmerFrameLayout_shimmer_direction)) {
            // Any value other than 1, 2 or 3, such as 7, is stored as direction 0.
            when (array.getInt(Styleable.ShimmerFrameLayout_shimmer_direction, shimmerBuilder.direction)) {
                1 -> shimmerBuilder.direction = 1
                2 -> shimmerBuilder.direction = 2
                3 -> shimmerBuilder.direction = 3
                else -> shimmerBuilder.direction = 0
            }
        }
        if (array.hasValue(Styleable.ShimmerFrameLayout_shimmer_shape)) {
            // Any shape other than 1 becomes 0, which updateGradient treats as the symmetric band.
            if (array.getInt(Styleable.ShimmerFrameLayout_shimmer_shape, shimmerBuilder.shape) == 1) {
                shimmerBuilder.shape = 1
            } else {
                shimmerBuilder.shape = 0
            }
        }

        if (array.hasValue(Styleable.ShimmerFrameLayout_shimmer_dropoff)) {
            val dropoff = array.getFloat(Styleable.ShimmerFrameLayout_shimmer_dropoff, shimmerBuilder.dropoff)
            if (dropoff < 0) {
                throw IllegalArgumentException("Given invalid dropoff value: $dropoff")
            }
            shimmerBuilder.dropoff = dropoff
        }
        if (array.hasValue(Styleable.ShimmerFrameLayout_shimmer_fixed_width)) {
            // getDimensionPixelSize converts the attribute's dimension to whole pixels, so a
            // negative dimension is caught below.
            val fixedWidth = array.getDimensionPixelSize(Styleable.ShimmerFrameLayout_shimmer_fixed_width, shimmerBuilder.fixedWidth)
            if (fixedWidth < 0) {
                throw IllegalArgumentException("Given invalid width: $fixedWidth")
            }
            shimmerBuilder.fixedWidth = fixedWidth
        }
        if (array.hasValue(Styleable.ShimmerFrameLayout_shimmer_fixed_height)) {
            val fixedHeight = array.getDimensionPixelSize(Styleable.ShimmerFrameLayout_shimmer_fixed_height, shimmerBuilder.fixedHeight)
            if (fixedHeight < 0) {
                throw IllegalArgumentException("Given invalid height: $fixedHeight")
            }
            shimmerBuilder.fixedHeight = fixedHeight
        }

        if (array.hasValue(Styleable.ShimmerFrameLayout_shimmer_intensity)) {
            val intensity = array.getFloat(Styleable.ShimmerFrameLayout_shimmer_intensity, shimmerBuilder.intensity)
            if (intensity < 0) {
                throw IllegalArgumentException("Given invalid intensity value: $intensity")
            }
            shimmerBuilder.intensity = intensity
        }
        if (array.hasValue(Styleable.ShimmerFrameLayout_shimmer_width_ratio)) {
            val widthRatio = array.getFloat(Styleable.ShimmerFrameLayout_shimmer_width_ratio, shimmerBuilder.widthRatio)
            if (widthRatio < 0) {
                throw IllegalArgumentException("Given invalid width ratio: $widthRatio")
            }
            shimmerBuilder.widthRatio = widthRatio
        }
        if (array.hasValue(Styleable.ShimmerFrameLayout_shimmer_height_ratio)) {
            val heightRatio = array.getFloat(Styleable.ShimmerFrameLayout_shimmer_height_ratio, shimmerBuilder.heightRatio)
            if (heightRatio < 0) {
                throw IllegalArgumentException("Given invalid height ratio: $heightRatio")
            }
            shimmerBuilder.heightRatio = heightRatio
        }
        // Tilt is the only float here without a range check, so negative values are accepted.
        if (array.hasValue(Styleable.ShimmerFrameLayout_shimmer_tilt)) {
            shimmerBuilder.tilt = array.getFloat(Styleable.ShimmerFrameLayout_shimmer_tilt, shimmerBuilder.tilt)
        }
        return build()
    }

    /**
     * The current state comes from j2_2.a applied to operation.c.W, or null when there is no view.
     * The result is false only when the current and final states differ and one of them is
     * VISIBLE. For example, VISIBLE to any other state gives false, equal states give true, and a
     * null current state with a non-VISIBLE final state gives true.
     */
    fun isVisibilityChanged(): Boolean {
        val operation: h2_2 = value as h2_2
        val view = operation.c.W
        val currentState: l2_2? = if (view != null) j2_2.a(view) else null
        val finalState = operation.a
        val ignoreContainer = (currentState != finalState) &&
                (currentState == l2_2.VISIBLE || finalState == l2_2.VISIBLE)
        return !ignoreContainer
    }

    /**
     * Requests are dropped silently once 20 are queued; for example, the 21st request is discarded
     * until something is removed from the queue.
     */
    fun enqueue(request: Request) {
        val queue = value as ArrayDeque<Request>
        if (queue.size < 20) {
            queue.offer(request)
        }
    }

    /**
     * When operation is true the value is added, and onFirstAdded runs only if the set was empty
     * before. When it is false the value is removed, and onLastRemoved runs only if it was
     * actually present and was the sole member. Removing an absent value, or adding one already
     * present to a non-empty set, triggers no hook.
     */
    fun updateMembership(value: Any?, operation: Boolean) {
        val membership = this.value as MutableSet<Any?>
        val sizeBefore = membership.size
        if (operation) {
            membership.add(value)
            if (sizeBefore == 0) {
                onFirstAdded()
            }
        } else if (membership.remove(value) && sizeBefore == 1) {
            onLastRemoved()
        }
    }

    abstract fun onFirstAdded()

    abstract fun onLastRemoved()

    override fun toString(): String {
        // Kind 8 prints "values=[...]", or an empty string when its list is empty. Kind 4 returns
        // the held String itself, and every other kind falls back to Object.toString.
        return when (kind) {
            8 -> {

                val stringBuilder = StringBuilder()
                val value = this.value as List<*>
                if (!value.isEmpty()) {
                    stringBuilder.append("values=")
                    stringBuilder.append(Arrays.toString(value.toTypedArray()))
                }

                stringBuilder.toString()
            }
            4 -> value as String
            else -> super.toString()
        }
    }

    /**
     * readAttributes returns whatever the subclass builds here.
     */
    abstract fun build(): ValueHolder
}
