/*
 * Gathers many unrelated roles in one stateless class: a cursor-to-record converter, a JSON media
 * type test, Alt and Shift+Alt navigation key mapping, a graph step over overridden declarations,
 * and a query entry writer. The companion exposes each role through its own constant. It also
 * holds static helpers that read the debug.layout property, build deep links and force a view's
 * display list to rebuild. The first and last of these resolve hidden platform members once, keep
 * the handles in ViewDebugFlags or DisplayListReflection, and reuse them on later calls.
 */
package app.ui.support

import adapters.Payload
import alignment.BiasPoint
import alignment.HorizontalBias
import alignment.VerticalBias
import android.database.Cursor
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView

import collectionutil.EmptyValues
import collectionutil.Iterables

import contenttypes.MediaType
import contenttypes.MediaTypeMatcher
import contenttypes.MediaTypes

import converters.Converter

import defaults.DefaultFactories

import graph.Neighbors
import graph.NodeHandler
import graph.NodeVisitor

import handlers.TaggedHandler

import impl.GetSubscriptionStatusContinuation

import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.Member
import java.lang.reflect.Method

import javamodel.JavaModelComponent

import javaresolve.TypeParameterResolver

import javastructure.JavaElement

import keys.Keys

import kotlin.jvm.internal.k_2

import lifecycle.ReleaseHandle

import loading.LoaderComponent

import mapping.Mapper

import model.ActivateSubscriptionRequestContinuation
import model.GetSubscriptionBillingContinuation

import naming.NameProvider

import navlinks.DeepLink

import options.FlagSource

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface

import payloads.PayloadContext

import persistence.CursorRecord

import pipeline.PayloadInterceptor

import platform.ComposeHostView
import platform.CompositionStrategy
import platform.DisplayListReflection
import platform.LayerRegistry
import platform.ReleaseListener
import platform.ViewDebugFlags

import providers.FactoryScope
import providers.ScopedFactory

import querybuilder.EntryWriter
import querybuilder.QueryWriter

import records.RecordComponent

import reflectjava.ClassLoaders
import reflectjava.ParameterNameCache
import reflectjava.ReflectElement
import reflectjava.ReflectTypeParameter

import reflectsupport.TypeInfoFactory

import routes.DeepLinkPattern

import solver.EquationSystem

import sourcemap.SourceElementFactory
import sourcemap.SourceElements

import sources.SourceFactory

import textinput.KeyCommand
import textinput.KeyCommandMapping
import textinput.KeyMappings
import textinput.MappedKeyCodes

import textsupport.StringChecks

import viewsupport.Views

import webviews.WebViewFactoryBridge

import widgets.Widget

