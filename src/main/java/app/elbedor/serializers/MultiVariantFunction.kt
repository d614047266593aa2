/*
 * One function class whose integer variant selects among thirty behaviours, each exposed as a
 * companion constant. The behaviours are descriptor builders for serializers, JSON and Ktor client
 * configuration blocks, copies of a startup state with a fixed status, genre name lookups, and
 * constant or no-op results. Every call casts its argument to the type its variant expects, so
 * passing a constant where a different argument type arrives fails with ClassCastException only
 * when it is invoked. Configuring variants mutate their argument and return Unit, while the others
 * return a value. An instance holds nothing but its variant, so each constant can be shared by any
 * number of call sites.
 */
package app.elbedor.serializers

import app1001.common.domain.model.Genre
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.subscription.ErrorType
import app1001.common.domain.model.subscription.SubscriptionSource
import app1001.common.domain.model.subscription.SubscriptionType

import analytics.LanguageChangeEvent

import app.page.model.AssetModel
import app.page.model.ContainerModel
import app.page.model.ContainerTemplate
import app.page.model.NavMenu
import app.page.model.Page2
import app.page.model.PageTemplate

import auth.IAuthFulfillment

import kotlin.jvm.internal.Lambda

import app.network.auth.HttpClientTimeoutConfigurator
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultTransformers
import io.ktor.client.plugins.logging.ANDROID
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.json.JsonBuilder

import startup.StartupState as ApplicationState

/**
 * One-argument function shared by many call sites; [variant] selects what it does.
 */
