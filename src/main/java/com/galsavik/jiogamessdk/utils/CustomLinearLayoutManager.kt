package com.galsavik.jiogamessdk.utils

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * When a positive height is set, the measured height is twice it: setFixedHeight(150) measures 300
 * px tall, whatever heightSpec allows.
 */
class CustomLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    /**
     * Zero or negative keeps default LinearLayoutManager measuring.
     */
    private var fixedHeight = 0

    fun setFixedHeight(height: Int) {
        fixedHeight = height
    }

    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        if (fixedHeight > 0) {
            // Use the incoming width measure spec, and our custom fixed height
            val widthSize = View.MeasureSpec.getSize(widthSpec)
            setMeasuredDimension(widthSize, fixedHeight * 2)
        } else {
            // Fall back to default behavior if fixed height isn't set
            super.onMeasure(recycler, state, widthSpec, heightSpec)
        }
    }
}
