/*
 * Shows the advertising consent screen from a static layout, with no binding or listeners. After
 * the view exists, it passes ic_clear to the host action bar and sets the screen title. Both casts
 * assume the host is MainActivity and throw ClassCastException otherwise.
 */
package de.elnonix.flex.views.onboarding.advertconsent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.elnonix.flex.R
import de.elnonix.flex.config.ActivationConfig
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.main_app.MainActivity

class AdvertisingConsentFragment : BaseFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).supportActionBar?.w(R.drawable.ic_clear)
        (activity as MainActivity).setScreenTitle(ActivationConfig.advertisingConsent())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(
            R.layout.fragment_advertising_consent,
            container, false
        )
        return root
    }
}
