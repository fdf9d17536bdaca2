// Stand-in for PanelSwitchHelper's PanelSwitchLayout (com.effective.android.panel.view), not served.
// A vertical layout: the content views, then a PanelContainer. The container sits just below the bottom
// edge; when a panel opens, or the keyboard covers the layout, every child is lifted by that height, so
// the container slides in under the content. Views named by a content scroll measurer are lifted only by
// the distance it returns. The keyboard is followed through the IME window insets.
package com.effective.android.panel.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.utils.showSoftInput
import com.effective.android.panel.view.panel.PanelContainer
import com.effective.android.panel.view.panel.PanelView

class PanelSwitchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var listeners: PanelSwitchHelper.Builder? = null
    private var openPanel: PanelView? = null
    private var keyboardVisible = false
    private var keyboardHeight = 0
    private var keyboardFromRootInsets = false

    private val panelContainer: PanelContainer?
        get() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it is PanelContainer } as PanelContainer?

    init {
        orientation = VERTICAL
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            onImeInsets(insets, false)
            insets
        }
        // When a parent consumes the insets (window resized for the keyboard), the root insets still tell.
        viewTreeObserver.addOnGlobalLayoutListener {
            ViewCompat.getRootWindowInsets(this)?.let { onImeInsets(it, true) }
        }
    }

    internal fun bind(helperListeners: PanelSwitchHelper.Builder) {
        listeners = helperListeners
        val edits = editTexts(this)
        edits.forEach { edit ->
            edit.setOnFocusChangeListener { view, hasFocus ->
                helperListeners.focusCallbacks.forEach { it(view, hasFocus) }
                if (hasFocus && openPanel != null) showKeyboard(edit)
            }
            edit.setOnClickListener { if (openPanel != null) showKeyboard(edit) }
        }
        panelViews().forEach { panel ->
            panel.visibility = GONE
            rootView.findViewById<View>(panel.triggerViewId)?.setOnClickListener { trigger ->
                helperListeners.clickCallbacks.forEach { it(trigger) }
                if (openPanel === panel) showKeyboard(edits.firstOrNull()) else showPanel(panel)
            }
        }
    }

    /** Closes the open panel or the keyboard; false when neither was open. */
    internal fun closeAll(): Boolean {
        if (openPanel != null) {
            showPanel(null)
            return true
        }
        if (keyboardVisible) {
            context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(windowToken, 0)
            setKeyboard(false, 0)
            return true
        }
        return false
    }

    private fun showPanel(panel: PanelView?) {
        if (panel != null) {
            context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(windowToken, 0)
        }
        openPanel = panel
        panelViews().forEach { it.visibility = if (it === panel) VISIBLE else GONE }
        if (panel != null) listeners?.panelCallbacks?.forEach { it(panel) }
        requestLayout()
    }

    private fun showKeyboard(edit: EditText?) {
        showPanel(null)
        edit?.showSoftInput()
    }

    private fun onImeInsets(insets: WindowInsetsCompat, fromRoot: Boolean) {
        val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
        if (visible) {
            keyboardFromRootInsets = fromRoot
        } else if (fromRoot && !keyboardFromRootInsets) {
            return
        }
        setKeyboard(visible, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
    }

    private fun setKeyboard(visible: Boolean, height: Int) {
        if (visible == keyboardVisible && (!visible || height == keyboardHeight)) return
        keyboardVisible = visible
        if (visible) {
            keyboardHeight = height
            if (openPanel != null) showPanel(null)
        }
        listeners?.keyboardCallbacks?.forEach { it(visible, if (visible) height else 0) }
        requestLayout()
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // The container takes no room among the content; it is measured and placed below the bottom edge.
        if (child is PanelContainer) {
            (child.layoutParams as LayoutParams).apply { height = 0; weight = 0f }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val heightSpec = if (keyboardHeight > 0) {
            MeasureSpec.makeMeasureSpec(keyboardHeight, MeasureSpec.EXACTLY)
        } else {
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST)
        }
        panelContainer?.measure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY), heightSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        panelContainer?.let { it.layout(0, b - t, r - l, b - t + it.measuredHeight) }
        val distance = when {
            openPanel != null -> panelContainer?.measuredHeight ?: 0
            keyboardVisible -> keyboardOverlap()
            else -> 0
        }
        for (i in 0 until childCount) {
            getChildAt(i).translationY = -distance.toFloat()
        }
        listeners?.scrollMeasurers?.forEach { measurer ->
            val view = findViewById<View>(measurer.scrollViewIdOf()) ?: return@forEach
            val lift = if (distance == 0) 0 else measurer.distanceOf(distance).coerceIn(0, distance)
            // A nested view already moves with its lifted ancestor.
            view.translationY = if (view.parent === this) -lift.toFloat() else (distance - lift).toFloat()
        }
    }

    /** How much of this layout the keyboard covers (0 when the window was resized above it). */
    private fun keyboardOverlap(): Int {
        val location = IntArray(2)
        getLocationInWindow(location)
        return (location[1] + height - (rootView.height - keyboardHeight)).coerceIn(0, keyboardHeight)
    }

    private fun panelViews(): List<PanelView> = panelContainer?.let { container ->
        (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<PanelView>()
    } ?: emptyList()

    private fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is PanelContainer -> emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
