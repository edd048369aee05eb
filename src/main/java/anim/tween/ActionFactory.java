package anim.tween;


import com.badlogic.gdx.utils.reflect.Constructor;

import core.AppContainer;
import app.container.LazyValue;


import app.locale.Language;

import text.messages.LazyResolver;


import util.locale.LocaleHolder;
import util.locale.LocaleProvider;
import util.locale.LocaleRegistry;
import util.locale.LocaleSupplier;

import com.badlogic.gdx.utils.reflect.ReflectionException;

import java.text.MessageFormat;
import java.util.Map;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.ColorAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

public final class ActionFactory implements ValueSupplier, LocaleSupplier {

	public static Map classCache;

	/** Message source used for formatting and resolving messages. */
	public static I18NBundle strings;

	/** Overrides the persisted language selection when set. */
	public static Language languageOverride;

	/**
	 * Obtains an action of the given type from its pool and remembers the pool on it.
	 * 
	 * @param type the action type class.
	 * @param <T> the action type.
	 * @return the pooled action.
	 */
	public static <T extends Action> T obtainAction(Class<T> type) {
		// Each action comes from the pool registered for its exact class and keeps a reference to
		// that pool.
		Pool<T> pool = Pools.get(type);
		T component = pool.obtain();
		component.pool = pool;
		return component;
	}

	public static AlphaAction newAlphaAction(float alpha, float duration) {
		AlphaAction action = obtainAction(AlphaAction.class);
		action.end = alpha;
		action.duration = duration;
		// Set explicitly even when null, since the instance comes from a pool.
		action.interpolation = null;
		return action;
	}

	public static ColorAction newColorAction(Color color, float duration) {
		ColorAction action = obtainAction(ColorAction.class);
		action.end.set(color);
		action.duration = duration;
		action.interpolation = null;
		return action;
	}

	public static DelayAction newWaitAction(float time) {
		DelayAction action = obtainAction(DelayAction.class);
		action.duration = time;
		return action;
	}

	public static AlphaAction newFadeInAction(float duration) {
		// Fade in and fade out are alpha actions targeting 1 and 0.
		return newAlphaAction(1f, duration);
	}

	public static AlphaAction newFadeOutAction(float duration) {
		return newAlphaAction(0f, duration);
	}

	public static Class<?> loadClass(String className) throws ReflectionException {
		try {
			// Class.forName also runs static initializers; only ClassNotFoundException is wrapped,
			// and initializer errors propagate unchanged.
			return Class.forName(className);
		}
		catch (ClassNotFoundException exception) {
			throw new ReflectionException("Class not found: " + className, exception);
		}
	}

	public static RepeatAction newRepeatForeverAction(Action action) {
		RepeatAction repeatForeverAction = obtainAction(RepeatAction.class);
		repeatForeverAction.repeatCount = -1;
		repeatForeverAction.action = action;
		return repeatForeverAction;
	}

	public static String formatMessage(String key, Object... args) {
		I18NBundle src = strings;
		I18NBundle.Formatter state = src.state;
		String value = src.get(key);
		// A formatter in the shared state selects the MessageFormat path; without one, arguments
		// are substituted by the simple parser below.
		MessageFormat mf = state.formatter;
		StringBuilder buf = state.buffer;
		boolean modified = false;

		if (mf != null) {
			// Escape apostrophes and doubled braces so MessageFormat keeps them literal.
			final int n = value.length();
			buf.setLength(0);
			for (int i = 0; i < n; i++) {
				char c = value.charAt(i);
				switch (c) {
					// Because every apostrophe is doubled, the pattern cannot use quoting itself:
					// "it's {0}" becomes "it''s {0}".
					case '\'':
						// Apostrophe: MessageFormat treats apostrophes specially.
						// To print a literal apostrophe in the output, we need to write two apostrophes.
						buf.append("''");
						modified = true;
						break;
					
					case '{':
						// Count the number of consecutive '{' characters.
						int j = i + 1;
						while (j < n && value.charAt(j) == '{') {
							j++;
						}
						// Each pair of braces becomes one quoted literal brace.
						int count = j - i;
						// A run of three, as in "{{{0}", yields one quoted brace plus a plain
						// opener, "'{'{0}", which prints "{" followed by argument 0.
						int pairs = count / 2;
						if (pairs > 0) {
							buf.append('\'');
							do {
								buf.append('{');
							} while (--pairs > 0);
							buf.append('\'');
							modified = true;
						}
						if (count % 2 != 0) {
							// Single brace is output as-is.
							buf.append('{');
						}
						// Skips the whole run; the loop's increment lands on the first character
						// after it.
						i = j - 1;
						break;
					
					default:
						buf.append(c);
						break;
				}
			}
			if (modified) {
				// Use the escaped pattern.
				value = buf.toString();
			}
			// When nothing was escaped, the looked-up text is used unchanged as the pattern.
			mf.applyPattern(value);
			value = mf.format(args);
		}
		else {
			// No MessageFormat: substitute the arguments directly.
			buf.setLength(0);
			// -1 means outside a placeholder; 0 or more is the index being read.
			int argIndex = -1;

			final int n = value.length();
			for (int i = 0; i < n; i++) {
				char c = value.charAt(i);
				if (argIndex < 0) {
					if (c == '{') {
						// Check if the next character is also a '{'.
						if (i + 1 < n && value.charAt(i + 1) == '{') {
							// '{{' stands for a literal brace.
							buf.append(c);
							i++;
						}
						else {
							// Start of an argument index.
							argIndex = 0;
						}
						modified = true;
					}
					else {
						// A '}' outside a placeholder is copied unchanged; only "{{" is an escape
						// here.
						buf.append(c);
					}
				}
				else {
					// We're parsing the argument index.
					switch (c) {
						case '0':
						case '1':
						case '2':
						case '3':
						case '4':
						case '5':
						case '6':
						case '7':
						case '8':
						case '9':
							// Digits accumulate in base 10: "{12}" selects args[12].
							argIndex = argIndex * 10 + (c - '0');
							break;
						
						case '}':
							// Append the argument value.
							if (argIndex >= args.length) {
								throw new IllegalArgumentException("Argument index out of bounds: " + argIndex);
							}
							// Ensure the argument index is not empty.
							if (value.charAt(i - 1) == '{') {
								throw new IllegalArgumentException("Missing argument index after a left curly brace");
							}
							Object arg = args[argIndex];
							// A null argument prints as "null".
							buf.append(arg == null ? "null" : arg.toString());
							argIndex = -1;
							break;
						
						default:
							throw new IllegalArgumentException("Unexpected '" + c + "' while parsing argument index");
					}
				}
			}
			// Ensure that last argument ends with '}'.
			if (argIndex >= 0) {
				throw new IllegalArgumentException("Unmatched braces in the pattern.");
			}
			// A string without braces is returned as the same instance.
			if (modified) {
				value = buf.toString();
			}
		}
		return value;
	}

