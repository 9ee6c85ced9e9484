// Stand-in for an obfuscated play-services-base internal (not served): only the members the internal pieces use.
package f6;

import com.google.android.gms.common.ConnectionResult;

import service.connection.data.e0_2;

public final class l_2 {
    public ConnectionResult m;
    public e0_2 n;
}
