// Stand-in for an R8-reshaped play-services-base internal (the served classes keep these members private or package-private): only the members the internal pieces use.
package c5;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import service.connection.data.BaseClient;

public final class i1_2 {
    public h1_2 s;
    public Set<Scope> p;
    public BaseClient r;
}
