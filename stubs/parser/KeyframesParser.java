// Stand-in for Lottie's keyframes parser (package-private in Lottie 4.2.2): reads one value as a single static keyframe.
package parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class KeyframesParser {
    @SuppressWarnings("unchecked")
    public static <T> List<Keyframe<T>> parse(JsonReader source, LottieComposition composition, float scale,
                                              ValueParser valueParser, boolean multiDimensional) throws IOException {
        return Collections.singletonList(new Keyframe<>((T) valueParser.parse(source, scale)));
    }
}
