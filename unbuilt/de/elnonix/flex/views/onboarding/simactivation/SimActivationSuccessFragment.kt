/*
 * Shows the screen that follows a successful SIM activation inside MainActivity, which every cast
 * here assumes is the host. onCreateView sets the activity title, inflates the data-bound layout
 * and registers this fragment as its handler, exposing navigateToHome to the layout. onViewCreated
 * then reads the success image's pixel size and hands it with the drawable to ImageLoader.
 * onResume asks the activity to update its navigation each time the screen returns.
 */
package de.elnonix.flex.views.onboarding.simactivation

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import de.elnonix.flex.R
import de.elnonix.flex.ViewIds
import de.elnonix.flex.config.ActivationConfig
import de.elnonix.flex.databinding.FragmentSimActivationSuccessBinding
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.main_app.MainActivity
import de.elnonix.flex.views.util.ImageLoader

class SimActivationSuccessFragment : BaseFragment(), MainActivity.BackPressListener {

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).updateNavigation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only read the drawable's dimensions, without decoding the bitmap
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(resources, R.drawable.image_sim_activation_sucess, options)

        // Both values are -1 if the resource header cannot be decoded, and they are passed on
        // unchanged.
        val targetHeight = options.outHeight
        val targetWidth = options.outWidth

        val imageView = requireView().findViewById<ImageView>(ViewIds.image_view)
        ImageLoader.loadImage(imageView, R.drawable.image_sim_activation_sucess, targetWidth, targetHeight)
    }

    fun navigateToHome() {
        findNavController().navigate(R.id.action_navigation_sim_activation_success_to_Home)
    }

    /**
     * Navigation refresh requests from the activity are deliberately ignored on this screen.
     */
    override fun onNavigationRefresh() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val activity = activity as MainActivity
        activity.showTitle(ActivationConfig.ScreenTitles.simActivationSuccess())

        val binding = FragmentSimActivationSuccessBinding.inflate(inflater, container, false)
        // Using the view's lifecycle lets bound LiveData stop updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.handler = this

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
