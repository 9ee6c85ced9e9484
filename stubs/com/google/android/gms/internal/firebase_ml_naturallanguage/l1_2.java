// Stand-in for Lottie's IntegerParser as R8 placed it in this package (Lottie's own one implements a package-private interface): reads one number, scaled and rounded.
package com.google.android.gms.internal.firebase_ml_naturallanguage;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

import parser.ValueParser;

public final class l1_2 implements ValueParser {
    public static final l1_2 t = new l1_2();

    @Override
    public Object parse(JsonReader source, float scale) throws IOException {
        return (int) Math.round(source.nextDouble() * scale);
    }
}
