// Stand-in for play-services-vision's TextBlock (not the real SDK): one paragraph of recognized text.
package com.google.android.gms.vision.text;

public class TextBlock {
    private final String value;

    TextBlock(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
