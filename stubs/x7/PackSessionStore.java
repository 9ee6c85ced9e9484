// Stand-in for an obfuscated Play Asset Delivery internal (not served): only the members the internal pieces use.
package x7;

import android.os.Bundle;

import java.util.HashMap;

import c8.ServiceHolder;

public class PackSessionStore {
    public static final Logger logger = new Logger();
    public final HashMap<Integer, PackSession> sessions = new HashMap<>();
    public ServiceHolder serviceProvider;
    public CompletionListener completionListener;

    public static String getPackName(Bundle bundle) {
        return null;
    }

    public final PackSession getSession(int sessionId) {
        return sessions.get(sessionId);
    }

    public final void execute(Runnable task) {
    }

    public static final class Logger {
        public void debug(String format, Object... args) {
        }
    }

    public interface CompletionListener {
        void onCompleted(String packName);
    }
}
