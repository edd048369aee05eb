/*
 * Static helpers for a libGDX game UI: scale-in and scale-out animations and a damped shake built
 * from scene2d actions, plus small utilities for screen aspect, lower-casing text, building
 * calendar dates, mapping Kotlin classes to wrapper classes and forwarding coroutine exceptions.
 * The shake reuses one static ShakeAction and its child actions across calls.
 */
package app.ui;

import ads.support.CalendarDate;


import anim.tween.ActionFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;

import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;
import app.handlers.ExceptionHandlers;

import kotlin.ExceptionsKt;




import kotlin.coroutines.CoroutineContext;

import app.effects.ShakeAction;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.Gdx;

public final class ViewUtils {
	
	public static NinePatch greenButtonUp;
	public static NinePatch greenButtonDown;
	public static NinePatch popupBackground;
	public static NinePatch rect;
	public static NinePatch ribbon;
	public static NinePatch iapCard1;
	public static NinePatch iapCard2;
	public static NinePatch buttonUp;
	public static NinePatch buttonDown;
	public static NinePatch buttonDisabled;
	public static NinePatch panelSpec;
	public static NinePatch flatBtn;
	public static NinePatch roundRectShadow;
	public static NinePatch comboBg;
	public static NinePatch preview;
	public static NinePatch boardCell;
	public static NinePatch boardCellSolved;
	public static ShakeAction shakeAction;
	/** The game screen's pending hint task, kept while a level is set up. */
	public static Runnable pendingTask;
	
	/**
	 * Zeroes the scale first, so the actor grows from nothing; the sequence then waits delay
	 * seconds, scales to 1 over 0.3 s with smooth easing, and runs the callback last if one is
	 * given. A null or invisible actor is left untouched and the callback never runs.
	 */
	public static void scaleIn(Actor actor, float delay, Runnable callback){
		if((actor != null) && actor.visible){
			actor.scaleX = 0;
			actor.scaleY = 0;
			ParallelAction action = new SequenceAction();
			action.addAction(ActionFactory.newWaitAction(delay));
			action.addAction(ActionFactory.newScaleToAction(1, 1, 0.3f, Interpolation.smooth));
			if(callback != null) action.addAction(ActionFactory.newRunnableAction(callback));
			actor.addAction(action);
		}
	}
	
	/**
	 * Shrinks the actor to scale 0 over 0.3 s. An afterDelay of zero or less adds no extra wait.
	 * A null or invisible actor gets nothing, and the callback never runs.
	 */
	public static void scaleOutThenWait(Actor actor, float delay, float afterDelay, Runnable callback){
		if((actor != null) && actor.visible){
			ParallelAction action = new SequenceAction();
			action.addAction(ActionFactory.newWaitAction(delay));
			// The scale is not reset first, so the shrink starts from whatever scale the actor has
			// now.
			action.addAction(ActionFactory.newScaleToAction(0, 0, 0.3f, Interpolation.linear));
			if(afterDelay > 0) action.addAction(ActionFactory.newWaitAction(afterDelay));
			if(callback != null) action.addAction(ActionFactory.newRunnableAction(callback));
			actor.addAction(action);
		}
	}
	
	public static void scaleOut(Actor actor, float delay, Runnable callback){
		scaleOutThenWait(actor, delay, 0, callback);
	}
	
	/**
	 * Maps a Kotlin class to its Java class, replacing a primitive with its wrapper: int gives
	 * Integer.class and void gives Void.class, while a non-primitive class comes back unchanged. A
	 * null argument throws from the Kotlin null check, and a KClass that is not a
	 * ClassBasedDeclarationContainer fails the cast with ClassCastException.
	 */
	public static final Class getWrapperClass(KClass kClass) {

		Intrinsics.checkNotNullParameter(kClass, "<this>");

		Class boxedClass = ((ClassBasedDeclarationContainer) kClass).getJClass();
		if (boxedClass.isPrimitive()) {
			switch (boxedClass.getName()) {
				case "byte":    return Byte.class;
				case "char":    return Character.class;
				case "double":  return Double.class;
				case "float":   return Float.class;
				case "int":     return Integer.class;
				case "long":    return Long.class;
				case "short":   return Short.class;
				case "boolean": return Boolean.class;
				case "void":    return Void.class;
				default:        return boxedClass;
			}
		} else {
			return boxedClass;
		}
	}
	
	/**
	 * Passes the exception to every handler in ExceptionHandlers.handlers in order, then to the
	 * current thread's uncaught-exception handler. A throwing handler does not stop the loop: its
	 * throwable is wrapped in a RuntimeException with the original added as suppressed and sent to
	 * the uncaught handler, unless it rethrew the same exception object, which is sent as is.
	 */
	public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
		
		for (CoroutineExceptionHandler handler : ExceptionHandlers.handlers) {

			try {
				handler.handleException(context, exception);
			} catch (Throwable handlerException) {
				Throwable finalException = exception;
				if (exception != handlerException) {
					finalException = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
					ExceptionsKt.addSuppressed(finalException, exception);
				}

				Thread thread = Thread.currentThread();
				thread.getUncaughtExceptionHandler().uncaughtException(thread, finalException);
			}
		}

		try {
			// Attaching the coroutine context as a suppressed diagnostic is best effort; any
			// failure is swallowed so the final report still happens.
			ExceptionsKt.addSuppressed(exception, new DiagnosticCoroutineContextException(context));

		} catch (Throwable ignored) {
		}

