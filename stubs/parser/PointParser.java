// Stand-in for Lottie's point value parser (Lottie's own one implements a package-private interface): reads [x, y], scaled.
package parser;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public final class PointParser implements ValueParser {
    public static final PointParser INSTANCE = new PointParser();

    @Override
    public Object parse(JsonReader source, float scale) throws IOException {
        source.beginArray();
        float x = (float) source.nextDouble();
        float y = (float) source.nextDouble();
        source.endArray();
        return new PointF(x * scale, y * scale);
    }
}
