package com.mivelio.app.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View

/**
 * Draws one straight line from point A to point B, given in this view's own coordinates, so the
 * view lies over the parent of the views it joins, from its 0,0. Nothing is drawn while a point is
 * null or both are at 0,0.
 */
class LineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var pointA: PointF? = null
    private var pointB: PointF? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(230, 81, 0)
        strokeWidth = 12f
        strokeCap = Paint.Cap.ROUND
    }

    fun setPointA(point: PointF?) {
        pointA = point
    }

    fun setPointB(point: PointF?) {
        pointB = point
    }

    /** Redraws with the points set last. */
    fun draw() {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val a = pointA ?: return
        val b = pointB ?: return
        if (a.x == 0f && a.y == 0f && b.x == 0f && b.y == 0f) return
        canvas.drawLine(a.x, a.y, b.x, b.y, paint)
    }
}
