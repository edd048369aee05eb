/*
 * Covers three helpers. intercepted asks the context's interceptor once and then reuses the
 * answer. The UTF-8 decoders write chars from byte groups and reject overlong forms. traverse
 * walks a tree depth-first, calling enter before a node's children and leave after them.
 */
package anim.tween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import com.google.android.gms.internal.play_billing.f2_2;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import ui.tree.TreeVisitor;
import ui.tree.ViewTreeNode;

public class ParcelUtilsTest {

    /**
     * A continuation with no completion whose body returns its input. Its context decides whether
     * an interceptor is present.
     */
    static final class Body extends ContinuationImpl {
        Body(CoroutineContext context) {
            super(null, context);
        }

        @Override
        protected Object invokeSuspend(Object result) {
            return result;
        }
    }

    /**
     * Counts how often it is asked to intercept. Each time it returns a new Body, so the test can
     * tell a cached answer from a fresh one.
     */
    static final class CountingInterceptor extends AbstractCoroutineContextElement implements ContinuationInterceptor {
        int calls;

        CountingInterceptor() {
            super(ContinuationInterceptor.InterceptorKey.instance);
        }

        @Override
        public Continuation<?> interceptContinuation(Continuation<?> continuation) {
            calls++;
            return new Body(EmptyCoroutineContext.INSTANCE);
        }

        @Override
        public void releaseContinuation(Continuation<?> continuation) {
        }
    }

    @Test
    public void interceptedAsksTheContextsInterceptorOnce() {
        CountingInterceptor interceptor = new CountingInterceptor();
        Body body = new Body(interceptor);
        // The second call returns the same object while the count stays at 1, so the first answer
        // is kept in the continuation.
        Continuation first = ParcelUtils.intercepted(body);
        assertSame(first, ParcelUtils.intercepted(body));
        assertEquals(1, interceptor.calls);

        Body plain = new Body(EmptyCoroutineContext.INSTANCE);
        // With no interceptor in the context, the continuation itself comes back.
        assertSame(plain, ParcelUtils.intercepted(plain));
    }

    @Test
    public void decodesUtf8AndRejectsOverlongForms() throws f2_2 {
        char[] chars = new char[3];
        // The three-byte group fills chars[0], and the four-byte group fills chars[1] and chars[2]
        // with a surrogate pair.
        ParcelUtils.decodeThreeByteUtf8((byte) 0xE2, (byte) 0x82, (byte) 0xAC, chars, 0);
        ParcelUtils.decodeFourByteUtf8((byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0x80, chars, 1);
        assertEquals("\u20AC\uD83D\uDE00", new String(chars));
        // 0xC0 0x80 encodes zero in two bytes where one would do, so it is refused with the
        // checked f2_2 exception.
        assertThrows(f2_2.class, () -> ParcelUtils.decodeTwoByteUtf8((byte) 0xC0, (byte) 0x80, chars, 0));
    }

    @Test
    public void traverseEntersAndLeavesEachNodeDepthFirst() {
        // Builds a tree: the root has children a and a second child, and a has one child of its
        // own.
        ViewTreeNode root = new ViewTreeNode();
        ViewTreeNode a = child(root);
        child(a);
        child(root);
        List<String> events = new ArrayList<>();
        ParcelUtils.traverse(new TreeVisitor() {
            @Override
            public void enter(ViewTreeNode node, int depth) {
                events.add("+" + depth);
            }

            @Override
            public void leave(ViewTreeNode node, int depth) {
                events.add("-" + depth);
            }
        }, root);
        // Depth-first order: enter root (0), enter a (1), enter a's child (2), leave it (2), leave
        // a (1), enter and leave the second child (1), then leave the root (0).
        assertEquals(List.of("+0", "+1", "+2", "-2", "-1", "+1", "-1", "-0"), events);
    }

    /**
     * Sets both the parent link and the parent's child list, so that nextSibling, which reads the
     * parent's list, finds the node.
     */
    private static ViewTreeNode child(ViewTreeNode parent) {
        ViewTreeNode node = new ViewTreeNode();
        node.m_parent = parent;
        parent.getChildren().add(node);
        return node;
    }
}
