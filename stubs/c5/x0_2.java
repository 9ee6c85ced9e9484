// Stand-in for an R8-reshaped play-services-base internal (the served classes keep these members private or package-private): only the members the internal pieces use.
package c5;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

import service.connection.data.BaseClient;

public final class x0_2 implements h1_2 {
    public BaseClient a;
    public IAccountAccessor c;
    public Set<Scope> d;
    public boolean e;

    public final void b(ConnectionResult result) {
    }
}
