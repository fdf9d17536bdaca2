/*
 * Gives every TimePickerListener callback an empty body, so subclasses override just the callbacks
 * they need.
 */
package com.lorveto.baselib.common

import android.view.View

import com.lxj.xpopupext.listener.TimePickerListener

import java.util.Date

open class SimpleTimePickerListener : TimePickerListener {
    override fun onTimeChanged(date: Date?) {

    }

    override fun onTimeConfirm(date: Date?, view: View?) {

    }

    override fun onCancel() {

    }
}
