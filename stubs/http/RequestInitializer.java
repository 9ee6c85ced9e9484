// Stand-in for google-http-client's request initializer as MultiTypeCallback names it.
package http;

import java.io.IOException;

public interface RequestInitializer {
    void initialize(Request request) throws IOException;
}
