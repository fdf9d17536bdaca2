// Stand-in for XPopup (com.lxj.xpopup), not served: where drawer and attach popups sit.
package com.lxj.xpopup.enums

enum class PopupPosition {
    Left,
    Right,
    Top,
    Bottom,
}
