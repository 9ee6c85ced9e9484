// Stand-in for an obfuscated play-services-base internal (not served): only the members the internal pieces use.
package c5;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import service.connection.data.BaseClient;

public final class i1_2 {
    public static e6.b_2 t;
    public h1_2 s;
    public Set<Scope> p;
    public BaseClient r;
}
