// Stand-in for a package-private Google Play services Tasks internal (the success-continuation listener): only the members the internal pieces use.
package h6;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public abstract class q_2 implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public Object n;
}
