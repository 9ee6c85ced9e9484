// Stand-in for an R8-renamed ConstraintWidget (constraintlayout-core names these fields mX, mLeft, ... and uses enum behaviours): only the fields CompatUtils uses.
package widgets;

import androidx.constraintlayout.core.SolverVariable;

public class Widget {
    public int horizontalResolution = -1;
    public int verticalResolution = -1;
    public int[] dimensionBehaviour = new int[2];
    public final Anchor leftAnchor = new Anchor();
    public final Anchor topAnchor = new Anchor();
    public final Anchor rightAnchor = new Anchor();
    public final Anchor bottomAnchor = new Anchor();
    public final Anchor baselineAnchor = new Anchor();
    public int layoutX;
    public int layoutY;
    public int layoutWidth;
    public int layoutHeight;
    public int minWidth;
    public int minHeight;
    public int baselineDistance;
    public int visibility;

    public static class Anchor {
        public int margin;
        public SolverVariable solverVariable;
    }
}
