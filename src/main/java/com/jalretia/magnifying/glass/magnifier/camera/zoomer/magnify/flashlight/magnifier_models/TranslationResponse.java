package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models;

import java.util.List;

// Body of the translate API's answer: the translated texts, first one first.
public class TranslationResponse {
    private List<String> text;

    public List<String> getText() {
        // Can be null: nothing in this class assigns text.
        return text;
    }
}
