// Stand-in for an R8-renamed Play app-update listener interface (not in the served app-update 2.1.0): only the member CompatUtils implements.
package update;

public interface ImmediateUpdateTaskListener {
    String getType();
}
