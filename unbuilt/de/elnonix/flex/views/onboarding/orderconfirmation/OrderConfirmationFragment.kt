/*
 * Shows the order confirmation screen. It tells MainActivity the order is confirmed and reads the
 * success image's intrinsic width and height without decoding its pixels. It then loads that image
 * into the success view at that size and makes the finish button return to the home destination.
 * onCreateView sets the screen title before inflating the layout, and onViewCreated does the image
 * and button setup once the view exists.
 */
package de.elnonix.flex.views.onboarding.orderconfirmation

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.fragment.findNavController
import de.elnonix.flex.R
import de.elnonix.flex.ViewIds
import de.elnonix.flex.config.ActivationConfig
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.utils.ImageLoader
import de.elnonix.flex.views.customviews.FitAndCropImageView
import de.elnonix.flex.views.main_app.MainActivity

class OrderConfirmationFragment : BaseFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).onOrderConfirmed()
        // Decode only the bounds to get the image's intrinsic size
        val bmOptions = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeResource allocates no bitmap and returns null. It
        // only fills outWidth and outHeight, so the next two lines read the size without the
        // memory cost of the full image.
        bmOptions.inJustDecodeBounds = true
        BitmapFactory.decodeResource(resources, R.drawable.image_success, bmOptions)
        val targetHeight: Int = bmOptions.outHeight
        val targetWidth: Int = bmOptions.outWidth
        // The measured size is passed as the target, so the loader is asked for the image at its
        // own intrinsic dimensions rather than at the view's size.
        ImageLoader.load(requireView().findViewById<FitAndCropImageView>(ViewIds.imgSuccess), R.drawable.image_success, targetWidth, targetHeight)
        requireView().findViewById<Button>(ViewIds.btnFinished).setOnClickListener {
            // A global action, so this navigation works no matter which destination led here.
            findNavController().navigate(R.id.action_global_navigation_home)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as MainActivity).setScreenTitle(ActivationConfig.ScreenTitles.orderConfirmation())
        val view = inflater.inflate(R.layout.fragment_order_confirmation, container, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
