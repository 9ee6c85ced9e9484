// Stand-in for an R8-reshaped play-services-base internal (the served classes keep these members private or package-private): only the members the internal pieces use.
package f6;

import com.google.android.gms.common.ConnectionResult;

import service.connection.data.ResolveAccountResponse;

public final class l_2 {
    public ConnectionResult m;
    public ResolveAccountResponse n;
}
