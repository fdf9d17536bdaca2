// Stand-in for ShapeView (com.hjq.shape), not served: the background of a shape view, a GradientDrawable
// with solid (or gradient) colour, corner radius, stroke and an optional shadow ring. Layout attributes
// (attrs_stubs.xml, styleable ShapeView): shape_solidColor, shape_radius, shape_strokeColor,
// shape_strokeWidth; they are looked up by name because the attribute ids belong to the app's resource table.
package com.hjq.shape.builder

import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View

class ShapeDrawableBuilder(private val view: View, attrs: AttributeSet?) {
    private var solid = 0
    private var gradient: IntArray? = null
    private var radius = 0f
    private var stroke = 0
    private var strokeWidth = 0
    private var shadow = 0
    private var shadowSize = 0

    init {
        var styled = false
        // Only these four attributes are read. ShapeView's others, such as pressed colours,
        // per-corner radii, gradients and shadow, are ignored here.
        for (name in listOf("shape_solidColor", "shape_radius", "shape_strokeColor", "shape_strokeWidth")) {
            val value = attribute(attrs, name) ?: continue
            when (name) {
                "shape_solidColor" -> solid = value.getColor(0, 0)
                "shape_radius" -> radius = value.getDimension(0, 0f)
                "shape_strokeColor" -> stroke = value.getColor(0, 0)
                else -> strokeWidth = value.getDimensionPixelSize(0, 0)
            }
            value.recycle()
            styled = true
        }
        // A view without shape attributes keeps the background it got from its style.
        if (styled) {
            intoBackground()
        }
    }

    fun setSolidColor(color: Int): ShapeDrawableBuilder = apply {
        solid = color
        gradient = null
    }

    fun setSolidGradientColors(colors: IntArray): ShapeDrawableBuilder = apply { gradient = colors }

    fun setShadowColor(color: Int): ShapeDrawableBuilder = apply { shadow = color }

    fun setShadowSize(size: Int): ShapeDrawableBuilder = apply { shadowSize = size }

    fun intoBackground() {
        view.background = buildDrawable()
    }

    private fun buildDrawable(): Drawable {
        val shape = GradientDrawable().apply {
            cornerRadius = radius
            val gradientColors = gradient
            if (gradientColors != null) {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                colors = gradientColors
            } else {
                setColor(solid)
            }
            if (strokeWidth > 0) {
                setStroke(strokeWidth, stroke)
            }
        }
        if (shadowSize <= 0) {
            return shape
        }
        // The shadow is a translucent ring of shadowSize around the shape.
        val ring = GradientDrawable().apply {
            cornerRadius = radius + shadowSize
            // The alpha is fixed at 0x40 whatever the colour's own, so 0xFFFF0000 draws as
            // 0x40FF0000. This gives a flat ring, not ShapeView's blurred shadow.
            setColor(shadow and 0x00FFFFFF or 0x40000000)
        }
        return LayerDrawable(arrayOf(ring, shape)).apply {
            setLayerInset(1, shadowSize, shadowSize, shadowSize, shadowSize)
        }
    }

    private fun attribute(attrs: AttributeSet?, name: String): TypedArray? {
        val id = view.resources.getIdentifier(name, "attr", view.context.packageName)
        if (attrs == null || id == 0) {
            return null
        }
        val array = view.context.obtainStyledAttributes(attrs, intArrayOf(id))
        if (!array.hasValue(0)) {
            array.recycle()
            return null
        }
        return array
    }
}
