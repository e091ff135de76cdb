// Stand-in short name for kotlin.Unit (a final class): a type marker only; the value handed around is the real kotlin.Unit.INSTANCE.
package e;

public final class p {
    private p() {
    }
}
