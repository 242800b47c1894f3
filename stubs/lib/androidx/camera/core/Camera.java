// Stand-in for CameraX's bound camera: returned by bindToLifecycle.
package androidx.camera.core;

public interface Camera {
}
