/*
 * A shared one-argument function object that returns item.value() for an argument that must be an
 * Item.
 */
package app.ui.kotlin

import functions.UnaryFunction

import kotlin.jvm.internal.m_2

import model.Item

class ItemValueFunction : m_2(1), UnaryFunction {

	override fun invoke(o: Any?): Any? {
		val item = o as Item
		return item.value()
	}

	companion object {
		@JvmField
		val INSTANCE = ItemValueFunction()
	}
}
