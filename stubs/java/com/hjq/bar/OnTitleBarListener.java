// Stand-in for TitleBar (com.hjq.bar), not served: clicks on a TitleBar's left, title and right views
// (Java with default methods, so callers override only what they need, with TitleBar or TitleBar?).
package com.hjq.bar;

public interface OnTitleBarListener {
    default void onLeftClick(TitleBar titleBar) {
    }

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
