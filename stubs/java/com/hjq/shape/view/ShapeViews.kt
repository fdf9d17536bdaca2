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

/**
 * Only two-argument constructors here; the library's shape views can also be made from a Context
 * alone.
 */
class ShapeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
}

class ShapeEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
}

class ShapeCheckBox(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
}

class ShapeView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
}
