// Stand-in for play-services-vision's TextRecognizer (not the real SDK): hands the bitmap's pixels to Tesseract (tess4j, Debian's tesseract-ocr-eng data).
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.TesseractException;

import java.awt.image.BufferedImage;

public class TextRecognizer {
    private static final String TESSDATA = "/usr/share/tesseract-ocr/5/tessdata";

    // One block per paragraph (paragraphs are separated by blank lines in Tesseract's text).
    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        for (String paragraph : readText(frame.getBitmap()).split("\\n\\s*\\n")) {
            if (!paragraph.trim().isEmpty()) {
                blocks.put(blocks.size(), new TextBlock(paragraph.trim()));
            }
        }
        return blocks;
    }

    // Tesseract holds nothing between calls, so there is nothing to free.
    public void release() {
    }

    // The text Tesseract reads in the bitmap's pixels (shared with the Firebase ML stand-in).
    public static String readText(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        Tesseract tesseract = new Tesseract();
        tesseract.setDatapath(TESSDATA);
        tesseract.setLanguage("eng");
        try {
            return tesseract.doOCR(image);
        } catch (TesseractException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
