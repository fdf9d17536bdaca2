// Stand-in for ShapeView (com.hjq.shape), not served: text, edit, check-box and plain views drawing
// their background through a ShapeDrawableBuilder.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.hjq.shape.builder.ShapeDrawableBuilder

class ShapeTextView : AppCompatTextView {
    val shapeDrawableBuilder: ShapeDrawableBuilder

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
    }
}

class ShapeEditText : AppCompatEditText {
    val shapeDrawableBuilder: ShapeDrawableBuilder

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
    }
}

class ShapeCheckBox : AppCompatCheckBox {
    val shapeDrawableBuilder: ShapeDrawableBuilder

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
    }
}

class ShapeView : View {
    val shapeDrawableBuilder: ShapeDrawableBuilder

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
    }
}
