// Stand-in for an R8-renamed DNS interface (OkHttp's Dns calls its member lookup): only the member CompatUtils implements.
package dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface HostResolver {
    List<InetAddress> lookupAllHosts(String hostname) throws UnknownHostException;
}
