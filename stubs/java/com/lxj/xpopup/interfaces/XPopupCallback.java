// Stand-in for XPopup (com.lxj.xpopup), not served: show/dismiss hooks of a popup (Java, so callers may
// override with BasePopupView or BasePopupView?).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Only two hooks in this stub; XPopup's callback has more, such as onShow and onDismiss.
 */
public interface XPopupCallback {
    /** Called on every show, after the content exists and before it is attached. */
    void beforeShow(BasePopupView popupView);

    /** Called on every dismiss, before the popup is removed. */
    void beforeDismiss(BasePopupView popupView);
}
