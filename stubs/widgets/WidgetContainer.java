// Stand-in for an R8-renamed constraintlayout-core WidgetContainer: a Widget whose size the children are laid out in.
package widgets;

public class WidgetContainer extends Widget {
    /**
     * Returns layoutWidth even for a GONE widget, unlike ConstraintWidget, which gives 0.
     */
    public int getWidth() {
        return layoutWidth;
    }

    public int getHeight() {
        return layoutHeight;
    }
}
