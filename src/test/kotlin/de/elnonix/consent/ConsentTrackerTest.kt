/*
 * Drives the consent flow under Robolectric. configure() registers three tracker callbacks that
 * record their on/off choices in the choices map. checkAndDisplay on a plain host activity is
 * expected to start ConsentActivity, and clicks on its toolbar or rows are then checked against
 * the callbacks, the IAB TCF values in the default SharedPreferences, and what BackendServer
 * receives. A BackendServer is started before and stopped after each test, with
 * ApiRepository.serverUrl pointed at it. Background work is waited out by await, and upload takes
 * the uploaded consent and clears the server's store so that later uploads can be told apart.
 */
package de.elnonix.consent

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.iabtcf.decoder.TCString
import de.elnonix.consent.domain.ApiRepository
import de.elnonix.server.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ConsentTrackerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The callbacks fill this map, keyed by the name given to callback(). Tests compare it with
     * the whole expected map, so an item whose callback never ran shows up as a missing key.
     */
    private val choices = mutableMapOf<String, Boolean>()
    private val server = BackendServer()

    @Before
    fun startServer() {
        server.start()
        ApiRepository.serverUrl = server.baseUrl
    }

    @After
    fun stopServer() {
        server.stop()
        // serverUrl is shared static-style state, so it is reset here to keep later tests from
        // reaching a stopped server.
        ApiRepository.serverUrl = null
    }

    /** Waits for the device's consent to reach the backend stand-in, and takes it from there. */
    private fun upload() = await { synchronized(server.consents) { server.consents.values.firstOrNull()?.also { server.consents.clear() } } }!!

    /**
     * Each callback writes the latest flag under its own name, so a repeated call overwrites the
     * entry instead of adding one.
     */
    private fun callback(name: String) = object : TrackerCallback {
        override fun enableTracker(enabled: Boolean) {
            choices[name] = enabled
        }
    }

    /**
     * Items are registered in the order ads, firebase, adjust, and the tests address them as rows
     * 1 to 3. Row 0 carries the footer with the privacy link.
     */
    private fun configure(): ConsentTracker = ConsentTracker.configure(app, false)
        .setPrivacyPolicy("http://127.0.0.1/privacy.html")
        .addGoogleAdManager(callback("ads"))
        .addFirebaseTracker(callback("firebase"))
        .addAdjustTracker(callback("adjust"))
        .apply()

    /**
     * Polls up to 200 times, 25 ms apart, for about 5 s at most. Each round first runs pending
     * main-looper tasks, where Robolectric queues posted work, and then returns the first non-null
     * value of what(). A timeout returns null, which callers turn into a failure through !!.
     */
    private fun <T> await(what: () -> T?): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(25)
        }
        return null
    }

    /**
     * RecyclerView binds no view holders until it is measured and laid out, so the list is forced
     * to 480 by 4000 px, tall enough for all rows. findViewHolderForAdapterPosition returns null
     * for an unbound position, hence the !!.
     */
    private fun row(activity: Activity, position: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.items_rv)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun firstStartAsksOnceAndAcceptAllStoresConsentWithTcString() {
        val tracker = configure()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        tracker.checkAndDisplay(host)
        // The started intent is polled for with await instead of being read once.
        val intent: Intent = await { shadowOf(host).nextStartedActivity }!!
        assertEquals(ConsentActivity::class.java.name, intent.component!!.className)
        // Robolectric records started activities but does not launch them, so the captured intent
        // is replayed into a real ConsentActivity.
        val consent = Robolectric.buildActivity(ConsentActivity::class.java, intent).setup().get()
        consent.findViewById<View>(R.id.toolbar_accept_all).performClick()

        assertTrue(consent.isFinishing)
        assertEquals(mapOf("ads" to true, "firebase" to true, "adjust" to true), choices)
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        val tc = TCString.decode(prefs.getString("IABTCF_TCString", null)!!)
        assertEquals(2, tc.version)
        assertEquals(server.vendorListVersion, tc.vendorListVersion)
        assertEquals(setOf(755), tc.vendorConsent.toSet()) // Google only: Taboola is no configured item's vendor
        assertEquals(setOf(1, 3, 4), tc.purposesConsent.toSet())
        assertEquals(setOf(2, 7, 9, 10), tc.purposesLITransparency.toSet())
        assertEquals("DE", tc.publisherCC)
        // IABTCF_PurposeConsents holds one character per purpose, with purpose n at index n-1.
        // Purposes 1, 3 and 4 set and 2 unset gives 1011. Likewise, vendor 755 sits at index 754
        // of IABTCF_VendorConsents.
        assertEquals("1011", prefs.getString("IABTCF_PurposeConsents", null)!!.take(4))
        assertEquals('1', prefs.getString("IABTCF_VendorConsents", null)!![754])

        // Drains the first upload so the next upload() can only see what the second start sends.
        upload()

        // second start: no screen, the stored consent is sent instead
        tracker.checkAndDisplay(host)
        assertTrue(upload()["consent"].toString().contains("{id=Firebase, enabled=true}"))
        // The first await already consumed the intent, so null here means the second check started
        // nothing.
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun skipDeclinesEverythingAndIsNotAskedAgain() {
        val tracker = configure()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        tracker.checkAndDisplay(host)
        val intent = await { shadowOf(host).nextStartedActivity }!!
        val consent = Robolectric.buildActivity(ConsentActivity::class.java, intent).setup().get()
        // With no switch changed, the save button reads as skip-all, and clicking it declines
        // every item.
        val skip = consent.findViewById<TextView>(R.id.toolbar_save_btn)
        assertEquals(app.getString(R.string.consent_toolbar_skip_all), skip.text)
        skip.performClick()

        assertTrue(consent.isFinishing)
        assertEquals(mapOf("ads" to false, "firebase" to false, "adjust" to false), choices)
        val tc = TCString.decode(PreferenceManager.getDefaultSharedPreferences(app).getString("IABTCF_TCString", null)!!)
        // A TC string is still written after skipping, only with an empty vendor set.
        assertTrue(tc.vendorConsent.isEmpty)
        upload()
        tracker.checkAndDisplay(host)
        // Each upload() must find a consent, so both the skip and the later check reach the
        // server.
        upload()
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun savingTurnsOffOnlyTheItemsLeftOff() {
        configure()
        // Built directly, with no host or intent, after configure() has set up the tracker.
        val consent = Robolectric.buildActivity(ConsentActivity::class.java).setup().get()
        val save = consent.findViewById<TextView>(R.id.toolbar_save_btn)
        assertEquals(app.getString(R.string.consent_toolbar_skip_all), save.text)

        // The switches start off, so each click turns that item on, and firebase stays off.
        row(consent, 1).findViewById<SwitchCompat>(R.id.consent_switch).performClick() // ads
        row(consent, 3).findViewById<SwitchCompat>(R.id.consent_switch).performClick() // adjust
        // Once any switch has changed, the label switches from skip-all to save.
        assertEquals(app.getString(R.string.consent_toolbar_save), save.text)
        save.performClick()

        assertEquals(mapOf("ads" to true, "firebase" to false, "adjust" to true), choices)
        // The stored ids are the tracker ids, which differ from the callback names used in
        // choices.
        val stored = ConsentTracker.getConsentConfiguration(app).settings.associate { it.id.value to it.enabled }
        assertEquals(mapOf("GoogleAdManager" to true, "Firebase" to false, "Adjust" to true), stored)
    }

    @Test
    @Suppress("DEPRECATION") // onBackPressed: the system back key
    fun partnerListShowsTheVendorsOfTheVendorList() {
        val tracker = configure()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        tracker.checkAndDisplay(host)
        val intent = await { shadowOf(host).nextStartedActivity }!!
        val consent = Robolectric.buildActivity(ConsentActivity::class.java, intent).setup().get()

        val adsRow = row(consent, 1)
        // The count of 1 matches the single partner name checked below.
        assertEquals("1", adsRow.findViewById<TextView>(R.id.partner_overview_amount).text)
        adsRow.findViewById<View>(R.id.patner_overview_container).performClick()
        // The click opens a partner fragment, and idling runs the fragment transaction.
        shadowOf(Looper.getMainLooper()).idle()

        val partners = consent.findViewById<RecyclerView>(R.id.partner_list)
        // Laid out at 480 by 800 px so that its rows exist. childCount counts only the attached
        // rows.
        partners.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        partners.layout(0, 0, 480, 800)
        val names = (0 until partners.childCount).map { partners.getChildAt(it).findViewById<TextView>(R.id.partner_item_text).text.toString() }
        assertEquals(listOf("Google Advertising Products"), names)
        assertEquals(app.getString(R.string.consent_google_ad_manager_name), consent.findViewById<TextView>(R.id.partner_list_toolbar_text).text)
        // The count view is hidden with GONE rather than showing 0.
        assertEquals(View.GONE, row(consent, 2).findViewById<View>(R.id.partner_overview_amount).visibility) // Firebase: no IAB vendor

        // back leaves the partner list, but not the consent screen before a choice
        consent.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The first back press pops the partner fragment and leaves the fragment manager empty.
        assertTrue(consent.supportFragmentManager.fragments.isEmpty())
        consent.onBackPressed()
        assertEquals(app.getString(R.string.consent_back_button_warning), ShadowToast.getTextOfLatestToast())
        assertFalse(consent.isFinishing)
    }

    @Test
    fun dataPolicyPageLoadsThePrivacyUrl() {
        configure()
        val consent = Robolectric.buildActivity(ConsentActivity::class.java).setup().get()
        row(consent, 0).findViewById<View>(R.id.footer).performClick()

        // Read without await, because the footer click starts the activity at once.
        val intent = shadowOf(consent).nextStartedActivity
        assertEquals(ConsentDataPolicyActivity::class.java.name, intent.component!!.className)
        val policy = Robolectric.buildActivity(ConsentDataPolicyActivity::class.java, intent).setup().get()
        // The WebView shadow's lastLoadedUrl shows that the URL given to setPrivacyPolicy was
        // loaded.
        assertEquals("http://127.0.0.1/privacy.html", shadowOf(policy.findViewById<WebView>(R.id.policy_web_view)).lastLoadedUrl)
    }
}
