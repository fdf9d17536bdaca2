// Stand-in for XPopupExt (com.lxj.xpopupext), not served: what the time picker reports (Java, so
// callers may override with Date or Date?).
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

public interface TimePickerListener {
    /** A wheel moved; date is the date now shown. */
    void onTimeChanged(Date date);

    /** The confirm button (view) was pressed with date shown. */
    void onTimeConfirm(Date date, View view);

    /** The cancel button was pressed. */
    void onCancel();
}
