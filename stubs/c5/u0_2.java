// Stand-in for an R8-reshaped play-services-base internal (the served classes keep these members private or package-private): only the members the internal pieces use.
package c5;

public final class u0_2 {
    public final void f() {
    }
}
