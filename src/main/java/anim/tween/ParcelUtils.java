/*
 * Static helpers under one class: keyed, length-prefixed sections written into an Android Parcel,
 * decoding of multi-byte UTF-8 sequences into UTF-16 chars, integer counters kept in the app's
 * preferences, continuation interception, WebView feature lookup by public name, and an iterative
 * walk over a view tree. Every section writer follows one order: beginSection writes a header with
 * a placeholder size and returns the payload start, the payload is written, then endSection goes
 * back and fills in the size. A null value writes nothing at all, so no header appears for that
 * key.
 */
package anim.tween;

import com.badlogic.gdx.backends.android.AndroidPreferences;

import kotlin.coroutines.jvm.internal.SuspendFunction;

import core.AppContainer;

import ui.tree.ViewTreeNode;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.play_billing.f2_2;

import androidx.webkit.internal.WebViewFeatureInternal;
import app.feature.FeatureRegistry;
import androidx.webkit.internal.ConditionallySupportedFeature;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import ui.tree.TreeVisitor;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class ParcelUtils implements Failable {

	public static void writePackedShorts(Parcel outParcel, int c, int d) {
		// c fills the low 16 bits and d the high 16, so c must fit in 16 bits or its upper bits
		// merge into d; for example c=3, d=2 gives 0x00020003.
		outParcel.writeInt(c | d << 16);
	}

	public static boolean isAsciiByte(byte b) {
		// Bytes are signed, so a non-negative value is exactly the range 0x00..0x7F.
		return b >= 0;
	}

	public static boolean isMalformedTrailByte(byte b) {
		// UTF-8 continuation bytes 0x80..0xBF are -128..-65 as signed bytes, so anything above -65
		// is not one; 0xC0 is -64 and is rejected.
		return b > (byte) -65;
	}

	public static Continuation create(SuspendFunction suspendFunctionWrapper, Object obj, Continuation continuation) {
		Intrinsics.checkNotNullParameter(continuation, "completion");
		// Throws ClassCastException if the wrapper is not a SuspendLambda.
		return ((SuspendLambda) suspendFunctionWrapper).create(obj, continuation);
	}

	public static int getCoinCount() {
		// The coin counter defaults to 0, while the four reveal and hint counters below default to
		// 4.
		return AppContainer.instance.getPreferenceEditor().sharedPrefs.getInt("KEY_COIN_COUNT_MOON_WORD_CONNECT", 0);
	}

	public static int getFingerRevealCount() {
		return AppContainer.instance.getPreferenceEditor().sharedPrefs.getInt("KEY_FINGER_REVEAL_COUNT_MOON_WORD_CONNECT", 4);
	}

	public static int getMultiRandomRevealCount() {
		return AppContainer.instance.getPreferenceEditor().sharedPrefs.getInt("KEY_MULTI_RANDOM_REVEAL_COUNT_MOON_WORD_CONNECT", 4);
	}

	public static int getRocketRevealCount() {
		return AppContainer.instance.getPreferenceEditor().sharedPrefs.getInt("KEY_ROCKET_REVEAL_COUNT_MOON_WORD_CONNECT", 4);
	}

	public static int getSingleRandomHintCount() {
		return AppContainer.instance.getPreferenceEditor().sharedPrefs.getInt("KEY_SINGLE_RANDOM_HINT_COUNT_MOON_WORD_CONNECT", 4);
	}

	/**
	 * Only a ContinuationImpl is intercepted; any other continuation comes back unchanged.
	 */
	public static Continuation intercepted(Continuation continuation) {
		Intrinsics.checkNotNullParameter(continuation, "<this>");
		ContinuationImpl continuationImpl = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
		if (continuationImpl != null) {
			continuation = continuationImpl.intercepted;
			if (continuation == null) {
				CoroutineContext coroutineContext = continuationImpl.context;
				Intrinsics.checkNotNull(coroutineContext);
				ContinuationInterceptor continuationInterceptor = coroutineContext.get(ContinuationInterceptor.InterceptorKey.instance);
				if (continuationInterceptor != null) {
					continuation = continuationInterceptor.interceptContinuation(continuationImpl);
				}
				else {
					continuation = continuationImpl;
				}
				// The result is cached on the continuation, so the interceptor is asked at most
				// once, and with no interceptor the continuation caches itself.
				continuationImpl.intercepted = continuation;
			}
		}
		return continuation;
	}

	public static boolean isFeatureEnabled(String str) {
		// Reading the field forces the feature classes to initialize.
		FeatureRegistry.Feature feature = WebViewFeatureInternal.GET_WEB_VIEW_CLIENT;
        Collection unmodifiableSet = Collections.unmodifiableSet(FeatureRegistry.features);
        HashSet hashSet = new HashSet();
        Iterator it = unmodifiableSet.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((ConditionallySupportedFeature) next).getPublicFeatureName().equals(str)) {
                hashSet.add(next);
            }
        }
        // An empty match set means no feature has this public name, which is an error rather than
        // false.
        if (hashSet.isEmpty()) {
            throw new RuntimeException("Unknown feature ".concat(str));
        }
		// Several features may share one public name; one supported match is enough to return
		// true.
		Iterator it2 = hashSet.iterator();
        while (it2.hasNext()) {
            if (((ConditionallySupportedFeature) it2.next()).isSupported()) {
				return true;
            }
        }
        return false;
	}

	public static void setCoinCount(int i) {
		AndroidPreferences editor = AppContainer.instance.getPreferenceEditor();
		editor.putInteger("KEY_COIN_COUNT_MOON_WORD_CONNECT", i);
		// flush writes the value through at once; the getters read the same key.
		editor.flush();
	}

	/**
	 * Depth-first walk without recursion: enter is called with the node's depth (root is 0) before
	 * its children, and leave after them. At a leaf it climbs while there is no next sibling,
	 * calling leave on each level, and the walk ends once leave reaches the starting node.
	 */
	public static void traverse(TreeVisitor treeVisitor, ViewTreeNode viewTreeNode) {
		ViewTreeNode viewTreeNode3 = viewTreeNode;
		int i = 0;
		while (viewTreeNode3 != null) {
			treeVisitor.enter(viewTreeNode3, i);
			if (viewTreeNode3.childCount() > 0) {
				viewTreeNode3 = viewTreeNode3.getChildren().get(0);
				i++;
			}
			else {
				while (viewTreeNode3.nextSibling() == null && i > 0) {
					treeVisitor.leave(viewTreeNode3, i);
					viewTreeNode3 = viewTreeNode3.m_parent;
					i--;
				}
				treeVisitor.leave(viewTreeNode3, i);
				if (viewTreeNode3 == viewTreeNode) {
					return;
				}
				viewTreeNode3 = viewTreeNode3.nextSibling();
			}
		}
	}

	public static void writeBundleSection(Parcel parcel, int key, Bundle bundle) {
		// A null bundle writes no section, so a reader finds no entry for this key.
		if (bundle == null) {
			return;
		}
		int beginSection = beginSection(parcel, key);
		parcel.writeBundle(bundle);
		endSection(parcel, beginSection);
	}

	public static void writeByteArraySection(Parcel parcel, int key, byte[] value) {
		if (value == null) {
			return;
		}
		int beginSection = beginSection(parcel, key);
		parcel.writeByteArray(value);
		endSection(parcel, beginSection);
	}

	public static void writeBinderSection(Parcel parcel, int key, IBinder value) {
		if (value == null) {
			return;
		}
		int beginSection = beginSection(parcel, key);
		parcel.writeStrongBinder(value);
		endSection(parcel, beginSection);
	}

	public static void writeParcelableSection(Parcel parcel, int key, Parcelable value, int flags) {
		if (value == null) {
			return;
		}
		int beginSection = beginSection(parcel, key);
		value.writeToParcel(parcel, flags);
		endSection(parcel, beginSection);
	}

	public static void writeStringSection(Parcel parcel, int key, String value) {
		if (value == null) {
			return;
		}
		int beginSection = beginSection(parcel, key);
		parcel.writeString(value);
		endSection(parcel, beginSection);
	}

	public static void writeStringArraySection(Parcel parcel, int key, String[] value) {
		if (value == null) {
			return;
		}
		int beginSection = beginSection(parcel, key);
		parcel.writeStringArray(value);
		endSection(parcel, beginSection);
	}

	public static void writeStringListSection(Parcel parcel, int key, List<String> value) {
		if (value == null) {
			return;
		}
		int beginSection = beginSection(parcel, key);
		parcel.writeStringList(value);
		endSection(parcel, beginSection);
	}

	public static void writeParcelableArraySection(Parcel parcel, int key, Parcelable[] value, int flags) {
		if (value == null) {
			return;
		}
		int beginSection = beginSection(parcel, key);
		int length = value.length;
		parcel.writeInt(length);
		for (int i = 0; i < length; i++) {
			Parcelable p = value[i];
			if (p == null) {
				parcel.writeInt(0);
			}
			else {
				int dataPosition = parcel.dataPosition();
				// The 1 is a placeholder that is overwritten below with the element's byte length,
				// while a null element is stored as 0.
				parcel.writeInt(1);
				int dataPosition2 = parcel.dataPosition();
				p.writeToParcel(parcel, flags);
				int dataPosition3 = parcel.dataPosition();
				// Returns to the placeholder and writes the payload size, e.g. 12 for a 12-byte
				// element, then restores the write position after the payload.
				parcel.setDataPosition(dataPosition);
				parcel.writeInt(dataPosition3 - dataPosition2);
				parcel.setDataPosition(dataPosition3);
			}
		}
		endSection(parcel, beginSection);
	}

	public static void writeParcelableListSection(Parcel parcel, int key, List<? extends Parcelable> value) {
		if (value == null) {
			return;
		}
		int beginSection = beginSection(parcel, key);
		int size = value.size();
		parcel.writeInt(size);
		for (int i = 0; i < size; i++) {
			Parcelable value2 = value.get(i);
			if (value2 == null) {
				parcel.writeInt(0);
			}
			else {
				int dataPosition = parcel.dataPosition();
				parcel.writeInt(1);
				int dataPosition2 = parcel.dataPosition();
				// Unlike the array variant, list elements are always written with flags 0.
				value2.writeToParcel(parcel, 0);
				int dataPosition3 = parcel.dataPosition();
				parcel.setDataPosition(dataPosition);
				parcel.writeInt(dataPosition3 - dataPosition2);
				parcel.setDataPosition(dataPosition3);
			}
		}
		endSection(parcel, beginSection);
	}

	public static int beginSection(Parcel parcel, int key) {
		// The key takes the low 16 bits and the high 16 bits are set to ones, so the key must fit
		// in 16 bits; the next int is a size placeholder that endSection fills in.
		parcel.writeInt(key | 0xffff0000);
		parcel.writeInt(0);
		return parcel.dataPosition();
	}

	public static void decodeFourByteUtf8(byte b, byte b2, byte b3, byte b4, char[] cArr, int i) throws f2_2 {
		// Rejects bad trail bytes and, through the shifted-sum test, lead and second byte pairs
		// that fall outside the four-byte range.
		if (isMalformedTrailByte(b2) || (b2 + 112) + (b << 28) >> 30 != 0 || isMalformedTrailByte(b3) || isMalformedTrailByte(b4)) {
			throw new f2_2("Protocol message had invalid UTF-8.", 0);
		}
		int i2 = ((b2 & 63) << 12) | ((b & 7) << 18) | ((b3 & 63) << 6) | (b4 & 63);
		// The code point is split into a surrogate pair written at i and i+1; U+1F600 gives
		// 0x7D+55232 = 0xD83D and 0x200+56320 = 0xDE00.
		cArr[i] = (char) ((i2 >>> 10) + 55232);
		cArr[i + 1] = (char) ((i2 & 1023) + 56320);
	}

	/**
	 * ActionFactory.get calls this to reject a missing locale holder before wrapping it.
	 */
	public static void checkNonNullProvided(Object obj) {
		if (obj == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
	}

	public static void decodeThreeByteUtf8(byte b, byte b2, byte b3, char[] cArr, int i) throws f2_2 {
		// A lead byte of -32 (0xE0) needs a second byte of at least 0xA0 to avoid overlong forms,
		// and -19 (0xED) with a second byte of 0xA0 or more would encode a surrogate.
		if (isMalformedTrailByte(b2) || (b == -32 && b2 < -96) || (b == -19 && b2 >= -96) || isMalformedTrailByte(b3)) {
			throw new f2_2("Protocol message had invalid UTF-8.", 0);
		}
		// E2 82 AC decodes to (2<<12)|(2<<6)|0x2C = 0x20AC.
		cArr[i] = (char) (((b2 & 63) << 6) | ((b & 15) << 12) | (b3 & 63));
	}

	public static void endSection(Parcel parcel, int beginPosition) {
		int dataPosition = parcel.dataPosition();
		// The size placeholder sits in the four bytes just before the payload start; a payload
		// from 8 to 20 stores 12 there.
		parcel.setDataPosition(beginPosition - 4);
		parcel.writeInt(dataPosition - beginPosition);
		parcel.setDataPosition(dataPosition);
	}

	public static void decodeTwoByteUtf8(byte b, byte b2, char[] cArr, int i) throws f2_2 {
		// Lead bytes below -62 (0xC2) are rejected because 0xC0 and 0xC1 would give overlong
		// forms; C3 A9 decodes to (3<<6)|0x29 = 0xE9.
		if (b < -62 || isMalformedTrailByte(b2)) {
			throw new f2_2("Protocol message had invalid UTF-8.", 0);
		}
		cArr[i] = (char) (((b & 31) << 6) | (b2 & 63));
	}

	@Override
	public void fail() {
		// throw null raises a NullPointerException in every call.
		throw null;
	}
}
