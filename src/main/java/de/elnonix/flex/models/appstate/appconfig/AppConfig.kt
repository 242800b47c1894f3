/*
 * Describes app settings that can be supplied remotely, grouped into nested serializable sections,
 * and implements RemoteConfig. The companion holds three complete per-brand presets, and `default`
 * points at one of them. Each section sets its own fallback values. Support, legal, mnp, recommend
 * and endOfLife have no fallback at the top level, so every preset and every decoded payload must
 * supply them. The Gson `@SerializedName` keys only take effect under Gson. kotlinx.serialization
 * ignores them and uses the property names instead, for example `dataUsage` rather than
 * `datausage`.
 */
package de.elnonix.flex.models.appstate.appconfig

import com.google.gson.annotations.SerializedName
import de.elnonix.flex.models.appstate.Product
import de.elnonix.reco.RemoteConfig
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * Only five constructor parameters lack defaults. Everything else falls back to its section's own
 * defaults. By default voiceChat is a Support with the WhatsApp defaults but `isEnabled = false`.
 */
@Serializable
data class AppConfig(
    @SerializedName("datausage")
    val dataUsage: DataUsage = DataUsage(),
    @SerializedName("speedtest")
    val speedTest: SpeedTest = SpeedTest(),
    val signup: Signup = Signup(),
    val support: Support,
    val voiceChat: Support = Support(isEnabled = false),
    val legal: Legal,
    val mnp: Mnp,
    val maintenance: Maintenance = Maintenance(),
    val rating: Rating = Rating(),
    val recommend: Recommend,
    val routerConfig: RouterConfig = RouterConfig(),
    val dashboardMessage: DashboardMessage = DashboardMessage(),
    val apolloCache: ApolloCache = ApolloCache(),
    val endOfLife: EndOfLife
) : RemoteConfig {

    /**
     * The companion is named Defaults, so presets can be reached as `AppConfig.flex` or
     * `AppConfig.Defaults.flex`.
     */
    companion object Defaults {

        /**
         * This preset keeps the default SpeedTest and the disabled voiceChat. Its
         * `termsForProduct` map is empty, so `Legal.termsForProduct` returns null for every
         * product.
         */
        val flex = AppConfig(
            support = Support(
                url = "mailto:info@carrier-alpha.example",
                title = "Kontakt",
                content = "Schreibe uns eine E-Mail"
            ),
            legal = Legal(
                imprint = "https://carrier-alpha.example/app/impressum/",
                terms = "https://carrier-alpha.example/data/AGB.pdf",
                accountTerms = "https://carrier-alpha.example/data/AGB.pdf",
                termsForProduct = emptyMap(),
                privacy = "https://carrier-alpha.example/app/agb-datenschutz/",
                revocation = "https://carrier-alpha.example/data/Widerrufsbelehrung.pdf"
            ),
            mnp = Mnp(
                postpaidPreview = "https://carrier-alpha.example/data/MNP_Mustervorlage_Portierungsabsicht_Postpaid.pdf",
                prepaidPreview = "https://carrier-alpha.example/data/MNP_Mustervorlage_Portierungsabsicht_Prepaid.pdf"
            ),
            endOfLife = EndOfLife(
                message = "Bitte lade die neuste Version von Carrier Alpha aus dem AppStore herunter."
            ),
            recommend = Recommend(
                shareText = "Kennst du schon Carrier Alpha? 3 Tarife, monatliche Laufzeit und alles per App. Schau mal rein! https://app.adjust.com/TRACKER_TOKEN?campaign=empfehlung"
            )
        )

        /**
         * Only the support url is overridden here, so the support title and content keep the
         * WhatsApp defaults from Support. The voiceChat section gets its own url and text but
         * still has `isEnabled = false`. The mnp links reuse the carrier-alpha host.
         */
        val funk = AppConfig(
            speedTest = SpeedTest(), // Default
            support = Support(url = "https://wa.me/490000000002"),
            voiceChat = Support(
                isEnabled = false,
                url = "tel://00490000000003",
                title = "Kontakt über Voicebot Funky",
                content = "Du hast Fragen? Funky und unser Team helfen Dir.\nMo – Fr: 08:00 – 18:00 Uhr"
            ),
            legal = Legal(
                imprint = "https://www.carrier-beta.example/app/impressum/",
                terms = "https://www.carrier-beta.example/data/agb.pdf",
                accountTerms = "https://www.carrier-beta.example/data/agb.pdf",
                termsForProduct = emptyMap(),
                privacy = "https://www.carrier-beta.example/app/agb-datenschutz/",
                revocation = "https://www.carrier-beta.example/app/widerrufsbelehrung/"
            ),
            mnp = Mnp(
                postpaidPreview = "https://carrier-alpha.example/data/MNP_Mustervorlage_Portierungsabsicht_Postpaid.pdf",
                prepaidPreview = "https://carrier-alpha.example/data/MNP_Mustervorlage_Portierungsabsicht_Prepaid.pdf"
            ),
            endOfLife = EndOfLife(
                message = "Bitte lade die neuste Version von Carrier Beta aus dem AppStore herunter."
            ),
            recommend = Recommend(
                shareText = "Kennst Du schon Carrier Beta? Richtig gute Sache.\nhttps://www.carrier-beta.example/?utm_source=freunde_werben&utm_medium=referral&utm_campaign=freunde_werben_freunde"
            )
        )

        /**
         * This is the only preset with per-product terms. Products other than `internetLTE` and
         * `internetDSL` get null from `termsForProduct`.
         */
        val internet = AppConfig(
            speedTest = SpeedTest(
                url = "http://speedtest.carrier-gamma.example"
            ),
            support = Support(
                url = "https://carrier-gamma.example/app/chat/",
                content = "Mo – Fr: 08.00 Uhr – 18.00 Uhr"
            ),
            legal = Legal(
                imprint = "https://carrier-gamma.example/app/impressum/",
                terms = "https://carrier-gamma.example/data/AGB.pdf",
                accountTerms = "https://carrier-gamma.example/data/AGB_Kundenkonto.pdf",
                termsForProduct = mapOf(
                    Product.internetLTE.id to "https://carrier-gamma.example/data/AGB_LTE.pdf",
                    Product.internetDSL.id to "https://carrier-gamma.example/data/AGB_DSL.pdf"
                ),
                privacy = "https://carrier-gamma.example/app/agb-datenschutz/",
                revocation = "https://carrier-gamma.example/data/Widerrufsbelehrung.pdf"
            ),
            mnp = Mnp(
                postpaidPreview = "https://assets.carrier-beta.example/MNP_Mustervorlage_Portierungsabsicht_Postpaid.pdf",
                prepaidPreview = "https://assets.carrier-beta.example/MNP_Mustervorlage_Portierungsabsicht_Prepaid.pdf"
            ),
            endOfLife = EndOfLife(
                message = "Bitte lade die neuste Version von Carrier Gamma von Google Play herunter."
            ),
            recommend = Recommend(
                shareText = "Ich bin begeistert von Carrier Gamma: WLAN für nur 29,99 € und man kann jeden Monat kündigen. Vielleicht ist das auch etwas für dich?\nhttps://www.carrier-gamma.example/?utm_source=carrier-gamma&utm_medium=referral&utm_campaign=fn_internet_app_freunde_werben"
            )
        )

        /**
         * Refers to the same instance as `flex` rather than building a fourth config.
         */
        val default = flex

    }

    @Serializable
    data class DataUsage(
        @SerializedName("isEnabled")
        val isEnabled: Boolean = true
    )

    @Serializable
    data class SpeedTest(
        val isEnabled: Boolean = true,
        val url: String = "https://speedtest.carrier-beta.example"
    )

    @Serializable
    data class Signup(
        val isEnabled: Boolean = true,
        val title: String = "Wir sind bald wieder da",
        val message: String = "Leider haben wir gerade Wartungsarbeiten und eine Registrierung ist nicht möglich."
    )

    /**
     * These defaults also fill every field of the default voiceChat except `isEnabled`, and they
     * fill any field a preset leaves out.
     */
    @Serializable
    data class Support(
        val isEnabled: Boolean = true,
        val url: String = "https://wa.me/490000000001",
        val title: String = "Kontakt über WhatsApp",
        val content: String = "Du hast ein Problem? Wir kümmern uns drum.\nMo – Fr: 08:00 – 18:00 Uhr"
    )

    /**
     * The per-product map is private, so callers can only read it through the lookup below, keyed
     * by Product.
     */
    @Serializable
    data class Legal(
        val imprint: String,
        val terms: String,
        val accountTerms: String,
        private val termsForProduct: Map<Product.Id, String>,
        val privacy: String,
        val revocation: String
    ) {
        /**
         * Looks up by the product's id and returns null when there is no entry. For example, in
         * the internet preset `Product.internetDSL` yields the DSL PDF, while in flex and funk
         * every product yields null.
         */
        fun termsForProduct(product: Product): String? {
            return termsForProduct[product.id]
        }
    }

    @Serializable
    data class Mnp(
        val postpaidPreview: String,
        val prepaidPreview: String
    )

    @Serializable
    data class Maintenance(
        val isEnabled: Boolean = false
    )

    /**
     * By default both the flag is off and delay is -1.
     */
    @Serializable
    data class Rating(
        val isEnabled: Boolean = false,
        val delay: Int = -1
    )

    @Serializable
    data class Recommend(
        val isEnabled: Boolean = true,
        val shareText: String
    )

    @Serializable
    data class RouterConfig(
        val isEnabled: Boolean = true
    )

    /**
     * Defaults to a disabled message with empty title and body, styled as info.
     */
    @Serializable
    data class DashboardMessage(
        val isEnabled: Boolean = false,
        val title: String = "",
        val message: String = "",
        val style: Style = Style.info
    ) {

        /**
         * An inline wrapper over a String, so any string in the config is accepted as a style. The
         * two companion constants only name the values the code itself uses.
         */
        @Serializable
        @JvmInline
        value class Style(val value: String) {
            companion object {
                val error = Style("error")
                val info = Style("info")
            }
        }
    }

    /**
     * Defaults to 1 when the config does not set it.
     */
    @Serializable
    data class ApolloCache(
        val cacheGeneration: Int = 1
    )

    /**
     * The message has no default, so each preset carries its text even though the flag stays off
     * unless the config enables it.
     */
    @Serializable
    data class EndOfLife(
        val isEnabled: Boolean = false,
        val message: String
    )
}
