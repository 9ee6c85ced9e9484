/*
 * Options value for a Play services API whose equality and hash depend only on the key field.
 */
package service.connection.data;

import java.util.Arrays;

import com.google.android.gms.common.api.Api;

public final class ApiKey implements Api.ApiOptions {

    public static final ApiKey DEFAULT = new ApiKey();
    public final String key = null;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey apiKey = (ApiKey) obj;
        // Two keys match when both are null or when equals agrees.
        return ObjectEquality.equal(this.key, apiKey.key);
    }

    @Override
    public final int hashCode() {
        // Hashing the single field agrees with equals.
        return Arrays.hashCode(new Object[]{this.key});
    }
}
