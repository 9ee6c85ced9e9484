// Stand-in for Firebase ML Vision's FirebaseVisionTextRecognizer (not the real SDK): reads the image with Tesseract through the vision TextRecognizer stand-in.
package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.vision.text.TextRecognizer;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

public class FirebaseVisionTextRecognizer {
    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        try {
            return Tasks.forResult(new FirebaseVisionText(TextRecognizer.readText(image.getBitmap()).trim()));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
