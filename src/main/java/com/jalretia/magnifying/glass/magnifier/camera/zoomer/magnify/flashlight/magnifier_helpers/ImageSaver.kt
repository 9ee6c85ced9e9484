package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers

import android.graphics.Bitmap
import android.os.Environment
import java.io.File
import java.io.FileOutputStream

class ImageSaver {

    companion object{
        /**
         * Writes into a hidden folder on external storage with a timestamped name. If storage is
         * not mounted, the parent is null and the file resolves against the working directory;
         * oldPath is not used. A failed write deletes the partial file and reaches the caller.
         */
        fun saveCroppedImage(bitmap: Bitmap, oldPath: String): String {
            var file: File? = null
            try {
                var myDir: File? = null
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    myDir = File(
                        "${Environment.getExternalStorageDirectory().toString()}${File.separator}${"2020 Magnifier"}${File.separator}${".Captured Images"}${File.separator}"
                    )
                    myDir.mkdirs()
                }
                file = File(
                    myDir,
                    "MagnifiedImage${System.currentTimeMillis()}.jpg"
                )
                val out = FileOutputStream(file)
                out.use {
                    // The data is PNG even though the name ends in .jpg.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 95, out)
                    // PNG is a lossless format, the quality value is ignored
                    out.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                file?.delete()
                throw e
            }
            return file!!.absolutePath
        }

        /**
         * Overwrites the given file as JPEG at full quality; any IO error reaches the caller.
         */
        fun saveCroppedImageWithOldPath(bitmap: Bitmap, file1: File): String {
            val out = FileOutputStream(file1)
            out.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
            return file1.absolutePath
        }
    }

}
