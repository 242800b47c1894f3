/*
 * Runs a barcode scanning screen for SIM activation. On first creation it builds the detector,
 * observes the activation view model and arms a 15-second timeout; once the view exists it
 * attaches a preview to surface_view, asking for the camera permission if needed. A detection is
 * applied on the main looper: scanning stops, the view model is marked as detected and the first
 * result's value is stored. That view model flag is shared state that keeps a recreated fragment
 * from scanning again. View model events then choose the next screen, and a timeout dialog offers
 * a retry or manual entry.
 */
package de.elnonix.flex.views.main_app.simactivation

import android.Manifest
import android.app.AlertDialog
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import d.c.a.d.i.a
import d.c.a.d.i.d.b_2
import de.elnonix.flex.R
import de.elnonix.flex.databinding.FragmentSimBarcodeScannerBinding
import de.elnonix.flex.managers.ActivationConfig
import de.elnonix.flex.managers.ActivationTracker
import de.elnonix.flex.managers.LoginManager
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.models.MnpProvidersListItem
import de.elnonix.flex.viewmodels.main_app.simactivation.ActivationViewModel
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.helpers.DialogHelper
import de.elnonix.flex.views.main_app.MainActivity
import kotlinx.android.synthetic.main.fragment_sim_barcode_scanner.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SimBarcodeScannerFragment : BaseFragment() {

    /**
     * Also bound to the layout, and it holds the detected flag and scanned code that later steps
     * read back.
     */
    val scannerViewModel: ActivationViewModel by viewModel()
    private val activationHelper: LoginManager by inject()
    private val eventTracker: ActivationTracker by inject()

    private var handler: Handler? = null
    private var alertDialog: AlertDialog? = null

    /**
     * Nullable, so every call on it is skipped once releaseScanner has cleared it, for example in
     * a surface callback that arrives after destroy.
     */
    private var cameraSource: a? = null
    /**
     * Assigned only in initBarcodeDetector, which must run before startCameraPreview reads it.
     * Both are gated by the same isBarcodeDetected check.
     */
    private lateinit var detector: b_2
    private lateinit var runnable: Runnable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        activationHelper.configure(ActivationConfig.ScreenTitles.create(), activity as MainActivity)

        val binding = FragmentSimBarcodeScannerBinding.inflate(inflater, container, false)

        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(scannerViewModel)

        // Skipped when a detection is already recorded, so coming back to this fragment neither
        // rebuilds the scanner nor re-arms the timeout.
        if (!scannerViewModel.isBarcodeDetected()) {
            initBarcodeDetector()
            observeViewModel()
            scheduleScanTimeout()
        }

        return binding.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // 10 matches the request code passed in surfaceCreated. A grant binds cameraSource to
            // the existing holder, and anything else sends the user to manual activation.
            10 -> {
                // An empty result, which Android delivers when the request is cancelled, falls
                // through to manual activation instead of reading grantResults[0].
                if (permissions.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    cameraSource?.a(surface_view.holder)
                } else {
                    findNavController().navigate(R.id.action_navigation_sim_barcode_scanner_to_simManualActivationFragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!scannerViewModel.isBarcodeDetected()) {
            startCameraPreview()
        }
    }

    /**
     *  Stops the scanner and drops the camera source, after a code was detected or when the
     *  fragment is destroyed.
     */
    private fun releaseScanner() {
        stopScanner()
        cameraSource = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * onPause only stops scanning; the reference is dropped here.
     */
    override fun onDestroy() {
        releaseScanner()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        stopScanner()
        // Cancels a visible timeout dialog so it is not left showing while the fragment is paused.
        if (alertDialog?.isShowing == true) alertDialog?.cancel()
    }

    private fun startCameraPreview() {

        // Built from detector, so initBarcodeDetector must already have run.
        cameraSource = a.a_2(context, detector)
            .b(true).a()

        surface_view.holder.addCallback(object : SurfaceHolder.Callback {

            // Runs whenever the surface is created, so the permission is checked again before
            // cameraSource is bound to the holder.
            override fun surfaceCreated(holder: SurfaceHolder) {
                if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    cameraSource?.a(holder)
                } else {
                    requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        10
                    )
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                cameraSource?.b()
            }
        })
    }

    private fun initBarcodeDetector() {
        detector = b_2.a(context).b(0).a()

        detector.d(object : d.c.a.d.i.b_2.b_3<d.c.a.d.i.d.a> {

            override fun a() {
                // no implementation
            }

            // A null or empty batch is ignored, so scanning continues until the first non-empty
            // one. Results are applied on the main looper because they touch the activity and the
            // view model.
            override fun b(detections: d.c.a.d.i.b_2.a<d.c.a.d.i.d.a>?) {
                val barcodes = detections?.a()
                if (barcodes != null && barcodes.size() != 0) {
                    Handler(Looper.getMainLooper()).post {
                        // Releasing first also removes the pending timeout, so the dialog cannot
                        // appear after a hit.
                        releaseScanner()

                        scannerViewModel.setBarcodeDetected(true)

                        (activity as MainActivity).requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_LOCKED

                        // Only the entry at index 0 is used. Its g value becomes the scanned code
                        // that is tracked later. The orientation stays locked until
                        // applyScreenOrientation runs on a result.
                        barcodes.valueAt(0)?.run { scannerViewModel.setScannedCode(this.g) }

                    }
                }
            }
        })
    }

    private fun scheduleScanTimeout() {

        // Each call creates a new Handler. Because the retry button calls this method again,
        // handler always refers to the newest one, and that is the one stopScanner clears.
        handler = Handler()
        runnable = Runnable {
            cameraSource?.b()

            // The first action binds the surface again and re-arms the timeout. The second action
            // leaves for manual activation.
            alertDialog = DialogHelper.createDialog(
                this,
                getString(R.string.simactivation_scan_alert_headline),
                getString(R.string.simactivation_scan_alert_subline),
                {
                    cameraSource?.a(surface_view.holder)
                    scheduleScanTimeout()
                },
                {
                    findNavController().navigate(R.id.action_navigation_sim_barcode_scanner_to_simManualActivationFragment)
                },
                R.string.simactivation_scan_alert_scan,
                R.string.simactivation_scan_alert_code
            )
            alertDialog?.apply {
                show()
                // The message view is looked up after show(), because the dialog's views exist
                // only once it is shown.
                val tv = findViewById<TextView>(android.R.id.message)
                tv.setTextAppearance(R.style.AlertDialogMessage)
            }
        }

        // 15000 ms: if no barcode arrives within 15 s, cameraSource's b is called and the dialog
        // appears.
        handler?.postDelayed(
            { runnable.run() },
            15000
        )
    }

    private fun observeViewModel() {
        // Pairs are added only for non-null values. For example, a scanned code with no customer
        // product id tracks a single ("value", code) pair.
        scannerViewModel.getActivationSuccess().observe(viewLifecycleOwner, EventObserver { scanSuccess ->
            applyScreenOrientation()
            val data = arrayListOf<Pair<String, String>>()
            scannerViewModel.getScannedCode()?.let { data.add(Pair("value", it)) }
            scannerViewModel.getCustomerProductId()?.let { data.add(Pair("customerProductId", it)) }
            eventTracker.track(
                ActivationTracker.TrackingEvent.CONTRACT_ACTIVATED,
                data
            )
            findNavController().navigate(
                R.id.action_navigation_sim_barcode_scanner_to_simActivationSuccessFragment
            )
        })

        // The current value is read again, and the code navigates only when getContentIfNotHandled
        // yields content.
        scannerViewModel.getActivationOptions().observe(
            viewLifecycleOwner,
            EventObserver { providerName ->
                val simDetailsProviderName = scannerViewModel.getActivationOptions()
                    .value as MnpProvidersListItem<String>?
                simDetailsProviderName?.getContentIfNotHandled()?.let {
                    applyScreenOrientation()
                    (activity as MainActivity).setActivationValue(it)
                    findNavController().navigate(R.id.action_navigation_sim_barcode_scanner_to_simActivationOptions)
                }
            }
        )
    }

    override fun screenOrientation() = 8

    /**
     * Shared by onPause and releaseScanner. The null token removes every pending callback on
     * handler, including the timeout.
     */
    private fun stopScanner() {
        cameraSource?.b()
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Replaces the lock set on detection: PORTRAIT when portrait_only is true, otherwise USER.
     */
    private fun applyScreenOrientation() {
        (activity as MainActivity).requestedOrientation =
            if (resources.getBoolean(R.bool.portrait_only)) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else ActivityInfo.SCREEN_ORIENTATION_USER
    }

    /**
     * Exposes the view model's loading flag to the base fragment.
     */
    override fun loadingState(): LiveData<Boolean> = scannerViewModel.isLoading()
}
