/*
 * Shows a permission description in a popup as wide as the screen: the layout is inflated from
 * getImplLayoutId, and onCreate then fills in the description text passed to the constructor.
 */
package com.lorveto.baselib.common

import android.content.Context

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.PositionPopupView
import com.lorveto.baselib.R
import com.lorveto.baselib.databinding.PopupPermissionDescriptionBinding

/**
 * 权限说明popup
 */
class PermissionDescPopup(context: Context, private val permissionDesc: String) :
    PositionPopupView(context) {

    /**
     * Bound lazily because popupImplView exists only after the popup has inflated
     * getImplLayoutId(); touching binding earlier would fail.
     */
    private val binding by lazy {
        PopupPermissionDescriptionBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_permission_description
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun onCreate() {
        // Pushes the title down by the status bar height so it is not drawn under the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.tvTitle)
        binding.tvPermissionDesc.text = permissionDesc
    }
}
