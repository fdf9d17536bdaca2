// Stand-in for XPopup (com.lxj.xpopup), not served: the options an XPopup.Builder collects for one popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean isLightStatusBar;
    public boolean isLightNavigationBar;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss;
    public boolean autoFocusEditText = true;
    public boolean autoOpenSoftInput;
    /** Bottom popups here have no drag gesture; the flag is kept for callers. */
    public boolean enableDrag = true;
    /** Largest height of the popup content in px, 0 for none. */
    public int maxHeight;
    /** Popups are shown without animation here; the choice is kept for callers. */
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    /** Anchor of attach and part-shadow popups. */
    public View atView;
    public XPopupCallback xPopupCallback;
}
