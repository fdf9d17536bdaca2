// Stand-in for XPopup (com.lxj.xpopup), not served: animation names a builder accepts.
package com.lxj.xpopup.enums

/**
 * Only two values in this stub; XPopup has more.
 */
enum class PopupAnimation {
    TranslateFromTop,
    ScaleAlphaFromCenter,
}
