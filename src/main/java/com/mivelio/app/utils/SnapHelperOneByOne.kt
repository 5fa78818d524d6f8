/*
 * Snap helper for a LinearLayoutManager list that limits a fling to the items already on screen.
 * It starts from the view LinearSnapHelper would snap to, then a fast horizontal fling jumps to
 * the last or first visible item instead.
 */
package com.mivelio.app.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class SnapHelperOneByOne : LinearSnapHelper() {
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
        // Returning NO_POSITION leaves the fling to RecyclerView's normal handling.
        if(layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider){
            return RecyclerView.NO_POSITION
        }
        val currentView = findSnapView(layoutManager)
        if(currentView != null){
            val linearLayoutManager = layoutManager as LinearLayoutManager
            val firstVisibleItemPos = linearLayoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPos = linearLayoutManager.findLastVisibleItemPosition()
            var targetPos = layoutManager.getPosition(currentView)
            // a fast fling moves to the last or first visible item, a slow one keeps the snap view
            if(velocityX > 500) {
                targetPos = lastVisibleItemPos
            }
            if( velocityX < -500){
                targetPos = firstVisibleItemPos
            }

            return if( targetPos == RecyclerView.NO_POSITION) RecyclerView.NO_POSITION else targetPos
        }
        return RecyclerView.NO_POSITION
    }
}
