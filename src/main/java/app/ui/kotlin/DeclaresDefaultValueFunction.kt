/*
 * Exposes the declaresDefaultValue() call of an ActivateSubscriptionRequestContinuation as a
 * shared one-argument function object that also reports its name, owner class and JVM signature.
 */
package app.ui.kotlin

import functions.UnaryFunction

import impl.GetSubscriptionStatusContinuation

import kotlin.jvm.internal.b0_2
import kotlin.jvm.internal.i_2

import model.ActivateSubscriptionRequestContinuation

import reflectsupport.DeclarationOwner

class DeclaresDefaultValueFunction : i_2(1), UnaryFunction {

	override fun getName(): String {
		return "declaresDefaultValue"
	}

	override fun getOwner(): DeclarationOwner {
		return b0_2.a(ActivateSubscriptionRequestContinuation::class.java)
	}

	override fun getSignature(): String {
		// The descriptor ()Z names a method that takes no arguments and returns a boolean.
		return "declaresDefaultValue()Z"
	}

	override fun invoke(o: Any?): Any? {
		val parameter = o as ActivateSubscriptionRequestContinuation
		// The argument must also be a GetSubscriptionStatusContinuation, or the cast throws
		// ClassCastException.
		return (parameter as GetSubscriptionStatusContinuation).declaresDefaultValue()
	}

	companion object {
		@JvmField
		val INSTANCE = DeclaresDefaultValueFunction()
	}
}
