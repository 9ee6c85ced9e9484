// Stand-in for Lottie's FloatParser as R8 placed it in this package (Lottie's own one implements a package-private interface): reads one number, scaled.
package com.google.android.gms.internal.firebase_ml_naturallanguage;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

import parser.ValueParser;

public final class m1_2 implements ValueParser {
    public static final m1_2 v = new m1_2();

    @Override
    public Object parse(JsonReader source, float scale) throws IOException {
        return (float) source.nextDouble() * scale;
    }
}
