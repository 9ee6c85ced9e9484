// Stand-in for an R8-renamed Mac factory interface of a crypto library: only the member CompatUtils implements.
package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface MacProvider {
    Object getMacInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
