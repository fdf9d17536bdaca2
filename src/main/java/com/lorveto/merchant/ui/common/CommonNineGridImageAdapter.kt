/*
 * Supplies one NineGridView cell per URL in list. onCreateItemView inflates the cell layout.
 * onBindItemView loads the URL at that position into the cell's drawee view and sets a click that
 * reports the view, URL and index through onItemViewClick.
 */
package com.lorveto.merchant.ui.common

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ItemNineGridImageBinding
import me.simple.view.NineGridView

/**
 * 九宫格图片适配器
 * @param list 数据源
 */
class CommonNineGridImageAdapter(private val list: MutableList<String>) : NineGridView.Adapter() {

    /**
     * Read at click time, so assigning it after the cells are bound still takes effect; while it
     * is null, clicks do nothing.
     */
    var onItemViewClick: ((view: ImageView, url: String, index: Int) -> Unit)? = null

    @SuppressLint("CheckResult")
    override fun onBindItemView(itemView: View, viewType: Int, position: Int) {
        val url = list[position]
        val simpleDraweeView = itemView.findViewById<SimpleDraweeView>(R.id.iv_image)
        simpleDraweeView.setImageURI(list[position])
        simpleDraweeView.setOnClickListener {
            onItemViewClick?.invoke(simpleDraweeView, url, position)
        }

    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        val binding = ItemNineGridImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding.root
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
