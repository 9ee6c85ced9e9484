// Stand-in for an obfuscated Firebase ML internal integer value parser (not served): reads one number, scaled and rounded.
package com.google.android.gms.internal.firebase_ml_naturallanguage;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

import parser.ValueParser;

public final class l1_2 implements ValueParser {
    public static final l1_2 t = new l1_2();

    @Override
    public Object decodeWithScale(JsonReader source, float scale) throws IOException {
        return (int) Math.round(source.nextDouble() * scale);
    }
}
