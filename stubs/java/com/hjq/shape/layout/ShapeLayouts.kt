// Stand-in for ShapeView (com.hjq.shape), not served: layouts drawing their background through a
// ShapeDrawableBuilder.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.builder.ShapeDrawableBuilder

/**
 * Only two-argument constructors here; the library's shape layouts can also be made from a Context
 * alone.
 */
class ShapeLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
}

class ShapeConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
}

class ShapeFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
}

class ShapeRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
}
