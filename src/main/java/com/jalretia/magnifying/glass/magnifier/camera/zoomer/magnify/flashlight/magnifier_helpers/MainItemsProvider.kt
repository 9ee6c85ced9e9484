/*
 * Builds the four main-screen entries, each pairing a localized label with its icon, in the fixed
 * order magnifier, gallery, premium, settings.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers

import android.content.Context
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.AppItem

class MainItemsProvider {
    companion object {
        /**
         * Labels are resolved through the given context at call time, so they follow whatever
         * locale its resources hold at that moment. A new list is returned on each call.
         */
        fun fillMainItemsList(context: Context): ArrayList<AppItem> {
            val arrayList = ArrayList<AppItem>()
            arrayList.add(
                AppItem(
                    context.getString(R.string.magnifier_name),
                    R.drawable.ic_magnifier_icon
                )
            )
            arrayList.add(
                AppItem(
                    context.getString(R.string.gallery_name),
                    R.drawable.ic_magnifier_gallery_icon
                )
            )
            arrayList.add(
                AppItem(
                    context.getString(R.string.premium_name),
                    R.drawable.ic_premium_app_icon
                )
            )

            arrayList.add(
                AppItem(
                    context.getString(R.string.settings_name),
                    R.drawable.ic_settings_icon
                )
            )
            return arrayList
        }
    }
}