class MultiVariantFunction(
    @JvmField val variant: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Each constant's number matches a branch of invoke; a variant outside 0 to 29 reaches the
     * else branch, which expects a Pair.
     */
    companion object {
        @JvmField val SECTION_DESCRIPTOR = MultiVariantFunction(0)
        @JvmField val LINK_DESCRIPTOR = MultiVariantFunction(1)
        @JvmField val MENU_ITEM_DESCRIPTOR = MultiVariantFunction(2)
        @JvmField val PAGE_DESCRIPTOR = MultiVariantFunction(3)
        @JvmField val NULL_RESULT = MultiVariantFunction(4)
        @JvmField val JSON_CONFIG = MultiVariantFunction(5)
        @JvmField val FAILURE_LOGGER = MultiVariantFunction(6)
        @JvmField val LANGUAGE_TRACKER = MultiVariantFunction(7)
        @JvmField val OFFLINE_STATE = MultiVariantFunction(8)
        @JvmField val NO_OP_STATE = MultiVariantFunction(9)
        @JvmField val VPN_STATE = MultiVariantFunction(10)
        @JvmField val ACTIVE_STATE = MultiVariantFunction(11)
        @JvmField val GENRE_NAME = MultiVariantFunction(12)
        @JvmField val GENRE_TITLE = MultiVariantFunction(13)
        @JvmField val GENRE_LABEL = MultiVariantFunction(14)
        @JvmField val GENRE_TEXT = MultiVariantFunction(15)
        @JvmField val ERROR_DESCRIPTOR = MultiVariantFunction(16)
        @JvmField val OFFER_DESCRIPTOR = MultiVariantFunction(17)
        @JvmField val ENGINE_INSTALLER = MultiVariantFunction(18)
        @JvmField val INSTALLER = MultiVariantFunction(19)
        @JvmField val SUBSCRIPTION_DESCRIPTOR = MultiVariantFunction(20)
        @JvmField val IDENTITY = MultiVariantFunction(21)
        @JvmField val MAX_FLOAT = MultiVariantFunction(22)
        @JvmField val CONFIGURER = MultiVariantFunction(23)
        @JvmField val EMPTY_HANDLER = MultiVariantFunction(24)
        @JvmField val NULL_HANDLER = MultiVariantFunction(25)
        @JvmField val CLIENT_CONFIGURER = MultiVariantFunction(26)
        @JvmField val ALWAYS_TRUE = MultiVariantFunction(27)
        @JvmField val TO_STRING = MultiVariantFunction(28)
        @JvmField val PAIR_FORMATTER = MultiVariantFunction(29)
    }

    /**
     * Arguments are cast without checks, so a wrong argument type surfaces as ClassCastException
     * inside the chosen branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            // Elements are indexed in the order they are added, so reordering these calls changes
            // the element indices of the container descriptor.
            0 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.apply {
                    element<String>("title")
                    element<ContainerTemplate>("template")
                    element<Boolean>("isViewAll")
                    element<List<AssetModel>>("items")
                    element<String>("query")
                    element<String>("recommendationId")
                    element<Boolean>("isLive")
                }
                Unit
            }
            // These element names differ from the JSON keys that AssetItemDeserializer actually
            // reads, which are template, actiondata, displaytext and image.
            1 -> {
                val builder = p1 as ClassSerialDescriptorBuilder

                builder.apply {
                    element<String>("type")
                    element<String>("id")
                    element<String>("title")
                    element<String>("imageUrl")
                }
                Unit
            }

            // element<T> resolves serializer<T>() while the descriptor is built, so Page2 must
            // have a serializer or building this descriptor throws.
            2 -> {
                val builder = p1 as ClassSerialDescriptorBuilder

                builder.apply {
                    element<String>("title")
                    element<String>("icon")
                    element<Page2>("page")
                    element<Boolean>("hiddenWhenUserAuthenticated")
                    element<Boolean>("requireAuthentication")
                }
                Unit
            }

            // The nested list and map elements take their descriptors from the NavMenu and
            // ContainerModel serializers and from the built-in map serializer.
            3 -> {
                val builder = p1 as ClassSerialDescriptorBuilder

                builder.apply {
                    element<String>("id")
                    element<String>("title")
                    element<PageTemplate>("template")
                    element<List<NavMenu>>("menuItems")
                    element<List<ContainerModel>>("containerList")
                    element<Map<String, Int>>("colorsMap")
                }
                Unit
            }
            // Returns null for any argument, including null.
            4 -> null
            // With these settings, default values are written, unknown keys are skipped, nulls and
            // unknown enum values are replaced by defaults, unquoted strings are accepted, and
            // null properties are omitted on output.
            5 -> {
                (p1 as JsonBuilder).apply {
                    encodeDefaults = true
                    ignoreUnknownKeys = true
                    coerceInputValues = true
                    isLenient = true
                    explicitNulls = false
                }
                Unit
            }
            // Ignores its argument; variants 24, 25 and 26 do the same.
            6 -> Unit
            // The event is changed in place, and Unit is returned rather than the event.
            7 -> {
                (p1 as LanguageChangeEvent).apply {
                    id = "language.change"
                }
                Unit
            }
            // Variants 8 to 11 each return the result of copy with only the status replaced; the
            // argument itself is left as it was.
            8 -> {
                (p1 as ApplicationState).copy(status = ApplicationStatus.OFFLINE)
            }
            9 -> {
                (p1 as ApplicationState).copy(status = ApplicationStatus.NO_OP)
            }
            10 -> {
                (p1 as ApplicationState).copy(status = ApplicationStatus.VPN_CONNECTED)
            }
            11 -> {
                (p1 as ApplicationState).copy(status = ApplicationStatus.ACTIVE)
            }
            // Variants 12 to 15 behave identically, each returning the genre's name.
            12 -> {
                (p1 as Genre).name
            }
            13 -> {
                (p1 as Genre).name
            }
            14 -> {
                (p1 as Genre).name
            }
            15 -> {
                (p1 as Genre).name
            }
            // These element names use snake case, unlike the other descriptors here.
            16 -> {
                val builder = p1 as ClassSerialDescriptorBuilder

                builder.apply {
                    element<String>("client_geo")
                    element<String>("error_code")
                    element<String>("error_subcode")
                    element<String>("message")
                }
                Unit
            }
            // Declares nine elements, ending with a map of string keys to string values.
            17 -> {
                val builder = p1 as ClassSerialDescriptorBuilder

                builder.apply {
                    element<String>("id")
                    element<String>("name")
                    element<String>("description")
                    element<String>("longDescription")
                    element<Boolean>("offlineEnabled")
                    element<String>("publishedAt")
                    element<String>("updatedAt")
                    element<String>("referenceId")
                    element<Map<String, String>>("customFields")
                }
                Unit
            }
            // Wraps the previous OkHttp config block with the timeout configurator, so applying
            // this twice nests two wrappers.
            18 -> {
                val engineConfig = p1 as OkHttpConfig
                engineConfig.config(HttpClientTimeoutConfigurator)
                Unit
            }
            // LogLevel.ALL logs request and response headers and bodies through the Android
            // logger.
            19 -> {
                val config = p1 as LoggingConfig
                config.logger = Logger.ANDROID
                config.level = LogLevel.ALL
                Unit
            }
            // All eleven elements are nullable; priceCharged and package_code take their
            // descriptors directly from the nullable Double and Int serializers.
            20 -> {
                val builder = p1 as ClassSerialDescriptorBuilder

                builder.apply {
                    element<String?>("code")
                    element<String?>("endDate")
                    element("priceCharged", Double.serializer().nullable.descriptor)
                    element<String?>("startDate")
                    element<String?>("currencyCode")
                    element<SubscriptionType?>("type")
                    element<String?>("status")
                    element<SubscriptionSource?>("source")
                    element<ErrorType?>("error")
                    element("package_code", Int.serializer().nullable.descriptor)
                    element<String?>("paymentMethod")
                }
                Unit
            }
            // Returns the same object unchanged, and throws if the argument is not an
            // IAuthFulfillment.
            21 -> {
                p1 as IAuthFulfillment
            }
            // Ignores its argument and always returns the largest Float value.
            22 -> {
                Float.MAX_VALUE
            }
            // Installs Ktor's default request and response transformers on the client.
            23 -> {
                // Mutates the given client and returns Unit.
                val client = p1 as HttpClient
                client.defaultTransformers()
                Unit
            }
            24 -> Unit
            25 -> Unit
            26 -> Unit
            // Returns true for any argument, including null.
            27 -> {
                true
            }
            28 -> {
                // Ktor's own ContentNegotiation lambda (a registration's converter as text), merged
                // into this class by R8: its registration class is internal to Ktor.
                @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
                (p1 as ContentNegotiationConfig.ConverterRegistration).converter.toString()
            }
            else -> {
                (p1 as Pair<*, *>).let {
                    // For example, ("lang", "en") gives "lang=en", ("lang", null) gives "lang",
                    // and (null, 5) gives "null=5"; a first value that is not a String fails this
                    // cast.
                    val first = it.first as String?
                    if (it.second != null) "$first=${it.second}"
                    else first
                }
            }
        }
    }
}
