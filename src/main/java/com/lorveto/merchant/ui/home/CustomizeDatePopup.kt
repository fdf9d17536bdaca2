/*
 * Bottom popup that only binds the popup_customize_date layout. onCreate sets nothing up, so the
 * layout shows as inflated and the lazy binding is never built.
 */
package com.lorveto.merchant.ui.home

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.PopupCustomizeDateBinding

class CustomizeDatePopup(context: Context) : BottomPopupView(context) {
    private val binding by lazy { PopupCustomizeDateBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int = R.layout.popup_customize_date

    override fun onCreate() {

    }
}