	public static MoveToAction newMoveAction(float x, float y, float duration, Interpolation interpolation) {
		MoveToAction action = obtainAction(MoveToAction.class);
		action.endX = x;
		action.endY = y;
		action.duration = duration;
		action.interpolation = interpolation;
		return action;
	}

	public static ScaleToAction newScaleToAction(float x, float y, float duration, Interpolation interpolation) {
		ScaleToAction action = obtainAction(ScaleToAction.class);
		action.endX = x;
		action.endY = y;
		action.duration = duration;
		action.interpolation = interpolation;
		return action;
	}

	/**
	 * Returns the declared constructor of a class that takes the given parameter types.
	 * 
	 * @param type       the class.
	 * @param paramTypes the parameter types expected by the constructor.
	 * @param <T>        the class type.
	 * @return the constructor, never null.
	 * @throws ReflectionException
	 */
	public static <T> Constructor getConstructor(Class<T> type, Class<?>... paramTypes) throws ReflectionException {
		try {
			// getDeclaredConstructor also finds non-public constructors, unlike
			// getNoArgConstructor below.
			return new Constructor(type.getDeclaredConstructor(paramTypes));
		} catch (SecurityException exception) {
			throw new ReflectionException(
					"Security violation while getting constructor for class: " + type.getName(),
					exception);
		} catch (NoSuchMethodException exception) {
			throw new ReflectionException("Constructor not found for class: " + type.getName(),
					exception);
		}
	}

	public static final Object unwrapLazy(Object obj) {
        // Only LazyValue wrappers are resolved; anything else, null included, is returned
        // unchanged.
        return obj instanceof LazyValue ? LazyResolver.resolve(((LazyValue) obj).value) : obj;
    }

	/**
	 * Returns a no-arg constructor for a class.
	 * 
	 * @param type the class.
	 * @param <T>  the class type.
	 * @return the constructor, never null.
	 * @throws ReflectionException
	 */
	public static <T> Constructor getNoArgConstructor(Class<T> type) throws ReflectionException {
		try {
			// Only a public no-arg constructor qualifies.
			return new Constructor(type.getConstructor());
		} catch (SecurityException exception) {
			throw new ReflectionException(
					"Security violation occurred while getting constructor for class: '" + type.getName() + "'.",
					exception);
		} catch (NoSuchMethodException exception) {
			throw new ReflectionException("Constructor not found for class: " + type.getName(),
					exception);
		}
	}

	public static RotateByAction newRotateByAction(float time, float duration, Interpolation interpolation) {
		RotateByAction action = obtainAction(RotateByAction.class);
		action.amount = time;
		action.duration = duration;
		action.interpolation = interpolation;
		return action;
	}

	public static RotateToAction newRotateToAction(float time, float duration, Interpolation interpolation) {
		RotateToAction action = obtainAction(RotateToAction.class);
		action.end = time;
		action.duration = duration;
		action.interpolation = interpolation;
		return action;
	}

	public static RunnableAction newRunnableAction(Runnable runnable) {
		RunnableAction action = obtainAction(RunnableAction.class);
		action.runnable = runnable;
		return action;
	}


	public static SequenceAction newSequenceAction(Action action1, Action action2) {
		SequenceAction sequenceAction = obtainAction(SequenceAction.class);
		// Added in argument order.
		sequenceAction.addAction(action1);
		sequenceAction.addAction(action2);
		return sequenceAction;
	}

	/**
	 * Wraps the registered holder in a new provider; the holder must not be null.
	 */
	@Override
	public Object get() {
		LocaleHolder inner = LocaleRegistry.current;
		// Fails with NullPointerException when no holder is registered, rather than wrapping null.
		ParcelUtils.checkNonNullProvided(inner);
		return new LocaleProvider(inner);
	}

	/**
	 * @return the selected language.
	 */
	public static String getSelectedLanguage() {
		// The override wins even when its language is null.
		if (languageOverride != null) {
			return languageOverride.code;
		}
		// Null when no language has been stored.
		return AppContainer.instance.getPreferenceEditor().preferences.getString("KEY_SELECTED_LANGUAGE_MOON_WORD_CONNECT", null);
	}

	/** moveBy(amountX, amountY, duration, interpolation) */
	public static MoveByAction moveBy(float amountX, float amountY, float duration, Interpolation interpolation) {
		MoveByAction action = obtainAction(MoveByAction.class);
		action.amountX = amountX;
		action.amountY = amountY;
		action.duration = duration;
		action.interpolation = interpolation;
		return action;
	}
}
