// Stand-in for an obfuscated Play Asset Delivery internal (not served): only the members the internal pieces use.
package x7;

import java.util.List;

public interface PackSessionService {
    void reportPackSession(int sessionId, String packName);

    void reportSession(int sessionId);

    void reportPacks(List packNames);
}
