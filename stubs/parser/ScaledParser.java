// Stand-in for an R8-renamed Lottie number parser: reads one number, scaled.
package parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public final class ScaledParser {
    public static Object parse(JsonReader source, float scale) throws IOException {
        return (float) source.nextDouble() * scale;
    }
}
