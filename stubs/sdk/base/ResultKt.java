// Stand-in for the base class the Accedo One SDK's client classes share (the app names it
// base.ResultKt); the Accedo One SDK isn't served.
package base;

public class ResultKt {
    public ResultKt(int kind) {
    }
}