		Thread thread = Thread.currentThread();
		thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);

	}
	
	/**
	 * Compares height over width with 1.43: width 1080 and height 1920 give 1.78 and return false,
	 * while width 768 and height 1024 give 1.33 and return true.
	 */
	public static boolean isNarrowScreen() {
		return (float)Gdx.graphics.height / (float)Gdx.graphics.width < 1.43F;
	}
	
	/**
	 * Lower-cases with the English locale so the result does not depend on the device locale; null
	 * yields an empty string.
	 */
	public static String toLowerCaseLocale(String text) {
		return text != null ? text.toLowerCase(Locale.ENGLISH) : "";
	}
	
	/**
	 * Sets year, month and day on the Calendar held in the new CalendarDate; Calendar months are
	 * zero-based, so month 0 is January, and fields not set here keep their prior values.
	 */
	public static CalendarDate createCalendarDate(int year, int month, int date){
		CalendarDate calendarDate = new CalendarDate(3);
		((Calendar) calendarDate.value).set(Calendar.YEAR, year);
		((Calendar) calendarDate.value).set(Calendar.MONTH, month);
		((Calendar) calendarDate.value).set(Calendar.DATE, date);
		return calendarDate;
	}
	
	/**
	 * Lower-cases before trimming, so null also yields an empty string instead of throwing.
	 */
	public static String trimLowerCase(String text) {
		return toLowerCaseLocale(text).trim();
	}
	
	/**
	 * Adds move actions targeting offsets of minus and plus one half, 0.33 and one quarter of
	 * distance from the start, then one back to the start. For a horizontal shake with distance 20
	 * at x 100, the targets are 90, 110, 93.4, 106.6, 95, 105 and 100, and their durations sum to
	 * 0.44 s.
	 */
	public static void applyShakeAnimation(Actor target, boolean horizontal, float distance, final Runnable callback){
		// The shared ShakeAction and its children are created on first use, then reset and reused,
		// so each call rewrites the same action objects.
		if(shakeAction == null) shakeAction = new ShakeAction();
		ShakeAction shake = ViewUtils.shakeAction;
		float half = distance * 0.5f;
		float third = distance * 0.33f;
		float quarter = distance * 0.25f;
		float startX = target.x;
		float startY = target.y;
		if(shake.firstMove == null) shake.firstMove = new MoveToAction();
		else shake.firstMove.reset();
		if(shake.secondMove == null) shake.secondMove = new MoveToAction();
		else shake.secondMove.reset();
		if(shake.thirdMove == null) shake.thirdMove = new MoveToAction();
		else shake.thirdMove.reset();
		if(shake.fourthMove == null) shake.fourthMove = new MoveToAction();
		else shake.fourthMove.reset();
		if(shake.fifthMove == null) shake.fifthMove = new MoveToAction();
		else shake.fifthMove.reset();
		if(shake.sixthMove == null) shake.sixthMove = new MoveToAction();
		else shake.sixthMove.reset();
		if(shake.returnMove == null) shake.returnMove = new MoveToAction();
		else shake.returnMove.reset();
		if(shake.alpha == null) shake.alpha = new AlphaAction();
		else shake.alpha.reset();
		
		MoveToAction moveToAction1 = shake.firstMove;
		if(horizontal){
			moveToAction1.endX = startX - half;
			moveToAction1.endY = startY;
		} else {
			moveToAction1.endX = startX;
			moveToAction1.endY = startY - half;
		}
		moveToAction1.duration = 0.10f;
		shake.addAction(shake.firstMove);
		
		MoveToAction moveToAction2 = shake.secondMove;
		if(horizontal){
			moveToAction2.endX = startX + half;
			moveToAction2.endY = startY;
		} else {
			moveToAction2.endX = startX;
			moveToAction2.endY = startY + half;
		}
		moveToAction2.duration = 0.10f;
		shake.addAction(shake.secondMove);
		
		MoveToAction moveToAction3 = shake.thirdMove;
		if(horizontal){
			moveToAction3.endX = startX - third;
			moveToAction3.endY = startY;
		} else {
			moveToAction3.endX = startX;
			moveToAction3.endY = startY - third;
		}
		moveToAction3.duration = 0.07f;
		shake.addAction(shake.thirdMove);
		
		MoveToAction moveToAction4 = shake.fourthMove;
		if(horizontal){
			moveToAction4.endX = startX + third;
			moveToAction4.endY = startY;
		} else {
			moveToAction4.endX = startX;
			moveToAction4.endY = startY + third;
		}
		moveToAction4.duration = 0.07f;
		shake.addAction(shake.fourthMove);
		
		MoveToAction moveToAction5 = shake.fifthMove;
		if(horizontal){
			moveToAction5.endX = startX - quarter;
			moveToAction5.endY = startY;
		} else {
			moveToAction5.endX = startX;
			moveToAction5.endY = startY - quarter;
		}
		moveToAction5.duration = 0.04f;
		shake.addAction(shake.fifthMove);
		
		MoveToAction moveToAction6 = shake.sixthMove;
		if(horizontal){
			moveToAction6.endX = startX + quarter;
			moveToAction6.endY = startY;
		} else {
			moveToAction6.endX = startX;
			moveToAction6.endY = startY + quarter;
		}
		moveToAction6.duration = 0.04f;
		shake.addAction(shake.sixthMove);
		
		MoveToAction moveToAction7 = shake.returnMove;
		moveToAction7.endX = startX;
		moveToAction7.endY = startY;
		moveToAction7.duration = 0.02f;
		shake.addAction(shake.returnMove);
		
		// The callback is added only when given, after the return move, reusing one RunnableAction
		// in the same way.
		if(callback != null){
			if(shake.callbackAction == null) shake.callbackAction = new RunnableAction();
			else shake.callbackAction.reset();
			shake.callbackAction.runnable = callback;
			shake.addAction(shake.callbackAction);
		}
		
		target.addAction(shake);
	}
	

}
