package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers

import android.content.Context
import android.graphics.Typeface
import android.util.Log

/**
 * Replaces one of Typeface's static default families (DEFAULT, MONOSPACE, ...) with a font from
 * the assets, so every view that uses that family draws with it.
 */
object TypefaceHelper {
    fun setDefaultFont(context: Context, staticTypefaceFieldName: String, fontAssetName: String) {
        // Created outside the try, so a missing asset throws to the caller instead of being
        // logged.
        val regular = Typeface.createFromAsset(context.assets, fontAssetName)
        try {
            val field = Typeface::class.java.getDeclaredField(staticTypefaceFieldName)
            field.isAccessible = true
            field.set(null, regular)
        } catch (e: Exception) {
            // Failure only logs; the family keeps its previous typeface.
            Log.e("TypefaceHelper", "Cannot replace $staticTypefaceFieldName", e)
        }
    }
}
