/*
 * Declares a receiver that exposes its CoroutineContext and takes one result object through
 * resumeWith.
 */
package kotlin.coroutines;

public interface Continuation<T> {
   CoroutineContext getContext();

   void resumeWith(Object result);
}
