// Stand-in for XPopup (com.lxj.xpopup), not served: full-screen image viewer (asImageViewer), one page
// per image; a tap closes it, a long press is reported to the long-press listener.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.XPopupImageLoader

class ImageViewerPopupView(
    context: Context,
    private val startPosition: Int,
    private val urls: List<Any>,
    private val srcViewUpdateListener: OnSrcViewUpdateListener?,
    private val imageLoader: XPopupImageLoader,
) : BasePopupView(context) {
    private var longPressListener: OnImageViewerLongPressListener? = null

    fun setLongPressListener(listener: OnImageViewerLongPressListener?): ImageViewerPopupView {
        longPressListener = listener
        return this
    }

    /** The stand-in has no save button; the choice is kept for callers. */
    fun isShowSaveButton(show: Boolean): ImageViewerPopupView = this

    override fun createImplView(): View = ViewPager2(context).apply {
        setBackgroundColor(0xFF000000.toInt())
        adapter = PageAdapter()
        setCurrentItem(startPosition, false)
        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                srcViewUpdateListener?.onSrcViewUpdate(this@ImageViewerPopupView, position)
            }
        })
        layoutParams = FrameLayout.LayoutParams(MATCH, MATCH)
    }

    private inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = urls.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each page is a plain ImageView, so pages here cannot be pinch-zoomed as in XPopup's
            // image viewer.
            val image = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(MATCH, MATCH)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            imageLoader.loadImage(position, urls[position], image)
            image.setOnClickListener { dismiss() }
            image.setOnLongClickListener {
                longPressListener?.onLongPressed(this@ImageViewerPopupView, holder.bindingAdapterPosition)
                true
            }
        }
    }
}
