// Stand-in for CameraX's preview view: an empty frame that offers a surface to the preview.
package androidx.camera.view;

import android.content.Context;
import android.widget.FrameLayout;
import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {

    public enum ScaleType {
        FILL_CENTER
    }

    public enum ImplementationMode {
        COMPATIBLE
    }

    private ScaleType scaleType = ScaleType.FILL_CENTER;
    /**
     * COMPATIBLE is the default and only mode here, whereas CameraX's PreviewView defaults to
     * PERFORMANCE.
     */
    private ImplementationMode implementationMode = ImplementationMode.COMPATIBLE;
    private final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
    };

    public PreviewView(Context context) {
        super(context);
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public ImplementationMode getImplementationMode() {
        return implementationMode;
    }

    public void setImplementationMode(ImplementationMode implementationMode) {
        this.implementationMode = implementationMode;
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
