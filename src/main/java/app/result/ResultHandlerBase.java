/*
 * Abstract type combining StubBase with ResultListener; it declares no members.
 */
package app.result;

import binder.StubBase;

public abstract class ResultHandlerBase extends StubBase implements ResultListener {
}
