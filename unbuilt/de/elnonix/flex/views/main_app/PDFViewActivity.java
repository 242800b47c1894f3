/*
 * Shows a PDF that is either downloaded from a URL or decoded from a base64 string, both taken
 * from the launching intent along with a title and an optional screen target. onCreate reads those
 * extras, sets up the toolbar, creates an empty title.pdf in the app's files directory, attaches
 * callbacks to the view model's fileReady and error values, then starts the download and/or decode
 * into that file. When fileReady fires the file is handed to the PDFView, and errors become
 * snackbars. The share action sends the same file through FileProvider, and each onResume passes a
 * non-null screen target to LoginManager.
 */
package de.elnonix.flex.views.main_app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.c0;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.snackbar.Snackbar;

import de.elnonix.flex.R;
import de.elnonix.flex.ViewIds;
import de.elnonix.flex.databinding.ActivityPdfViewerBinding;
import de.elnonix.flex.managers.ActivationConfig;
import de.elnonix.flex.managers.LoginManager;
import de.elnonix.flex.ui.viewmodels.PdfViewModel;
import de.elnonix.flex.models.EventObserver;
import de.elnonix.flex.models.MnpProvidersListItem;
import de.elnonix.flex.views.common.SnackbarHelper;

import g.t;
import g.z.c.l_2;
import g.z.d.b0;
import g.z.d.p;
import g.z.d.q;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class PDFViewActivity
extends androidx.appcompat.app.d_2 {
    /**
     * Like title and url, set from an intent extra in onCreate, where a missing extra becomes an
     * empty string; an empty value means no decode is started.
     */
    private String base64;
    /**
     * Target file filesDir/<title>.pdf, created in onCreate before any download or decode is asked
     * to write to it.
     */
    private File destinationFile;
    /**
     * Optional SCREEN_NAME extra; null when absent, which makes onResume skip navigation.
     */
    private ActivationConfig screenName;
    private String title;
    private String url;
    private HashMap viewCache;
    private final g.f_2 viewModel;
    /**
     * getNavigator casts this holder's value to LoginManager; the holder wraps a
     * PdfViewModelLoader given an empty value string.
     */
    private final g.f_2 navigator;

    public PDFViewActivity() {
        g.z.c.a<k.b.b.e.a> viewModelParameters = k.b.b.e.b_2.a();
        this.viewModel = k.b.a.c.a.a.a.e(this, b0.b(PdfViewModel.class), null, null, null, viewModelParameters);
        g.z.c.a<k.b.b.e.a> navigatorParameters = k.b.b.e.b_2.a();
        this.navigator = g.g_2.a(new PdfViewModelLoader(this, "", null, navigatorParameters));
    }

    /**
     * Static accessor used by PdfLoadedCallback to read the private destinationFile.
     */
    public static final File getDestinationFile(PDFViewActivity activity) {
        File file = activity.destinationFile;
        if (file == null) {
            p.q("destinationFile");
        }
        return file;
    }

    /**
     * Static accessor used by the error callback to reach the private showMessage.
     */
    public static final void showSnackbarFor(PDFViewActivity activity, String message) {
        activity.showMessage(message);
    }

    /**
     * Names the file title + ".pdf" under getFilesDir and rejects any canonical path outside that
     * directory: a title of "report" gives files/report.pdf and passes, while "../report" resolves
     * above files and throws IOException. An existing file is deleted and a new empty one created.
     * Any failure, including createNewFile's IOException when a title containing "/" names a
     * missing subdirectory, is rethrown unchecked through sneakyThrow, so onCreate stops.
     */
    private final void createDestinationFile() {
        try {
            File filesDir = this.getFilesDir();
            StringBuilder stringBuilder = new StringBuilder();
            String fileTitle = this.title;
            if (fileTitle == null) {
                p.q("title");
            }
            stringBuilder.append(fileTitle).append(".pdf");
            String fileName = stringBuilder.toString();
            File file = new File(filesDir, fileName);
            // The trailing separator in the prefix also rejects a sibling directory whose name
            // merely starts with the files directory's name.
            if (!file.getCanonicalPath().startsWith(filesDir.getCanonicalPath() + File.separator)) {
                throw new IOException("Invalid file name: " + fileName);
            }
            this.destinationFile = file;
            if (file.exists()) {
                File existingFile = this.destinationFile;
                if (existingFile == null) {
                    p.q("destinationFile");
                }
                existingFile.delete();
            }
            File newFile = this.destinationFile;
            if (newFile == null) {
                p.q("destinationFile");
            }
            newFile.createNewFile();
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private final LoginManager getNavigator() {
        g.f_2 lazy = this.navigator;
        return (LoginManager)lazy.getValue();
    }

    /**
     * Orientation 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, applied only when the
     * portrait_only boolean resource is true.
     */
    private final void lockPortraitIfNeeded() {
        if (this.getResources().getBoolean(R.bool.portrait_only)) {
            this.setRequestedOrientation(1);
        }
    }

    /**
     * Installs the toolbar as the action bar with an ic_clear navigation icon that finishes the
     * activity; the title comes from the TITLE extra, so this must run after onCreate has read it.
     */
    private final void setupToolbar() {
        this.setSupportActionBar((Toolbar)this._$_findCachedViewById(ViewIds.toolbar));
        ((Toolbar)this._$_findCachedViewById(ViewIds.toolbar)).setNavigationIcon(R.drawable.ic_clear);
        ((Toolbar)this._$_findCachedViewById(ViewIds.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PDFViewActivity.this.finish();
            }
        });
        androidx.appcompat.app.a supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            String toolbarTitle = this.title;
            if (toolbarTitle == null) {
                p.q("title");
            }
            supportActionBar.z((CharSequence)toolbarTitle);
        }
    }

    /**
     * Shares destinationFile as application/pdf through FileProvider with an authority of the
     * package name plus ".fileprovider". An IllegalArgumentException there is logged and leaves
     * uri null, and the SEND intent is still started, directly rather than through a chooser.
     */
    private final void sharePdf() {
        Uri uri = null;
        try {
            Context applicationContext = this.getApplicationContext();
            String authority = this.getPackageName() + ".fileprovider";
            File file = this.destinationFile;
            if (file == null) {
                p.q("destinationFile");
            }
            uri = FileProvider.e(applicationContext, authority, file);
        }
        catch (IllegalArgumentException exception) {
            Log.e("PDFViewActivity", String.valueOf(exception));
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("application/pdf");
        intent.putExtra("android.intent.extra.STREAM", uri);
        this.startActivity(intent);
    }

    /**
     * Ignores null, so an exception without a message shows nothing; otherwise a LENGTH_SHORT (-1)
     * snackbar anchored on constraint_layout_pdf is styled via SnackbarHelper.
     */
    private final void showMessage(String message) {
        if (message != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout)this._$_findCachedViewById(ViewIds.constraint_layout_pdf);
            Snackbar snackbar = Snackbar.X((View)constraintLayout, (CharSequence)message, (int)-1);
            p.b((Object)snackbar, "Snackbar.make(constraint\u2026e, Snackbar.LENGTH_SHORT)");
            SnackbarHelper.applyStyle(snackbar, this, true);
            snackbar.N();
        }
    }

    /**
     * Memoizes findViewById per id; a null result is stored but searched again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public final PdfViewModel getViewModel() {
        g.f_2 lazy = this.viewModel;
        return (PdfViewModel)lazy.getValue();
    }

    /**
     * Delegates to the LoginManager from getNavigator, passing this activity with the screen.
     */
    public final void navigateToScreen(ActivationConfig screenName) {
        p.f((Object)screenName, "screenName");
        this.getNavigator().navigateToScreen(screenName, this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_main);
        ViewDataBinding viewDataBinding = androidx.databinding.g_2.f(this, R.layout.activity_pdf_viewer);
        p.b(viewDataBinding, "DataBindingUtil.setConte\u2026yout.activity_pdf_viewer)");
        ActivityPdfViewerBinding activityPdfViewerBinding = (ActivityPdfViewerBinding)viewDataBinding;
        activityPdfViewerBinding.setViewModel(this.getViewModel());
        activityPdfViewerBinding.K(this);
        String extra = this.getIntent().getStringExtra(BundleKey.URL.name());
        if (extra == null) {
            extra = "";
        }
        this.url = extra;
        extra = this.getIntent().getStringExtra(BundleKey.TITLE.name());
        if (extra == null) {
            extra = "";
        }
        this.title = extra;
        extra = this.getIntent().getStringExtra(BundleKey.BASE64.name());
        if (extra == null) {
            extra = "";
        }
        this.base64 = extra;
        // May be null; unlike the string extras, no default is substituted.
        this.screenName = (ActivationConfig)this.getIntent().getParcelableExtra(BundleKey.SCREEN_NAME.name());
        this.setupToolbar();
        MaterialProgressBar loadingIndicator = (MaterialProgressBar)this._$_findCachedViewById(ViewIds.loading_indicator);
        p.b((Object)loadingIndicator, "loading_indicator");
        loadingIndicator.setUseIntrinsicPadding(false);
        this.lockPortraitIfNeeded();
        // Must run after title is read and before the view-model calls below, which all receive
        // this file.
        this.createDestinationFile();

        // Shows the downloaded or decoded file once the view model reports it is ready
        final class PdfLoadedCallback extends q implements l_2 {
            PdfLoadedCallback() {
                super(1);
            }

            /**
             * The String argument is not used to pick the file; the PDFView is given
             * destinationFile every time.
             */
            public final void onPdfLoaded(String it) {
                p.f(it, "it");
                PDFView pdfView = (PDFView)PDFViewActivity.this._$_findCachedViewById(ViewIds.pdfView);
                pdfView.B(PDFViewActivity.getDestinationFile(PDFViewActivity.this)).f();
            }

            @Override
            public Object i(Object o) {
                onPdfLoaded((String)o);
                return t.a;
            }
        }
        // The callback is wrapped in EventObserver before being attached to fileReady.
        this.getViewModel().getFileReady().h(this, new EventObserver(new PdfLoadedCallback()));
        this.getViewModel().getError().h(this, new c0<MnpProvidersListItem<? extends Exception>>() {
            @Override
            public final void d(MnpProvidersListItem<? extends Exception> item) {
                // Reads the current error value from the view model rather than the callback
                // argument; a null value shows nothing, otherwise the message of the contained
                // exception goes to the snackbar.
                MnpProvidersListItem<Exception> event = (MnpProvidersListItem)PDFViewActivity.this.getViewModel().getError().e();
                if (event != null) {
                    PDFViewActivity.showSnackbarFor(PDFViewActivity.this, event.getContent().getMessage());
                }
            }
        });
        String urlValue = this.url;
        if (urlValue == null) {
            p.q("url");
        }
        // The two checks are independent: with both a URL and base64, downloadPdf and decodePdf
        // both target the same file; with neither, nothing is requested here.
        if (urlValue.length() > 0) {
            PdfViewModel pdfViewModel = this.getViewModel();
            String downloadUrl = this.url;
            if (downloadUrl == null) {
                p.q("url");
            }
            File file = this.destinationFile;
            if (file == null) {
                p.q("destinationFile");
            }
            pdfViewModel.downloadPdf(downloadUrl, file);
        }
        String base64Value = this.base64;
        if (base64Value == null) {
            p.q("base64");
        }
        if (base64Value.length() > 0) {
            PdfViewModel pdfViewModel = this.getViewModel();
            String encodedPdf = this.base64;
            if (encodedPdf == null) {
                p.q("base64");
            }
            File file = this.destinationFile;
            if (file == null) {
                p.q("destinationFile");
            }
            pdfViewModel.decodePdf(encodedPdf, file);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.toolbar_menu_pdf, menu);
        return true;
    }

    /**
     * action_share shares the current file, the app's R.id.home finishes the activity, and any
     * other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        p.f(menuItem, "item");
        if (menuItem.getItemId() == R.id.action_share) {
            this.sharePdf();
            return true;
        }
        if (menuItem.getItemId() == R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Runs on every resume, so a screen target from the intent triggers navigation each time the
     * activity comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ActivationConfig activationConfig = this.screenName;
        if (activationConfig != null) {
            this.navigateToScreen(activationConfig);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked under erasure, so the original throwable propagates
        // unchanged; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
