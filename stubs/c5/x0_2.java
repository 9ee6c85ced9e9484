// Stand-in for an obfuscated play-services-base internal (not served): only the members the internal pieces use.
package c5;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

import service.connection.data.BaseClient;

public final class x0_2 implements h1_2 {
    public BaseClient a;
    public e5.i_2 c;
    public Set<Scope> d;
    public boolean e;

    public final void b(ConnectionResult result) {
    }
}
