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

class ShapeLinearLayout : LinearLayout {
    val shapeDrawableBuilder: ShapeDrawableBuilder

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
    }
}

class ShapeConstraintLayout : ConstraintLayout {
    val shapeDrawableBuilder: ShapeDrawableBuilder

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
    }
}

class ShapeFrameLayout : FrameLayout {
    val shapeDrawableBuilder: ShapeDrawableBuilder

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
    }
}

class ShapeRecyclerView : RecyclerView {
    val shapeDrawableBuilder: ShapeDrawableBuilder

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
    }
}
