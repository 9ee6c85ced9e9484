/*
 * Sizes each item of the filtered language grid by asking the adapter for the view type at that
 * position.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities

import androidx.recyclerview.widget.GridLayoutManager
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_adapters.LanguageListAdapter

class FilteredLanguageSpanSizeLookup(
    private val listAdapter: LanguageListAdapter,
    private val glm: GridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {
    // View types 0 and 2 take the whole row
    override fun getSpanSize(i: Int): Int {
        return when (listAdapter.getItemViewType(i)) {
            0 -> glm.spanCount
            // Type 1 and any unknown type take one column, so three of them share a row when
            // spanCount is 3.
            1 -> 1
            2 -> glm.spanCount
            else -> 1
        }
    }
}
