/*
 * The list holds an optional panel helper given through setPanelSwitchHelper. Until a helper is
 * set, touches only scroll the list.
 */
package com.lorveto.merchant.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.effective.android.panel.PanelSwitchHelper

/**
 * A RecyclerView that closes the open keyboard or panel as soon as the user touches the list.
 */
class AutoHidePanelRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var panelSwitchHelper: PanelSwitchHelper? = null

    fun setPanelSwitchHelper(panelSwitchHelper: PanelSwitchHelper?) {
        this.panelSwitchHelper = panelSwitchHelper
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Cancel events are skipped, so a gesture that a parent takes over does not call the hook;
        // each other event, from down through up, calls it.
        if (e.actionMasked != MotionEvent.ACTION_CANCEL) {
            panelSwitchHelper?.hookSystemBackByPanelSwitcher()
        }
        // The event still goes to RecyclerView, so scrolling works as usual and its return value
        // is kept.
        return super.onTouchEvent(e)
    }
}
