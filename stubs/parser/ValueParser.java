// Stand-in for Lottie's value parser interface (package-private in Lottie 4.2.2): reads one value, scaled.
package parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface ValueParser {
    Object parse(JsonReader source, float scale) throws IOException;
}
