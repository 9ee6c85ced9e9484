// Stand-in for Lottie's color value parser (Lottie's own one implements a package-private interface): reads [r, g, b(, a)] in 0..1.
package common;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

import parser.ValueParser;

public final class ColorParser implements ValueParser {
    public static final ColorParser INSTANCE = new ColorParser();

    @Override
    public Object parse(JsonReader source, float scale) throws IOException {
        source.beginArray();
        double r = source.nextDouble();
        double g = source.nextDouble();
        double b = source.nextDouble();
        double a = source.hasNext() ? source.nextDouble() : 1d;
        source.endArray();
        return Color.argb((int) (a * 255), (int) (r * 255), (int) (g * 255), (int) (b * 255));
    }
}
