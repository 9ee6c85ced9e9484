// Stand-in for an R8-renamed stream interface of a library internal: only the member CompatUtils implements.
package stream;

import java.io.IOException;
import java.io.OutputStream;

public interface OutputFlusher {
    void flush(OutputStream outputStream) throws IOException;
}
