// Stand-in for PanelSwitchHelper (com.effective.android.panel), not served: switches the bottom of a
// screen between nothing, the soft keyboard and the panels of a PanelSwitchLayout (see that class).
// The Builder collects the listeners of its DSL and binds them to the activity's PanelSwitchLayout.
package com.effective.android.panel

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.effective.android.panel.view.PanelSwitchLayout
import com.effective.android.panel.view.panel.IPanelView

class PanelSwitchHelper private constructor(private val panelSwitchLayout: PanelSwitchLayout) {

    /** Closes the open panel or the keyboard; false when neither was open, so back is the caller's. */
    fun hookSystemBackByPanelSwitcher(): Boolean = panelSwitchLayout.closeAll()

    class Builder(private val activity: Activity) {
        internal val keyboardCallbacks = mutableListOf<(Boolean, Int) -> Unit>()
        internal val focusCallbacks = mutableListOf<(View?, Boolean) -> Unit>()
        internal val panelCallbacks = mutableListOf<(IPanelView?) -> Unit>()
        internal val clickCallbacks = mutableListOf<(View?) -> Unit>()
        internal val scrollMeasurers = mutableListOf<ContentScrollMeasurerBuilder>()

        fun addKeyboardStateListener(function: OnKeyboardStateListenerBuilder.() -> Unit) = apply {
            OnKeyboardStateListenerBuilder().apply(function).keyboardCallback?.let { keyboardCallbacks += it }
        }

        fun addEditTextFocusChangeListener(function: OnEditFocusChangeListenerBuilder.() -> Unit) = apply {
            OnEditFocusChangeListenerBuilder().apply(function).focusCallback?.let { focusCallbacks += it }
        }

        fun addPanelChangeListener(function: OnPanelChangeListenerBuilder.() -> Unit) = apply {
            OnPanelChangeListenerBuilder().apply(function).panelCallback?.let { panelCallbacks += it }
        }

        fun addViewClickListener(function: OnViewClickListenerBuilder.() -> Unit) = apply {
            OnViewClickListenerBuilder().apply(function).clickCallback?.let { clickCallbacks += it }
        }

        fun addContentScrollMeasurer(function: ContentScrollMeasurerBuilder.() -> Unit) = apply {
            scrollMeasurers += ContentScrollMeasurerBuilder().apply(function)
        }

        /** Binds to the first PanelSwitchLayout in the activity's views. */
        fun build(): PanelSwitchHelper {
            val layout = findLayout(activity.window.decorView)
                ?: throw IllegalStateException("no PanelSwitchLayout in ${activity.javaClass.name}")
            layout.bind(this)
            return PanelSwitchHelper(layout)
        }

        private fun findLayout(view: View): PanelSwitchLayout? = when (view) {
            is PanelSwitchLayout -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findLayout(view.getChildAt(it)) }
            else -> null
        }
    }
}

class OnKeyboardStateListenerBuilder {
    internal var keyboardCallback: ((Boolean, Int) -> Unit)? = null

    fun onKeyboardChange(onKeyboardChange: (visible: Boolean, height: Int) -> Unit) {
        keyboardCallback = onKeyboardChange
    }
}

class OnEditFocusChangeListenerBuilder {
    internal var focusCallback: ((View?, Boolean) -> Unit)? = null

    fun onFocusChange(onFocusChange: (view: View?, hasFocus: Boolean) -> Unit) {
        focusCallback = onFocusChange
    }
}

class OnPanelChangeListenerBuilder {
    internal var panelCallback: ((IPanelView?) -> Unit)? = null

    fun onPanel(onPanel: (view: IPanelView?) -> Unit) {
        panelCallback = onPanel
    }
}

class OnViewClickListenerBuilder {
    internal var clickCallback: ((View?) -> Unit)? = null

    fun onClickBefore(onClickBefore: (view: View?) -> Unit) {
        clickCallback = onClickBefore
    }
}

/**
 * While the keyboard or a panel lifts the content by a distance, the view with [getScrollViewId]'s id is
 * lifted only by what [getScrollDistance] returns for that distance (e.g. less the empty space below a list).
 */
class ContentScrollMeasurerBuilder {
    internal var distanceOf: (Int) -> Int = { it }
    internal var scrollViewIdOf: () -> Int = { View.NO_ID }

    fun getScrollDistance(getScrollDistance: (defaultDistance: Int) -> Int) {
        distanceOf = getScrollDistance
    }

    fun getScrollViewId(getScrollViewId: () -> Int) {
        scrollViewIdOf = getScrollViewId
    }
}