class AppHelper() : SourceFactory, WebViewFactoryBridge, ScopedFactory, Converter, MediaTypeMatcher, Mapper,
		NameProvider, CompositionStrategy, PayloadInterceptor, EntryWriter, FlagSource, JavaModelComponent,
		TypeParameterResolver, KeyCommandMapping, LoaderComponent, RecordComponent, SourceElements,
		SourceElementFactory, Neighbors, NodeVisitor, NodeHandler {

	/**
	 * Registers each of the widget's five anchors (left, top, right, bottom, baseline) as an
	 * object variable through EquationSystem's static call.
	 */
	constructor(widget: Widget, system: EquationSystem) : this() {
		WeakReference(widget)
		EquationSystem.objectVariable(widget.leftAnchor)
		EquationSystem.objectVariable(widget.topAnchor)
		EquationSystem.objectVariable(widget.rightAnchor)
		EquationSystem.objectVariable(widget.bottomAnchor)
		EquationSystem.objectVariable(widget.baselineAnchor)
	}

	override fun resolveTypeParameter(javaTypeParameter: ReflectTypeParameter): GetSubscriptionBillingContinuation? {
		return null
	}

	/**
	 * The argument must be a Cursor. It is wrapped in a new CursorRecord, with null as the first
	 * argument and true as the last.
	 */
	override fun apply(o: Any?): Any? {
		val cursor = o as Cursor
		return CursorRecord(null, cursor, true)
	}

	/**
	 * Accepts an exact JSON match, or any type whose bare type/subtype text starts with
	 * application/ and ends with +json, such as application/problem+json.
	 */
	override fun matches(contentType: MediaType): Boolean {
		if (contentType.match(MediaTypes.JSON)) {
			return true
		}
		// Parameters are dropped by rebuilding the type from type and subtype, so the +json suffix
		// test sees the subtype's end rather than a trailing parameter.
		val value = (if (!contentType.parameters.isEmpty()) MediaType(contentType.type, contentType.subtype) else contentType).toString()
		return StringChecks.startsWith(value, "application/", false) && StringChecks.endsWith(value, "+json", false)
	}

	/**
	 * Ignores the scope and calls whichever factory DefaultFactories.current holds at the moment
	 * of the call.
	 */
	override fun create(scope: FactoryScope): Any? {
		return DefaultFactories.current.invoke()
	}

	/**
	 * Every call throws UnsupportedOperationException, so no WebView provider is ever returned
	 * from here.
	 */
	override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
		throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
	}

	/**
	 * Maps Shift+Alt navigation keys to selection commands and Alt-only navigation keys to
	 * movement commands. For example, Shift+Alt+left gives SELECT_LINE_LEFT and Alt+End gives END.
	 */
	override fun map(event: KeyEvent): KeyCommand? {
		val command: KeyCommand?
		if (event.isShiftPressed && event.isAltPressed) {
			val key = androidx.compose.ui.input.key.a.a(event.keyCode)
			command = when {
				Keys.same(key, MappedKeyCodes.moveLeft) -> KeyCommand.SELECT_LINE_LEFT
				Keys.same(key, MappedKeyCodes.moveRight) -> KeyCommand.SELECT_LINE_RIGHT
				Keys.same(key, MappedKeyCodes.moveHome) -> KeyCommand.SELECT_HOME
				Keys.same(key, MappedKeyCodes.moveEnd) -> KeyCommand.SELECT_END
				else -> null
			}
		} else if (event.isAltPressed) {
			val key = androidx.compose.ui.input.key.a.a(event.keyCode)
			command = when {
				Keys.same(key, MappedKeyCodes.moveLeft) -> KeyCommand.LINE_LEFT
				Keys.same(key, MappedKeyCodes.moveRight) -> KeyCommand.LINE_RIGHT
				Keys.same(key, MappedKeyCodes.moveHome) -> KeyCommand.HOME
				Keys.same(key, MappedKeyCodes.moveEnd) -> KeyCommand.END
				else -> null
			}
		} else {
			command = null
		}
		// A null from any branch, such as Alt+A, defers to the shared common mapping, so this
		// mapping overrides only the eight Alt combinations.
		return command ?: KeyMappings.common.map(event)
	}

	/**
	 * Returns the one shared empty array, so no array is allocated per call.
	 */
	override fun names(): Array<String> {
		return EMPTY_STRINGS
	}

	/**
	 * Passes the payload through unchanged; the context is not consulted.
	 */
	override fun intercept(payload: Payload, context: PayloadContext): Payload {
		return payload
	}

	override fun flagValue(): Boolean? {
		return null
	}

	/**
	 * Adds an attach-state listener to the view and a release listener to the view's listener
	 * holder. It returns a ReleaseHandle that holds the view and both listeners.
	 */
	fun install(view: ComposeHostView): ReleaseHandle {
		val attachListener = androidx.appcompat.view.menu.f_2(view, 3)
		view.addOnAttachStateChangeListener(attachListener)
		val releaseListener = ReleaseListener(view)
		Views.listenerHolder(view).listeners.add(releaseListener)
		return ReleaseHandle(view, 8, attachListener, releaseListener)
	}

	/**
	 * Neighbors of a declaration are the original() of each declaration it overrides. The argument
	 * and every overridden item must be GetSubscriptionStatusContinuation instances, or a
	 * ClassCastException is thrown.
	 */
	override fun neighbors(o: Any?): Iterable<*> {
		val parameter = o as ActivateSubscriptionRequestContinuation
		val collection = (parameter as GetSubscriptionStatusContinuation).overridden()
		// The capacity comes from Iterables.sizeOrDefault with 10 as its fallback. It affects only
		// allocation, not the list's contents.
		val list = ArrayList<Any?>(Iterables.sizeOrDefault(collection, 10))
		for (item in collection) {
			list.add((item as GetSubscriptionStatusContinuation).original())
		}
		return list
	}

	/**
	 * The element must be a ReflectElement; any other JavaElement throws ClassCastException.
	 */
	fun source(javaElement: JavaElement): RuntimeSource {
		return RuntimeSource(javaElement as ReflectElement)
	}

	/**
	 * Writes "value as key" for a map entry. A null value is written as the word null, and a
	 * non-null value must be a String. For example, "total" to "SUM(x)" writes SUM(x) as total.
	 */
	override fun write(writer: QueryWriter, o1: Any?) {
		val entry = o1 as Map.Entry<*, *>
		writer.append(if (entry.value == null) "null" else entry.value as String).append(" as ").append(entry.key)
	}

	companion object {
		/**
		 * Shared mutable slot, null until something assigns it; loadParameterNames returns a cache
		 * but does not store it here.
		 */
		@JvmField
		var parameterNameCache: ParameterNameCache? = null

		/**
		 * Each role constant is a separate instance. The class has no instance state, so the
		 * instances behave identically in every role.
		 */
		@JvmField
		val SOURCE_FACTORY = AppHelper()

		@JvmField
		val WEB_VIEW_BRIDGE = AppHelper()

		@JvmField
		val DEFAULT_FACTORY = AppHelper()

		@JvmField
		val CONVERTER = AppHelper()

		@JvmField
		val JSON_MATCHER = AppHelper()

		@JvmField
		val MAPPER = AppHelper()

		@JvmField
		val NAME_PROVIDER = AppHelper()

		@JvmField
		val LAYER_REGISTRY = LayerRegistry()

		@JvmField
		val EMPTY_STRINGS = arrayOf<String>()

		@JvmField
		val COMPOSITION_STRATEGY = AppHelper()

		/**
		 * Bias points hold horizontal then vertical bias, from -1 (start/top) through 0 (center)
		 * to 1 (end/bottom). For example, TOP_END is (1, -1).
		 */
		@JvmField
		val TOP_START = BiasPoint(-1.0f, -1.0f)

		@JvmField
		val TOP_CENTER = BiasPoint(0.0f, -1.0f)

		@JvmField
		val TOP_END = BiasPoint(1.0f, -1.0f)

		@JvmField
		val CENTER_START = BiasPoint(-1.0f, 0.0f)

		@JvmField
		val CENTER = BiasPoint(0.0f, 0.0f)

		@JvmField
		val CENTER_END = BiasPoint(1.0f, 0.0f)

		@JvmField
		val BOTTOM_START = BiasPoint(-1.0f, 1.0f)

		@JvmField
		val BOTTOM_CENTER = BiasPoint(0.0f, 1.0f)

		@JvmField
		val BOTTOM_END = BiasPoint(1.0f, 1.0f)

		/**
		 * Single-axis biases on the same -1 to 1 scale: vertical for TOP to BOTTOM, horizontal for
		 * START to END.
		 */
		@JvmField
		val TOP = VerticalBias(-1.0f)

		@JvmField
		val CENTER_VERTICALLY = VerticalBias(0.0f)

		@JvmField
		val BOTTOM = VerticalBias(1.0f)

		@JvmField
		val START = HorizontalBias(-1.0f)

		@JvmField
		val CENTER_HORIZONTALLY = HorizontalBias(0.0f)

		@JvmField
		val END = HorizontalBias(1.0f)

		@JvmField
		val PAYLOAD_INTERCEPTOR = AppHelper()

		@JvmField
		val ENTRY_WRITER = AppHelper()

		@JvmField
		val FLAG_SOURCE = AppHelper()

		@JvmField
		val JAVA_MODEL = AppHelper()

		@JvmField
		val TYPE_PARAMETER_RESOLVER = AppHelper()

		@JvmField
		val KEY_MAPPING = AppHelper()

		@JvmField
		val TAGGED_HANDLER = TaggedHandler(19)

		@JvmField
		val LOADER = AppHelper()

		@JvmField
		val RECORDS = AppHelper()

		@JvmField
		val SOURCE_ELEMENTS = AppHelper()

		@JvmField
		val SOURCE_ELEMENT_FACTORY = AppHelper()

		@JvmField
		val NEIGHBORS = AppHelper()

		/**
		 * Reads the debug.layout system property through the hidden SystemProperties class. On the
		 * first call it caches the class and its getBoolean method in ViewDebugFlags. Any
		 * exception, or a missing method, gives false.
		 */
		@JvmStatic
		fun isLayoutDebugEnabled(): Boolean {
			var enabled = false
			try {
				if (ViewDebugFlags.systemPropertiesClass == null) {
					val systemProperties = Class.forName("android.os.SystemProperties")
					ViewDebugFlags.systemPropertiesClass = systemProperties
					ViewDebugFlags.getBooleanMethod = systemProperties
							.getDeclaredMethod("getBoolean", String::class.java, java.lang.Boolean.TYPE)
				}
				val method = ViewDebugFlags.getBooleanMethod
				// The receiver is null because getBoolean is static, and false is the default when
				// the property is unset.
				val result: Any? = method?.invoke(null, "debug.layout", java.lang.Boolean.FALSE)
				// A null or non-Boolean result leaves enabled at false.
				val flag = result as? Boolean
				if (flag != null) {
					enabled = flag
				}
			} catch (e: Exception) {
			}
			return enabled
		}

		@JvmStatic
		@Throws(ClassNotFoundException::class, NoSuchMethodException::class)
		fun loadParameterNames(member: Member): ParameterNameCache {
			// This is the runtime class of the member object, such as Method or Constructor, not
			// the class that declares the member.
			val memberClass = member.javaClass
			val method: Method
			try {
				method = memberClass.getMethod("getParameters")
			} catch (e: NoSuchMethodException) {
				// When the member class has no getParameters, the result is a cache with both
				// methods null.
				return ParameterNameCache(null, null)
			}
			// Parameter is loaded through the member class's own loader. A missing class or
			// getName still throws, as the signature declares.
			val parameterClass = ClassLoaders.of(memberClass).loadClass("java.lang.reflect.Parameter")
			return ParameterNameCache(method, parameterClass.getMethod("getName"))
		}

		@JvmStatic
		fun deepLinks(route: String, customLinks: List<String>): ArrayList<DeepLink> {
			// The route yields two links built with different pattern kinds, followed by one link
			// per custom entry in list order. For example, a route plus two custom links gives
			// four links.
			val list = TypeInfoFactory.toArrayList(arrayOf<DeepLink>(k_2.r1(DeepLinkPattern(route, 4)), k_2.r1(DeepLinkPattern(route, 5))))
			val customDeepLinks = ArrayList<DeepLink>(Iterables.sizeOrDefault(customLinks, 10))
			for (link in customLinks) {
				customDeepLinks.add(k_2.r1(DeepLinkPattern(link, 6)))
			}
			list.addAll(customDeepLinks)
			return list
		}

		@JvmStatic
		fun deepLinks(route: String): ArrayList<DeepLink> {
			// Same as the two-argument form with no custom links, so the result holds only the two
			// route links.
			return deepLinks(route, EmptyValues.list)
		}

		// Character types 20-24, 29 and 30 are the punctuation categories.
		@JvmStatic
		fun isPunctuation(codePoint: Int): Boolean {
			val type = Character.getType(codePoint)
			// For example, '!' is OTHER_PUNCTUATION (24) and '(' is START_PUNCTUATION (21), so
			// both return true; letters, digits and spaces return false.
			return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
		}

		/**
		 * Sets the view's mRecreateDisplayList flag and then calls its updateDisplayListIfDirty.
		 * Both members are resolved once and cached in DisplayListReflection. Any Throwable is
		 * caught and recorded in failed rather than propagated.
		 */
		@JvmStatic
		fun refreshDisplayList(view: View) {
			try {
				if (!DisplayListReflection.initialized) {
					// initialized is set before the lookup, so a lookup that throws is not
					// retried; later calls use whatever handles were stored.
					DisplayListReflection.initialized = true
					// Below API 28, View's members are requested directly with getDeclaredMethod
					// and getDeclaredField.
					if (Build.VERSION.SDK_INT < 28) {
						DisplayListReflection.updateDisplayListMethod = View::class.java.getDeclaredMethod("updateDisplayListIfDirty")
						DisplayListReflection.recreateDisplayListField = View::class.java.getDeclaredField("mRecreateDisplayList")
					} else {
						// From API 28 on, the members are looked up through Class's own reflective methods.
						DisplayListReflection.updateDisplayListMethod = Class::class.java
								.getDeclaredMethod("getDeclaredMethod", String::class.java, Array<Class<*>>::class.java)
								.invoke(View::class.java, "updateDisplayListIfDirty", arrayOf<Class<*>>()) as Method
						val getDeclaredField = Class::class.java.getDeclaredMethod("getDeclaredField", String::class.java)
						DisplayListReflection.recreateDisplayListField = getDeclaredField.invoke(View::class.java, "mRecreateDisplayList") as Field
					}
					val updateMethod = DisplayListReflection.updateDisplayListMethod
					if (updateMethod != null) {
						// Both members are non-public, so they must be made accessible before they
						// can be set or invoked.
						updateMethod.isAccessible = true
					}
					val recreateField = DisplayListReflection.recreateDisplayListField
					if (recreateField != null) {
						recreateField.isAccessible = true
					}
				}
				// The flag is set before the method is invoked, and each step runs only if its
				// handle was resolved.
				val field = DisplayListReflection.recreateDisplayListField
				if (field != null) {
					field.setBoolean(view, true)
				}
				val method = DisplayListReflection.updateDisplayListMethod
				if (method != null) {
					method.invoke(view)
				}
			} catch (e: Throwable) {
				// failed records that some step threw. This method does not read it, and nothing
				// is rethrown to the caller.
				DisplayListReflection.failed = true
			}
		}
	}
}
