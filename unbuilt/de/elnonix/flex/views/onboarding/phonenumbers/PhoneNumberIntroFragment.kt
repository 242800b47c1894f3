/*
 * Shows a menu of three boxes and, when one is tapped, uses the Navigation component to open the
 * matching screen: number suggestions, desired-number search or the MNP1 flow. The screen title is
 * set while the view is being created.
 */
package de.elnonix.flex.views.onboarding.phonenumbers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import de.elnonix.flex.R
import de.elnonix.flex.config.ActivationConfig
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.customviews.TextBoxWithImage
import de.elnonix.flex.views.main_app.MainActivity

/**
 * This screen allows the user to either choose a number option that is suggested to them, <br>
 * specify their own desired number or take over an existing number
 */
class PhoneNumberIntroFragment : BaseFragment(){

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three click listeners below capture and share this one controller.
        val navController = NavHostFragment.findNavController(this)

        requireView().findViewById<TextBoxWithImage>(R.id.text_box_number_suggestions).setOnClickListener {
            navController.navigate(R.id.action_phoneNumberIntroFragment_to_phoneNumberSuggestionFragment)
        }

        requireView().findViewById<TextBoxWithImage>(R.id.text_box_desired_number).setOnClickListener {
            navController.navigate(R.id.action_phoneNumberIntroFragment_to_phoneNumberDesiredFragment)
        }

        requireView().findViewById<TextBoxWithImage>(R.id.text_box_mnp).setOnClickListener {
            navController.navigate(R.id.action_navigation_phoneNumberIntroFragment_to_MNP1Fragment)
        }
    }


    /**
     * This screen has no view model, so a plain inflate is enough here, whereas the two list
     * screens use binding classes.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as MainActivity).setScreenTitle(ActivationConfig.ScreenTitles.phoneNumberIntro())

        return inflater.inflate(R.layout.fragment_phone_number_selection_intro, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
