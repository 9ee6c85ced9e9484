/*
 * Pairs a null-tolerant equality check with a builder for short descriptive strings listing an
 * object's named values.
 */
package service.connection.data;

import java.util.ArrayList;

import com.google.android.gms.common.internal.Preconditions;

public final class ObjectEquality {

    public static boolean equal(Object obj1, Object obj2) {
        // The result is true when both references are identical, including both null. Otherwise a
        // null first argument gives false, and a non-null one defers to its equals. For example,
        // equal(null, "a") is false.
        boolean z = true;
        if (obj1 != obj2) {
            if (obj1 != null) {
                if (!obj1.equals(obj2)) {
                    z = false;
                }
            } else {
                z = false;
            }
        }
        return z;
    }

    // Builds descriptions of the form "ClassName{name=value, ...}".
    public static final class DescriptionBuilder {
        public final ArrayList fields;
        public final Object instance;

        @Override
        public final String toString() {
            // 100 is only the starting capacity; longer output grows the builder.
            StringBuilder sb = new StringBuilder(100);
            sb.append(this.instance.getClass().getSimpleName());
            sb.append('{');
            int size = this.fields.size();
            // Separators go only between entries, so one field gives Name{a=1} and no fields give
            // Name{}.
            for (int i = 0; i < size; i++) {
                sb.append((String) this.fields.get(i));
                if (i < size - 1) {
                    sb.append(", ");
                }
            }
            sb.append('}');
            return sb.toString();
        }

        public DescriptionBuilder(Object obj) {
            Preconditions.checkNotNull(obj);
            this.instance = obj;
            this.fields = new ArrayList();
        }

        /**
         * Entries keep insertion order, and repeated names are all kept.
         */
        public final void addField(Object obj, String str) {
            String valueOf = String.valueOf(obj);
            // The capacity is exact: the name, one equals sign, then the value's text.
            // String.valueOf turns a null value into "null".
            StringBuilder sb = new StringBuilder((str.length() + 1) + valueOf.length());
            sb.append(str);
            sb.append("=");
            sb.append(valueOf);
            this.fields.add(sb.toString());
        }
    }
}
