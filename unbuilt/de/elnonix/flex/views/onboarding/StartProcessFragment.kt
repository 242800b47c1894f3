/*
 * Shows the first onboarding screen. onCreateView sets the host activity's title, inflates a
 * data-binding layout, and exposes this fragment to the layout as its `fragment` variable. That
 * gives the layout access to navigateToProductSelection. onViewCreated then measures the
 * image_more_info drawable and passes its size, with the image view, to ImageLoader. It depends on
 * `binding`, which onCreateView must already have set.
 */
package de.elnonix.flex.views.onboarding

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import de.elnonix.flex.R
import de.elnonix.flex.config.ActivationConfig
import de.elnonix.flex.databinding.FragmentStartProcessBinding
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.main_app.MainActivity
import de.elnonix.flex.views.utils.ImageLoader

class StartProcessFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentStartProcessBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only reads the drawable's dimensions, the bitmap itself is not decoded
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeResource(resources, R.drawable.image_more_info, options)
        // If the resource cannot be decoded, outHeight and outWidth stay at -1, and those values
        // reach ImageLoader unchanged.
        val height = options.outHeight
        val width = options.outWidth
        ImageLoader.load(binding.imageView, R.drawable.image_more_info, width, height)
    }

    fun navigateToProductSelection() {
        // A global action is reachable from any destination in the graph, so this works wherever
        // the fragment sits.
        findNavController().navigate(R.id.action_global_to_ProductSelection)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        (activity as MainActivity).setScreenTitle(ActivationConfig.startProcess())
        binding = FragmentStartProcessBinding.inflate(inflater, container, false)
        // Ties the layout's LiveData bindings to the view's lifecycle, so they stop when the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        return binding.root
    }
}
