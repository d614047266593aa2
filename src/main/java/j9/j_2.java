/*
 * Interface with one method that takes an l_2 and a continuation and returns Object.
 */
package j9;

public interface j_2 {
    Object a(l_2 chain, kotlin.coroutines.Continuation continuation);
}
