/*
 * Plain holder of six public float values, four insets plus a cradle width and depth, on
 * Material's EdgeTreatment base without adding behaviour.
 */
package app.bottomappbar.animation;

public final class BottomAppBarSavedState extends com.google.android.material.shape.EdgeTreatment implements Cloneable {
    public float bottomInset;
    public float cradleDepth;
    public float cradleWidth;
    public float leftInset;
    public float rightInset;
    public float topInset;

    protected BottomAppBarSavedState() {
        super();
    }
}
